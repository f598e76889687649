/*
 * Builds the advisory message binding by mapping the layout's views into an array and passing slot
 * 1 to the parent as content.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.tz.heysavemoney.R;

public class ActivityAdvisoryMessageBindingImpl extends ActivityAdvisoryMessageBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot number chosen here decides where the view with id content lands; it must match
        // the bindings[1] read below.
        sViewsWithIds.put(R.id.content, 1);
    }

    public ActivityAdvisoryMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the array length, one more than the highest slot used; null means the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityAdvisoryMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
    }
}
