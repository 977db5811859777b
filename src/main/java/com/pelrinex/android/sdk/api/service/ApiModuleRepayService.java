/*
 * Retrofit-style service interface that declares no endpoints.
 */
package com.pelrinex.android.sdk.api.service;

public interface ApiModuleRepayService {
}
