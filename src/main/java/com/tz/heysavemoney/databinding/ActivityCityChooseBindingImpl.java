/*
 * Builds the city choice binding by mapping the layout's views into an array and handing slot 1 to
 * the parent as a ListView.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import androidx.databinding.DataBindingComponent;
import com.tz.heysavemoney.R;

public class ActivityCityChooseBindingImpl extends ActivityCityChooseBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 here must match the bindings[1] cast below; a view of another type there would
        // fail the cast at runtime.
        sViewsWithIds.put(R.id.list_view, 1);
    }

    public ActivityCityChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the array length, one past the highest slot; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityCityChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListView) bindings[1]);
    }
}
