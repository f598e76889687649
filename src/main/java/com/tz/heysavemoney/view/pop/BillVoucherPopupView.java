/*
 * Shows a confirm/cancel popup with one radio button for each phone-bill voucher in the given
 * list, and reports the picked voucher once the user has chosen. onCreate adds the buttons in list
 * order, so checked() can map the checked button's child position back to the same list index.
 * billVoucherId and couponPrice both go through checked(), so they return 0 and null both before
 * onCreate has run and when nothing is picked.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.CouponBean;

import java.util.List;

/**
 * 选择话费券
 */
public class BillVoucherPopupView extends ConfirmCancelPopupView {

    /**
     * Vouchers in display order. The list must be non-null when the popup is created, and its
     * order must stay fixed afterwards, or the child positions stop matching the list entries.
     */
    private List<CouponBean.DataBean> list;
    private RadioGroup radioGroup;

    public BillVoucherPopupView(Context context, List<CouponBean.DataBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bill_voucher;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        radioGroup = findViewById(R.id.radio_group);
        for (CouponBean.DataBean bean : list) {
            RadioButton rb = new RadioButton(getContext());
            // Gives each button its own id. getCheckedRadioButtonId reports this id, and checked()
            // turns it back into a child position.
            rb.setId(View.generateViewId());
            // The label uses BigDecimal's toString, so the scale shows: 5 gives "5元话费券", while
            // 5.00 gives "5.00元话费券".
            rb.setText(bean.getCouponPrice() + "元话费券");
            radioGroup.addView(rb);
        }
    }

    //选中的券，未选为 null
    private CouponBean.DataBean checked() {
        if (radioGroup == null) return null;
        // When nothing is checked, the group reports View.NO_ID. findViewById then yields null,
        // and indexOfChild returns -1. Otherwise, picking the second button gives index 1, which
        // selects list.get(1).
        int index = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
        return index < 0 ? null : list.get(index);
    }

    //选中券的 id，未选为 0
    public int billVoucherId() {
        CouponBean.DataBean bean = checked();
        return bean == null ? 0 : bean.getId();
    }

    //选中券的金额（去掉末尾的 0，5.00 为 "5"），未选为 null
    public String couponPrice() {
        CouponBean.DataBean bean = checked();
        // toPlainString keeps whole values free of exponent notation. For 10.00,
        // stripTrailingZeros gives 1E+1, and toPlainString turns that into "10".
        return bean == null ? null : bean.getCouponPrice().stripTrailingZeros().toPlainString();
    }
}
