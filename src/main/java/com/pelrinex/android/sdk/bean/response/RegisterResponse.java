/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.pelrinex.android.sdk.bean.response;

public class RegisterResponse {
}
