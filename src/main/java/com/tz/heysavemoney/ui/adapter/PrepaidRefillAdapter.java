package com.tz.heysavemoney.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.RechargeListBean;

/**
 * 话费面额
 */
public class PrepaidRefillAdapter extends BaseQuickAdapter<RechargeListBean.DataBean, BaseViewHolder> {

    //选中面额正在使用的话费券金额，""为未用券
    private String useCoupon = "";

    public PrepaidRefillAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setUseCoupon(String useCoupon) {
        this.useCoupon = useCoupon;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeListBean.DataBean item) {
        // 选中：红底白字；未选中：白底深色字
        int textColor = item.isSelect() ? Color.WHITE : Color.parseColor("#212121");
        holder.itemView.setBackgroundColor(item.isSelect() ? Color.parseColor("#E53935") : Color.WHITE);
        boolean showCoupon = item.isSelect() && !TextUtils.isEmpty(useCoupon);
        holder.setText(R.id.original_price, item.getOriginalPrice() + "元")
                .setText(R.id.sale_price, "售价 ¥ " + item.getSalePrice())
                .setText(R.id.use_coupon, showCoupon ? "已用券-" + useCoupon + "元" : "")
                .setGone(R.id.use_coupon, !showCoupon)
                .setTextColor(R.id.original_price, textColor)
                .setTextColor(R.id.sale_price, textColor)
                .setTextColor(R.id.use_coupon, textColor);
    }
}
