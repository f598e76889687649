/*
 * Drives JoinRecordActivity against the stub backend and checks its three tabs, the roster popup
 * of drawn rows, and the two ways of opening product details. Each test starts with period 10 in
 * the joined set. The page helper switches tabs and waits until the tab's list shows exactly the
 * expected names in order. The row helper then reaches single rows by adapter position.
 */
package com.tz.heysavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tz.heysavemoney.server.StubServer;
import com.tz.heysavemoney.ui.activity.JoinRecordActivity;
import com.tz.heysavemoney.ui.activity.ProductDetailsActivity;
import com.tz.heysavemoney.ui.base.ViewPagerAdapter;
import com.tz.heysavemoney.view.pop.SnatchSuccessRosterPopupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JoinRecordTest {
    private StubServer server;
    private ActivityController<JoinRecordActivity> controller;

    @Before
    public void setUp() {
        // Support.server() supplies the stub backend the activity talks to. Period 10 is joined
        // before setup, so it appears from the first request onward.
        server = Support.server();
        server.joins().add(10);
        controller = Robolectric.buildActivity(JoinRecordActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Returns the tab's RecyclerView only once its visible rows show exactly the given names in
     * that order. With fewer, extra, or reordered rows, it keeps waiting.
     */
    private RecyclerView page(int index, String... names) {
        // TabLayout keeps its tab views inside its first child, so getChildAt(index) there is the
        // tab's own view, which can take a click.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        // Idling the main looper lets the tab switch and any fragment work it posts run before the
        // pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        RecyclerView list = ((ViewPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler_view);
        // The list fills asynchronously from the stub backend, so this polls instead of checking
        // once.
        Support.waitFor(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
            }
            return shown.equals(Arrays.asList(names));
        });
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Returns the row's view from its view holder. The position must be laid out, which page()
        // ensures by waiting for the rows first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test // job 8: the tabs all / pending / drawn list the joined periods of that kind
    public void tabsListAllPendingAndDrawnRecords() {
        // The tab labels are read from the tab layout in order: all, pending, drawn.
        assertEquals(Arrays.asList("全部", "待开奖", "已开奖"), Support.texts(controller.get().findViewById(R.id.tab_layout)));
        page(0, "小米手环8", "京东E卡100元", "美的电饭煲");
        page(1, "京东E卡100元");
        page(2, "小米手环8", "美的电饭煲");
        // The most recent list request the stub saw carried type "1" in its query.
        assertEquals("1", server.lastRequest("api/getProductJoinList").getAsJsonObject("query").get("type").getAsString());
    }

    @Test // job 8: the roster button of a drawn row lists its winners; pending rows have none
    public void rosterListsWinnersOfDrawnRows() {
        RecyclerView all = page(0, "小米手环8", "京东E卡100元", "美的电饭煲");
        // Row 1 (京东E卡100元) is still pending, so its roster button is hidden. Row 2 is drawn and
        // shows it.
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.successful_rush_purchases).getVisibility());
        assertEquals(View.VISIBLE, row(all, 2).findViewById(R.id.successful_rush_purchases).getVisibility());
        row(all, 2).findViewById(R.id.successful_rush_purchases).performClick();
        // The popup opens asynchronously. The wait ends only when the latest dialog is showing and
        // its content view holds a SnatchSuccessRosterPopupView, not some other dialog.
        Support.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof SnatchSuccessRosterPopupView);
        List<String> texts = Support.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The winner rows use the roster popup's name, four spaces, then phone format.
        assertTrue(texts.contains("李**    139****5678"));
        assertTrue(texts.contains("王**    137****0001"));
    }

    @Test // job 8: continue opens the product's details with type 1; a row tap opens the period's details
    public void continueOpensProductDetails() {
        RecyclerView drawn = page(2, "小米手环8", "美的电饭煲");
        row(drawn, 0).findViewById(R.id.participate_continue).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Continue on the first drawn row opens details for product 102 and marks the request with
        // type 1.
        assertEquals(102, intent.getIntExtra("id", 0));
        assertEquals(1, intent.getIntExtra("type", 0));
        row(drawn, 1).performClick();
        intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(10, intent.getIntExtra("id", 0));
        // Reading with a default of -1 shows that the row tap puts an explicit type of 0, and
        // opens details with the period id 10, not a product id.
        assertEquals(0, intent.getIntExtra("type", -1));
    }
}
