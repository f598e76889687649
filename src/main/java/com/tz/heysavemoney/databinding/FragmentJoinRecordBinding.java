/*
 * Abstract binding holding the layout's SmartRefreshLayout and RecyclerView as final public
 * fields, which the concrete subclass passes in through the protected constructor.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentJoinRecordBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * refreshLayout is passed before recyclerView, and FragmentJoinRecordBindingImpl supplies slot
     * 0 and then slot 1 in that order.
     */
    protected FragmentJoinRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
