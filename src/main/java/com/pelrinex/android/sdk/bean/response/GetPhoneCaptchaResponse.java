/*
 * Serializable but empty response body type for the phone captcha call.
 */
package com.pelrinex.android.sdk.bean.response;

import java.io.Serializable;

public class GetPhoneCaptchaResponse implements Serializable {
}
