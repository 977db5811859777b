package com.bribebex.turnright.util;

import SPUutil.SPUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Login state, the reply check of the form API and the input checks of the old screens.
 */
public class UtilToos {

	/**
	 * The stored ISLOGIN flag, with false passed in as the default.
	 */
	public static boolean isLogin(Context context) {
		return (Boolean) SPUtils.get(context, "ISLOGIN", false);
	}

	/**
	 * True when the reply's status is 200; otherwise its message (or the raw reply, when it is not
	 * JSON) is shown as a toast.
	 */
	public static boolean status(Context context, String json) {
		// This starts as the raw reply, so a reply that is not JSON is itself the toast text.
		String message = json;
		try {
			JSONObject obj = new JSONObject(json);
			// optInt gives 0 for a missing or non-numeric status, which counts as failure.
			if (obj.optInt("status") == 200) {
				return true;
			}
			message = obj.optString("message");
		} catch (Exception e) {
		}
		// optString gives "" for a missing message; then nothing is shown, but false is still
		// returned.
		if (!TextUtils.isEmpty(message)) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
		return false;
	}

	/**
	 * The leaving animation, run after the caller's finish().
	 */
	public static void back(Activity activity) {
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	public static boolean isMatchPhone(String phone) {
		// Eleven digits: a 1, then 3, 4, 5, 7 or 8, then nine more digits. A country prefix or
		// spaces fail.
		return phone != null && phone.matches("^1[34578]\\d{9}$");
	}

	/**
	 * 15 digits, or 17 digits followed by a digit or X.
	 */
	public static boolean isMatchIdCard(String idCard) {
		return idCard != null && idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
	}

	/**
	 * 6 to 16 characters, letters and digits only, with at least one of each.
	 */
	public static boolean isMatchpass(String pass) {
		return pass != null && pass.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}$");
	}

	/**
	 * 2 to 16 Chinese characters, letters, digits or underscores.
	 */
	public static boolean isMatchUsername(String name) {
		return name != null && name.matches("^[\\u4e00-\\u9fa5\\w]{2,16}$");
	}

	public static boolean isEmptyString(String str) {
		// Text that is only whitespace counts as empty.
		return str == null || str.trim().length() == 0;
	}
}
