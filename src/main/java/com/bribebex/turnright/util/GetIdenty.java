/*
 * Requests an SMS verification code for a phone number and then runs a countdown on the button
 * that sent it. getYanzhenMa posts phone, tokenId and imgCode through HttpRequest.create. A "200"
 * status starts a DaoJishiThread that is given the static handler, whose messages rewrite the
 * button text until the count reaches "0". The thread reference and the handler are static, so one
 * countdown at a time is tracked.
 */
package com.bribebex.turnright.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GetIdenty {

	public static DaoJishiThread daojishiThread;

	public void onErrorCodeClick(errorCodeClick listener) {//错误
		this.listener = listener;
	}

	/**
	 * Called when the status is anything but "200", including an unparseable response; it may stay
	 * null.
	 */
	public errorCodeClick listener;

	public interface errorCodeClick {
		public void isError();
	}

	public void getYanzhenMa(final Activity ac, String phone, String path, final Button ch_getyanzhema,
							 int huoqu, String tokenId,String imgCode) {
		// The button stays unclickable until the request fails, returns an error, or the countdown
		// ends, which blocks duplicate sends while one is in flight or counting down.
		ch_getyanzhema.setClickable(false);
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("phone", "" + phone));
		pair.add(new BasicNameValuePair("tokenId", "" + tokenId));
		pair.add(new BasicNameValuePair("imgCode", "" + imgCode));
		HttpRequest.create(new AsyncTask(ac, path, "获取验证码中", pair, new HttpRequest.onServiceResult() {
			@Override
			public void fild(String e) {
				MyTool.makeToast(ac, e);
				ch_getyanzhema.setClickable(true);
			}

			@Override
			public void Success(String s) {
				Loger.v("------注册","注册返回的"+s);
				// Stays empty if the JSON lacks "status" or cannot be parsed, which leads to the
				// error branch below.
				String state = "";
				try {
					state = new JSONObject(s).getString("status");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (state.equals("200")) {
					MyTool.makeToast(ac,"验证码发送成功，请注意查收");
					ch_getyanzhema.setClickable(false);
					// 启动倒计时
					daojishiThread = new DaoJishiThread(handler, ac, ch_getyanzhema);
					new Thread(daojishiThread).start();
				} else {
					ch_getyanzhema.setClickable(true);
					if (listener!=null){  //图形验证出错
						listener.isError();
					}

				}
			}
		}, false,true));
	}


	/**
	 * Shows the seconds on each tick; on "0" it restores the button and stops the stored thread.
	 */
	private static void updateMills(String mills, Button tv_onclick) {
		tv_onclick.setText(mills + "秒");
		if ("0".equals(mills)) {
			tv_onclick.setClickable(true);
			tv_onclick.setText("重新获取");
			daojishiThread.setGoing(false);
		}
	}

	private static void saveUserid(Activity ac , int userid){
		SharedPreferences share = ac.getSharedPreferences("userID", Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = share.edit();
		edit.putInt("userid", userid);
		edit.commit();
	}
	/**
	 * Returns 0 when no "userid" is stored in the "rememberMe" preferences.
	 */
	public static int getUerid(Activity ac){
		SharedPreferences share = ac.getSharedPreferences("rememberMe", Activity.MODE_PRIVATE);
		 int id = share.getInt("userid", 0);
		 return id;
	}
	/**
	 * Built without a Looper, so it binds to the thread that first loads this class; it only
	 * handles what 180, reading arg1 as seconds and obj as the button.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 180) {
				updateMills(msg.arg1 + "", (Button) msg.obj);
			}
		};
	};
}
