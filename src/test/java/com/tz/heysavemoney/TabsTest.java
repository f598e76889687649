/*
 * Robolectric tests that drive MainActivity's home, vip and my tabs against the stub backend,
 * which is reseeded before each test. A test builds the activity with main(), switches tabs with
 * tab(), and reads the visible fragment's root through shown(). list() waits for a RecyclerView to
 * fill, and tap() clicks one of its rows. opened() and popup() then check which screen or dialog a
 * click produced. The server and controller fields are shared by the helpers, so main() must run
 * before any helper that reads the controller, and tearDown destroys whatever main() built.
 */
package com.tz.heysavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tz.heysavemoney.app.Constants;
import com.tz.heysavemoney.bean.UserInfoBean;
import com.tz.heysavemoney.bus.RefreshHomeFragment;
import com.tz.heysavemoney.bus.RxBus;
import com.tz.heysavemoney.server.StubServer;
import com.tz.heysavemoney.ui.activity.*;
import com.tz.heysavemoney.view.pop.BindZFBPopView;
import com.tz.heysavemoney.view.pop.WithdrawalLimitPointPopupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Prefix of the web page URLs the tabs build from Constants.BASE_URL; tests append the
     * expected query, e.g. URL + "item=1".
     */
    private static final String URL = Constants.BASE_URL + "h5/page?";
    /**
     * Taken from Support.server() before each test, so the live lists one test changes (periods,
     * categories) are reseeded for the next.
     */
    private StubServer server;
    /**
     * Set only by main(); it stays null in a test that never calls main, which is why tearDown
     * checks it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = Support.server();
    }

    @After
    public void tearDown() {
        // Destroying the activity keeps its fragments and subscriptions from living on into the
        // next test.
        if (controller != null) controller.destroy();
    }

    /**
     * Builds MainActivity through setup() (create, start, resume) and then drains every intent it
     * started on launch, so the next opened() sees only the intents caused by the test's own
     * clicks; returns the visible fragment, which is home at first.
     */
    private View main() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The empty body is intended: each getNextStartedActivity call removes one queued intent,
        // and the loop ends at null.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
        }
        return shown();
    }

    /**
     * Clicks the tab button, then idles the main looper so the fragment transaction and its
     * show/hide take effect before shown() looks for the visible fragment.
     */
    private View tab(int id) {
        controller.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    /**
     * Returns the first fragment, in the manager's list order, that is not hidden; this relies on
     * the tabs being switched by hide/show rather than replace.
     */
    private View shown() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView();
        }
        throw new AssertionError("no fragment shown");
    }

    /**
     * Waits until both the adapter's item count and the laid-out child count equal count, so rows
     * exist for tap() and Support.texts(); a count that is never reached fails in waitFor after
     * about 10 s.
     */
    private static RecyclerView list(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        Support.waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    private static void tap(RecyclerView list, int position) {
        // The row at position must already be laid out (list() waits for that); otherwise
        // findViewHolderForAdapterPosition gives null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent opened(Class<?> screen) {
        // Consumes one queued intent and checks its target class by name; if no intent was
        // started, intent is null and the next line throws.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A dialog's content view sits under android.R.id.content, so its first child is the popup's
     * own view; the wait also requires that child to be of the asked type, so an older dialog
     * still showing does not match.
     */
    private static <T extends View> T popup(Class<T> type) {
        Support.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && type.isInstance(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)));
        return type.cast(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * The selected category is drawn in white, so the tests read the selection from the text
     * colour of cate_name.
     */
    private static int color(RecyclerView cats, int i) {
        return ((TextView) cats.getChildAt(i).findViewById(R.id.cate_name)).getCurrentTextColor();
    }

    @Test // job 5: the grid lists the pending periods; a tap opens that period's details
    public void homeGridShowsPendingPeriodsAndOpensDetails() {
        // The home grid lists 3 pending periods; tapping position 1 must pass id 9, and the
        // default of 0 makes a missing extra fail.
        RecyclerView grid = list(main(), R.id.recycler_view, 3);
        assertTrue(Support.texts(grid).containsAll(Arrays.asList("Apple iPhone 15 128G", "华为蓝牙耳机", "京东E卡100元")));
        tap(grid, 1);
        assertEquals(9, opened(ProductDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test // job 5: the shortcuts open their screens, the limit text its explanation
    public void homeEntriesOpenTheirScreens() {
        View home = main();
        int[] ids = {R.id.open_member_layout, R.id.withdrawal, R.id.rules, R.id.prepaid_refill};
        Class<?>[] screens = {OpenMemberActivity.class, WithdrawalActivity.class, RushBuyingRulesActivity.class, PrepaidRefillActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            opened(screens[i]);
        }
        // Unlike the other shortcuts, the limit text opens a popup rather than an activity.
        home.findViewById(R.id.withdrawal_limit).performClick();
        popup(WithdrawalLimitPointPopupView.class);
    }

    @Test // cached showType 1 and isVip 1: second refill entry instead of the banner, no member entries, no money on My
    public void cachedShowTypeAndVipShapeHomeAndMy() {
        // server.user() is the live object, so these edits also change the server's user;
        // cacheUser stores it under "sp_me" before main(), so MainActivity starts with showType 1
        // and isVip 1 already cached.
        JsonObject user = server.user();
        user.addProperty("showType", 1);
        user.addProperty("isVip", 1);
        user.addProperty("isNewUser", 0);
        Support.cacheUser(user.toString());
        View home = main();
        assertEquals(View.GONE, home.findViewById(R.id.top_banner_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.prepaid_refill1_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.open_member_layout).getVisibility());
        home.findViewById(R.id.prepaid_refill1).performClick();
        opened(PrepaidRefillActivity.class);
        View my = tab(R.id.my);
        assertEquals(View.GONE, my.findViewById(R.id.money_layout).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.open_member).getVisibility());
    }

    @Test // job 5: a posted UserInfoBean sets the money and member entry; the limit comes from the cached user
    public void homeFollowsPostedUserInfo() {
        View home = main();
        TextView limit = home.findViewById(R.id.withdrawal_limit);
        // The limit text arrives only after the background calls answer, so the test waits for it
        // instead of asserting at once.
        Support.waitFor(() -> limit.getText().toString().equals("提现额度：0.5元"));
        // The bean's surplusMoney 8.8 shows up in extract_money, while its extractMoney 9 leaves
        // the limit text at 0.5, which shows that the limit is not taken from the posted bean;
        // isVip 1 hides the member entry.
        RxBus.getDefault().post(new Gson().fromJson("{\"code\":200,\"data\":{\"surplusMoney\":8.8,\"extractMoney\":9,\"isVip\":1}}", UserInfoBean.class));
        assertEquals("8.8", ((TextView) home.findViewById(R.id.extract_money)).getText().toString());
        assertEquals("提现额度：0.5元", limit.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.open_member_layout).getVisibility());
        // A second bean with isVip 0 shows the member entry again, so the entry follows each
        // posted bean and not just the first one.
        RxBus.getDefault().post(new Gson().fromJson("{\"code\":200,\"data\":{\"surplusMoney\":1,\"isVip\":0}}", UserInfoBean.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.open_member_layout).getVisibility());
    }

    @Test // job 5: a RefreshHomeFragment event reloads the grid from the server
    public void refreshEventReloadsGrid() {
        View home = main();
        RecyclerView grid = list(home, R.id.recycler_view, 3);
        // The stub lists only periods with status 0, so marking the first one 1 drops it from the
        // next productPeriod answer; after the refresh the grid has 2 rows and "华为蓝牙耳机" moves to
        // the top.
        Support.serverList(server, "periods").get(0).addProperty("status", 1);
        RxBus.getDefault().post(new RefreshHomeFragment());
        list(home, R.id.recycler_view, 2);
        assertEquals("华为蓝牙耳机", Support.texts(grid).get(0));
    }

    @Test // job 6: banners without urlType 3/4; first category selected and asked as pid 0; a tap reloads by its id
    public void vipShowsBannersAndCategories() {
        main();
        View vip = tab(R.id.vip);
        // Six items appear because the first getCategory asks with pid 0, for which the stub
        // returns items of every category.
        RecyclerView grid = list(vip, R.id.recycler_view2, 6);
        assertEquals(Arrays.asList("视频会员五折", "附近美食", "特价优惠券", "会员兑换码"), Support.texts(list(vip, R.id.top_recycle_view, 4)));
        RecyclerView cats = list(vip, R.id.recycler_view1, 4);
        // lastRequest holds only the most recent getCategory call, so this check must run before
        // the category tap sends pid 2.
        assertEquals("0", server.lastRequest("api/getCategory").getAsJsonObject("query").get("pid").getAsString());
        assertEquals(Color.WHITE, color(cats, 0));
        tap(cats, 1);
        // Tapping category 1 asks for pid 2 (its id, not its position), and the grid is left with
        // the two items of that category.
        Support.waitFor(() -> Support.texts(grid).equals(Arrays.asList("爱奇艺月卡", "优酷兑换码")));
        assertEquals("2", server.lastRequest("api/getCategory").getAsJsonObject("query").get("pid").getAsString());
        assertEquals(Color.WHITE, color(cats, 1));
        assertTrue(Color.WHITE != color(cats, 0));
        // Category 3 gives no items, and the grid is then hidden (GONE) rather than shown empty.
        tap(cats, 3);
        Support.waitFor(() -> grid.getVisibility() == View.GONE);
    }

    @Test // with no categories nothing asks for items, and the loading shown for the list ends all the same
    public void vipWithoutCategoriesEndsTheLoading() {
        // Clearing the live list before main() makes categoryList answer with an empty array when
        // the vip tab loads.
        Support.serverList(server, "categories").clear();
        main();
        tab(R.id.vip);
        // Passes only once no ProgressDialog is still showing, which covers the loading started
        // for the item list even though no item request follows.
        Support.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test // job 6: items and banners open by urlType: 0 web, 2 web with location, 1 coupons (type 0) or CDKEY
    public void vipItemsOpenByUrlType() {
        main();
        View vip = tab(R.id.vip);
        RecyclerView grid = list(vip, R.id.recycler_view2, 6);
        // Rows 0 to 3 cover urlType 0 (plain web), 2 (web with boLon/boLat appended, both 0 here),
        // 1 with type 0 (coupon purchase) and 1 otherwise (CDKEY).
        tap(grid, 0);
        assertEquals(URL + "item=1", opened(CommonWebViewActivity.class).getStringExtra("url"));
        tap(grid, 1);
        assertEquals(URL + "item=2&boLon=0&boLat=0", opened(CommonWebViewActivity.class).getStringExtra("url"));
        tap(grid, 2);
        Intent coupons = opened(BuyCouponsActivity.class);
        assertEquals(3, coupons.getIntExtra("id", 0));
        assertEquals("爱奇艺月卡", coupons.getStringExtra("name"));
        tap(grid, 3);
        assertEquals("优酷兑换码", opened(CDKEYActivity.class).getStringExtra("name"));
        // Banners follow the same urlType rules: banner 1 opens a web page with location, and
        // banner 3 opens CDKEY with its id 4.
        RecyclerView banners = list(vip, R.id.top_recycle_view, 4);
        tap(banners, 1);
        assertEquals(URL + "banner=2&boLon=0&boLat=0", opened(CommonWebViewActivity.class).getStringExtra("url"));
        tap(banners, 3);
        assertEquals(4, opened(CDKEYActivity.class).getIntExtra("id", 0));
    }

    @Test // job 7: each entry opens its screen or says it is not open yet; add-oil and rush purchase open the server's urls
    public void myEntriesOpenScreensOrToast() {
        main();
        View my = tab(R.id.my);
        int[] ids = {R.id.set_layout, R.id.cash_layout, R.id.open_member, R.id.join_record, R.id.my_message, R.id.advisory_message,
                R.id.prepaid_refill, R.id.bill_voucher, R.id.check_order, R.id.electricity_fee, R.id.customer_service};
        Class<?>[] screens = {SetActivity.class, WithdrawalActivity.class, OpenMemberActivity.class, JoinRecordActivity.class,
                MessageActivity.class, AdvisoryMessageActivity.class, PrepaidRefillActivity.class, BillVoucherActivity.class,
                CheckOrderActivity.class, ElectricityFeesActivity.class, CommonWebViewActivity.class};
        // Keeps the last intent from the loop, the customer service web view, so its url extra can
        // be checked after the loop.
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            my.findViewById(ids[i]).performClick();
            intent = opened(screens[i]);
        }
        assertEquals(Constants.CUSTOMER_SERVICE_URL, intent.getStringExtra("url"));
        // Toasts are reset before each click, so the latest toast comes from that click; the
        // assertNull checks that no screen was queued.
        for (int id : new int[]{R.id.my_collection, R.id.receive_red_envelope, R.id.tao_bao}) {
            ShadowToast.reset();
            my.findViewById(id).performClick();
            assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        }
        // add_oil is clicked again on each wait round until an intent is queued;
        // peekNextStartedActivity does not consume it, so opened() can still read it.
        Support.waitFor(() -> {
            my.findViewById(R.id.add_oil).performClick();
            return shadowOf(controller.get()).peekNextStartedActivity() != null;
        });
        assertEquals(URL + "center=oil&boLon=0&boLat=0", opened(CommonWebViewActivity.class).getStringExtra("url"));
        // Unlike add-oil, the rush purchase url carries no location parameters.
        my.findViewById(R.id.one_yuan_rush_purchase).performClick();
        assertEquals(URL + "center=nearby", opened(CommonWebViewActivity.class).getStringExtra("url"));
    }

    /**
     * Toasts are reset after the click, so the later waits for "绑定成功！" see only the toast from the
     * confirm button.
     */
    private static BindZFBPopView bindZfb(View my) {
        my.findViewById(R.id.bind_zfb).performClick();
        ShadowToast.reset();
        return popup(BindZFBPopView.class);
    }

    private static void type(View pop, int id, String text) {
        ((EditText) pop.findViewById(id)).setText(text);
    }

    @Test // job 7: with no account the popup adds one; with one it comes prefilled and updates it
    public void bindAlipayAddsThenUpdates() {
        main();
        View my = tab(R.id.my);
        BindZFBPopView pop = bindZfb(my);
        // With no stored account, the popup's first text is the add title "绑定支付宝".
        assertEquals("绑定支付宝", Support.texts(pop).get(0));
        type(pop, R.id.et_name, "张三");
        type(pop, R.id.et_account, "zs@example.com");
        pop.findViewById(R.id.tv_confirm).performClick();
        Support.waitFor(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.accounts().size());
        assertEquals("张三", server.accounts().get(0).get("realName").getAsString());
        // Reopening after a bind shows the update title with the stored name and account
        // prefilled; the confirm then updates account 1 in place, so the count stays 1.
        pop = bindZfb(my);
        assertEquals(Arrays.asList("修改支付宝", "张三", "zs@example.com"), Support.texts(pop).subList(0, 3));
        type(pop, R.id.et_account, "13900001111");
        pop.findViewById(R.id.tv_confirm).performClick();
        Support.waitFor(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.accounts().size());
        assertEquals(1, server.accounts().get(0).get("id").getAsInt());
        assertEquals("13900001111", server.accounts().get(0).get("account").getAsString());
    }

    @Test // an empty name is refused by the server, its message shown and nothing stored
    public void bindAlipayRefusesEmptyName() {
        // The name field is left empty: the stub answers 400 "请输入真实姓名", the app shows that message
        // as a toast, and the stored account list stays empty.
        main();
        View my = tab(R.id.my);
        BindZFBPopView pop = bindZfb(my);
        type(pop, R.id.et_account, "zs@example.com");
        pop.findViewById(R.id.tv_confirm).performClick();
        Support.waitFor(() -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.accounts().isEmpty());
    }
}
