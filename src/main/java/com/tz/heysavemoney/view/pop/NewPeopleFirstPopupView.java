/*
 * Shows the first-visit newcomer red-envelope offer, using the base class's confirm and cancel
 * handling with its own layout.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;

import com.tz.heysavemoney.R;

/**
 * 新人首次进入：领取新人红包
 */
public class NewPeopleFirstPopupView extends ConfirmCancelPopupView {

    public NewPeopleFirstPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_new_people_first;
    }
}
