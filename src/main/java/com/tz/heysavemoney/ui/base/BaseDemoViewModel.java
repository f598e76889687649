/*
 * Base view model that carries the Context it was built with; every page and fragment binds an
 * instance or subclass of it to its layout.
 */
package com.tz.heysavemoney.ui.base;

import android.content.Context;

/**
 * 页面的 viewModel 基类，布局里以 viewModel 变量绑定。
 */
public class BaseDemoViewModel {
    /**
     * Context passed by the page or fragment that built the view model.
     */
    protected final Context context;

    public BaseDemoViewModel(Context context) {
        this.context = context;
    }
}
