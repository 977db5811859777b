/*
 * Throttles clicks app-wide: one static timestamp lets isCanClick return true at most once per
 * 1000 ms across all callers.
 */
package com.pelrinex.android.sdk.util;

import android.content.Context;

public class ClickUtils {

    private static long mExitTime = 0;

    /**
     * @return false 不给点击 | true 可以点击
     */

    public static boolean isCanClick(Context context) {
        boolean flag = false;
        if ((System.currentTimeMillis() - mExitTime) > 1000) {
            mExitTime = System.currentTimeMillis();
            flag = true;
        }
        return flag;
    }
}
