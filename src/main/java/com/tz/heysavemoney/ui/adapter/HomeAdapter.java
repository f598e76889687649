/*
 * Binds product period beans to home list rows: name, price and original price, each with its
 * fixed prefix.
 */
package com.tz.heysavemoney.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.ProductPeriodBean;

/**
 * 首页一元抢购商品
 */
public class HomeAdapter extends BaseQuickAdapter<ProductPeriodBean.DataBean, BaseViewHolder> {

    public HomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductPeriodBean.DataBean item) {
        // Prices are joined as strings, so a value of 1 shows "¥ 1" and a null price shows "¥
        // null".
        holder.setText(R.id.name, item.getName())
                .setText(R.id.price, "¥ " + item.getPrice())
                .setText(R.id.original_price, "原价 ¥ " + item.getOriginalPrice());
    }
}
