/*
 * Fills the main screen's nine view fields from the inflated tree. The static table assigns
 * R.id.fragment through R.id.my to slots 1 to 9, and mapBindings collects the matching views into
 * a 10-slot array. The private constructor casts each slot to its declared type.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.tz.heysavemoney.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.open_vip_layout, 3);
        sViewsWithIds.put(R.id.close_open_vip_layout, 4);
        sViewsWithIds.put(R.id.mobile_phone_rush, 5);
        sViewsWithIds.put(R.id.cash_check_in, 6);
        sViewsWithIds.put(R.id.vip, 7);
        sViewsWithIds.put(R.id.grab_red, 8);
        sViewsWithIds.put(R.id.my, 9);
    }

    public ActivityMainNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots are needed: indexes 1 to 9 from the table, plus slot 0, which is not read
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityMainNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameter order: for example, slot 2 becomes
        // bottomLayout and slot 9 becomes my. The 0 means no observable fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    }
}
