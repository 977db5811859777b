/*
 * Unchecked exception that carries only a message. It also holds shared status constants for
 * success (200) and an invalid token (511), with that case's text.
 */
package com.pelrinex.android.sdk.exception;

public class ApiException extends RuntimeException {
    public static final int SUCCESS = 200;
    public static final int TOKEN_INVALID = 511;
    public static final String DESC_TOKEN_INVALID = "token失效";

    public ApiException(String message) {
        super(message);
    }

}
