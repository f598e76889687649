/*
 * Builds an ActivityBaseBinding from an inflated root: mapBindings walks the view tree and fills
 * slots 1 to 4 by the id table, and the private constructor casts them into the base fields.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.tz.heysavemoney.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    public ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not used here; a view missing from the tree leaves its slot, and so its field,
        // null.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4]);
    }
}
