/*
 * Starts continuous high-accuracy AMap location updates and, on the first successful fix, saves a
 * city-level code and a shortened city name to preferences through SPUtilsAmap, then stops the
 * updates. getLocation must run first, because it stores the context and creates the client that
 * setGPSSetting configures and starts; the inner listener reads both fields. On a failed fix,
 * fixed default values are written and updates keep running at the 2000 ms interval, so each
 * failure rewrites the stored values until a fix succeeds.
 */
package com.bribebex.turnright.Location;

import SPUutil.SPUtilsAmap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.LocationClient;
import com.bribebex.turnright.util.Loger;

public class AmapLocation {
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    LocationClient mLocClient;
    private Context mcontext;

    /**
     * Entry point. Calling setGPSSetting directly before this would dereference a null client.
     */
    public void getLocation(Context context) {
        mcontext = context;
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(new LocationListener());
        setGPSSetting();
    }

    public void setGPSSetting() {
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public class LocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means success. The adcode must have at least two characters: for
            // example 123456 is cut to 1234 and then 00 is added, giving 123400.
            if (aMapLocation.getErrorCode() == 0) {
                Loger.v("AmapSuccess", aMapLocation.getCity() + "," + aMapLocation.getAdCode());
                // adcode后两位置为00，得到市级编码
                SPUtilsAmap.put(mcontext, "CityId", aMapLocation.getAdCode().substring(0, aMapLocation.getAdCode().length() - 2) + "00");
                // 去掉城市名的最后一个字
                if (aMapLocation.getCity().length() > 0) {
                    SPUtilsAmap.put(mcontext, "CityName", aMapLocation.getCity().substring(0, aMapLocation.getCity().length() - 1));
                }
                // Updates stop only here, so a successful fix ends them; the non-once mode set
                // earlier keeps them repeating otherwise.
                mLocationClient.stopLocation();
            } else {
                Loger.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                SPUtilsAmap.put(mcontext, "CityId", "510100");
                SPUtilsAmap.put(mcontext, "CityName", "成都");
            }
        }
    }
}
