/*
 * Envelope that every service method here posts as its body: the request object as a JSON string,
 * a signature, the session token and a device id. FastjsonCommonRequestBodyConverter fills all
 * four fields in one constructor call.
 */
package com.pelrinex.android.sdk.bean;

public class ApiRequest {
    private String data;            //参数
    private String appSignature;    //参数签名
    private String appToken;        //token
    private String deviceCode;      //设备ID

    /**
     * Leaves all four fields null, for code that builds the object through its setters.
     */
    public ApiRequest() {
    }

    /**
     * The argument order is data, signature, token, device id, and the converter passes its values
     * in exactly that order, so keep the two in step.
     */
    public ApiRequest(String data, String appSignature, String appToken, String deviceCode) {
        this.data = data;
        this.appSignature = appSignature;
        this.appToken = appToken;
        this.deviceCode = deviceCode;
    }

    /**
     * 获取参数
     *
     * @return
     */
    public String getData() {
        return data;
    }

    /**
     * 设置参数
     *
     * @param data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * 获取参数签名
     *
     * @return
     */
    public String getAppSignature() {
        return appSignature;
    }

    /**
     * 设置参数签名
     *
     * @param appSignature
     */
    public void setAppSignature(String appSignature) {
        this.appSignature = appSignature;
    }

    /**
     * 获取token
     *
     * @return
     */
    public String getAppToken() {
        return appToken;
    }

    /**
     * 设置token
     *
     * @param appToken
     */
    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    /**
     * 获取设备ID
     *
     * @return
     */
    public String getDeviceCode() {
        return deviceCode;
    }

    /**
     * 设置设备ID
     *
     * @param deviceCode
     */
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

}
