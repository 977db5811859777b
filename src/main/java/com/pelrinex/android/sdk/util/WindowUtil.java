/*
 * Returns the default display's width in pixels through the activity's WindowManager.
 */
package com.pelrinex.android.sdk.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtil {

    /**
     * 计算窗口宽度
     * @param activity
     */
    public static int calculateWindowWidth(Activity activity){
        WindowManager wm = activity.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

}
