/*
 * Tests the electricity and prepaid phone payment pages against the stub backend. They cover
 * option choice, area picking, input checks, voucher selection and price bands, Alipay and H5
 * payment, and the payment check that runs on resume. Every activity is opened through open() so
 * tearDown can destroy it. Helpers read the bottom bar, lay out option rows, and reduce recorded
 * order requests to chosen fields. The stub records each order request, so assertions check what
 * the page actually sent.
 */
package com.tz.heysavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tz.heysavemoney.server.StubServer;
import com.tz.heysavemoney.ui.activity.CityChooseActivity;
import com.tz.heysavemoney.ui.activity.ElectricityFeesActivity;
import com.tz.heysavemoney.ui.activity.PrepaidRefillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The toast the prepaid page shows when it picks the largest voucher by itself.
     */
    private static final String AUTO = "已自动帮您选择最大优惠券";
    /**
     * Collected by open() and destroyed after each test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() {
        server = Support.server();
    }

    @After
    public void tearDown() {
        controllers.forEach(ActivityController::destroy);
        // Calls StubServer.start() again after every test. That matters after
        // electricityToastsNoConnection has stopped it.
        StubServer.start();
    }

    // Job 9: first type-1 option preselected, area from CityChooseActivity, Alipay pay sends the chosen fields.
    @Test
    public void electricityPaysTheChosenOptionsByAlipay() {
        ElectricityFeesActivity a = electricity().get();
        // The first option is preselected on open: 100 original, 99 sale.
        assertEquals("99", text(a, R.id.sale_price));
        assertEquals("原价 ¥ 100", text(a, R.id.original_price));
        // Option 2 is the 500 entry. Its sale price of 490 becomes the payable amount.
        option(a, 2).performClick();
        assertEquals(Arrays.asList("100元", "售价 ¥ 99", "200元", "售价 ¥ 197", "500元", "售价 ¥ 490"),
                Support.texts(a.findViewById(R.id.recycler_view)));
        assertEquals("490", text(a, R.id.sale_price));
        click(a, R.id.choose_coupons_layout);
        // On this page the area row opens CityChooseActivity for result, with request code 100.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Intent pick = started.intent;
        assertEquals(100, started.requestCode);
        assertEquals(CityChooseActivity.class.getName(), pick.getComponent().getClassName());
        // The real city list is run with the same intent. Its result is then handed back to the
        // fee page by hand, because Robolectric does not route results between activities.
        CityChooseActivity city = open(Robolectric.buildActivity(CityChooseActivity.class, pick).setup()).get();
        ((ListView) city.findViewById(R.id.list_view)).performItemClick(null, 5, 5);
        shadowOf(a).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("上海市", text(a, R.id.choose_coupons));
        type(a, R.id.phone, "3300012345");
        click(a, R.id.house_type_rb2);
        click(a, R.id.power_grid_rb2);
        click(a, R.id.verification_information_rb3);
        type(a, R.id.verification_information_edit, "654321");
        click(a, R.id.pay);
        // The Alipay call cannot succeed under Robolectric, so the "支付失败" toast marks that the
        // request was sent. The recorded order is checked next.
        Support.waitFor(() -> "支付失败".equals(toast()));
        JsonObject req = server.orders().get(0).getAsJsonObject("request");
        // houseType, netType and verifyType follow the second, second and third radio choices.
        // areaCode is 310000 from the city picked at position 5.
        assertEquals("{\"productType\":9,\"productId\":7,\"areaCode\":\"310000\",\"houseType\":2,\"netType\":2,"
                        + "\"verifyType\":3,\"verifyInfo\":\"654321\",\"phone\":\"3300012345\",\"payPrice\":490}",
                pick(req, "productType", "productId", "areaCode", "houseType", "netType", "verifyType", "verifyInfo",
                        "phone", "payPrice"));
    }

    // Validation order: account number, area (only an OK result sets it), verification text (only for bank card).
    @Test
    public void electricityChecksAccountThenAreaThenVerification() {
        ElectricityFeesActivity a = electricity().get();
        click(a, R.id.pay);
        // The order of checks: the account number is checked before the area.
        assertEquals("请输入缴费户号", toast());
        type(a, R.id.phone, "3300012345");
        click(a, R.id.pay);
        assertEquals("请选择地区", toast());
        area(a, Activity.RESULT_CANCELED);
        // Clears the earlier toast, so that seeing "请选择地区" again proves this click raised it.
        ShadowToast.reset();
        click(a, R.id.pay);
        // A canceled result left the area unset.
        assertEquals("请选择地区", toast());
        area(a, Activity.RESULT_OK);
        assertEquals("北京市", text(a, R.id.choose_coupons));
        click(a, R.id.verification_information_rb2);
        // Choosing bank-card verification switches the hint to the last six digits of the card.
        assertEquals("请输入银行卡后6位", ((EditText) a.findViewById(R.id.verification_information_edit)).getHint());
        click(a, R.id.pay);
        assertEquals("请输入验证信息", toast());
        // No order was recorded while a check was failing.
        assertTrue(server.orders().isEmpty());
        click(a, R.id.verification_information_rb1);
        click(a, R.id.pay);
        Support.waitFor(() -> "支付失败".equals(toast()));
        // With the first verification choice, empty text passes the check and is sent as "".
        assertEquals("", server.orders().get(0).getAsJsonObject("request").get("verifyInfo").getAsString());
    }

    // H5 option: opens the server's pay url; the check on resume reports it unpaid.
    @Test
    public void electricityH5OrderIsCheckedOnResume() {
        ActivityController<ElectricityFeesActivity> c = electricity();
        ElectricityFeesActivity a = c.get();
        // Option 1 is the 200 entry with sale price 197.
        option(a, 1).performClick();
        assertEquals("197", text(a, R.id.sale_price));
        assertEquals("原价 ¥ 200", text(a, R.id.original_price));
        area(a, Activity.RESULT_OK);
        type(a, R.id.phone, "3300012345");
        click(a, R.id.pay);
        // H5 payment opens the stub's mhPayData URL through an ACTION_VIEW intent, not the Alipay
        // call.
        Intent view = started(a);
        JsonObject order = server.orders().get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(order.get("mhPayData").getAsString(), view.getDataString());
        // Pausing and resuming runs the order check. The stub still reports the order unpaid,
        // which produces the delay toast.
        c.pause().resume();
        Support.waitFor(() -> "查询订单支付未成功，可能存在网络延迟，请稍后在订单里查询".equals(toast()));
        assertEquals(order.get("orderId").getAsString(),
                server.lastRequest("api/checkOrderPay").getAsJsonObject("query").get("orderId").getAsString());
    }

    // Backend down: the option list fails with the no-connection message.
    @Test
    public void electricityToastsNoConnection() {
        // With the backend stopped, the option request fails. The page shows the network toast and
        // an empty list.
        server.stop();
        try {
            ElectricityFeesActivity a = open(Robolectric.buildActivity(ElectricityFeesActivity.class).setup()).get();
            Support.waitFor(() -> "网络连接失败，请检查网络".equals(toast()));
            assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        } finally {
            // Restarted in finally, so the server runs again even if an assertion fails.
            StubServer.start();
        }
    }

    // Job 10: user's phone, 100 preselected with the 5 voucher, H5 pay, paid on resume, vouchers reloaded.
    @Test
    public void prepaidPaysWithTheAutoVoucherAndReloadsVouchers() {
        // The cached user's phone is copied into the phone field on open.
        Support.cacheUser("{\"phone\":\"13800008000\"}");
        ActivityController<PrepaidRefillActivity> c = prepaid();
        PrepaidRefillActivity a = c.get();
        assertEquals("13800008000", text(a, R.id.phone));
        assertEquals(AUTO, toast());
        assertEquals("您已选择5元优惠券", text(a, R.id.choose_coupons));
        // 100 entry, 98 sale price, minus the auto-picked 5 voucher, shows "93.0" under the "券后价"
        // label.
        assertEquals("93.0", text(a, R.id.sale_price));
        assertEquals("券后价", text(a, R.id.sale_price_top_text));
        // The preselected row itself shows the voucher applied.
        assertEquals(Arrays.asList("100元", "售价 ¥ 98", "已用券-5元"), Support.texts(option(a, 1)));
        click(a, R.id.pay);
        Intent view = started(a);
        JsonObject order = server.orders().get(0);
        assertEquals(order.get("mhPayData").getAsString(), view.getDataString());
        assertEquals("{\"productType\":8,\"productId\":2,\"couponId\":1,\"couponPrice\":5.0,\"payPrice\":93.0}",
                pick(order.getAsJsonObject("request"), "productType", "productId", "couponId", "couponPrice", "payPrice"));
        // Marks the order paid on the stub before the resume check runs.
        server.markPaid(order.get("orderId").getAsString());
        JsonObject before = server.lastRequest("api/rechargeList");
        c.pause().resume();
        // A new rechargeList request object shows the page reloaded after the successful check.
        Support.waitFor(() -> server.lastRequest("api/rechargeList") != before);
        assertTrue(ShadowToast.showedToast("支付成功"));
        // The 5 voucher is now marked used on the server. The choice is cleared, and the popup
        // offers only the 10 voucher.
        assertEquals(1, server.coupons().get(0).get("isUse").getAsInt());
        assertEquals("", text(a, R.id.choose_coupons));
        assertEquals(Arrays.asList("10元话费券"), Support.texts(voucherPopup(a).findViewById(R.id.radio_group)));
    }

    // Options change the band: 200 takes the 10 voucher, 50 none; pay sends a voucher only inside its band.
    @Test
    public void prepaidVoucherFollowsThePriceBand() {
        PrepaidRefillActivity a = prepaid().get();
        option(a, 2).performClick();
        // Picking the 200 entry switches the auto-pick to the 10 voucher, giving 185.0.
        assertEquals("您已选择10元优惠券", text(a, R.id.choose_coupons));
        assertEquals("185.0", text(a, R.id.sale_price));
        option(a, 0).performClick();
        // The 50 entry takes no voucher. It shows its 49.5 sale price under "活动价", and the voucher
        // text is struck through.
        assertEquals("49.5", text(a, R.id.sale_price));
        assertEquals("活动价", text(a, R.id.sale_price_top_text));
        assertTrue(struck(a));
        type(a, R.id.phone, "13900001111");
        // Clears old toasts, so the AUTO toast seen next comes after this pay click.
        ShadowToast.reset();
        click(a, R.id.pay);
        // After the failed payment the auto-pick toast appears again, along with the failure
        // toast.
        Support.waitFor(() -> AUTO.equals(toast()));
        assertTrue(ShadowToast.showedToast("支付失败"));
        // This order carries couponId 0 and no couponPrice field, since pick() omits absent names.
        assertEquals("{\"productId\":1,\"couponId\":0,\"payPrice\":49.5}",
                pick(server.orders().get(0).getAsJsonObject("request"), "productId", "couponId", "couponPrice", "payPrice"));
        // After the failed payment the page shows 93.0 again, the price seen with the 5 voucher on
        // the 100 entry.
        assertEquals("93.0", text(a, R.id.sale_price));
        option(a, 2).performClick();
        ShadowToast.reset();
        click(a, R.id.pay);
        Support.waitFor(() -> AUTO.equals(toast()));
        assertTrue(ShadowToast.showedToast("支付失败"));
        // The 200 entry pays with voucher 2 worth 10.0.
        assertEquals("{\"productId\":3,\"couponId\":2,\"couponPrice\":10.0,\"payPrice\":185.0}",
                pick(server.orders().get(1).getAsJsonObject("request"), "productId", "couponId", "couponPrice", "payPrice"));
    }

    // The popup offers unused vouchers only; confirm applies the band to the picked one, cancel drops it.
    @Test
    public void prepaidVoucherPopupConfirmAndCancel() {
        PrepaidRefillActivity a = prepaid().get();
        Dialog d = voucherPopup(a);
        RadioGroup group = d.findViewById(R.id.radio_group);
        // The popup lists the unused vouchers in server order: 5 then 10.
        assertEquals(Arrays.asList("5元话费券", "10元话费券"), Support.texts(group));
        group.getChildAt(1).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        assertFalse(d.isShowing());
        assertEquals("您已选择10元优惠券", text(a, R.id.choose_coupons));
        // The 10 voucher is shown as chosen on the 100 entry, but the price stays 98 and the
        // voucher text is struck through.
        assertEquals("98", text(a, R.id.sale_price));
        assertTrue(struck(a));
        d = voucherPopup(a);
        ((RadioGroup) d.findViewById(R.id.radio_group)).getChildAt(0).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        // The 5 voucher applies to the 100 entry: 93.0 under "券后价", not struck.
        assertEquals("93.0", text(a, R.id.sale_price));
        assertEquals("券后价", text(a, R.id.sale_price_top_text));
        assertFalse(struck(a));
        d = voucherPopup(a);
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        // Cancel drops the choice. The page goes back to 98 under "活动价".
        assertEquals("", text(a, R.id.choose_coupons));
        assertEquals("98", text(a, R.id.sale_price));
        assertEquals("活动价", text(a, R.id.sale_price_top_text));
        type(a, R.id.phone, "13900001111");
        click(a, R.id.pay);
        started(a);
        // couponPrice is absent from the request after the cancel.
        assertEquals("{\"couponId\":0,\"payPrice\":98}",
                pick(server.orders().get(0).getAsJsonObject("request"), "couponId", "couponPrice", "payPrice"));
    }

    // A voucher value sent with decimals (5.00) still takes its band: the order carries the voucher.
    @Test
    public void prepaidAutoVoucherWithDecimalsReachesTheOrder() {
        // Rewrites every voucher value with scale 2, so 5 becomes 5.00 on the wire.
        server.coupons().forEach(o -> o.addProperty("couponPrice", o.get("couponPrice").getAsBigDecimal().setScale(2)));
        PrepaidRefillActivity a = prepaid().get();
        type(a, R.id.phone, "13900001111");
        click(a, R.id.pay);
        started(a);
        // The 5.00 voucher is still applied: couponId 1, paying 93.0.
        assertEquals("{\"couponId\":1,\"payPrice\":93.0}",
                pick(server.orders().get(0).getAsJsonObject("request"), "couponId", "payPrice"));
    }

    // No phone options loaded: the voucher popup stays shut, as no price is there to apply it to.
    @Test
    public void prepaidWithoutOptionsOpensNoVoucherPopup() {
        // Sets type 1 on every recharge entry in the stub.
        Support.serverList(server, "recharges").forEach(o -> o.addProperty("type", 1));
        PrepaidRefillActivity a = open(Robolectric.buildActivity(PrepaidRefillActivity.class).setup()).get();
        // Waits for the request itself, since the option count cannot serve as a signal here.
        Support.waitFor(() -> server.lastRequest("api/rechargeList") != null);
        click(a, R.id.choose_coupons_layout);
        assertEquals("暂无话费券", toast());
    }

    // Phone checks before any order; no unused vouchers: nothing picked and the popup refuses.
    @Test
    public void prepaidChecksPhoneAndMissingVouchers() {
        // Marks every voucher used, so none is offered or auto-picked.
        server.coupons().forEach(o -> o.addProperty("isUse", 1));
        PrepaidRefillActivity a = prepaid().get();
        assertEquals("", text(a, R.id.choose_coupons));
        assertEquals("98", text(a, R.id.sale_price));
        click(a, R.id.choose_coupons_layout);
        assertEquals("暂无话费券", toast());
        click(a, R.id.pay);
        assertEquals("请输入手机号", toast());
        // An 11-digit number starting with 2 is rejected as malformed, and no order is sent.
        type(a, R.id.phone, "23800008000");
        click(a, R.id.pay);
        assertEquals("请输入正确手机号", toast());
        assertTrue(server.orders().isEmpty());
    }

    private <T extends Activity> ActivityController<T> open(ActivityController<T> c) {
        controllers.add(c);
        return c;
    }

    private ActivityController<ElectricityFeesActivity> electricity() {
        ActivityController<ElectricityFeesActivity> c = open(Robolectric.buildActivity(ElectricityFeesActivity.class).setup());
        Support.waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        return c;
    }

    private ActivityController<PrepaidRefillActivity> prepaid() {
        // Opens the prepaid page with "bundle.extra" 0 and "couponPrice" "0" as extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PrepaidRefillActivity.class).putExtra("bundle.extra", 0).putExtra("couponPrice", "0");
        ActivityController<PrepaidRefillActivity> c = open(Robolectric.buildActivity(PrepaidRefillActivity.class, i).setup());
        // The prepaid page is ready once its list holds 4 options.
        Support.waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4);
        return c;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        // Looks inside the pay button's parent first, so an id that exists both in the bottom bar
        // and elsewhere resolves to the bar's view. It falls back to the whole activity when the
        // bar has no such view.
        View v = ((View) a.findViewById(R.id.pay).getParent()).findViewById(id);
        return ((TextView) (v != null ? v : a.findViewById(id))).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View option(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Lays the list out at 1080 px wide with unlimited height, so every option gets a view
        // holder. findViewHolderForAdapterPosition returns null for positions that were never laid
        // out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void area(Activity a, int resultCode) {
        click(a, R.id.choose_coupons_layout);
        // Answers the area request directly with a fixed 110000 / 北京市 result and the given code,
        // without running the city list.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), resultCode,
                new Intent().putExtra("code", "110000").putExtra("name", "北京市"));
    }

    private static Intent started(Activity a) {
        // Payment starts asynchronously. peek waits without consuming, and get then removes the
        // intent, so the next call sees the following start.
        Support.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static Dialog voucherPopup(Activity a) {
        click(a, R.id.choose_coupons_layout);
        // Returns the latest dialog. If the page refuses to open the popup, this would be an older
        // dialog or null.
        return ShadowDialog.getLatestDialog();
    }

    private static boolean struck(Activity a) {
        // True when the strike-through paint flag is set on the voucher text.
        return (((TextView) a.findViewById(R.id.choose_coupons)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    private static String pick(JsonObject o, String... names) {
        JsonObject r = new JsonObject();
        // Copies only the named fields that are present, in argument order. An absent field such
        // as couponPrice simply does not appear in the resulting JSON string.
        for (String n : names) if (o.has(n)) r.add(n, o.get(n));
        return r.toString();
    }
}
