/*
 * Holds the join-record screen's SlidingTabLayout and ViewPager as public final references, set
 * once in the constructor after the superclass takes the component, root and observable-field
 * count.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityJoinRecordBinding extends ViewDataBinding {
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;

    protected ActivityJoinRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
