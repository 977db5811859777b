package com.pelrinex.android.sdk.bean.response.entity;

/**
 * Nothing reads the token check's dataMap.
 */
public class TokenCheckEntity {
}
