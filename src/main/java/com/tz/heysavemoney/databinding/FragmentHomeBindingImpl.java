/*
 * Builds FragmentHomeBinding from an inflated home layout. The static table gives each of twelve
 * view ids a slot from 1 to 12, mapBindings places the found views into an array, and the private
 * constructor casts each slot into the field of the same position.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.tz.heysavemoney.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 12 in the same order as the superclass constructor parameters, so
        // adding a view means appending an id here, raising the array size and adding a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.top_banner_layout, 3);
        sViewsWithIds.put(R.id.extract_money, 4);
        sViewsWithIds.put(R.id.withdrawal, 5);
        sViewsWithIds.put(R.id.withdrawal_limit, 6);
        sViewsWithIds.put(R.id.prepaid_refill1_layout, 7);
        sViewsWithIds.put(R.id.prepaid_refill1, 8);
        sViewsWithIds.put(R.id.prepaid_refill, 9);
        sViewsWithIds.put(R.id.rules, 10);
        sViewsWithIds.put(R.id.open_member_layout, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 13 is the highest slot, 12, plus one. A smaller size would leave no room for
        // the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type, for example slot 2 to NestedScrollView and slot 12
        // to RecyclerView. A view of another class under that id throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (NestedScrollView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (RecyclerView) bindings[12]);
    }
}
