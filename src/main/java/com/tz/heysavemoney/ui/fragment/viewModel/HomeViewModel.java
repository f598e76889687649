/*
 * View model for the home tab; it adds nothing to the base class beyond its type.
 */
package com.tz.heysavemoney.ui.fragment.viewModel;

import android.content.Context;

import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 首页的 viewModel
 */
public class HomeViewModel extends BaseDemoViewModel {
    public HomeViewModel(Context context) {
        super(context);
    }
}
