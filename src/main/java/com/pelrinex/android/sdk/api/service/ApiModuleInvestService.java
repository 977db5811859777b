/*
 * Retrofit interface with a single POST call to module/home that returns the platform counts
 * wrapped in HttpResult as an RxJava Observable.
 */
package com.pelrinex.android.sdk.api.service;

import com.pelrinex.android.sdk.bean.ApiRequest;
import com.pelrinex.android.sdk.bean.HttpResult;
import com.pelrinex.android.sdk.bean.response.GetPlatformInfoResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiModuleInvestService {
    @POST("module/home")
    Observable<HttpResult<GetPlatformInfoResponse>> getPlatformInfo(@Body ApiRequest apiRequest);
}
