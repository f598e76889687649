/*
 * Maps layout resource ids to view-binding classes and back, for the data binding framework this
 * class extends. When a layout is inflated, the framework calls getDataBinder with the resource id
 * and root view. The static INTERNAL_LAYOUT_ID_LOOKUP table turns that id into a small local
 * number, and the switch then checks the root view's tag before building the matching binding
 * class. getLayoutId goes the other way, from a tag string back to a resource id, using
 * InnerLayoutIdLookup. convertBrIdToString and collectDependencies give the framework the
 * bindable-property names and the two other mappers to consult.
 */
package com.tz.heysavemoney;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.heysavemoney.databinding.ActivityAdvisoryMessageBindingImpl;
import com.tz.heysavemoney.databinding.ActivityBaseBindingImpl;
import com.tz.heysavemoney.databinding.ActivityBillVoucherBindingImpl;
import com.tz.heysavemoney.databinding.ActivityBuyCouponsBindingImpl;
import com.tz.heysavemoney.databinding.ActivityBuyCouponsOrderBindingImpl;
import com.tz.heysavemoney.databinding.ActivityCancelAccountBindingImpl;
import com.tz.heysavemoney.databinding.ActivityCdkeyBindingImpl;
import com.tz.heysavemoney.databinding.ActivityCdkeyDetailsBindingImpl;
import com.tz.heysavemoney.databinding.ActivityCheckOrderBindingImpl;
import com.tz.heysavemoney.databinding.ActivityCityChooseBindingImpl;
import com.tz.heysavemoney.databinding.ActivityCommonWebViewBindingImpl;
import com.tz.heysavemoney.databinding.ActivityElectricityFeesBindingImpl;
import com.tz.heysavemoney.databinding.ActivityJoinRecordBindingImpl;
import com.tz.heysavemoney.databinding.ActivityLoginBindingImpl;
import com.tz.heysavemoney.databinding.ActivityLoginCodeBindingImpl;
import com.tz.heysavemoney.databinding.ActivityMainBindingImpl;
import com.tz.heysavemoney.databinding.ActivityMainNewBindingImpl;
import com.tz.heysavemoney.databinding.ActivityMessgeBindingImpl;
import com.tz.heysavemoney.databinding.ActivityMessgeDetailsBindingImpl;
import com.tz.heysavemoney.databinding.ActivityOpenMemberBindingImpl;
import com.tz.heysavemoney.databinding.ActivityPrepaidRefillBindingImpl;
import com.tz.heysavemoney.databinding.ActivityProductDetailsBindingImpl;
import com.tz.heysavemoney.databinding.ActivityRechargeOrderBindingImpl;
import com.tz.heysavemoney.databinding.ActivityResetPasswordBindingImpl;
import com.tz.heysavemoney.databinding.ActivityRushBuyingRulesBindingImpl;
import com.tz.heysavemoney.databinding.ActivitySetBindingImpl;
import com.tz.heysavemoney.databinding.ActivitySplashBindingImpl;
import com.tz.heysavemoney.databinding.ActivityWithdrawalBindingImpl;
import com.tz.heysavemoney.databinding.DyWebviewActivityBindingImpl;
import com.tz.heysavemoney.databinding.FragmentBaseBindingImpl;
import com.tz.heysavemoney.databinding.FragmentCashCheckInBindingImpl;
import com.tz.heysavemoney.databinding.FragmentCategoryBindingImpl;
import com.tz.heysavemoney.databinding.FragmentCheckOrderBindingImpl;
import com.tz.heysavemoney.databinding.FragmentGrabRedEnvelopeBindingImpl;
import com.tz.heysavemoney.databinding.FragmentHomeBindingImpl;
import com.tz.heysavemoney.databinding.FragmentJoinRecordBindingImpl;
import com.tz.heysavemoney.databinding.FragmentMyBindingImpl;
import com.tz.heysavemoney.databinding.FragmentVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table it reads is static and filled once when the class or its
 * nested holder is initialised. Supporting a new layout means changing four places in step: a new
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. Without all four, lookups fail either silently or with an
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run densely from 1 to 38, one per supported layout. They must stay
     * positive and unique, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder reads 0 as "not one of ours". A duplicate number would send two layouts into
     * the same switch case.
     */
    private static final int LAYOUT_ACTIVITYADVISORYMESSAGE = 1;

    private static final int LAYOUT_ACTIVITYBASE = 2;

    private static final int LAYOUT_ACTIVITYBILLVOUCHER = 3;

    private static final int LAYOUT_ACTIVITYBUYCOUPONS = 4;

    private static final int LAYOUT_ACTIVITYBUYCOUPONSORDER = 5;

    private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 6;

    private static final int LAYOUT_ACTIVITYCDKEY = 7;

    private static final int LAYOUT_ACTIVITYCDKEYDETAILS = 8;

    private static final int LAYOUT_ACTIVITYCHECKORDER = 9;

    private static final int LAYOUT_ACTIVITYCITYCHOOSE = 10;

    private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 11;

    private static final int LAYOUT_ACTIVITYELECTRICITYFEES = 12;

    private static final int LAYOUT_ACTIVITYJOINRECORD = 13;

    private static final int LAYOUT_ACTIVITYLOGIN = 14;

    private static final int LAYOUT_ACTIVITYLOGINCODE = 15;

    private static final int LAYOUT_ACTIVITYMAIN = 16;

    private static final int LAYOUT_ACTIVITYMAINNEW = 17;

    private static final int LAYOUT_ACTIVITYMESSGE = 18;

    private static final int LAYOUT_ACTIVITYMESSGEDETAILS = 19;

    private static final int LAYOUT_ACTIVITYOPENMEMBER = 20;

    private static final int LAYOUT_ACTIVITYPREPAIDREFILL = 21;

    private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 22;

    private static final int LAYOUT_ACTIVITYRECHARGEORDER = 23;

    private static final int LAYOUT_ACTIVITYRESETPASSWORD = 24;

    private static final int LAYOUT_ACTIVITYRUSHBUYINGRULES = 25;

    private static final int LAYOUT_ACTIVITYSET = 26;

    private static final int LAYOUT_ACTIVITYSPLASH = 27;

    private static final int LAYOUT_ACTIVITYWITHDRAWAL = 28;

    private static final int LAYOUT_DYWEBVIEWACTIVITY = 29;

    private static final int LAYOUT_FRAGMENTBASE = 30;

    private static final int LAYOUT_FRAGMENTCASHCHECKIN = 31;

    private static final int LAYOUT_FRAGMENTCATEGORY = 32;

    private static final int LAYOUT_FRAGMENTCHECKORDER = 33;

    private static final int LAYOUT_FRAGMENTGRABREDENVELOPE = 34;

    private static final int LAYOUT_FRAGMENTHOME = 35;

    private static final int LAYOUT_FRAGMENTJOINRECORD = 36;

    private static final int LAYOUT_FRAGMENTMY = 37;

    private static final int LAYOUT_FRAGMENTVIP = 38;

    /**
     * Capacity 38 matches the number of layouts put in below, so the array never has to grow while
     * the static block runs. The keys are R.layout resource ids and the values are the LAYOUT_
     * constants above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

    static {
        // Runs once, at class initialisation, before any getDataBinder call can read the table.
        // The order of the puts does not matter, since SparseIntArray keeps its keys sorted for
        // binary search.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advisory_message, LAYOUT_ACTIVITYADVISORYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_voucher, LAYOUT_ACTIVITYBILLVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_coupons, LAYOUT_ACTIVITYBUYCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_coupons_order, LAYOUT_ACTIVITYBUYCOUPONSORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cdkey, LAYOUT_ACTIVITYCDKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cdkey_details, LAYOUT_ACTIVITYCDKEYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_order, LAYOUT_ACTIVITYCHECKORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_choose, LAYOUT_ACTIVITYCITYCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web_view, LAYOUT_ACTIVITYCOMMONWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electricity_fees, LAYOUT_ACTIVITYELECTRICITYFEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_record, LAYOUT_ACTIVITYJOINRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messge, LAYOUT_ACTIVITYMESSGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messge_details, LAYOUT_ACTIVITYMESSGEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_member, LAYOUT_ACTIVITYOPENMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prepaid_refill, LAYOUT_ACTIVITYPREPAIDREFILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_order, LAYOUT_ACTIVITYRECHARGEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rush_buying_rules, LAYOUT_ACTIVITYRUSHBUYINGRULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dy_webview_activity, LAYOUT_DYWEBVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_check_in, LAYOUT_FRAGMENTCASHCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_order, LAYOUT_FRAGMENTCHECKORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grab_red_envelope, LAYOUT_FRAGMENTGRABREDENVELOPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join_record, LAYOUT_FRAGMENTJOINRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id that is not in the table yields 0, which skips all the checks below and
        // ends at the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is the only check that the view really came from the expected layout. It is
            // read only after the id is known to be ours, so views from unrelated layouts are
            // never required to carry a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag is treated as a hard error rather than a
                // miss. Returning null here would let the caller fall through to other mappers for
                // a layout this class owns.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the single string "layout/<name>_0" for that layout.
            // No case accepts any other variant of the tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADVISORYMESSAGE: {
                    // Calling equals on the string literal rather than on tag keeps the comparison
                    // from depending on the tag's own equals method. It is also false for any
                    // non-String tag object, which then leads to the exception below.
                    if ("layout/activity_advisory_message_0".equals(tag)) {
                        return new ActivityAdvisoryMessageBindingImpl(component, view);
                    }
                    // The message includes the received tag so a mismatch between layout and view
                    // can be diagnosed. This is an IllegalArgumentException, unlike the
                    // RuntimeException thrown for a missing tag, so callers can tell the two
                    // failures apart.
                    throw new IllegalArgumentException("The tag for activity_advisory_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBASE: {
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBILLVOUCHER: {
                    if ("layout/activity_bill_voucher_0".equals(tag)) {
                        return new ActivityBillVoucherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bill_voucher is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUYCOUPONS: {
                    if ("layout/activity_buy_coupons_0".equals(tag)) {
                        return new ActivityBuyCouponsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_coupons is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUYCOUPONSORDER: {
                    if ("layout/activity_buy_coupons_order_0".equals(tag)) {
                        return new ActivityBuyCouponsOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_coupons_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCANCELACCOUNT: {
                    if ("layout/activity_cancel_account_0".equals(tag)) {
                        return new ActivityCancelAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCDKEY: {
                    if ("layout/activity_cdkey_0".equals(tag)) {
                        return new ActivityCdkeyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cdkey is invalid. Received: " + tag);
                }
                // activity_cdkey and activity_cdkey_details are distinct layouts with distinct
                // tags. Because equals is exact, a prefix match never selects the wrong case.
                case  LAYOUT_ACTIVITYCDKEYDETAILS: {
                    if ("layout/activity_cdkey_details_0".equals(tag)) {
                        return new ActivityCdkeyDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cdkey_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKORDER: {
                    if ("layout/activity_check_order_0".equals(tag)) {
                        return new ActivityCheckOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCITYCHOOSE: {
                    if ("layout/activity_city_choose_0".equals(tag)) {
                        return new ActivityCityChooseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_city_choose is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
                    if ("layout/activity_common_web_view_0".equals(tag)) {
                        return new ActivityCommonWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_common_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYELECTRICITYFEES: {
                    if ("layout/activity_electricity_fees_0".equals(tag)) {
                        return new ActivityElectricityFeesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_electricity_fees is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYJOINRECORD: {
                    if ("layout/activity_join_record_0".equals(tag)) {
                        return new ActivityJoinRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_join_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINCODE: {
                    if ("layout/activity_login_code_0".equals(tag)) {
                        return new ActivityLoginCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINNEW: {
                    if ("layout/activity_main_new_0".equals(tag)) {
                        return new ActivityMainNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSGE: {
                    if ("layout/activity_messge_0".equals(tag)) {
                        return new ActivityMessgeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_messge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSGEDETAILS: {
                    if ("layout/activity_messge_details_0".equals(tag)) {
                        return new ActivityMessgeDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_messge_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOPENMEMBER: {
                    if ("layout/activity_open_member_0".equals(tag)) {
                        return new ActivityOpenMemberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_open_member is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREPAIDREFILL: {
                    if ("layout/activity_prepaid_refill_0".equals(tag)) {
                        return new ActivityPrepaidRefillBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_prepaid_refill is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
                    if ("layout/activity_product_details_0".equals(tag)) {
                        return new ActivityProductDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECHARGEORDER: {
                    if ("layout/activity_recharge_order_0".equals(tag)) {
                        return new ActivityRechargeOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recharge_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESETPASSWORD: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ActivityResetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRUSHBUYINGRULES: {
                    if ("layout/activity_rush_buying_rules_0".equals(tag)) {
                        return new ActivityRushBuyingRulesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rush_buying_rules is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSET: {
                    if ("layout/activity_set_0".equals(tag)) {
                        return new ActivitySetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWITHDRAWAL: {
                    if ("layout/activity_withdrawal_0".equals(tag)) {
                        return new ActivityWithdrawalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
                }
                case  LAYOUT_DYWEBVIEWACTIVITY: {
                    if ("layout/dy_webview_activity_0".equals(tag)) {
                        return new DyWebviewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dy_webview_activity is invalid. Received: " + tag);
                }
                // The cases from here down handle the fragment layouts. They follow exactly the
                // same pattern as the activity layouts above: check the tag, then construct the
                // binding.
                case  LAYOUT_FRAGMENTBASE: {
                    if ("layout/fragment_base_0".equals(tag)) {
                        return new FragmentBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCASHCHECKIN: {
                    if ("layout/fragment_cash_check_in_0".equals(tag)) {
                        return new FragmentCashCheckInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cash_check_in is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORY: {
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new FragmentCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKORDER: {
                    if ("layout/fragment_check_order_0".equals(tag)) {
                        return new FragmentCheckOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_order is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGRABREDENVELOPE: {
                    if ("layout/fragment_grab_red_envelope_0".equals(tag)) {
                        return new FragmentGrabRedEnvelopeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_grab_red_envelope is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTJOINRECORD: {
                    if ("layout/fragment_join_record_0".equals(tag)) {
                        return new FragmentJoinRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_join_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMY: {
                    if ("layout/fragment_my_0".equals(tag)) {
                        return new FragmentMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
                }
                // This is the last case and the highest local number, 38. Any local number the
                // switch does not list would fall out of the switch to the null return, but the
                // shown constants and cases match one to one.
                case  LAYOUT_FRAGMENTVIP: {
                    if ("layout/fragment_vip_0".equals(tag)) {
                        return new FragmentVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
                }
            }
        }
        // null means this mapper has no binding for the id. It happens only when the id is missing
        // from INTERNAL_LAYOUT_ID_LOOKUP, because every matched case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] access below; without it an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected. The remaining views in the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // Returning early keeps a null key out of the HashMap lookup. HashMap would accept
            // null, but it would simply miss.
            return 0;
        }
        // The first touch of InnerLayoutIdLookup triggers its static initialiser. The tag table is
        // therefore built only when a tag lookup is first needed, not when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an unknown tag. Unboxing that null directly would throw
        // NullPointerException, so it is mapped to 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two add calls below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the property-name table. Java initialises it on first access from
     * convertBrIdToString, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Keys are property ids and values are their names. This table has to agree with the ids
         * that bindings use for their variables, or convertBrIdToString returns the wrong name.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Id 0 is bound to "_all", and 1 to the single named property, "viewModel".
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    /**
     * Holder class for the tag-to-layout table used by getLayoutId. It is initialised on the first
     * call that reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 38 is the same count as the layouts in INTERNAL_LAYOUT_ID_LOOKUP; the map holds
         * one entry per layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

        static {
            // Each key must be exactly the tag string tested in the matching getDataBinder case.
            // If the two drift apart, getLayoutId still resolves a tag that getDataBinder then
            // rejects with IllegalArgumentException.
            sKeys.put("layout/activity_advisory_message_0", R.layout.activity_advisory_message);
            sKeys.put("layout/activity_base_0", R.layout.activity_base);
            sKeys.put("layout/activity_bill_voucher_0", R.layout.activity_bill_voucher);
            sKeys.put("layout/activity_buy_coupons_0", R.layout.activity_buy_coupons);
            sKeys.put("layout/activity_buy_coupons_order_0", R.layout.activity_buy_coupons_order);
            sKeys.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
            sKeys.put("layout/activity_cdkey_0", R.layout.activity_cdkey);
            sKeys.put("layout/activity_cdkey_details_0", R.layout.activity_cdkey_details);
            sKeys.put("layout/activity_check_order_0", R.layout.activity_check_order);
            sKeys.put("layout/activity_city_choose_0", R.layout.activity_city_choose);
            sKeys.put("layout/activity_common_web_view_0", R.layout.activity_common_web_view);
            sKeys.put("layout/activity_electricity_fees_0", R.layout.activity_electricity_fees);
            sKeys.put("layout/activity_join_record_0", R.layout.activity_join_record);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_code_0", R.layout.activity_login_code);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
            sKeys.put("layout/activity_messge_0", R.layout.activity_messge);
            sKeys.put("layout/activity_messge_details_0", R.layout.activity_messge_details);
            sKeys.put("layout/activity_open_member_0", R.layout.activity_open_member);
            sKeys.put("layout/activity_prepaid_refill_0", R.layout.activity_prepaid_refill);
            sKeys.put("layout/activity_product_details_0", R.layout.activity_product_details);
            sKeys.put("layout/activity_recharge_order_0", R.layout.activity_recharge_order);
            sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
            sKeys.put("layout/activity_rush_buying_rules_0", R.layout.activity_rush_buying_rules);
            sKeys.put("layout/activity_set_0", R.layout.activity_set);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
            // This entry uses the same tag as the LAYOUT_DYWEBVIEWACTIVITY case,
            // "layout/dy_webview_activity_0". Changing the layout file name would mean updating
            // this key, the resource id and the switch case together.
            sKeys.put("layout/dy_webview_activity_0", R.layout.dy_webview_activity);
            sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
            sKeys.put("layout/fragment_cash_check_in_0", R.layout.fragment_cash_check_in);
            sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
            sKeys.put("layout/fragment_check_order_0", R.layout.fragment_check_order);
            sKeys.put("layout/fragment_grab_red_envelope_0", R.layout.fragment_grab_red_envelope);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_join_record_0", R.layout.fragment_join_record);
            sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
            // This is the last of the 38 entries, matching LAYOUT_FRAGMENTVIP. A tag missing from
            // this table makes getLayoutId return 0, even if getDataBinder would accept it.
            sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
        }
    }
}
