/*
 * Holds a RelativeLayout, two TextViews and a FrameLayout of one layout as public final fields,
 * which a subclass sets once through the constructor.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    public final RelativeLayout titleBar;
    public final TextView back;
    public final TextView title;
    public final FrameLayout container;

    /**
     * The views are stored as given, so a null argument leaves its field null.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout titleBar, TextView back, TextView title, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.back = back;
        this.title = title;
        this.container = container;
    }
}
