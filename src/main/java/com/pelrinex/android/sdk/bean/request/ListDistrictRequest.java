/*
 * Request body naming one city by id, fixed at construction.
 */
package com.pelrinex.android.sdk.bean.request;

public class ListDistrictRequest {
    private int cityId;

    public ListDistrictRequest(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }
}
