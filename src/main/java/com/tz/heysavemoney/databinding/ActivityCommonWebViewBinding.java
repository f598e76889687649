/*
 * Holds a direct reference to the web view of the shared web page screen, assigned once in the
 * constructor.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonWebViewBinding extends ViewDataBinding {
    public final WebView webView;

    protected ActivityCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
