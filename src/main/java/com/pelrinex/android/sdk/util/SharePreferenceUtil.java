/*
 * Each getInstance call builds a new wrapper around the named SharedPreferences file, opened in
 * private mode; wrappers for the same name read and write the same file.
 */
package com.pelrinex.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings of one preferences file.
 */
public class SharePreferenceUtil {
    private final SharedPreferences sp;

    private SharePreferenceUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharePreferenceUtil getInstance(Context context, String name) {
        return new SharePreferenceUtil(context, name);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the value is stored.
        sp.edit().putString(key, value).commit();
    }
}
