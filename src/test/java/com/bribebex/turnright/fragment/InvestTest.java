/*
 * Tests the invest tab's 全民投标 list against server data: paging, pull-to-refresh, sort order,
 * filters, the offline cache, and the custody-account check before bidding. publish adds loans to
 * the server store before the tab loads. list finds the right XListView among the tab's lists, and
 * titles reads the row titles between the header and the footer. awaitTitles polls until that
 * joined text matches, so each assertion covers both content and order. The filter grids need
 * redraw after opening, because their cells appear and their labels update only after main-looper
 * tasks run.
 */
package com.bribebex.turnright.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Touzi_adapter1;
import com.bribebex.turnright.invest.Toubiaojiaoyi;
import com.bribebex.turnright.person.Kaihu;
import com.bribebex.turnright.util.XListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import backend.Backend;

/** The invest tab: the 全民投标 list (paging, refresh, cache), its sort and filter, and the custody-account gate. */
public class InvestTest extends AppTest {

    private static MainActivity investTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // sets aside the location permission request of the start
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        click(a, R.id.activity_linearLayout_two);
        return a;
    }

    /** Publishes loans open for bids (丽人贷, 3 months, 8000, no bids yet). */
    private static void publish(String... titles) {
        for (String t : titles) {
            // Every published loan has identical fields apart from its title. Under the default
            // sort, later loans list first, as the expected order 标的12, 标的11, and so on shows.
            JsonObject l = new JsonObject();
            l.addProperty("memberId", 2);
            l.addProperty("tiltle", t);
            l.addProperty("loanType", 2);
            l.addProperty("productId", 1);
            l.addProperty("effectiveRate", "9.00");
            l.addProperty("deadline", 3);
            l.addProperty("reviewAmount", "8000.00");
            l.addProperty("photoUrl", "");
            // The loan is added to the store the server reads, so it appears in the next request,
            // not in a list already loaded.
            Backend.store.add("loans", l);
        }
    }

    /** The first list of the tab (全民投标). */
    public static XListView list(MainActivity a) {
        // The container zpg holds more than one XListView. find returns the first one,
        // depth-first, whose wrapped adapter is Touzi_adapter1, or null if none matches.
        return find((ViewGroup) a.findViewById(R.id.zpg));
    }

    private static XListView find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof XListView
                    && ((HeaderViewListAdapter) ((XListView) v).getAdapter()).getWrappedAdapter() instanceof Touzi_adapter1) {
                return (XListView) v;
            }
            XListView in = v instanceof ViewGroup ? find((ViewGroup) v) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** The row of the list at this position (0 is the pull-down header). */
    private static View row(ListView l, int position) {
        return l.getAdapter().getView(position, null, l);
    }

    /** The titles of the list's rows, top down. */
    private static String titles(ListView l) {
        StringBuilder b = new StringBuilder();
        // The loop skips position 0, the header, and the last position, the footer. With 11
        // positions it reads positions 1 to 9, giving 9 titles; with no loans it returns "".
        for (int i = 1; i < l.getAdapter().getCount() - 1; i++) {
            b.append(i > 1 ? "," : "").append(text(row(l, i), R.id.tvname));
        }
        return b.toString();
    }

    private static void awaitTitles(final ListView l, final String titles) {
        await("rows " + titles, () -> titles.equals(titles(l)));
    }

    private static void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected network is reported through both the detailed state and the available
        // flag.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, connected,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Lets the screen redraw (grids re-bind their cells and post the chosen labels a moment later). */
    private static void redraw() {
        // idleFor advances the main looper clock by 100 ms and runs the tasks posted in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a cell of a filter grid. */
    private static void choose(MainActivity a, int grid, int position) {
        // getChildAt works only after the grid has laid out its cells, so callers run redraw after
        // opening the filter panel.
        click(((GridView) a.findViewById(grid)).getChildAt(position).findViewById(R.id.radiobutton));
        redraw();
    }

    @Test
    public void theListComesByPagesRefreshesAndSaysWhenNothingMoreIsLeft() {
        publish("标的3", "标的4", "标的5", "标的6", "标的7", "标的8", "标的9", "标的10", "标的11", "标的12");
        MainActivity a = investTab();
        final XListView l = list(a);
        // Twelve loans exist, 10 published plus 2 stored ones, and the first page shows nine of
        // them, newest first.
        awaitTitles(l, "标的12,标的11,标的10,标的9,标的8,标的7,标的6,标的5,标的4");

        // "查看更多" fetches page 2, then there is no page 3
        click(row(l, l.getAdapter().getCount() - 1));
        awaitTitles(l, "标的12,标的11,标的10,标的9,标的8,标的7,标的6,标的5,标的4,标的3,商家消费分期,美容店装修周转");
        // A click with no further page shows the 没有更多数据 toast and adds nothing.
        click(row(l, l.getAdapter().getCount() - 1));
        awaitToast("没有更多数据");

        // pulling the list down from its first row reloads page 1 with what the server has now
        publish("新标");
        long t = SystemClock.uptimeMillis();
        // The drag starts at y=10 on the first row, moves down in 50 px steps to y=600 and is
        // released there. The event times grow with the distance.
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 600; y += 50) {
            l.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 650, MotionEvent.ACTION_UP, 100, 600, 0));
        // Refresh replaces the list with the new page 1, nine rows led by 新标, and drops the rows
        // of page 2.
        awaitTitles(l, "新标,标的12,标的11,标的10,标的9,标的8,标的7,标的6,标的5");

        // a new sort after a second page starts again from the first page
        click(row(l, l.getAdapter().getCount() - 1));
        awaitTitles(l, "新标,标的12,标的11,标的10,标的9,标的8,标的7,标的6,标的5,标的4,标的3,商家消费分期,美容店装修周转");
        click(a, R.id.tv1);
        ListView sorts = (ListView) a.findViewById(R.id.lst);
        // Item 1 of the sort list is the progress sort. It reloads from page 1, so only nine rows
        // remain.
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        awaitTitles(l, "商家消费分期,美容店装修周转,标的3,标的4,标的5,标的6,标的7,标的8,标的9");
    }

    @Test
    public void offlineTheLastListIsShownFromTheCache() {
        // The first start loads the list from the server, and that load is what the offline start
        // shows again.
        awaitTitles(list(investTab()), "商家消费分期,美容店装修周转");
        publish("新标");
        network(ConnectivityManager.TYPE_MOBILE, false);
        // The second tab starts offline, so it shows the earlier list without 新标, though the
        // server now has it.
        awaitTitles(list(investTab()), "商家消费分期,美容店装修周转");
    }

    @Test
    public void sortingByProgressReloadsTheList() {
        publish("新标");
        MainActivity a = investTab();
        XListView l = list(a);
        awaitTitles(l, "新标,商家消费分期,美容店装修周转");
        click(a, R.id.tv1);
        ListView sorts = (ListView) a.findViewById(R.id.lst);
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        assertEquals("进度最快", text(a, R.id.tv1));
        // Choosing a sort hides the sort panel.
        assertEquals(View.GONE, a.findViewById(R.id.relative).getVisibility());
        awaitTitles(l, "商家消费分期,美容店装修周转,新标");
        click(a, R.id.tv1);
        // Sort item 0 restores the default, newest-first order.
        sorts.performItemClick(sorts.getChildAt(0), 0, 0);
        awaitTitles(l, "新标,商家消费分期,美容店装修周转");
    }

    @Test
    public void theFilterReachesTheServerWhichFiltersItsLoans() {
        publish("新标");
        JsonObject photo = new JsonObject();
        photo.addProperty("loanId", 1);
        photo.addProperty("fileUrl", "https://www.lender.example/upload/shop.png");
        // Gives loan 1 a photo record on the server before the tab loads, ahead of the later
        // filter choices.
        Backend.store.add("loanPhotos", photo);
        MainActivity a = investTab();
        XListView l = list(a);
        awaitTitles(l, "新标,商家消费分期,美容店装修周转");

        click(a, R.id.tv2);
        // Opening the filter panel needs a redraw before its grid cells exist.
        redraw();
        choose(a, R.id.gridView1, 6);
        // Cell 6 of the first grid sets the product-type label to 商家消费贷.
        assertEquals("商家消费贷", text(a, R.id.product_type));
        click(a, R.id.confirm);
        awaitTitles(l, "商家消费分期");

        click(a, R.id.tv2);
        redraw();
        choose(a, R.id.gridView1, 1);
        choose(a, R.id.gridView2, 0);
        choose(a, R.id.gridView3, 1);
        click(a, R.id.checkBox1);
        // The three grid choices combine into the labels shown; confirm then sends them all to the
        // server.
        assertEquals("女生贷 1-6个月 1-5万", text(a, R.id.product_type) + " " + text(a, R.id.borrow_limit) + " " + text(a, R.id.borrow_money));
        click(a, R.id.confirm);
        awaitTitles(l, "美容店装修周转");

        // with video too, nothing is left: the placeholder shows
        click(a, R.id.tv2);
        click(a, R.id.checkBox2);
        click(a, R.id.confirm);
        // When no loan matches, the placeholder shows and the list has no rows.
        await("the empty placeholder", () -> a.findViewById(R.id.relativity1).getVisibility() == View.VISIBLE);
        assertEquals("", titles(l));
    }

    @Test
    public void investingAsksForACustodyAccountUntilTheServerHasOne() {
        // signIn returns the member's record. The test later sets isHost on it and expects the
        // server's next status reply to report it.
        JsonObject m = signIn("13800138000");
        MainActivity a = investTab();
        XListView l = list(a);
        awaitTitles(l, "商家消费分期,美容店装修周转");

        // no custody account: the 开户 dialog leads to Kaihu
        click(row(l, 2).findViewById(R.id.ivtb));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.kaihu));
        assertEquals(Kaihu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // once the server has one, coming back to the tab asks it again and the bid screen opens
        m.addProperty("isHost", 1);
        click(a, R.id.activity_linearLayout_one);
        // Re-entering the invest tab requests the account status again. The await holds until the
        // app has recorded the custody account.
        click(a, R.id.activity_linearLayout_two);
        await("the account status", () -> app().isDisanfang());
        click(row(l, 2).findViewById(R.id.ivtb));
        Intent bid = shadowOf(a).getNextStartedActivity();
        assertEquals(Toubiaojiaoyi.class.getName(), bid.getComponent().getClassName());
        // The bid screen receives the loan id of that row, "1".
        assertEquals("1", bid.getStringExtra("lid"));
    }
}
