/*
 * Binds category product beans to the member page list, showing only each item's name.
 */
package com.tz.heysavemoney.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.CategoryBean;

/**
 * 会员页分类下的商品
 */
public class VipRecycle2Adapter extends BaseQuickAdapter<CategoryBean.DataBean, BaseViewHolder> {

    public VipRecycle2Adapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Fills only the name view; any other views in the row layout keep their inflated state.
     */
    @Override
    protected void convert(BaseViewHolder holder, CategoryBean.DataBean item) {
        holder.setText(R.id.name, item.getName());
    }
}
