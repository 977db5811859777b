/*
 * Reply to an image-captcha request, filled through setters: the picture as Base64 text, plus the
 * captcha text it shows.
 */
package com.pelrinex.android.sdk.bean.response;

public class GetImageCaptchaResponse {
    private String base64; // image, Base64
    private String captcha; // the text the image shows

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
