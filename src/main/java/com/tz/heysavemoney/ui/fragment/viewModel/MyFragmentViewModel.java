/*
 * View model for the "mine" tab; it adds nothing to the base class beyond its type.
 */
package com.tz.heysavemoney.ui.fragment.viewModel;

import android.content.Context;

import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 我的的 viewModel
 */
public class MyFragmentViewModel extends BaseDemoViewModel {
    public MyFragmentViewModel(Context context) {
        super(context);
    }
}
