package com.bribebex.turnright.SerViceOSS;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Map;

/**
 * Posts a file to the storage address of an upload signature as a multipart form: every entry of
 * params is a form field, except "fileName" and "type", which name the file part and give its
 * content type. Run it on its own thread; the HTTP status (-1 when the request fails) goes to the
 * listener on the main thread, so a listener set right after start() still gets it.
 */
public class OSSUploadUtil implements Runnable {
    private final String filePath;
    private final String url;
    private final Map<String, String> params;
    private getResultStr mResult;

    /**
     * A null params makes run() throw inside its try, so every run then reports -1.
     */
    public OSSUploadUtil(String filePath, String url, Map<String, String> params) {
        this.filePath = filePath;
        this.url = url;
        this.params = params;
    }

    /**
     * Sets the listener. A later call replaces the earlier one.
     */
    public void OSSUploadResult(getResultStr result) {
        mResult = result;
    }

    @Override
    public void run() {
        int status;
        try {
            File file = new File(filePath);
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // fileName and type steer the file part below. Sent as fields, they would become
                // extra form data.
                if (!"fileName".equals(entry.getKey()) && !"type".equals(entry.getKey())) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            // Without fileName the local name is used, e.g. /sdcard/a.jpg is sent as a.jpg.
            String fileName = params.containsKey("fileName") ? params.get("fileName") : file.getName();
            String type = params.containsKey("type") ? params.get("type") : "application/octet-stream";
            // Added after the loop so the file is the last part, which post-form uploads need.
            builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse(type), file));
            Request request = new Request.Builder().url(url).post(builder.build()).build();
            Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
            status = response.code();
            // Closes the body to free the connection once the status has been read.
            response.body().close();
        } catch (Exception e) {
            status = -1;
        }
        // A final copy is needed because status is assigned twice and so cannot be captured by the
        // Runnable.
        final int result = status;
        // Posted to the main looper, so the listener may touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no listener set, the status is dropped.
                if (mResult != null) {
                    mResult.StatusResutlt(result);
                }
            }
        });
    }

    public interface getResultStr {
        void StatusResutlt(int status);
    }
}
