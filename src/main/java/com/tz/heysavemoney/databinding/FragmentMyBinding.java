/*
 * Declares typed final handles for the 22 looked-up views of the profile-style layout. These are a
 * status bar View, one LinearLayout named moneyLayout, and 20 TextViews that serve as labels and
 * entry rows, from nickName to customerService. FragmentMyBindingImpl supplies every argument
 * once, in a fixed order, through the protected constructor.
 */
package com.tz.heysavemoney.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyBinding extends ViewDataBinding {
    /**
     * A plain View rather than a widget type, so any view class may carry the status_bar id.
     */
    public final View statusBar;
    public final TextView nickName;
    /**
     * Despite its name, setLayout is a TextView, as are cashLayout and the other row entries.
     */
    public final TextView setLayout;
    /**
     * moneyLayout is the only LinearLayout field, and FragmentMyBindingImpl fills it from slot 4.
     */
    public final LinearLayout moneyLayout;
    public final TextView extractMoney;
    public final TextView coin;
    public final TextView cashLayout;
    public final TextView openMember;
    public final TextView bindZfb;
    public final TextView joinRecord;
    public final TextView checkOrder;
    public final TextView billVoucher;
    public final TextView prepaidRefill;
    public final TextView electricityFee;
    public final TextView addOil;
    public final TextView oneYuanRushPurchase;
    public final TextView taoBao;
    public final TextView receiveRedEnvelope;
    public final TextView myCollection;
    public final TextView myMessage;
    public final TextView advisoryMessage;
    public final TextView customerService;

    /**
     * There are 22 view parameters, and their order must follow slots 1 to 22 in
     * FragmentMyBindingImpl. Most are TextViews, so a swap would compile and silently bind the
     * wrong rows.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar, TextView nickName, TextView setLayout, LinearLayout moneyLayout, TextView extractMoney, TextView coin, TextView cashLayout, TextView openMember, TextView bindZfb, TextView joinRecord, TextView checkOrder, TextView billVoucher, TextView prepaidRefill, TextView electricityFee, TextView addOil, TextView oneYuanRushPurchase, TextView taoBao, TextView receiveRedEnvelope, TextView myCollection, TextView myMessage, TextView advisoryMessage, TextView customerService) {
        // Runs first, as Java requires, so ViewDataBinding is initialised before any field
        // assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.nickName = nickName;
        this.setLayout = setLayout;
        this.moneyLayout = moneyLayout;
        this.extractMoney = extractMoney;
        this.coin = coin;
        this.cashLayout = cashLayout;
        this.openMember = openMember;
        this.bindZfb = bindZfb;
        this.joinRecord = joinRecord;
        this.checkOrder = checkOrder;
        this.billVoucher = billVoucher;
        this.prepaidRefill = prepaidRefill;
        this.electricityFee = electricityFee;
        this.addOil = addOil;
        this.oneYuanRushPurchase = oneYuanRushPurchase;
        this.taoBao = taoBao;
        this.receiveRedEnvelope = receiveRedEnvelope;
        this.myCollection = myCollection;
        this.myMessage = myMessage;
        this.advisoryMessage = advisoryMessage;
        this.customerService = customerService;
    }
}
