package com.pelrinex.android.sdk.bean.request;

/**
 * Step two of a password reset sends what step two of registering does: phone, SMS code and the new password's MD5.
 */
public class ForgetPasswordStepTwoRequest extends RegisterStepTwoRequest {

    /**
     * Adds no fields, so it is sent exactly as RegisterStepTwoRequest.
     */
    public ForgetPasswordStepTwoRequest(String phone, String code, String password) {
        super(phone, code, password);
    }
}
