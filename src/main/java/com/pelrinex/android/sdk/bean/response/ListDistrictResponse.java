/*
 * Response bean for listDistrict holding a list of district entities.
 */
package com.pelrinex.android.sdk.bean.response;

import com.pelrinex.android.sdk.bean.response.entity.LocationDistrictEntity;

import java.util.List;

public class ListDistrictResponse {
    /**
     * No JSONField annotation, so the JSON key has to match locationDistrict exactly.
     */
    private List<LocationDistrictEntity> locationDistrict;

    public List<LocationDistrictEntity> getLocationDistrict() {
        return locationDistrict;
    }

    public void setLocationDistrict(List<LocationDistrictEntity> locationDistrict) {
        this.locationDistrict = locationDistrict;
    }

    @Override
    public String toString() {
        // A null list prints as locationDistrict=null.
        final StringBuilder sb = new StringBuilder("ListDistrictResponse{");
        sb.append("locationDistrict=").append(locationDistrict);
        sb.append('}');
        return sb.toString();
    }
}
