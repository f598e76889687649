/*
 * Holds the prepaid refill screen's views: a phone EditText, a RecyclerView, a coupon-choice
 * LinearLayout, and seven TextViews for coupons, service, order, prices and pay. Each field is
 * public final and set only by the constructor, which stores every argument under the same name.
 * Because seven parameters share the TextView type, the compiler cannot catch two of them passed
 * in the wrong order.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPrepaidRefillBinding extends ViewDataBinding {
    public final EditText phone;
    public final RecyclerView recyclerView;
    public final LinearLayout chooseCouponsLayout;
    public final TextView chooseCoupons;
    public final TextView customerService;
    public final TextView order;
    public final TextView salePriceTopText;
    public final TextView salePrice;
    public final TextView originalPrice;
    public final TextView pay;

    /**
     * The superclass receives the binding component, root and observable-field count before any
     * field is assigned.
     */
    protected ActivityPrepaidRefillBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText phone, RecyclerView recyclerView, LinearLayout chooseCouponsLayout, TextView chooseCoupons, TextView customerService, TextView order, TextView salePriceTopText, TextView salePrice, TextView originalPrice, TextView pay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phone = phone;
        this.recyclerView = recyclerView;
        this.chooseCouponsLayout = chooseCouponsLayout;
        this.chooseCoupons = chooseCoupons;
        this.customerService = customerService;
        this.order = order;
        this.salePriceTopText = salePriceTopText;
        this.salePrice = salePrice;
        this.originalPrice = originalPrice;
        this.pay = pay;
    }
}
