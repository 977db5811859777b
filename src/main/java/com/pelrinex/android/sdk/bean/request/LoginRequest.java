/*
 * Mutable login body: callers set the phone and the already hashed password through setters, and
 * either stays null if not set.
 */
package com.pelrinex.android.sdk.bean.request;

public class LoginRequest {
    private String phone;
    private String password; // MD5 of the typed password

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
