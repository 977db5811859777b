/*
 * Holds the API base URL; it ends in a slash, as Retrofit base URLs require.
 */
package com.pelrinex.android.sdk.bean.gobal;

public class NetworkConstant {
    public static final String BASE_URL = "https://www.dev.lendingplatform.example/mobileAPI/";
}
