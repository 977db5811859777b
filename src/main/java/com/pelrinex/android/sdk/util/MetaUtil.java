/*
 * Both getters go through packageInfo, which asks the package manager about this app's own package
 * and turns any failure into null.
 */
package com.pelrinex.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's version from its package info; 0 / "" when it can't be read.
 */
public class MetaUtil {

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName can itself be null in the package info, hence the second check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for no extra data, because only the version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
