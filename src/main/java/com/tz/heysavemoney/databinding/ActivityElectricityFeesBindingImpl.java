/*
 * Binds the electricity-fee screen's views by id. A static table gives each of 22 layout ids a
 * slot number. The public constructor has mapBindings walk the root view and fill a 23-slot array.
 * The private constructor then casts slots 1 through 22 and passes them, in that order, to the
 * superclass fields.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.tz.heysavemoney.R;

public class ActivityElectricityFeesBindingImpl extends ActivityElectricityFeesBinding {
    /**
     * Maps a layout view id to an array slot. The private constructor reads slots by these exact
     * numbers, so moving an id to another slot means moving the matching cast and argument
     * position there as well.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.tip_text, 2);
        sViewsWithIds.put(R.id.choose_coupons_layout, 3);
        sViewsWithIds.put(R.id.choose_coupons, 4);
        sViewsWithIds.put(R.id.house_type_rg, 5);
        sViewsWithIds.put(R.id.house_type_rb1, 6);
        sViewsWithIds.put(R.id.house_type_rb2, 7);
        sViewsWithIds.put(R.id.house_type_rb3, 8);
        sViewsWithIds.put(R.id.power_grid_rg, 9);
        sViewsWithIds.put(R.id.power_grid_rb1, 10);
        sViewsWithIds.put(R.id.power_grid_rb2, 11);
        sViewsWithIds.put(R.id.verification_information_rg, 12);
        sViewsWithIds.put(R.id.verification_information_rb1, 13);
        sViewsWithIds.put(R.id.verification_information_rb2, 14);
        sViewsWithIds.put(R.id.verification_information_rb3, 15);
        sViewsWithIds.put(R.id.verification_information_edit, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
        sViewsWithIds.put(R.id.customer_service, 18);
        sViewsWithIds.put(R.id.order, 19);
        sViewsWithIds.put(R.id.sale_price, 20);
        sViewsWithIds.put(R.id.original_price, 21);
        sViewsWithIds.put(R.id.pay, 22);
    }

    public ActivityElectricityFeesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 23 is the highest slot, 22, plus one, so every slot in the table has room in
        // the array. Slot 0 is never read by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ActivityElectricityFeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to watch. If a slot's id is
        // absent from the layout, the slot is left null and so is the field. If a view's type
        // differs from its cast, construction throws ClassCastException.
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (RadioGroup) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[7], (RadioButton) bindings[8], (RadioGroup) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11], (RadioGroup) bindings[12], (RadioButton) bindings[13], (RadioButton) bindings[14], (RadioButton) bindings[15], (EditText) bindings[16], (RecyclerView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22]);
    }
}
