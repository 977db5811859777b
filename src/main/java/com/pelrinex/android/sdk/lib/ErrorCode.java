/*
 * Holds a numeric error code for server or I/O failures.
 */
package com.pelrinex.android.sdk.lib;

public class ErrorCode {
    public static int ERROR_CODE_IO = 910;    // 服务器错误
}
