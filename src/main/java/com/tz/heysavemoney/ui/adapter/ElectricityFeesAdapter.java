/*
 * Binds electricity amount beans to list rows, styling each row by whether its bean is selected.
 * Selection lives in the bean, so restyling needs a rebind.
 */
package com.tz.heysavemoney.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.RechargeListBean;

/**
 * 电费面额
 */
public class ElectricityFeesAdapter extends BaseQuickAdapter<RechargeListBean.DataBean, BaseViewHolder> {

    public ElectricityFeesAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Example: a selected item with original price 50 and sale price 49.5 shows "50元" and "售价 ¥
     * 49.5" in white on red.
     */
    @Override
    protected void convert(BaseViewHolder holder, RechargeListBean.DataBean item) {
        // 选中：红底白字；未选中：白底深色字
        int textColor = item.isSelect() ? Color.WHITE : Color.parseColor("#212121");
        // isSelect is read on every bind, so after a bean's flag changes the row keeps its old
        // colours until the adapter rebinds it.
        holder.itemView.setBackgroundColor(item.isSelect() ? Color.parseColor("#E53935") : Color.WHITE);
        holder.setText(R.id.original_price, item.getOriginalPrice() + "元")
                .setText(R.id.sale_price, "售价 ¥ " + item.getSalePrice())
                .setTextColor(R.id.original_price, textColor)
                .setTextColor(R.id.sale_price, textColor);
    }
}
