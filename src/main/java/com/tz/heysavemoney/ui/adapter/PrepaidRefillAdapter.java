/*
 * Extends the electricity amount rows with a coupon line on the selected row. setUseCoupon stores
 * the coupon amount and rebinds every row; convert runs the parent styling first and then fills
 * the coupon line.
 */
package com.tz.heysavemoney.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.RechargeListBean;

/**
 * 话费面额：同电费面额，选中的面额另外显示正在使用的话费券
 */
public class PrepaidRefillAdapter extends ElectricityFeesAdapter {
    //选中面额正在使用的话费券金额，""为未用券
    private String useCoupon = "";

    /**
     * Uses the parent's layout id, so that layout must also contain a use_coupon view.
     */
    public PrepaidRefillAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setUseCoupon(String useCoupon) {
        this.useCoupon = useCoupon;
        // Rebinds all rows because the coupon line depends on this one field, not on any single
        // bean.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeListBean.DataBean item) {
        // Must run first: it sets sale_price's colour, which the coupon line then copies.
        super.convert(holder, item);
        // null or "" both hide the line, since TextUtils.isEmpty treats them the same; with "5" on
        // the selected row the text reads "已用券-5元".
        boolean showCoupon = item.isSelect() && !TextUtils.isEmpty(useCoupon);
        holder.setText(R.id.use_coupon, showCoupon ? "已用券-" + useCoupon + "元" : "")
                .setGone(R.id.use_coupon, !showCoupon)
                .setTextColor(R.id.use_coupon, holder.<TextView>getView(R.id.sale_price).getCurrentTextColor());
    }
}
