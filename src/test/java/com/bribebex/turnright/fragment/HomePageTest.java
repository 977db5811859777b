/*
 * Tests the home tab of MainActivity: entries that start other screens, entries that switch tabs,
 * and entries that open one part of the Borrow tab. start builds each activity through a
 * controller kept in started, so close can tear them all down after the test. shown returns the
 * visible top-level fragment, and next consumes one started intent, so each click is expected to
 * start exactly one screen. Tests that need a member call signIn before start.
 */
package com.bribebex.turnright.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.invest.Toubiaojiaoyi;
import com.bribebex.turnright.jinxuan.Youzhuangonglve;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.loan.Jiekuan_sjhz;
import com.pelrinex.ui.activity.LoginActivity;
import com.pelrinex.ui.activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The home tab's entries (banner, login, register, 右转攻略, the other tabs) and the Borrow tab they open. */
public class HomePageTest extends AppTest {

    /**
     * Every controller this test built. Activities left alive would keep reacting to app events
     * during later steps.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        // sets aside the location permission request of the start
        while (shadowOf(c.get()).getNextStartedActivity() != null) {
        }
        return c.get();
    }

    /** Closed, so they no longer follow the app's events. */
    @After
    public void close() {
        // Each activity is driven through pause, stop and destroy, following the lifecycle order.
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
    }

    private static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the first added, non-hidden fragment and skips null entries of the manager's
            // list. Returns null when nothing is shown.
            if (f != null && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    private static String next(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutTheEntriesOpenTheirScreens() {
        final MainActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.homepage_login_layout).getVisibility());
        click(a, R.id.homepage_login);
        assertEquals(LoginActivity.class.getName(), next(a));
        click(a, R.id.homepage_register);
        assertEquals(RegisterActivity.class.getName(), next(a));
        click(a, R.id.homepage_strategy);
        assertEquals(Youzhuangonglve.class.getName(), next(a));

        final ViewPager banner = (ViewPager) a.findViewById(R.id.homepage_banner);
        // Banner pages are added only after the banner reply arrives.
        await("the banner", () -> banner.getChildCount() > 0);
        click(banner.getChildAt(0));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(DisplayNetContentActivity.class.getName(), page.getComponent().getClassName());
        // The first banner page opens the web-content screen with that banner's uri.
        assertEquals("https://www.portal.example/protocolTemplate_3.html", page.getStringExtra("uri"));

        signIn("13800138000");
        // After sign-in, a newly started activity hides the login layout. The earlier activity is
        // not rechecked.
        assertEquals(View.GONE, start().findViewById(R.id.homepage_login_layout).getVisibility());
    }

    @Test
    public void theEntriesSwitchTabs() {
        MainActivity a = start();
        click(a, R.id.homepage_invest);
        assertTrue(shown(a) instanceof Invest);
        // The invest entry shows the Invest fragment and also selects the second bottom tab.
        assertTrue(a.findViewById(R.id.activity_main_choosetwo_text).isSelected());
        // Each entry lives on the home tab, so the home tab is reselected before the next entry is
        // clicked.
        click(a, R.id.activity_linearLayout_one);
        click(a, R.id.homepage_more);
        assertTrue(shown(a) instanceof Invest);
        click(a, R.id.activity_linearLayout_one);
        click(a, R.id.homepage_cashloan);
        assertTrue(shown(a) instanceof Borrow);
        assertTrue(((RadioButton) a.findViewById(R.id.fragment_borrow_cash)).isChecked());
    }

    /**
     * 商家借款 opens Borrow on its merchant part, also when Borrow was shown before; 现金借款 after it opens
     * the cash part.
     */
    @Test
    public void theMerchantAndCashEntriesOpenTheirPartOfBorrow() {
        MainActivity a = start();
        click(a, R.id.homepage_sellerloan);
        assertMerchantPart(a);

        // Borrow now exists with its cash part shown. The seller entry must still bring back the
        // seller part, not leave cash showing.
        click(a, R.id.fragment_borrow_cash);
        click(a, R.id.activity_linearLayout_one);
        click(a, R.id.homepage_sellerloan);
        assertMerchantPart(a);

        click(a, R.id.activity_linearLayout_one);
        click(a, R.id.homepage_cashloan);
        assertTrue(((RadioButton) a.findViewById(R.id.fragment_borrow_cash)).isChecked());
        // The cash entry must also unhide the child fragment tagged "cash".
        assertFalse(((Borrow) shown(a)).getChildFragmentManager().findFragmentByTag("cash").isHidden());
    }

    /** Right after the start, a member with a custody account bids on a featured loan without the 去开户 dialog. */
    @Test
    public void aMemberWithACustodyAccountBidsOnAFeaturedLoan() {
        signIn("13900139000");
        MainActivity a = start();
        final ListView list = (ListView) a.findViewById(R.id.homepage_list);
        // the header, then the open loan of the seed
        await("the featured loans", () -> list.getAdapter().getCount() > 1);
        // Position 1 is the first loan after the header. For a member with a custody account, its
        // bid button starts Toubiaojiaoyi directly.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.toubiao));
        assertEquals(Toubiaojiaoyi.class.getName(), next(a));
    }

    private static void assertMerchantPart(MainActivity a) {
        Borrow b = (Borrow) shown(a);
        assertTrue(((RadioButton) a.findViewById(R.id.fragment_borrow_seller)).isChecked());
        Fragment seller = b.getChildFragmentManager().findFragmentByTag("seller");
        assertTrue(seller instanceof Jiekuan_sjhz && !seller.isHidden());
        // The cash child may not have been created yet, so a missing fragment counts as not shown.
        assertTrue(b.getChildFragmentManager().findFragmentByTag("cash") == null
                || b.getChildFragmentManager().findFragmentByTag("cash").isHidden());
    }
}
