/*
 * Shows the page named by the uri intent extra in a WebView under a fixed title. Back first steps
 * through the WebView's history and closes the activity only when none is left, while the ivl
 * image closes it at once and then calls UtilToos.back.
 */
package com.bribebex.turnright;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.util.UtilToos;

public class Webview_turnright extends Activity implements View.OnClickListener {
    private TextView tvtitle;
    private ImageView ivl;
    private WebView wb;
    private String uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        Intent i = getIntent();
        // This is read before initview, which loads the value into the WebView.
        uri = i.getStringExtra("uri");
        initview();
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one page visited inside the WebView; finish runs only when no
        // earlier page remains.
        if (wb.canGoBack()) {
            wb.goBack();
        } else {
            finish();
        }
    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("向右转");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        wb = (WebView) findViewById(R.id.wb);
        ivl.setOnClickListener(this);
        wb.loadUrl(uri);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            default:
                break;
        }
    }
}
