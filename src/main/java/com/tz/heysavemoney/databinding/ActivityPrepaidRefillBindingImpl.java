/*
 * Binds the prepaid refill layout by id. Ten ids, from R.id.phone to R.id.pay, take slots 1 to 10.
 * mapBindings fills an 11-slot array from the root view, and the private constructor casts and
 * forwards slots 1 to 10.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.tz.heysavemoney.R;

public class ActivityPrepaidRefillBindingImpl extends ActivityPrepaidRefillBinding {
    /**
     * These slot numbers are the indexes the private constructor reads, so a view moved to a new
     * slot needs its cast and argument position moved too.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.choose_coupons_layout, 3);
        sViewsWithIds.put(R.id.choose_coupons, 4);
        sViewsWithIds.put(R.id.customer_service, 5);
        sViewsWithIds.put(R.id.order, 6);
        sViewsWithIds.put(R.id.sale_price_top_text, 7);
        sViewsWithIds.put(R.id.sale_price, 8);
        sViewsWithIds.put(R.id.original_price, 9);
        sViewsWithIds.put(R.id.pay, 10);
    }

    public ActivityPrepaidRefillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the highest slot, 10, plus one, and slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPrepaidRefillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (0). Slot 7 goes to salePriceTopText and slot 8 to
        // salePrice. An id absent from the layout leaves its slot null, so that field is null.
        super(bindingComponent, root, 0, (EditText) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    }
}
