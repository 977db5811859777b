/*
 * Retrofit interface for the account calls: login, two-step registration, two-step password
 * recovery, image and phone captchas, and token checking. Every method posts the same ApiRequest
 * envelope and returns an RxJava Observable of HttpResult, so callers subscribe and the request
 * runs on subscription.
 */
package com.pelrinex.android.sdk.api.service;

import com.pelrinex.android.sdk.bean.ApiRequest;
import com.pelrinex.android.sdk.bean.HttpResult;
import com.pelrinex.android.sdk.bean.response.ForgetPasswordStepOneResponse;
import com.pelrinex.android.sdk.bean.response.ForgetPasswordStepTwoResponse;
import com.pelrinex.android.sdk.bean.response.GetImageCaptchaResponse;
import com.pelrinex.android.sdk.bean.response.GetPhoneCaptchaResponse;
import com.pelrinex.android.sdk.bean.response.LoginResponse;
import com.pelrinex.android.sdk.bean.response.RegisterStepOneResponse;
import com.pelrinex.android.sdk.bean.response.TokenCheckResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiModuleProfileService {

    @POST("passport/login")
    Observable<HttpResult<LoginResponse>> login(@Body ApiRequest apiRequest);

    /**
     * Step one of password recovery; its response type has no fields, so no data is read from the
     * body.
     */
    @POST("passport/toRetrieve")
    Observable<HttpResult<ForgetPasswordStepOneResponse>> forgetPasswordStepOne(@Body ApiRequest apiRequest);

    @POST("passport/retrievePwd")
    Observable<HttpResult<ForgetPasswordStepTwoResponse>> forgetPasswordStepTwo(@Body ApiRequest apiRequest);

    @POST("passport/validCode")
    Observable<HttpResult<GetImageCaptchaResponse>> getImageCaptcha(@Body ApiRequest apiRequest);

    @POST("passport/getPhoneCode")
    Observable<HttpResult<GetPhoneCaptchaResponse>> getPhoneCaptcha(@Body ApiRequest apiRequest);

    @POST("passport/toRegist")
    Observable<HttpResult<RegisterStepOneResponse>> registerStepOne(@Body ApiRequest apiRequest);

    /**
     * The second registration step returns LoginResponse, the same type as login, rather than a
     * separate register type.
     */
    @POST("passport/doRegist")
    Observable<HttpResult<LoginResponse>> registerStepTwo(@Body ApiRequest apiRequest);

    /**
     * Checks the stored token; the response carries an appToken and a dataMap entity.
     */
    @POST("user/checkToken")
    Observable<HttpResult<TokenCheckResponse>> tokenCheck(@Body ApiRequest apiRequest);
}
