/*
 * Runs MainActivity against the stub backend and checks what happens at startup: login and user
 * caching, tab switching, and which popup chain appears. A cached new user gets the red-envelope
 * chain. A cached user with isNewUser 0 gets product recommendations. With nothing cached, the
 * withdrawal-limit video prompt appears. Further tests cover the double-back exit and push-message
 * delivery. Helpers wait for dialogs by their text and read results back from the stub's user
 * object.
 */
package com.tz.heysavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tz.heysavemoney.app.MeHelper;
import com.tz.heysavemoney.server.StubServer;
import com.tz.heysavemoney.ui.activity.MainActivity;
import com.tz.heysavemoney.ui.activity.OpenMemberActivity;
import com.tz.heysavemoney.ui.activity.WithdrawalActivity;
import com.tz.heysavemoney.ui.fragment.CashCheckInFragment;
import com.tz.heysavemoney.ui.fragment.GrabRedEnvelopeFragment;
import com.tz.heysavemoney.ui.fragment.HomeFragment;
import com.tz.heysavemoney.ui.fragment.MyFragment;
import com.tz.heysavemoney.ui.fragment.VipFragment;
import com.tz.heysavemoney.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // A stub backend per test. The user object it returns can be edited before start() to
        // steer the activity.
        server = Support.server();
    }

    @After
    public void tearDown() {
        // The controller is created only in tests that call start(), so it may be null here.
        if (controller != null) controller.close();
    }

    private void start() {
        // setup() runs create, start and resume, so the activity's first requests are sent from
        // here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Writes isNewUser into the server's user and caches that same JSON locally before start().
     * The cached copy is what chooses the popup chain.
     */
    private void cacheUser(int isNewUser) {
        server.user().addProperty("isNewUser", isNewUser);
        Support.cacheUser(server.user().toString());
    }

    private List<Class<?>> shownFragments() {
        // Idling first lets pending fragment transactions commit. Otherwise the visible set could
        // still show the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible)
                .map(Object::getClass).collect(Collectors.toList());
    }

    private Dialog popup(String text) {
        Dialog[] found = new Dialog[1];
        // Polls until some showing dialog contains the text anywhere in its window. reduce((a, b)
        // -> b) keeps the last match, so with two matching dialogs the later one in the shown list
        // wins.
        Support.waitFor(() -> (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && Support.texts(d.getWindow().getDecorView()).contains(text)).reduce((a, b) -> b).orElse(null)) != null);
        return found[0];
    }

    private void tap(String text, int button) {
        popup(text).findViewById(button).performClick();
    }

    private String text(int id) {
        // Idles the main looper before reading, so views updated by posted work show their new
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private BigDecimal userMoney(String field) {
        // Reads the amount from the stub's server-side user, so it reflects what the requests
        // changed, not what the screen shows.
        return server.user().get(field).getAsBigDecimal();
    }

    @Test
    public void startLogsInCachesTheUserAndShowsHome() {
        // 12.5 is set before start() so the My tab can show it, unchanged, as "12.5".
        server.user().addProperty("surplusMoney", new BigDecimal("12.5"));
        start();
        assertEquals(Arrays.asList(HomeFragment.class), shownFragments());
        // Login finishes asynchronously. The wait needs both a token issued by the stub and a user
        // held by MeHelper.
        Support.waitFor(() -> server.lastToken() != null && MeHelper.getInstance().getMeBean() != null);
        // The token the stub last issued is stored locally under "sp_token".
        assertEquals(server.lastToken(), SPUtils.getInstance().getString("sp_token"));
        assertEquals("省钱达人", MeHelper.getInstance().getMeBean().getData().getNickName());
        activity.findViewById(R.id.my).performClick();
        Support.waitFor(() -> "省钱达人".equals(text(R.id.nick_name)));
        assertEquals("12.5", text(R.id.extract_money));
        // The coin count is the stub's own default, since only surplusMoney was set here.
        assertEquals("120", text(R.id.coin));
    }

    @Test
    public void tabsShowTheirFragmentAndTheBarOpensMembership() {
        start();
        // my is tapped twice to check that re-selecting the current tab keeps MyFragment as the
        // only visible fragment. The last tap returns to HomeFragment.
        int[] tabs = {R.id.cash_check_in, R.id.vip, R.id.grab_red, R.id.my, R.id.my, R.id.mobile_phone_rush};
        Class<?>[] shown = {CashCheckInFragment.class, VipFragment.class, GrabRedEnvelopeFragment.class,
                MyFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(Arrays.asList(shown[i]), shownFragments());
        }
        activity.findViewById(R.id.open_vip_layout).performClick();
        // The membership bar opens OpenMemberActivity, and its close button then hides the bar
        // (bottom_layout).
        assertEquals(new ComponentName(activity, OpenMemberActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
        activity.findViewById(R.id.close_open_vip_layout).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void newUserWatchesTheVideoForTheFirstRedEnvelope() {
        cacheUser(1);
        start();
        // isNewUser 1 opens the first-visit offer. Confirming leads to the type 1 watch-video
        // prompt, and confirming that plays the video path.
        tap("恭喜您获得新人专享红包，立即领取吧！", R.id.tv_confirm);
        tap("观看一段视频，即可领取新人红包", R.id.tv_confirm);
        // The type 3 text appears only once the envelope has been claimed.
        popup("新人红包已领取，快去参与抢购吧");
        Support.waitFor(() -> !MeHelper.getInstance().isFirstIn());
        // The claim credited 0.3 to surplusMoney on the server and cleared isNewUser there.
        assertEquals(new BigDecimal("0.3"), userMoney("surplusMoney"));
        assertEquals(0, server.user().get("isNewUser").getAsInt());
    }

    @Test
    public void newUserGivingUpTheWelfareTellsTheServer() {
        // Show type 1 claims the envelope only on confirm, so a cancel leaves nothing claimed.
        server.user().addProperty("showType", 1);
        cacheUser(1);
        start();
        // Cancel on each step walks the refusal chain: offer, the type 2 reminder, then the
        // give-up confirmation, whose cancel means give up.
        tap("恭喜您获得新人专享红包，立即领取吧！", R.id.tv_cancel);
        tap("新人红包还没领取哦，观看一段视频即可领取", R.id.tv_cancel);
        tap("确定放弃新人红包吗？放弃后将无法再次领取", R.id.tv_cancel);
        Support.waitFor(() -> server.user().get("isNewUser").getAsInt() == 0);
        // signum 0 shows nothing was credited, whatever scale the zero has.
        assertEquals(0, userMoney("surplusMoney").signum());
    }

    @Test
    public void quotaUserJoinsTheRecommendedProducts() {
        cacheUser(0);
        start();
        // isNewUser 0 skips the red-envelope chain and opens the recommendation list.
        Dialog products = popup("为您推荐");
        assertTrue(Support.texts(products.getWindow().getDecorView()).containsAll(
                Arrays.asList("Apple iPhone 15 128G    ¥ 1", "华为蓝牙耳机    ¥ 1")));
        products.findViewById(R.id.tv_confirm).performClick();
        Support.waitFor(() -> "参与抢购成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirm joins every recommended id in one request, comma-joined as "7,9", and the stub
        // records both as joined.
        assertEquals("7,9", server.lastRequest("api/joinProductPeriod").getAsJsonObject("query").get("ids").getAsString());
        assertTrue(server.joins().containsAll(Arrays.asList(7, 9)));
    }

    @Test
    public void othersWatchTheVideoToRaiseTheWithdrawalLimit() {
        start();
        // With no user cached, startup shows the type 1 withdrawal-limit prompt with an ad placed
        // in ad_container.
        Dialog limit = popup("观看一段视频，即可提升提现额度");
        assertEquals(1, ((ViewGroup) limit.findViewById(R.id.ad_container)).getChildCount());
        limit.findViewById(R.id.tv_confirm).performClick();
        // Confirm runs the video path and opens the type 2 popup. Confirming that opens
        // WithdrawalActivity.
        tap("提现额度+0.5元", R.id.tv_confirm);
        // The server-side extractMoney after the raise is 1.0.
        assertEquals(new BigDecimal("1.0"), userMoney("extractMoney"));
        assertEquals(new ComponentName(activity, WithdrawalActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void aSecondRecommendationSendsOnlyTheNewIds() {
        start();
        // Keeps a reference to the cancel button of the first withdrawal-limit popup. Tapping it
        // opens the recommendation list.
        View close = popup("观看一段视频，即可提升提现额度").findViewById(R.id.tv_cancel);
        close.performClick();
        popup("为您推荐");
        // Period 7 is marked joined on the server before a second recommendation is requested.
        server.joins().add(7);
        // Tapping the kept button again runs onClick a second time. The stored cancel listener is
        // called again, and a second recommendation popup appears.
        close.performClick();
        Support.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && Support.texts(d.getWindow().getDecorView()).contains("为您推荐")).count() == 2);
        // popup() picks the last matching dialog, which is the second recommendation.
        tap("华为蓝牙耳机    ¥ 1", R.id.tv_confirm);
        Support.waitFor(() -> server.lastRequest("api/joinProductPeriod") != null);
        // The second request sends only id 9, since 7 was already joined.
        assertEquals("9", server.lastRequest("api/joinProductPeriod").getAsJsonObject("query").get("ids").getAsString());
    }

    @Test
    public void backTwiceWithinTwoSecondsMovesTheTaskBack() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press returns false and does not move the task.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // A second press within the window returns true and moves the task to the back.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // After 2 seconds of looper time the window has passed, so the next press again returns
        // false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void pushMessageReachesTheReceiver() {
        start();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out, because the receiver's only visible effect here is what it prints.
        System.setOut(new PrintStream(printed, true));
        try {
            // sendBroadcast returns true only if a receiver is registered for the action, so this
            // also checks that the activity registered one.
            assertTrue(LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION)
                    .putExtra(MainActivity.KEY_MESSAGE, "抢购开始").putExtra(MainActivity.KEY_EXTRAS, "{\"id\":7}")));
            // LocalBroadcastManager delivers on the main looper, so idling is needed before the
            // output is read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally, so a failed assertion above cannot leave the output redirected.
            System.setOut(out);
        }
        // The printed strings must match the receiver's text exactly, including its spelling.
        assertTrue(printed.toString().contains("Main=jpush messge=:抢购开始"));
        assertTrue(printed.toString().contains("Main=jpush extras=:{\"id\":7}"));
    }
}
