/*
 * Fixed string constants grouped under TABLE_GLOBAL and TABLE_USER prefixes, so each name is
 * spelled the same wherever it is used.
 */
package com.pelrinex.android.sdk.bean.gobal;

public class TableInfo {
    public static final String TABLE_GLOBAL = "table_global";
    public static final String TABLE_GLOBAL_TOKEN = "table_global_token";
    public static final String TABLE_GLOBAL_SIGNATURE = "table_global_signature";
    public static final String TABLE_USER = "user_data";
    public static final String TABLE_USER_TOTKEN = "Token";
}
