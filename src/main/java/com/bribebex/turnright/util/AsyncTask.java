/*
 * Sends one form-encoded POST to the server URL plus a path in the background and reports to an
 * onServiceResult callback on the UI thread: Success gets the body after HTTP 200, fild gets an
 * error text otherwise. The framework runs onPreExecute, which may show a loading dialog, then
 * doInBackground, which calls getResponseStr, then onPostExecute. Optionally the request sends a
 * JSESSIONID saved earlier in SharedPreferences, and a successful reply's JSESSIONID is saved
 * there for later tasks.
 */
package com.bribebex.turnright.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class AsyncTask extends android.os.AsyncTask<Void, Integer, String> {

	/**
	 * Success flag of this task, so tasks running at the same time keep their own.
	 */
	private int type = 0;
	private Activity activity;
	private String path;
	private Dialog dia;
	private HttpRequest.onServiceResult onResult;
	private ArrayList<NameValuePair> pair;
	/**
	 * An empty prompt means no loading dialog; the two constructors without a prompt leave it
	 * empty.
	 */
	private String promat = "";
	/**
	 * setJSESSIONID sends the stored id as a Cookie header, getJSESSIONID saves the id the server
	 * returns; both stay false in the four-argument constructors.
	 */
	private boolean setJSESSIONID = false;
	private boolean getJSESSIONID = false;

	public AsyncTask(Activity activity, String path, String promat, ArrayList<NameValuePair> pair,
			HttpRequest.onServiceResult onServiceResult) {
		this.activity = activity;
		this.path = path;
		this.promat = promat;
		this.pair = pair;
		this.onResult = onServiceResult;

	}

	public AsyncTask(Activity activity, String path, String promat, ArrayList<NameValuePair> pair,
			HttpRequest.onServiceResult onServiceResult, boolean setJSESSIONID, boolean getJSESSIONID) {
		this.activity = activity;
		this.path = path;
		this.pair = pair;
		this.promat = promat;
		this.setJSESSIONID = setJSESSIONID;
		this.getJSESSIONID = getJSESSIONID;
		this.onResult = onServiceResult;

	}

	public AsyncTask(Activity activity, String path, ArrayList<NameValuePair> pair,
			HttpRequest.onServiceResult onServiceResult) {
		this.activity = activity;
		this.path = path;
		this.pair = pair;
		this.onResult = onServiceResult;

	}

	public AsyncTask(Activity activity, String path, ArrayList<NameValuePair> pair,
			HttpRequest.onServiceResult onServiceResult, boolean setJSESSIONID, boolean getJSESSIONID) {
		this.activity = activity;
		this.path = path;
		this.pair = pair;
		this.setJSESSIONID = setJSESSIONID;
		this.getJSESSIONID = getJSESSIONID;
		this.onResult = onServiceResult;

	}

	protected void onPreExecute() {
		super.onPreExecute();
		if (!TextUtils.isEmpty(promat)) {
			dia = MyTool.createLoadingDialog(activity, promat);
			dia.show();

		}
	}

	@Override
	protected String doInBackground(Void... params) {
		String resStr;
		try {
			if (NetworkUtil.isHasNetWork(activity)) {// 网络判断

				// A slash is added only when missing, so "user/info" and "/user/info" both become
				// base + "/user/info".
				resStr = getResponseStr(AppsUrl.getServerUrl() + (path.startsWith("/") ? "" : "/") + path, pair);
			} else {
				// With no network, or on an exception escaping getResponseStr, type is forced to 0
				// so the message reaches fild.
				type = 0;
				resStr = "未检测到网络链接";
			}
		} catch (Exception e) {
			type = 0;
			Log.e("type", type + "222222");
			resStr = "未检测到网络链接";
		}
		return resStr;
	}

	@Override
	protected void onPostExecute(String result) {
		if (dia != null) {
			dia.dismiss();
		}
		// If the activity is finishing, the dialog is still dismissed but neither callback runs.
		if (!activity.isFinishing()) {
			if (type == 1) {
				if (onResult != null) {
					// An exception thrown inside Success is logged and swallowed; fild is not
					// called then.
					try {
						onResult.Success(result);
						Log.e("成功返回", result);
					} catch (Exception e) {

						Log.e("返回数据", e + "");

					}
				}

			} else if (type == 0) {
				if (onResult != null) {
					onResult.fild(result);
					Log.e("错误返回", result);
					Log.e("type", type + "11111");
				}
			}

		}

	}

	// 从Url中取值
	public String getResponseStr(String url, List<NameValuePair> pair) {
		HttpClient httpClient = SSlClient.getNewHttpClient();
		HttpPost httpRequest = new HttpPost(url);
		Log.v("-------->url", url);
		String strResult = "";
		// Only the connection timeout is set here, 6000 ms.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 6000);

		try {

			if (pair != null) {
				httpRequest.setEntity(new UrlEncodedFormEntity(pair, "UTF-8"));
			}
			if (setJSESSIONID) {
				String JSESSIONID = getJs();
				httpRequest.setHeader("Cookie", "JSESSIONID=" + JSESSIONID);
			}

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// Only status 200 counts as success; any other code puts its status line into the
			// error text.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
				Log.v("-------->url的返回值", strResult);
				type = 1;
				if (getJSESSIONID) {
					// The cast requires SSlClient.getNewHttpClient to return an
					// AbstractHttpClient; only the first JSESSIONID cookie found is saved.
					CookieStore cookieStore = ((AbstractHttpClient) httpClient).getCookieStore();
					List<Cookie> cookies = cookieStore.getCookies();
					for (int i = 0; i < cookies.size(); i++) {
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							setJs(cookies.get(i).getValue());
							break;
						}
					}
				}
			} else {
				strResult = "ErrorResult: " + httpResponse.getStatusLine().toString();
				type = 0;
				Log.e("type", type + "412321");
			}
		} catch (UnsupportedEncodingException e) {
			strResult = "编码异常";

		} catch (ClientProtocolException e) {
			strResult = "客户端协议异常";

		} catch (IOException e) {
			strResult = "当前网络不稳定";

		}
		return strResult;
	}

	/**
	 * setJs and getJs share the private preferences file JSESSIONID_str under key JSESSIONID;
	 * commit writes synchronously on the background thread, and getJs returns an empty string when
	 * nothing is saved, giving a bare "JSESSIONID=" header.
	 */
	private void setJs(String value) {
		SharedPreferences share = activity.getSharedPreferences("JSESSIONID_str", Context.MODE_PRIVATE);
		share.edit().putString("JSESSIONID", value).commit();
	}

	private String getJs() {
		SharedPreferences share = activity.getSharedPreferences("JSESSIONID_str", Context.MODE_PRIVATE);
		return share.getString("JSESSIONID", "");
	}
}
