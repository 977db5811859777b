/*
 * Lazily creates one shared instance under the class lock. Screens join the list in their onCreate
 * and leave it only through pruning or exit.
 */
package com.bribebex.turnright.SellerLoran.Controller;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The screens of the seller-loan flow, so exit() can close them together.
 */
public class SysApplication {
    private static SysApplication instance;
    private final List<Activity> activities = new LinkedList<Activity>();

    private SysApplication() {
    }

    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Screens already finishing are dropped first so the list does not fill with closed
        // screens; adding the same screen twice keeps two entries.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /**
     * Finishes every screen added so far and forgets them.
     */
    public void exit() {
        for (Activity activity : activities) {
            // Screens already finishing are skipped, so a screen listed twice is finished once.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
