/*
 * View model for the main page; it adds nothing to the base class beyond its type.
 */
package com.tz.heysavemoney.ui.activity.viewModel;

import android.content.Context;

import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 主页面的 viewModel
 */
public class MainActivityViewModel extends BaseDemoViewModel {
    public MainActivityViewModel(Context context) {
        super(context);
    }
}
