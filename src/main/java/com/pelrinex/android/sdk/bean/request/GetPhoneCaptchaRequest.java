/*
 * Request body carrying just one field, the phone number, set in the constructor.
 */
package com.pelrinex.android.sdk.bean.request;

public class GetPhoneCaptchaRequest {
    private String phone;

    public GetPhoneCaptchaRequest(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
