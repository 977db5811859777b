/*
 * Retrofit interface for vendor lookups: districts, vendor categories and a conditional vendor
 * search, all posting an ApiRequest envelope under listVendor/ and returning Observables of
 * HttpResult.
 */
package com.pelrinex.android.sdk.api.service;

import com.pelrinex.android.sdk.bean.ApiRequest;
import com.pelrinex.android.sdk.bean.HttpResult;
import com.pelrinex.android.sdk.bean.response.ListCategoryResponse;
import com.pelrinex.android.sdk.bean.response.ListDistrictResponse;
import com.pelrinex.android.sdk.bean.response.SearchVendorByConditionResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiModuleStoreService {

    @POST("listVendor/listDistrict")
    Observable<HttpResult<ListDistrictResponse>> listDistrict(@Body ApiRequest storeRequest);

    @POST("listVendor/listVendorCategory")
    Observable<HttpResult<ListCategoryResponse>> listCategory(@Body ApiRequest storeRequest);

    /**
     * The search conditions travel inside the envelope's data string, like every other call here.
     */
    @POST("listVendor/searchVendorByCondition")
    Observable<HttpResult<SearchVendorByConditionResponse>> searchVendorByCondition(@Body ApiRequest storeRequest);
}
