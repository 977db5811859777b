/*
 * Turns a page's JavaScript alert() into a modal dialog on the given Activity. The page's script
 * stays blocked until its JsResult is settled, either by the dialog's button or, if the screen is
 * already closing, by cancelling at once.
 */
package com.bribebex.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the alerts of the page's JavaScript as dialogs of the given screen.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final Activity mActivity;

    public MyWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // A dialog can't be shown on a finishing Activity, so the alert is cancelled, which still
        // releases the waiting script.
        if (mActivity.isFinishing()) {
            result.cancel();
            return true;
        }
        new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                })
                .show();
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }
}
