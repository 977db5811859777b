package com.pelrinex.android.sdk.util;

import com.bribebex.turnright.util.CheckUserByMD5;

/**
 * The digest of the old API (CheckUserByMD5), so a password hashed by either matches.
 */
public class MD5Util {

    public static String getMD5(String str) {
        // Only delegates, so SignUtils' signatures stay equal to the old API's digest.
        return CheckUserByMD5.getMD5(str);
    }
}
