/*
 * Reads and writes per-user values through SharePreferenceUtil and queries device facts. saveToken
 * writes the token under key "Token" in store "user_data", and getToken reads it back.
 * saveSignature stores a signature under "table_global_signature" in store "table_global", while
 * getSignature delegates to SignUtils.getSign.
 */
package com.pelrinex.android.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

public class GlobalUtil {

    public static String getToken(Context context) {
        String token = "";
        try {
            // Any exception here is caught, so the caller gets "" and never an exception.
            token = SharePreferenceUtil.getInstance(context, "user_data").getString("Token", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public static String getSignature(Object o) {
        return SignUtils.getSign(o);
    }

    public static String getDeviceId(Context mContext) {
        String deviceID = "-1";
        try {
            // The context must be an Activity, because any other Context throws
            // ClassCastException, which is caught and leaves "-1". The method also returns "-1"
            // when READ_PHONE_STATE is not granted.
            if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) ((Activity) mContext).getSystemService(Context.TELEPHONY_SERVICE);
                deviceID = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceID;
    }

    /**
     * 保存用户登录认证信息
     */
    public static void saveToken(Context mContext, String token) {
        SharePreferenceUtil.getInstance(mContext, "user_data").setString("Token", token);
    }

    /**
     * 保存用户请求 Signature
     */
    public static void saveSignature(Context mContext,String signature) {
        SharePreferenceUtil.getInstance(mContext, "table_global")
                .setString("table_global_signature", signature);
    }

    public static String getCurrentClientVersion(Context context) {
        String version;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            L.e("getCurrentClientVersion failure bacause of " + e.getMessage());
            // An unknown package name is logged and reported as version "1.0".
            return "1.0";
        }
        return version;
    }

    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 17;

}
