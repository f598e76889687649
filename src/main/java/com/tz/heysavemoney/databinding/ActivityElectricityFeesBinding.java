/*
 * Holds references to the id-bearing views of the electricity fee screen: the phone input, the
 * coupon picker, three radio groups with their buttons, a verification text field, the
 * denomination list, the customer service and order text views, the two price labels and the pay
 * button. The constructor only assigns them, in parameter order, so callers reach each view
 * without a lookup.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityElectricityFeesBinding extends ViewDataBinding {
    /**
     * An EditText, so its text is raw user input that must be read and checked before it goes into
     * a request.
     */
    public final EditText phone;
    public final TextView tipText;
    public final LinearLayout chooseCouponsLayout;
    public final TextView chooseCoupons;
    /**
     * Each radio group is followed by its own buttons: three for house type, two for power grid
     * and three for verification information.
     */
    public final RadioGroup houseTypeRg;
    public final RadioButton houseTypeRb1;
    public final RadioButton houseTypeRb2;
    public final RadioButton houseTypeRb3;
    public final RadioGroup powerGridRg;
    public final RadioButton powerGridRb1;
    public final RadioButton powerGridRb2;
    public final RadioGroup verificationInformationRg;
    public final RadioButton verificationInformationRb1;
    public final RadioButton verificationInformationRb2;
    public final RadioButton verificationInformationRb3;
    /**
     * A free-text field separate from the verification radio group; the group alone does not carry
     * the typed value.
     */
    public final EditText verificationInformationEdit;
    public final RecyclerView recyclerView;
    public final TextView customerService;
    public final TextView order;
    public final TextView salePrice;
    public final TextView originalPrice;
    public final TextView pay;

    /**
     * Parameter order must match the order in which the implementing class passes views; two
     * parameters of the same type swapped would still compile but bind the wrong views.
     */
    protected ActivityElectricityFeesBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText phone, TextView tipText, LinearLayout chooseCouponsLayout, TextView chooseCoupons, RadioGroup houseTypeRg, RadioButton houseTypeRb1, RadioButton houseTypeRb2, RadioButton houseTypeRb3, RadioGroup powerGridRg, RadioButton powerGridRb1, RadioButton powerGridRb2, RadioGroup verificationInformationRg, RadioButton verificationInformationRb1, RadioButton verificationInformationRb2, RadioButton verificationInformationRb3, EditText verificationInformationEdit, RecyclerView recyclerView, TextView customerService, TextView order, TextView salePrice, TextView originalPrice, TextView pay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phone = phone;
        this.tipText = tipText;
        this.chooseCouponsLayout = chooseCouponsLayout;
        this.chooseCoupons = chooseCoupons;
        this.houseTypeRg = houseTypeRg;
        this.houseTypeRb1 = houseTypeRb1;
        this.houseTypeRb2 = houseTypeRb2;
        this.houseTypeRb3 = houseTypeRb3;
        this.powerGridRg = powerGridRg;
        this.powerGridRb1 = powerGridRb1;
        this.powerGridRb2 = powerGridRb2;
        this.verificationInformationRg = verificationInformationRg;
        this.verificationInformationRb1 = verificationInformationRb1;
        this.verificationInformationRb2 = verificationInformationRb2;
        this.verificationInformationRb3 = verificationInformationRb3;
        this.verificationInformationEdit = verificationInformationEdit;
        this.recyclerView = recyclerView;
        this.customerService = customerService;
        this.order = order;
        this.salePrice = salePrice;
        this.originalPrice = originalPrice;
        this.pay = pay;
    }
}
