package com.pelrinex.android.sdk.bean.request;

public class ForgetPasswordStepTwoRequest {
    private String phone;
    private String code; // SMS code
    private String password; // MD5 of the new password

    public ForgetPasswordStepTwoRequest(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }
}
