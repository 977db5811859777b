/*
 * Loads images into an ImageView with Picasso. The two overloads differ only in argument order and
 * scaling, centerInside versus centerCrop. Both show the error resource directly when the URL is
 * null or empty.
 */
package com.pelrinex.android.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtil {

    /**
     * 加载网络图片，采用CenterInside方式，图片完成显示在imageview
     */
    public static void loadImage(Context context, String url, ImageView iv, int resErrorId) {

        if (TextUtils.isEmpty(url)) {

            Picasso.with(context)
                    .load(resErrorId)
                    .into(iv);
        } else {
            // Cancels any pending load for this view, so an earlier request cannot overwrite the
            // new image.
            Picasso.with(context).cancelRequest(iv);
            Picasso.with(context)
                    .load(url)
                    .fit()
                    .centerInside()
                    .error(resErrorId)
                    .into(iv);
        }
    }

    /**
     * 加载网络图片，采用CenterCrop方式，  充满显示
     */
    public static void loadImage(Context context, String url, int resErrorId, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            Picasso.with(context)
                    .load(resErrorId)
                    .into(iv);
        } else {
            Picasso.with(context).cancelRequest(iv);
            Picasso.with(context)
                    .load(url)
                    .error(resErrorId)
                    .fit()
                    .centerCrop()
                    .into(iv);
        }
    }
}
