/*
 * A plain holder for three strings (data, appSignature and appToken), with getters, setters and an
 * all-fields constructor. It does no validation, so nulls pass through unchanged.
 */
package UrlHeader;

public class WebBaseBean {
    public WebBaseBean(String data, String appSignature, String appToken) {
        this.data = data;
        this.appSignature = appSignature;
        this.appToken = appToken;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public WebBaseBean() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAppSignature() {
        return appSignature;
    }

    public void setAppSignature(String appSignature) {
        this.appSignature = appSignature;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    private String data;
    private String appSignature;
    private String appToken;

}
