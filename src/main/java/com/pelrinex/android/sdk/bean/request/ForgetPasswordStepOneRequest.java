package com.pelrinex.android.sdk.bean.request;

public class ForgetPasswordStepOneRequest {
    private String phone;
    private String captcha; // image captcha

    public ForgetPasswordStepOneRequest(String phone, String captcha) {
        this.phone = phone;
        this.captcha = captcha;
    }

    public String getPhone() {
        return phone;
    }

    public String getCaptcha() {
        return captcha;
    }
}
