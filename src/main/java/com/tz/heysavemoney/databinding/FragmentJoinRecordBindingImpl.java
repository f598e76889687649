/*
 * Creates FragmentJoinRecordBinding from an inflated view. Only recycler_view is looked up by id,
 * into slot 1, while the refresh layout comes from slot 0, which the id table does not cover.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.heysavemoney.R;

public class FragmentJoinRecordBindingImpl extends FragmentJoinRecordBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The only id entry is recycler_view. The refresh layout is not found by id.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentJoinRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentJoinRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to SmartRefreshLayout, so the inflated root that mapBindings places there
        // must be that class, or construction fails.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[0], (RecyclerView) bindings[1]);
    }
}
