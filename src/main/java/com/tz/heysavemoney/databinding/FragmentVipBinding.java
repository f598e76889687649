/*
 * Abstract binding holding a status bar View and three RecyclerViews as final public fields,
 * assigned once through the protected constructor after ViewDataBinding is initialised.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVipBinding extends ViewDataBinding {
    public final View statusBar;
    public final RecyclerView topRecycleView;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;

    /**
     * The three RecyclerView parameters share one type, so their order is the only thing tying
     * each one to the slot FragmentVipBindingImpl casts.
     */
    protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar, RecyclerView topRecycleView, RecyclerView recyclerView1, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.topRecycleView = topRecycleView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
    }
}
