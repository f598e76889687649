/*
 * Binds category beans to the member page's category tabs, showing the selected tab as white text
 * on red and the others as dark text on white.
 */
package com.tz.heysavemoney.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.CategoryTypeBean;

/**
 * 会员页分类
 */
public class VipRecycle1Adapter extends BaseQuickAdapter<CategoryTypeBean.DataBean, BaseViewHolder> {

    public VipRecycle1Adapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The colour comes from item.isSelect() on each bind, so changing selection requires rebinding
     * the affected rows.
     */
    @Override
    protected void convert(BaseViewHolder holder, CategoryTypeBean.DataBean item) {
        // 选中：红底白字；未选中：白底深色字
        holder.itemView.setBackgroundColor(item.isSelect() ? Color.parseColor("#E53935") : Color.WHITE);
        holder.setText(R.id.cate_name, item.getCateName())
                .setTextColor(R.id.cate_name, item.isSelect() ? Color.WHITE : Color.parseColor("#212121"));
    }
}
