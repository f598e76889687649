/*
 * Holds a direct reference to the list view of the city choice screen, assigned once in the
 * constructor.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.widget.ListView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCityChooseBinding extends ViewDataBinding {
    public final ListView listView;

    protected ActivityCityChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
