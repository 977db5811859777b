/*
 * Requests an image captcha and passes the server's reply, loaded as a bitmap, to the caller's
 * BitmapCallback. getCaptcha signs an MD5 of the sorted parameter map plus a fixed suffix, picks a
 * tokenId by which screen asked, and posts both to the captcha URL.
 */
package com.pelrinex.api;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;

import android.content.Context;

import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.MyTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.HashMap;
import java.util.Random;

public class ApiOSNetWork {
    public enum Type {
        FORGOT_PWD,
        BIND_TEL_MODIFY,
        LOGIN
    }

    public static void getCaptcha(Type mFromwhich, Context context, BitmapCallback bitmapCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        String tokenId = null;
        // The sign is computed before and apart from the switch, so every Type sends the same
        // sign.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        switch (mFromwhich) {
            case FORGOT_PWD:
                tokenId = buildRandomnumber() + "123456";

                break;
            case BIND_TEL_MODIFY:
                // Reuses the saved "Token" value and falls back to the same fixed suffix when none
                // is stored.
                tokenId = (String) SPUtils.get(context, "Token", "123456");

                break;
            case LOGIN:
                tokenId = buildRandomnumber() + "123456";

                break;

        }
        OkHttpUtils
                .post()
                .url(UrlBean.ImageIdentifyCode)
                .addParams("sign", sign)
                .addParams("tokenId", tokenId)
                .build()
                .execute(bitmapCallback);
    }


    /**
     * Returns four digits: nextInt(9000) gives 0..8999, and adding 1000 gives 1000..9999, so 0
     * becomes "1000".
     */
    private static String buildRandomnumber() {
        Random random = new Random();
        return "" + (random.nextInt(9000) + 1000);


    }


}
