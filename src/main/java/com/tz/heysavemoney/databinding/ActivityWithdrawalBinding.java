/*
 * Exposes the withdrawal layout's content TextView as a public final field, assigned once by the
 * constructor after superclass setup.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    public final TextView content;

    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
}
