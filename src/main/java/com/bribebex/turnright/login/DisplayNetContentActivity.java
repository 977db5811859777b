/*
 * Shows a web page whose address and title arrive as intent extras, opened through entrance.
 * onCreate reads the extras, then initview points the WebView at the address, keeps every followed
 * link inside the same WebView, turns on JavaScript and wires the back icon. Pages that raise a
 * certificate error are not shown, because the handler cancels the load.
 */
package com.bribebex.turnright.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.UtilToos;

/**
 * WebView网页加载，加载网页需要重写WebViewClient，防止去下载应用
 */

public class DisplayNetContentActivity extends Activity implements View.OnClickListener {
    private ImageView ivl;//返回按钮
    private String uri = "";
    private String title = "";
    private TextView tvtitle;//标题
    private WebView wbss;

    /**
     * 打开网页的方法
     * @param from 上下文
     * @param uri 网址
     * @param title 标题
     */
    public static void entrance(Context from, String uri, String title) {
        // Extras are keyed "uri" and "title"; onCreate reads them back with the same keys, so both
        // places must change together.
        Intent intent = new Intent(from, DisplayNetContentActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", title);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewss);
        // A missing extra leaves uri or title null; a null title is then shown as the text "null"
        // by the concatenation in initview.
        uri = getIntent().getStringExtra("uri");
        title = getIntent().getStringExtra("title");
        initview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        wbss = (WebView) findViewById(R.id.wbss);
        wbss.loadUrl(uri);//加载网址
        Log.e("url", uri);
        wbss.setWebViewClient(new WebViewClient() {//WebView加载需要重写WebviewClient
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new address here and returning true keeps navigation in this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);//拦截跳转，在当前WebView中加载目标网址
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of a page whose certificate check fails, rather than
                // proceeding with it.
                handler.cancel();
            }
        });
        WebSettings setting = wbss.getSettings();
        setting.setJavaScriptEnabled(true);//设置支持JS加载
        Loger.v("WebView加载的url", uri);
        tvtitle.setText(title + "");
        ivl.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            default:
                break;
        }

    }
}
