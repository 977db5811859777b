package com.bribebex.turnright.been;

/**
 * Form to post to the custody page: request data, its address and signature.
 */
public class OtherResgiter {
    private String req;
    /**
     * The address the form is posted to, despite the get prefix.
     */
    private String getUrl;
    private String sign;

    public String getReq() {
        return req;
    }

    public String getGetUrl() {
        return getUrl;
    }

    public String getSign() {
        return sign;
    }
}
