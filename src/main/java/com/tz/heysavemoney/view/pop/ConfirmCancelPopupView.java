/*
 * Base for centered popups whose layouts contain tv_confirm and tv_cancel. onCreate wires both
 * buttons to onClick, which calls the matching listener and then dismisses the popup. Subclasses
 * supply the layout through getImplLayoutId. When they override onCreate, they must call
 * super.onCreate first so both buttons are wired, and the layout must contain both ids or
 * findViewById returns null there.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tz.heysavemoney.R;

/**
 * 带 tv_confirm / tv_cancel 的弹窗：点击时调用对应监听（点击时读取，可为空），然后关闭
 */
public abstract class ConfirmCancelPopupView extends CenterPopupView implements View.OnClickListener {

    /**
     * Protected so subclasses can set a listener directly, as BindZFBPopView's one-argument
     * setListener does.
     */
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;

    public ConfirmCancelPopupView(Context context) {
        super(context);
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both clicks go to this view's onClick, which tells them apart by id.
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on tv_confirm counts as cancel. Only the two buttons are
        // registered here, so that means tv_cancel.
        if (v.getId() == R.id.tv_confirm) {
            if (confirmListener != null) confirmListener.onConfirm();
        } else if (cancelListener != null) {
            cancelListener.onCancel();
        }
        // Runs after the listener, so the listener still sees the popup showing and can read its
        // fields. A null listener still closes the popup.
        dismiss();
    }
}
