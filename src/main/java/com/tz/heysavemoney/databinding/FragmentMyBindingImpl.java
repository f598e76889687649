/*
 * Fills FragmentMyBinding from an inflated view tree. The static table sends 22 view ids to slots
 * 1 to 22, mapBindings collects the matching views into an array, and the private constructor
 * casts each slot into the parameter at the same position.
 */
package com.tz.heysavemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.tz.heysavemoney.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Built once per class load. The insertion order has no effect, but each value must equal
        // the position of its field in the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.nick_name, 2);
        sViewsWithIds.put(R.id.set_layout, 3);
        sViewsWithIds.put(R.id.money_layout, 4);
        sViewsWithIds.put(R.id.extract_money, 5);
        sViewsWithIds.put(R.id.coin, 6);
        sViewsWithIds.put(R.id.cash_layout, 7);
        sViewsWithIds.put(R.id.open_member, 8);
        sViewsWithIds.put(R.id.bind_zfb, 9);
        sViewsWithIds.put(R.id.join_record, 10);
        sViewsWithIds.put(R.id.check_order, 11);
        sViewsWithIds.put(R.id.bill_voucher, 12);
        sViewsWithIds.put(R.id.prepaid_refill, 13);
        sViewsWithIds.put(R.id.electricity_fee, 14);
        sViewsWithIds.put(R.id.add_oil, 15);
        sViewsWithIds.put(R.id.one_yuan_rush_purchase, 16);
        sViewsWithIds.put(R.id.tao_bao, 17);
        sViewsWithIds.put(R.id.receive_red_envelope, 18);
        sViewsWithIds.put(R.id.my_collection, 19);
        sViewsWithIds.put(R.id.my_message, 20);
        sViewsWithIds.put(R.id.advisory_message, 21);
        sViewsWithIds.put(R.id.customer_service, 22);
    }

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 23 is the highest slot, 22, plus one, leaving slot 0 outside the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts every slot to its declared type, for example slot 1 to View, slot 4 to
        // LinearLayout and the rest to TextView. An id missing from the layout yields a null field
        // rather than an error.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22]);
    }
}
