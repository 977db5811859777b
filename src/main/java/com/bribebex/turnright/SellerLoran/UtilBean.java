/*
 * Sends a delete request for an uploaded file id, wrapped with the stored token in the same way as
 * the activity's requests. The server's reply is only logged. The class also declares a callback
 * interface and a setter that stores one listener of that type.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.SellerLoran.RequestBean.DeletePictureRequstBean;
import com.bribebex.turnright.util.Loger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class UtilBean {
    /**
     * The file id is placed in DeletePictureRequstBean, turned into JSON and stored as a string
     * inside WebBaseBean along with the token (an empty string if none is stored). The request is
     * then posted with the shared header. Because it is static, it needs only a Context to read
     * the token.
     */
    public static void DeleteFile(Context context, int fileid) {
        Gson gson = new Gson();
        DeletePictureRequstBean requestBean = new DeletePictureRequstBean(fileid);
        WebBaseBean base = new WebBaseBean(gson.toJson(requestBean), "", (String) SPUtils.get(context, "Token", ""));
        String deletejson = gson.toJson(base);
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.SellerDeleteFileUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(deletejson).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Loger.v("删除文件失败", e.toString());
            }

            @Override
            public void onResponse(String response) {
                Loger.v("删除文件成功", response);
            }
        });
    }

    //回调接口
    private GetDelteMessage listener;

    public interface GetDelteMessage {
        public abstract void getDeleteMessage();
    }

    /**
     * Stores the given listener in the instance field and replaces any listener stored before.
     */
    public void getDelteFileMessage(GetDelteMessage listener) {
        this.listener = listener;
    }
}
