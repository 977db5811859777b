/*
 * Request body holding a single field, the device id, set once in the constructor.
 */
package com.pelrinex.android.sdk.bean.request;

public class GetValidCaptchaRequest {
    private String deviceId;

    public GetValidCaptchaRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
