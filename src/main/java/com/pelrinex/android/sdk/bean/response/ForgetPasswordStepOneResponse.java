/*
 * Empty response body type for passwordrecovery step one; it holds no data.
 */
package com.pelrinex.android.sdk.bean.response;

public class ForgetPasswordStepOneResponse {
}
