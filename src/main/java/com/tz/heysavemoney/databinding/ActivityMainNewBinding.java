/*
 * Keeps references to the main screen's views: a FrameLayout container, a bottom LinearLayout and
 * seven TextViews. The constructor stores each argument in the field of the same name, so callers
 * must pass them in the declared order. Swapping two TextView arguments still compiles but binds
 * the wrong views.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainNewBinding extends ViewDataBinding {
    public final FrameLayout fragment;
    public final LinearLayout bottomLayout;
    public final TextView openVipLayout;
    public final TextView closeOpenVipLayout;
    public final TextView mobilePhoneRush;
    public final TextView cashCheckIn;
    public final TextView vip;
    public final TextView grabRed;
    public final TextView my;

    /**
     * Every field is final, so each view reference is fixed for the life of the binding.
     */
    protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragment, LinearLayout bottomLayout, TextView openVipLayout, TextView closeOpenVipLayout, TextView mobilePhoneRush, TextView cashCheckIn, TextView vip, TextView grabRed, TextView my) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
        this.bottomLayout = bottomLayout;
        this.openVipLayout = openVipLayout;
        this.closeOpenVipLayout = closeOpenVipLayout;
        this.mobilePhoneRush = mobilePhoneRush;
        this.cashCheckIn = cashCheckIn;
        this.vip = vip;
        this.grabRed = grabRed;
        this.my = my;
    }
}
