package com.pelrinex.android.sdk.bean.request;

/**
 * Step one of a password reset sends what step one of registering does: the phone and the image captcha.
 */
public class ForgetPasswordStepOneRequest extends RegisterStepOneRequest {

    /**
     * Adds no fields, so it is sent exactly as RegisterStepOneRequest.
     */
    public ForgetPasswordStepOneRequest(String phone, String captcha) {
        super(phone, captcha);
    }
}
