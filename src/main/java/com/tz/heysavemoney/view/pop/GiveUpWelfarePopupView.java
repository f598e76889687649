/*
 * Asks the user to confirm giving up the newcomer reward. It relies on the base class for the
 * buttons and adds only the layout.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;

import com.tz.heysavemoney.R;

/**
 * 确认放弃新人福利：确认 = 还是看视频领取，取消 = 放弃
 */
public class GiveUpWelfarePopupView extends ConfirmCancelPopupView {

    public GiveUpWelfarePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_give_up_welfare;
    }
}
