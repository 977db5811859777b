/*
 * Opens 右转攻略 from the home tab's strategy entry, builds the screen from the intent it started,
 * then taps question titles to check that each row's answer opens and closes on its own, and that
 * the back icon finishes the screen.
 */
package com.bribebex.turnright.jinxuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bribebex.turnright.AppTest;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 右转攻略: the questions, opened from the home tab; a tap on a question shows or hides its answer. */
public class YouzhuangonglveTest extends AppTest {

    /**
     * ListView keeps children only for the rows on screen, so the adapter position is shifted by
     * the first visible position; at the top, row(list, 1) is child 1.
     */
    private static View row(ListView list, int i) {
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    @Test
    public void eachQuestionOpensAndClosesItsOwnAnswer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("home header", () -> main.findViewById(R.id.homepage_strategy) != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // MainActivity asks for permissions at start
        }
        click(main, R.id.homepage_strategy);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Youzhuangonglve.class.getName(), i.getComponent().getClassName());
        // Robolectric does not launch started activities, so the guide is built from the captured
        // intent.
        Youzhuangonglve guide = Robolectric.buildActivity(Youzhuangonglve.class, i).setup().get();
        assertEquals("右转攻略", text(guide, R.id.commontitle_str));
        ListView list = (ListView) guide.findViewById(R.id.right_gonglv);
        assertEquals(8, list.getAdapter().getCount());
        // The adapter holds 8 questions, but only laid-out rows are children; at least 5 are
        // needed before row 4 can be reached.
        await("rows", () -> list.getChildCount() >= 5);
        assertEquals("2.商家标是什么？", text(row(list, 1), R.id.title));
        click(row(list, 1).findViewById(R.id.title));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.content).getVisibility());
        // another question opens as well, and the first closes on its own tap
        click(row(list, 4).findViewById(R.id.title));
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.content).getVisibility());
        // A second tap on row 1 closes only row 1; row 4 stays open, so the open state is kept per
        // row.
        click(row(list, 1).findViewById(R.id.title));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.content).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.content).getVisibility());
        click(guide, R.id.ivl);
        assertTrue(guide.isFinishing());
    }
}
