package com.pelrinex.android.sdk.util;

import android.util.Log;

/**
 * Log under one tag; a null message is logged as "null".
 */
public class L {
    /**
     * All three levels share this tag, so filtering logcat by it shows every message.
     */
    private static final String TAG = "pelrinex";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
