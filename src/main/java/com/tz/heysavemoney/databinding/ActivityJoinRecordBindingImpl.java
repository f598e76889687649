/*
 * Looks up the tab layout and view pager in the inflated root. The static table gives them slots 1
 * and 2, and mapBindings fills a 3-slot array with the matching views. The private constructor
 * casts those two slots into the superclass.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.tz.heysavemoney.R;

public class ActivityJoinRecordBindingImpl extends ActivityJoinRecordBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public ActivityJoinRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 0 to 2, and slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityJoinRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SlidingTabLayout) bindings[1], (ViewPager) bindings[2]);
    }
}
