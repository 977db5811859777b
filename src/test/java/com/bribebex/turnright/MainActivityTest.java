/*
 * Robolectric tests of the main activity. The activity is built through its full lifecycle, and
 * its fragment manager is checked for the single visible page after start-up and after each
 * bottom-tab click. Back presses are driven directly, and the exit toast, the finishing flag and
 * the started intents are read back.
 */
package com.bribebex.turnright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.bribebex.turnright.fragment.Borrow;
import com.bribebex.turnright.fragment.HomePage;
import com.bribebex.turnright.fragment.Invest;
import com.bribebex.turnright.fragment.Person;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The shell: the home tab at start, the bottom tabs, and leaving with two back presses. */
public class MainActivityTest extends AppTest {

    /**
     * setup() runs create, start, post-create and resume, so the activity's views and first
     * fragment exist when it returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the one fragment that is added and not hidden, and fails if two qualify; null means
     * no page is visible.
     */
    private static Fragment shown(MainActivity a) {
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden()) {
                assertEquals("one page at a time", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void opensOnTheHomeTabWithItsContentFromTheServer() {
        final MainActivity a = start();
        assertTrue(shown(a) instanceof HomePage);
        assertTrue(a.findViewById(R.id.activity_main_chooseone_text).isSelected());
        final ListView list = (ListView) a.findViewById(R.id.homepage_list);
        // the header, then the two recommended loans of the seed
        await("recommended loans", () -> list.getAdapter().getCount() == 3);
        await("platform figures", () -> "2".equals(text(a, R.id.homepage_register_members)));
    }

    @Test
    public void eachBottomTabShowsItsPage() {
        MainActivity a = start();
        int[] tabs = {R.id.activity_linearLayout_two, R.id.activity_linearLayout_three,
                R.id.activity_linearLayout_four, R.id.activity_linearLayout_one};
        int[] labels = {R.id.activity_main_choosetwo_text, R.id.activity_main_choosethress_text,
                R.id.activity_main_choosefour_text, R.id.activity_main_chooseone_text};
        Class<?>[] pages = {Invest.class, Borrow.class, Person.class, HomePage.class};
        // The tabs start from the second and end on the first, so every click changes the page and
        // the loop finishes back on home.
        for (int i = 0; i < tabs.length; i++) {
            click(a, tabs[i]);
            assertEquals(pages[i], shown(a).getClass());
            assertTrue(a.findViewById(labels[i]).isSelected());
        }
        // After the return home, the second tab's label must have lost its selection, so selection
        // moves from tab to tab rather than piling up.
        assertFalse(a.findViewById(R.id.activity_main_choosetwo_text).isSelected());
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsLeaves() {
        MainActivity a = start();
        a.onBackPressed();
        assertEquals(a.getString(R.string.main_exit), ShadowToast.getTextOfLatestToast());
        // The first press only shows the exit toast, and the activity stays open.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // the location permission request may come first
        Intent next = shadowOf(a).getNextStartedActivity();
        // Started intents are drained in order until one with the home category turns up; running
        // out to null fails the assertion below.
        while (next != null && !next.hasCategory(Intent.CATEGORY_HOME)) {
            next = shadowOf(a).getNextStartedActivity();
        }
        assertTrue(next != null);
    }
}
