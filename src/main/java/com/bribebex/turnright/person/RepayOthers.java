/*
 * Loads a repayment page in a WebView and turns what the final page shows into an in-app result.
 * The url, sign and req values come from the launching Intent, and sign and req are sent as a
 * URL-encoded POST body. After each page load, the page body is handed to JsObject.showSource.
 * That method looks for one of two fixed marker strings and posts a code to the main-thread
 * handler. The handler then hides the page on failure, or on success records the result in
 * preferences and the application object, broadcasts a refresh and closes.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SellerDialogSwitch;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.MyWebChromeClient;

import java.net.URLEncoder;

public class RepayOthers extends Activity implements View.OnClickListener {
    private TextView tvtitle;
    private ImageView ivl;
    private WebView wv;
    /**
     * Read from the Intent extra "title"; also used as the prefix of the success text shown to the
     * user.
     */
    private String title = "";
    private Appcontext app;
    /**
     * Set by showSource to the text after the first comma of a failure page; keeps its earlier
     * value if that parse throws.
     */
    private String errorMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_sanfangkaihu);
        title = getIntent().getStringExtra("title");
        app = (Appcontext) getApplication();
        initView();
    }

    private void initView() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        tvtitle.setText(title);
        wv = (WebView) findViewById(R.id.wv);
        initWebview();
    }

    private void initWebview() {
        // 0 is the inside-overlay scrollbar style, so the bars draw over the page content without
        // taking layout space.
        wv.setScrollBarStyle(0);
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);//支持 js
        // JavaScript must be enabled for the script injected in onPageFinished to reach this
        // bridge under the name local_obj.
        wv.addJavascriptInterface(new JsObject(), "local_obj");
        wv.setWebChromeClient(new MyWebChromeClient(this));
        // The first load is a POST of the form body from getPostData, not a GET.
        wv.postUrl(getUrl(), getPostData().getBytes());
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads in this same WebView and is reported as handled, so
                // redirects between payment pages stay on this screen.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Loger.v("易宝的第三方回调页面", url);
                // Runs script in the loaded page that passes the body's inner HTML to showSource.
                // This repeats on every finished page, so each step of a redirect chain is checked
                // for the markers.
                view.loadUrl("javascript:window.local_obj.showSource(''+document.getElementsByTagName('body')[0].innerHTML+'');");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.v("webview的https", error.toString());
                // Any certificate error aborts the load instead of continuing.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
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
        // Back first steps through the WebView history; only when there is no earlier page does
        // the default handling run and leave the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {  //表示按返回键 时的操作
            wv.goBack();   //后退
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Created on the main thread, so codes sent from the JavaScript bridge thread are handled
     * where views may be touched: 0 closes, 1 is failure, 2 is success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                finish();
            } else if (msg.what == 1) {
                wv.setVisibility(View.INVISIBLE);
                Log.e("失败", "失败");
                Loger.v("第三方页面的回调", "失败");
            } else if (msg.what == 2) {
                Loger.v("第三方页面的回调","成功");
                wv.setVisibility(View.INVISIBLE);
                Log.e("成功", "成功");
                // Success runs in this order: show title + 成功, store IsHost=1, flag the
                // application object, broadcast action.refreshFriend, reset the seller dialog
                // switch flag, then close.
                MyTool.payresult(RepayOthers.this, title + "成功");
                SPUtils.put(RepayOthers.this, "IsHost", 1);
                app.setDisanfang(true);
                Intent intent = new Intent();
                intent.setAction("action.refreshFriend");
                sendBroadcast(intent);
                SellerDialogSwitch.getInstance().setIsSucess(false);
                finish();
            }
        }
    };

    /**
     * Bridge object for page script; its method runs on a WebView background thread, which is why
     * results travel through handler.
     */
    private class JsObject {
        @JavascriptInterface
        public void showSource(String html) {
            /**
             * html 就是截取的页面上的所有数据
             */
            String htmlstring = html.toString();
            Loger.v("第三方页面的回调是的", htmlstring);
            if (html.length() > 0) {
                Loger.v("第三方页面的回调", "1");
                // The success marker is checked first and anywhere in the body, so a body
                // containing both markers counts as success.
                if (html.contains("XbtubTdNLEbZIdnrHdXDGWbvutVtRsdz")) {
                    Loger.v("第三方页面的回调", "3");
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                } else {
                    Loger.v("第三方页面的回调", "4");
                    html.substring(0, 4);
                    // On the failure marker, errorMessage gets the part after the first full-width
                    // comma if there is one, else after the first ASCII comma; for A，B，C that is
                    // B. With no such part the exception is swallowed, but code 1 is still sent.
                    if (html.contains("xuL6SuJoo3OOWt5TysWYlJpOLVBCdnUK")) {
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
            Loger.v("第三方页面的回调", "2");
        }
    }

    private String getUrl() {
        return getIntent().getStringExtra("url");
    }

    private String getPostData() {
        // Builds sign=…&req=… with each value URL-encoded in the platform default charset, so a
        // req of "a b&c" becomes a+b%26c. Both extras must be present, since encoding null throws.
        return "sign=" + URLEncoder.encode(getIntent().getStringExtra("sign")) +
                "&req=" + URLEncoder.encode(getIntent().getStringExtra("req"));
    }
}
