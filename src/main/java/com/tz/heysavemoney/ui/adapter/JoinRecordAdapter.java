/*
 * Binds participation record beans to rows, turning the numeric status into drawn or pending text
 * and showing the winner list only for drawn records.
 */
package com.tz.heysavemoney.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.ProductJoinListBean;

/**
 * 参与记录
 */
public class JoinRecordAdapter extends BaseQuickAdapter<ProductJoinListBean.DataBean, BaseViewHolder> {

    public JoinRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductJoinListBean.DataBean item) {
        // Only status 1 counts as drawn; 0, 2 or any other value shows "待开奖".
        boolean drawn = item.getStatus() == 1;
        // setGone(id, true) hides the winners view for records that are not drawn.
        holder.setText(R.id.name, item.getName())
                .setText(R.id.price, "¥ " + item.getPrice())
                .setText(R.id.status, drawn ? "已开奖" : "待开奖")
                // 已开奖才有中奖名单
                .setGone(R.id.successful_rush_purchases, !drawn);
    }
}
