/*
 * Declares typed final handles for twelve views of the home layout, from the status bar and scroll
 * view through the withdrawal and refill texts to the RecyclerView. FragmentHomeBindingImpl
 * supplies them, and each value is fixed once the protected constructor has run. The types follow
 * the code, not the names: openMemberLayout is a TextView, and only topBannerLayout and
 * prepaidRefill1Layout are LinearLayouts.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so the status_bar entry needs no particular widget class.
     */
    public final View statusBar;
    public final NestedScrollView scrollView;
    public final LinearLayout topBannerLayout;
    public final TextView extractMoney;
    public final TextView withdrawal;
    public final TextView withdrawalLimit;
    public final LinearLayout prepaidRefill1Layout;
    public final TextView prepaidRefill1;
    public final TextView prepaidRefill;
    public final TextView rules;
    public final TextView openMemberLayout;
    public final RecyclerView recyclerView;

    /**
     * The parameter order must match the cast order in FragmentHomeBindingImpl. Swapping two
     * TextView arguments would still compile but would bind the wrong views.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar, NestedScrollView scrollView, LinearLayout topBannerLayout, TextView extractMoney, TextView withdrawal, TextView withdrawalLimit, LinearLayout prepaidRefill1Layout, TextView prepaidRefill1, TextView prepaidRefill, TextView rules, TextView openMemberLayout, RecyclerView recyclerView) {
        // Java requires the superclass call first, so ViewDataBinding is set up before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.scrollView = scrollView;
        this.topBannerLayout = topBannerLayout;
        this.extractMoney = extractMoney;
        this.withdrawal = withdrawal;
        this.withdrawalLimit = withdrawalLimit;
        this.prepaidRefill1Layout = prepaidRefill1Layout;
        this.prepaidRefill1 = prepaidRefill1;
        this.prepaidRefill = prepaidRefill;
        this.rules = rules;
        this.openMemberLayout = openMemberLayout;
        this.recyclerView = recyclerView;
    }
}
