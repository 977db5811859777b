/*
 * Hosts a recharge page in a WebView, POSTing URL-encoded sign and req values from the launching
 * Intent to its url extra. After each page finishes, the body HTML goes through the local_obj
 * bridge into JsObject.showSource. That method compares the body with a fixed success string, or
 * checks its first four characters for 失败, and posts a code to the main-thread handler. On success
 * the screen closes and shows 充值成功; on failure the page is hidden.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.MyWebChromeClient;

import java.net.URLEncoder;

public class SanFangChongZhi extends Activity implements View.OnClickListener {
	private TextView tvtitle;
	private ImageView ivl;
	private WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_sanfangkaihu);
		initView();

	}

	private void initView() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		// The title is fixed here, not read from the Intent.
		tvtitle.setText("充值");
		wv = (WebView) findViewById(R.id.wv);
		initWebview();
	}

	private void initWebview() {
		wv.setScrollBarStyle(0);
		WebSettings ws = wv.getSettings();
		ws.setJavaScriptEnabled(true);//支持 js
		wv.addJavascriptInterface(new JsObject(), "local_obj");
		wv.setWebChromeClient(new MyWebChromeClient(this));
		wv.postUrl(getUrl(), getPostData().getBytes());
		wv.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Keeps every followed link inside this WebView rather than handing it to another
				// app.
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Sends the body HTML of each finished page to the bridge, so every page in the
				// flow is examined.
				view.loadUrl("javascript:window.local_obj.showSource(''+document.getElementsByTagName('body')[0].innerHTML+'');");
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivl:
				finish();
				UtilToos.back(this);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back walks the WebView history before falling through to the default handling, which
		// closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {  //表示按返回键 时的操作
			wv.goBack();   //后退
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Filled with the text after the first comma of a failure page; left unchanged when that text
	 * cannot be found.
	 */
	private String errorMessage = "";
	/**
	 * Built on the main thread, so bridge calls from the WebView thread are applied here; code 2
	 * calls finish before showing the result text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				finish();
			} else if (msg.what == 1) {
				wv.setVisibility(View.INVISIBLE);
				Log.e("失败", "失败");
			} else if (msg.what == 2) {
				wv.setVisibility(View.INVISIBLE);
				Log.e("成功", "成功");
				finish();
				MyTool.payresult(SanFangChongZhi.this,"充值成功");
			}
		}
	};


	private class JsObject {
		@JavascriptInterface
		public void showSource(String html) {
			/**
			 * html 就是截取的页面上的所有数据
			 */
			Log.e("返回html", html);
			if (html.length() > 0) {
				// Success requires the whole body to equal the marker string exactly, not merely
				// contain it.
				if (html.equals("XbtubTdNLEbZIdnrHdXDGWbvutVtRsdz")) {
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
				} else {
					// Only the first four characters are searched for 失败, so a failure word later
					// in the body does not trigger code 1.
					String s = html.substring(0, 4);
					if (s.contains("失败")) {
						try {
							if (html.contains("，")) {
								errorMessage = html.split("，")[1];
							} else {
								errorMessage = html.split(",")[1];
							}
						} catch (Exception e) {
						}
						Message msg = new Message();
						msg.what = 1;
						handler.sendMessage(msg);
					}
				}
			}
		}
	}

	private String getUrl() {
		return getIntent().getStringExtra("url");
	}

	private String getPostData() {
		// Form body sign=…&req=… with both values URL-encoded; a missing extra makes encode throw.
		return "sign=" + URLEncoder.encode(getIntent().getStringExtra("sign")) +
				"&req=" + URLEncoder.encode(getIntent().getStringExtra("req"));
	}
}
