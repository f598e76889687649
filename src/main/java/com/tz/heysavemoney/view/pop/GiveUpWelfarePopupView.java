package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tz.heysavemoney.R;

/**
 * 确认放弃新人福利：确认 = 还是看视频领取，取消 = 放弃
 */
public class GiveUpWelfarePopupView extends CenterPopupView implements View.OnClickListener {

    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public GiveUpWelfarePopupView(Context context) {
        super(context);
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_give_up_welfare;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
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
