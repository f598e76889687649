/*
 * Withdrawal-limit popup with two states. Type 2 announces the raised amount and offers to
 * withdraw. Any other type hides the amount and offers a video. An optional ad view can be moved
 * into ad_container. The confirm and cancel outcomes come from the listeners the caller sets on
 * the base class.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tz.heysavemoney.R;

/**
 * 提现额度：1 看视频提升额度，2 额度已提升、去提现。adView 为插屏广告，可为空
 */
public class WithdrawalLimitPopupView extends ConfirmCancelPopupView {

    private int type;
    private String money;
    /**
     * A null adView leaves ad_container empty. MainActivityTest expects exactly one child there
     * when an ad is given.
     */
    private View adView;

    public WithdrawalLimitPopupView(Context context, int type, String money, View adView) {
        super(context);
        this.type = type;
        this.money = money;
        this.adView = adView;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_withdrawal_limit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.tv_content);
        TextView moneyText = findViewById(R.id.tv_money);
        TextView confirm = findViewById(R.id.tv_confirm);
        // Only 2 selects the raised state. Every other value, including 1, takes the else branch.
        if (type == 2) {
            content.setText("恭喜您，提现额度已提升");
            // money is inserted as given, so "0.5" shows "提现额度+0.5元", and a null money shows
            // "null".
            moneyText.setText("提现额度+" + money + "元");
            confirm.setText("立即提现");
        } else {
            content.setText("观看一段视频，即可提升提现额度");
            moneyText.setVisibility(View.GONE);
            confirm.setText("看视频提额度");
        }
        if (adView != null) {
            // A view can have only one parent, and ViewGroup.addView throws IllegalStateException
            // for a child that still has one. So the ad is detached first, which allows the same
            // view to be shown again in a later popup.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            FrameLayout adContainer = findViewById(R.id.ad_container);
            adContainer.addView(adView);
        }
    }
}
