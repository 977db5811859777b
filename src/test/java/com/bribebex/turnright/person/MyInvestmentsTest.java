/*
 * Drives the signed-in 我的 tab into the investment summary and its three lists, and checks the
 * figures shown for the seeded member's bids. The static helpers are shared with the other person
 * tests. mePage signs in, grants coarse location and switches to the tab. open clicks a view and
 * builds the activity that click started, and started reads the next started intent, asserts its
 * class and builds that activity from the same intent. Each test reaches its screen through these
 * helpers and waits for the asynchronous data before it asserts.
 */
package com.bribebex.turnright.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.invest.Biaodexiangqing;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My investments, bids in progress, investments being recovered, claims on transfer (the seed's two bids of 李娜). */
public class MyInvestmentsTest extends AppTest {

    /** The 我的 tab of the app, signed in. */
    public static MainActivity mePage(String phone) {
        signIn(phone);
        // Location is granted before the activity is built, so the main screen starts without a
        // pending location request ahead of the tab click.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.activity_linearLayout_four);
        return a;
    }

    /** Clicks the view and opens the screen it starts. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return started(from, cls);
    }

    /**
     * Consumes the next started intent, so two calls in a row look at two different starts; if
     * nothing was started, getNextStartedActivity returns null and getComponent throws.
     */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // The activity is built from the captured intent rather than a new one, so its extras,
        // such as ids and request keys, reach the new screen.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    @Test
    public void mySummaryCountsTheBidsAndWhatTheFullLoanPaysBack() {
        final Wodetouzi w = open(mePage("13800138000"), R.id.wdjk, Wodetouzi.class);
        // 1841.67 is one month of the full loan: equal principal 20000 / 12 = 1666.67 plus
        // interest 2100 / 12 = 175.00. Waiting on both values means the summary has loaded before
        // the other fields are read.
        await("summary", () -> "1841.67".equals(text(w, R.id.daishou_thismonth)) && "1".equals(text(w, R.id.recovering)));
        // loan 1 is still raising, loan 2 (20000 at 10.5% over 12 months) is full, and part of that bid is on transfer
        assertEquals("1", text(w, R.id.investing));
        assertEquals("1", text(w, R.id.transfering));
        // Simple interest: 20000 × 10.5% = 2100.00 a year, so three months give 2100 × 3 / 12 =
        // 525.00.
        assertEquals("+525.00", text(w, R.id.threemonth));
        assertEquals("+2100.00", text(w, R.id.all));
    }

    @Test
    public void bidsInProgressListTheRaisingLoanAndOpenIt() {
        Wodetouzi w = open(mePage("13800138000"), R.id.wdjk, Wodetouzi.class);
        final Toubiaozhong t = open(w, R.id.ll1, Toubiaozhong.class);
        final ListView list = (ListView) t.findViewById(R.id.list);
        // the list's header and footer around one row
        await("bids in progress", () -> list.getAdapter().getCount() == 3);
        // Position 1 is the only data row, since the header sits at 0.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("美容店装修周转", text(row, R.id.title));
        assertEquals("40.00%", text(row, R.id.bid_percentage));
        click(row);
        Intent i = shadowOf(t).getNextStartedActivity();
        assertEquals(Biaodexiangqing.class.getName(), i.getComponent().getClassName());
        // 0 is the fallback, so a missing extra fails the check instead of passing silently.
        assertEquals(1, i.getIntExtra("jkbid", 0));
        assertEquals(2, i.getIntExtra("jkrid", 0));
    }

    @Test
    public void investmentsBeingRecoveredShowTheFullLoan() {
        Wodetouzi w = open(mePage("13800138000"), R.id.wdjk, Wodetouzi.class);
        final Huishouzhong h = open(w, R.id.ll2, Huishouzhong.class);
        final RecyclerView rv = (RecyclerView) h.findViewById(R.id.activity_recoverroy_recyclerview);
        // The row's title view exists only once the adapter has bound a row, so its presence marks
        // the end of the load.
        await("rows", () -> h.findViewById(R.id.item_recyclerview_recovery_title) != null);
        assertEquals("商家消费分期", text(h, R.id.item_recyclerview_recovery_title));
        assertEquals("20000", text(h, R.id.item_recyclerview_recovery_havainverst));
        assertEquals("10.50%", text(h, R.id.item_recyclerview_recovery_feeciate));
        assertEquals("2018-03-20", text(h, R.id.item_recyclerview_recovery_paydate));
        // The empty-state layout must stay hidden while at least one row is shown.
        assertEquals(View.GONE, h.findViewById(R.id.activity_recoverry_nodatarlativelayout).getVisibility());
    }

    @Test
    public void claimsOnTransferListTheClaimOffered() {
        Wodetouzi w = open(mePage("13800138000"), R.id.wdjk, Wodetouzi.class);
        final Zhuanrangzhong z = open(w, R.id.ll3, Zhuanrangzhong.class);
        final ListView list = (ListView) z.findViewById(R.id.list);
        await("claims on transfer", () -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("商家消费分期", text(row, R.id.tvtitle));
        assertEquals("10.50%", text(row, R.id.tvnln));
        // The transfer price 10000.00 is half of the 20000 bid.
        assertEquals("10000.00", text(row, R.id.tvzrjg));
    }
}
