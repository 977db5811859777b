/*
 * Supplies base addresses: the server URL comes from UrlHeadeStr on every call, while the image
 * URL is the trimmed serverImg entry of the classpath file server_url.properties.
 */
package com.bribebex.turnright.util;

import UrlHeader.UrlHeadeStr;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppsUrl {

	private static final String LOG_TAG = "AppsUrl";
	private static String serverUrl = null;
	private static String serverImgUrl = null;

	public static String getServerUrl() {
		Log.v(LOG_TAG, UrlHeadeStr.getUrl());

		return UrlHeadeStr.getUrl();
	}

	public static String getImageUrl() {
		Properties proper = new Properties();
		InputStream in = AppsUrl.class.getResourceAsStream("/server_url.properties");
		try {
			proper.load(in);
			// An IOException is swallowed, returning the previous value, null at first.
			serverImgUrl = proper.getProperty("serverImg").trim();
		} catch (IOException e) {
		}
		return serverImgUrl;
	}

}
