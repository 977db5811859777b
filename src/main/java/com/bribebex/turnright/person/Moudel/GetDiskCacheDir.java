package com.bribebex.turnright.person.Moudel;

import android.content.Context;
import android.os.Environment;

/**
 * The app's cache folder: on external storage when it is mounted, else the internal one.
 */
public class GetDiskCacheDir {

    public static String getDiskCacheDir(Context context) {
        // getExternalCacheDir can return null even while the state is mounted. Both checks are
        // needed so that case falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }
}
