// Stand-in for the AMap location SDK (com.amap.api.location): a located city, or an error.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String adCode;

    private AMapLocation(int errorCode, String errorInfo, String city, String adCode) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.adCode = adCode;
    }

    static AMapLocation fromSettings() {
        String city = System.getProperty("amap.city");
        String adCode = System.getProperty("amap.adcode");
        if (city == null || adCode == null) {
            return new AMapLocation(12, "no location", null, null);
        }
        return new AMapLocation(0, "success", city, adCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
