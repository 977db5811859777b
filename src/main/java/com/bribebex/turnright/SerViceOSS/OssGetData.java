package com.bribebex.turnright.SerViceOSS;

import SPUutil.SPUtils;
import UrlHeader.UrlBean;

import android.content.Context;

import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.UtilToos;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Asks the app's server for an upload signature (policy, key, signature, access key id and the
 * address to post to; see SignJson). getOssData starts the request; a reply with status 200 goes
 * as text to the listener set with OSSGetSignData, on the main thread, any other is shown as a
 * toast (UtilToos.status).
 */
public class OssGetData {
    private getSignData mGetSignData;

    public void getOssData(final Context context) {
        OkHttpUtils
                .post()
                .url(UrlBean.OSSGetSignature)
                .addParams("tokenId", (String) SPUtils.get(context, "Token", ""))
                .addParams("memberId", "" + SPUtils.get(context, "MemberId", -1))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request is only logged. The listener is not called, so the
                        // caller hears nothing back.
                        Loger.v("OSS签名失败", "" + e);
                    }

                    @Override
                    public void onResponse(String response) {
                        // The listener is checked first, so with none set the status is never
                        // checked and no toast shows.
                        if (mGetSignData != null && UtilToos.status(context, response)) {
                            mGetSignData.getsignData(response);
                        }
                    }
                });
    }

    /**
     * The listener held when the reply arrives is the one used. A later call replaces an earlier
     * one.
     */
    public void OSSGetSignData(getSignData listener) {
        mGetSignData = listener;
    }

    public interface getSignData {
        void getsignData(String result);
    }
}
