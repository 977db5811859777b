package com.pelrinex.android.sdk.bean.request;

/**
 * Carries nothing: the token itself travels in ApiRequest.appToken.
 */
public class TokenCheckRequest {
}
