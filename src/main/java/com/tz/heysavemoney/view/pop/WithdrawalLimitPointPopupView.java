/*
 * Shows the explanation of the withdrawal limit from its layout, and closes when tv_close is
 * tapped.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.tz.heysavemoney.R;

/**
 * 提现额度说明
 */
public class WithdrawalLimitPointPopupView extends CenterPopupView {

    public WithdrawalLimitPointPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_withdrawal_limit_point;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The close button only dismisses. No listener is involved.
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
