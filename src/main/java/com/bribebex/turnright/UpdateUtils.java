/*
 * Downloads an APK from a fixed URL into external storage while a non-cancelable dialog shows the
 * progress percentage, then hands the file to the system installer. updateutil stores the activity
 * and calls goUpload. goUpload must build the dialog before starting AsyncFile, because
 * onPreExecute shows it and onProgressUpdate writes to its views. The background task returns the
 * file only after a complete 200 response; any other status or an IO failure returns null, and
 * onPostExecute then only dismisses the dialog.
 */
package com.bribebex.turnright;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateUtils {
    private Dialog mupdateDialog;
    private static final String UPDATE_URL = "https://files" +
            ".example/download/turnRight-release.apk";
    private Activity ac;
    private TextView mpercenttext;
    private ProgressBar mprogressbar;
    private AsyncFile filedownload;
    private File file;

    public void updateutil(Activity activity) {
        ac = activity;
        goUpload();
    }
    public void goUpload(){
        createDialog();
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "TurnRight_release.apk");
        filedownload = new AsyncFile(UPDATE_URL, file);
        filedownload.execute();
    }
    public void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the APK through a file Uri with the package-archive MIME type so the system
        // installer handles it. file must already have been set by goUpload.
        Uri data = Uri.fromFile(file);
        String x = "application/vnd.android.package-archive";
        intent.setDataAndType(data, x);
        ac.startActivity(intent);
    }

    public void createDialog() {
        mupdateDialog = new Dialog(ac, R.style.CustomDialogStyle);
        mupdateDialog.setContentView(R.layout.update_dialog);
        mpercenttext = (TextView) mupdateDialog.findViewById(R.id
                .upload_dialog_percenttext);
        mprogressbar = (ProgressBar) mupdateDialog.findViewById(R.id
                .upload_dialog_progressbar);
        // The dialog cannot be cancelled while the download runs; only onPostExecute closes it.
        mupdateDialog.setCancelable(false);
    }

    public class AsyncFile extends AsyncTask<Void, Integer, File> {
        private String finalurl;
        private File mfile;

        public AsyncFile(String mfinalurl, File file) {
            finalurl = mfinalurl;
            mfile = file;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mupdateDialog.show();
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);

            mupdateDialog.dismiss();
            if (file != null) {
                update();
            }

        }

        @Override
        protected File doInBackground(Void... params) {
            try {
                Log.v("success", finalurl);
                URL url = new URL(finalurl);
                HttpURLConnection coon = (HttpURLConnection) url.openConnection();
                // The output stream is opened before the status check, so the file is created or
                // truncated whatever the response code turns out to be.
                FileOutputStream fos = new FileOutputStream(mfile);

                if (coon.getResponseCode() == 200) {
                    InputStream is = coon.getInputStream();
                    int leng = -1;
                    byte[] buf = new byte[1024];
                    // Total byte count from the Content-Length header, published with every chunk
                    // as the progress maximum.
                    int totalyleng = coon.getContentLength();
                    int sum = 0;
                    while ((leng = is.read(buf)) != -1) {
                        fos.write(buf, 0, leng);
                        sum += leng;
                        // Published after every read of up to 1024 bytes: values[0] is the total
                        // and values[1] is the running sum.
                        publishProgress(totalyleng, sum);
                    }
                    fos.close();
                    return mfile;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                Log.v("fault", e.toString());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            mprogressbar.setMax(values[0]);
            mprogressbar.setProgress(values[1]);
            // Percentage with two decimals. A total of 2048 and a sum of 1024 give 1024/2048*100,
            // shown as 50.00%.
            mpercenttext.setText(String.format("%.2f", (float) values[1] / values[0] * 100) + "%");
        }
    }
}
