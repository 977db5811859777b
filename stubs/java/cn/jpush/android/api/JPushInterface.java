// Stand-in for the JPush SDK (cn.jpush.android.api): no push service; only whether push was
// started or stopped is remembered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped = true;

    public static void init(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }
}
