package com.pelrinex.android.sdk.bean;

/**
 * Envelope of every reply: code 200 means success, 511 an expired token; data carries the typed
 * payload and appToken the token to use from now on.
 */
public class HttpResult<T> {
    /**
     * 200 is success and 511 an expired token; any other code is a failure.
     */
    private int code;
    private String message;
    private T data;
    private String appToken;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
