/*
 * Builds the web page binding by mapping the layout's views into an array and handing slot 1 to
 * the parent as a WebView.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import com.tz.heysavemoney.R;

public class ActivityCommonWebViewBindingImpl extends ActivityCommonWebViewBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 here must match the bindings[1] cast below; a view of another type there would
        // fail the cast at runtime.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public ActivityCommonWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the array length, one past the highest slot used; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityCommonWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1]);
    }
}
