package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.CouponBean;

import java.util.List;

/**
 * 选择话费券
 */
public class BillVoucherPopupView extends CenterPopupView implements View.OnClickListener {

    private List<CouponBean.DataBean> list;
    private RadioGroup radioGroup;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public BillVoucherPopupView(Context context, List<CouponBean.DataBean> list) {
        super(context);
        this.list = list;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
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
            rb.setId(View.generateViewId());
            rb.setText(bean.getCouponPrice() + "元话费券");
            radioGroup.addView(rb);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    //选中的券，未选为 null
    private CouponBean.DataBean checked() {
        if (radioGroup == null) return null;
        int index = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
        return index < 0 ? null : list.get(index);
    }

    //选中券的 id，未选为 0
    public int billVoucherId() {
        CouponBean.DataBean bean = checked();
        return bean == null ? 0 : bean.getId();
    }

    //选中券的金额，未选为 null
    public String couponPrice() {
        CouponBean.DataBean bean = checked();
        return bean == null ? null : bean.getCouponPrice().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (confirmListener != null) confirmListener.onConfirm();
                break;
            case R.id.tv_cancel:
                if (cancelListener != null) cancelListener.onCancel();
                break;
        }
        dismiss();
    }
}
