/*
 * Builds FragmentVipBinding from an inflated layout. Four ids map to slots 1 to 4, mapBindings
 * fills a five-slot array, and the private constructor casts the slots to a View and three
 * RecyclerViews.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.tz.heysavemoney.R;

public class FragmentVipBindingImpl extends FragmentVipBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id top_recycle_view goes to slot 2, and recycler_view1 and recycler_view2 go to
        // slots 3 and 4, in the order of the superclass parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.top_recycle_view, 2);
        sViewsWithIds.put(R.id.recycler_view1, 3);
        sViewsWithIds.put(R.id.recycler_view2, 4);
    }

    public FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
    }
}
