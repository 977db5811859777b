/*
 * Lets a borrower attach charm-credit material to the current loan: photos in a grid, one video
 * and one audio clip. On creation it requests the loan's photo list and its audio/video list,
 * renders them and sets a score per kind: 8 when any photo exists, 12 for a video and 10 for an
 * audio clip. New media comes from the camera, the system video recorder or AudioActivity through
 * onActivityResult. It is uploaded to object storage with a server-issued signature, registered
 * with the backend, and then the lists are reloaded. The finish button sums the three scores into
 * the Appcontext and saves them before closing; visibility toggles and deletions go straight to
 * the server.
 */
package com.bribebex.turnright.loan;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlHeadeStr;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.AudioActivity;
import com.bribebex.turnright.SellerLoran.AudioPlayActivity;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil;
import com.bribebex.turnright.SerViceOSS.OssGetData;
import com.bribebex.turnright.SerViceOSS.SignJson;
import com.bribebex.turnright.VidoPlayer;
import com.bribebex.turnright.adapter.Imageadapter_step4;
import com.bribebex.turnright.been.fujianshuliang_bean;
import com.bribebex.turnright.been.loan_ysp;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.ComPressFile;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.HttpRequest.onServiceResult;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魅力增信
 */
public class Charm_improve extends Activity implements OnClickListener {
    /**
     * Request code for the camera capture started in takePhoto; onActivityResult matches it to
     * upload mImageFile.
     */
    private static final int REQUEST_CODE = 100;
    private Imageadapter_step4 adapter;
    private FrameLayout audioimg, audioimgbof;
    private GridView grid;
    /**
     * Backs the photo grid. After each load it holds the server's photos followed by one extra
     * bean whose file name is empty.
     */
    private List<fujianshuliang_bean> fjlist = new ArrayList<>();
    private List<loan_ysp> ysplist = new ArrayList<>();
    private ImageView sptj, ivx,
            ivl, ivypx;
    private FrameLayout ysp;
    private TextView tvtitle, tv_right, tvslzp, tvqxsp, tvqxyp;
    private Appcontext app;
    /**
     * Server ids of the current video and audio entries, filled by setview. They stay -1 until
     * then and are not reset after a delete.
     */
    private int spid = -1;
    private int ypid = -1;
    /**
     * Set in onClick right after the delete request is sent; deleServiceResult reads it when the
     * reply arrives to decide which views and score to reset.
     */
    private int deletetype = 0;       //删除的类型  1  音频  2  视频
    private LinearLayout example1, example2, example3;
    private Dialog mprogressdialog;
    private ProgressDialog progressDialog;
    private Dialog dialog;
    private File file;
    /**
     * True means the label reads "仅投资人可见" (investors only). isflag is for video and isflag2 for
     * audio; setview syncs them with the server and onClick toggles them.
     */
    private boolean isflag = true, isflag2 = true;
    /**
     * spurl is the video URL passed to VidoPlayer. audioUrl holds the server audio URL from
     * setview, but after a recording it holds the local file path returned by AudioActivity.
     */
    private String spurl = "", ypurl = "", audioUrl;
    private static final int REQUEST_VIDEO = 200;
    private static final int REQUEST_CODE_PICK_PICTURE = 1048576 + 1;
    private static final String LOG_TAG = "TAKE_PHOTO";
    /**
     * Request code for AudioActivity; onActivityResult compares against the literal 222, which
     * equals this value.
     */
    private static final int RECORD_AUDIO = 222;
    /**
     * Per-kind partial scores summed on finish. All start at 0, the last two by int default.
     */
    private int CharmScoreAudio = 0, CharmScoreVideo, CharmScorePhoto;
    /**
     * Target file for the camera. It is saved in onSaveInstanceState so the path survives if the
     * activity is recreated while the camera app is in front.
     */
    private File mImageFile;
    private String mPicturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path so a capture result arriving after recreation can still
        // find its file.
        if (savedInstanceState != null && savedInstanceState.getString("mImageFile") != null) {
            mImageFile = new File(savedInstanceState.getString("mImageFile"));
        }
        setContentView(R.layout.charm_improve_layout);
        app = (Appcontext) getApplication();
        // Besides binding views, initview starts both network loads.
        initview();

        // Records an analytics event each time this screen is created.
        MobclickAgent.onEvent(this, "TurnRight_Borrow_Charm", "TurnRight_Borrow_Charm");
    }

    /**
     * 初始化控件
     */
    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tvslzp = (TextView) findViewById(R.id.tvslzp);
        tvslzp.setOnClickListener(this);
        tvqxsp = (TextView) findViewById(R.id.tvqxsp);//视频的权限
        tvqxyp = (TextView) findViewById(R.id.tvqxyp);//音频的权限
        ivx = (ImageView) findViewById(R.id.ivx);
        ivypx = (ImageView) findViewById(R.id.ivypx);
        ivypx.setOnClickListener(this);
        ivx.setOnClickListener(this);
        ysp = (FrameLayout) findViewById(R.id.ysp);
        ysp.setOnClickListener(this);
        tvtitle.setText("魅力增信");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_right.setText("完成");
        audioimg = (FrameLayout) findViewById(R.id.audioimg);
        audioimgbof = (FrameLayout) findViewById(R.id.audiobof);
        audioimgbof.setOnClickListener(this);
        audioimg.setOnClickListener(this);
        // Initial state: the record-audio entry is shown and the playback entry hidden. setview
        // swaps them when the server reports an audio clip.
        audioimg.setVisibility(View.VISIBLE);
        audioimgbof.setVisibility(View.GONE);

        tv_right.setTextColor(getResources().getColor(R.color.red_bg));
        ivl = (ImageView) findViewById(R.id.ivl);
        sptj = (ImageView) findViewById(R.id.Videoimg);
        sptj.setOnClickListener(this);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        example1 = (LinearLayout) findViewById(R.id.example1);
        example2 = (LinearLayout) findViewById(R.id.example2);
        example3 = (LinearLayout) findViewById(R.id.example3);
        example1.setOnClickListener(this);
        example2.setOnClickListener(this);
        example3.setOnClickListener(this);
        tvqxsp.setOnClickListener(this);
        tvqxyp.setOnClickListener(this);
        // Same initial swap for video: add-video image shown, playback frame hidden until setview
        // finds a video.
        sptj.setVisibility(View.VISIBLE);
        ysp.setVisibility(View.GONE);
        grid = (GridView) findViewById(R.id.grid);
        // The handler given to the adapter reloads the photo list when it receives a message with
        // what 0. The callback below opens the camera.
        adapter = new Imageadapter_step4(this, fjlist, 1, handler);
        adapter.oncallbackclick(new Imageadapter_step4.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto();
            }
        });
        grid.setAdapter(adapter);
        // Cleared before the fetch so the grid does not show stale entries while the request is in
        // flight.
        fjlist.clear();
        // Two independent requests whose replies may arrive in either order. They touch separate
        // state: the photo list and photo score, versus the audio/video views and scores.
        getPhoto();
        getAudio();

    }

    /**
     * 控件点击事件
     *
     * @param v
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvslzp://女士照片示例
                startActivity(
                        new Intent(this, DisplayNetContentActivity.class)
                                .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/photo.html")
                                .putExtra("title", "照片示例"));
                break;
            case R.id.Videoimg://视频录制
                showdialog();
                break;
            case R.id.ysp://播放网络视频
                Intent intent_spbf = new Intent(this, VidoPlayer.class);
                intent_spbf.putExtra("uri", "" + spurl);
                intent_spbf.putExtra("type", 0);
                startActivity(intent_spbf);
                break;
            case R.id.ivx://删除视频
                // Server type 1 means video, while the local deletetype code for video is 2. The
                // two numberings differ.
                deleteVideoApp(spid, 1);
                deletetype = 2;
                break;
            case R.id.tvqxsp://视频权限

                // Flips the label, then reads the label back to choose the value sent. Example:
                // isflag true sets "所有人可见" and sends updateJurisdiction(1, 1); the next tap sends
                // (1, 0).
                if (isflag == true) {
                    tvqxsp.setText("所有人可见");
                    isflag = false;
                } else {
                    tvqxsp.setText("仅投资人可见");
                    isflag = true;
                }

                String bbb = tvqxsp.getText().toString();
                Loger.v("修改权限的操作", bbb);
                if (bbb.trim().equals("所有人可见")) {
                    updateJurisdiction(1, 1);
                } else {
                    updateJurisdiction(1, 0);
                }
                break;
            case R.id.audioimg://音频上传
                // The recorder returns with request code 222 and a "filepath" extra, which
                // onActivityResult uploads.
                startActivityForResult(
                        new Intent(this, AudioActivity.class), RECORD_AUDIO);
                this.overridePendingTransition(0, 0);
                break;
            case R.id.audiobof://音频的播放
                // Plays whatever audioUrl holds at the moment: the server URL, or a local path
                // right after a recording.
                startActivity(new Intent(this, AudioPlayActivity.class).putExtra("audiourl", audioUrl));
                this.overridePendingTransition(0, 0);
                break;
            case R.id.ivypx://删除语音
                // Audio uses server type 0 and local deletetype 1.
                deleteVideoApp(ypid, 0);
                deletetype = 1;
                break;
            case R.id.tvqxyp://音频权限
                if (isflag2 == true) {
                    tvqxyp.setText("所有人可见");
                    isflag2 = false;
                } else {
                    tvqxyp.setText("仅投资人可见");
                    isflag2 = true;
                }
                String bb = tvqxyp.getText().toString();
                if (bb.trim().equals("所有人可见")) {
                    updateJurisdiction(2, 1);
                } else {
                    updateJurisdiction(2, 0);
                }
                break;
            case R.id.ivl:
                finish();
                break;
            case R.id.tv_right:
                // Example: photos plus a video but no audio gives 8 + 12 + 0 = 20. The maximum is
                // 30.
                app.setMlzxfs(CharmScoreAudio + CharmScoreVideo + CharmScorePhoto);
                Loger.v("女士待魅力增心保存分数", "CharmScoreAudio:" + CharmScoreAudio
                        + ",CharmScoreVideo:" + CharmScoreVideo + ",CharmPhotoScore:" + CharmScorePhoto);
                // saveLoanNums reads the total back from the Appcontext rather than taking it as a
                // parameter.
                saveLoanNums();
                break;
        }
    }

    /**
     * 修改权限的操作   flag  1  视频    2  音频          type  0  投资人可看    1   所有人可看
     *
     * @param flag 视频还是音频
     * @param type 那个可见
     */
    public void updateJurisdiction(int flag, int type) {
        Loger.v("修改权限的操作", "视频还是音频:" + flag + "那个可见:" + type);
        int loanId = app.getLoanId();
        String tokenId = app.getToken();
        ArrayList<NameValuePair> pair = new ArrayList<>();
        pair.add(new BasicNameValuePair("tokenId", "" + tokenId));
        pair.add(new BasicNameValuePair("loanId", "" + loanId));
        pair.add(new BasicNameValuePair("flag", "" + flag));
        pair.add(new BasicNameValuePair("type", "" + type));
        // Posts token, loan id, flag and type. On success the reply is only logged. The label was
        // already switched in onClick, and neither callback changes it back.
        HttpRequest.create(new AsyncTask(this, "/API/1.0/commoning/updateJurisdiction.action", pair, new onServiceResult() {
            @Override
            public void Success(String json) {
                if (UtilToos.status(Charm_improve.this, json)) {
                    Loger.v("修改权限的操作", "返回值是：" + json);
                }
            }

            @Override
            public void fild(String msg) {
                MyTool.makeToast(Charm_improve.this, msg);
            }
        }));

    }

    /**
     * 获取魅力增信图片列表
     */
    private void getPhoto() {
        int loanId = app.getLoanId();
        Map<String, String> map = new HashMap<>();
        map.put("loanId", loanId + "");
        String token = app.getToken();
        // The signature is the MD5 of MyTool.sort applied to the signed fields, followed by
        // "&key=" and the key constant. The token is sent separately and is not part of the signed
        // map.
        String sign = CheckUserByMD5
                .getMD5(MyTool
                        .sort(map)
                        + "&key="
                        + "YOUR_SIGN_KEY");
        // The reply is handled by detailInvestRecordServiceResult, which rebuilds the photo grid.
        NetControl.loadBorrowPhotoApp(this, loanId + "", token, sign, detailInvestRecordServiceResult);
    }


    /**
     * 获取魅力增信的音视频
     */
    private void getAudio() {
        int loanId = app.getLoanId();
        Map<String, String> map = new HashMap<>();
        map.put("loanId", loanId + "");
        String token = app.getToken();
        String sign = CheckUserByMD5
                .getMD5(MyTool
                        .sort(map)
                        + "&key="
                        + "YOUR_SIGN_KEY");
        // The reply goes to detailInvestRecordServiceResult1, which fills ysplist and calls
        // setview.
        NetControl.loadBorrowAudioApp(this, loanId + "", token, sign, detailInvestRecordServiceResult1);
    }

    /**
     * 获取数据回调：
     */
    private onServiceResult detailInvestRecordServiceResult = new onServiceResult() {
        @Override
        public void Success(String json) {
            if (UtilToos.status(Charm_improve.this, json)) {
                // Clearing first means a reload, for example from the handler or onRestart,
                // replaces the list instead of appending duplicates.
                if (fjlist.size() != 0) {
                    fjlist.clear();
                }
                try {
                    JSONObject jo = new JSONObject(json);
                    JSONArray arr1 = jo.getJSONArray("data");
                    // The photo score depends only on whether any photo exists, not on how many:
                    // one photo or five both give 8.
                    if (arr1.length() != 0) {
                        CharmScorePhoto = 8;
                    } else {
                        CharmScorePhoto = 0;
                    }
                    for (int i = 0; i < arr1.length(); i++) {
                        // Each array element is parsed on its own by Gson into a bean.
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        fjlist.add(bean);
                    }
                    // This bean is appended even when the array is empty, so the grid always has
                    // at least one cell.
                    fujianshuliang_bean bb4 = new fujianshuliang_bean();
                    bb4.setFileName("");
                    fjlist.add(bb4);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // A parse failure shows a generic error. The list may then be partly filled,
                    // and the adapter is not notified.
                    MyTool.makeToast(Charm_improve.this, getString(R.string.error));
                }
            }
        }

        @Override
        public void fild(String error) {
            MyTool.makeToast(Charm_improve.this, error);
        }
    };

    /**
     * 获取音视频回调
     */

    private onServiceResult detailInvestRecordServiceResult1 = new onServiceResult() {
        @Override
        public void Success(String json) {
            if (UtilToos.status(Charm_improve.this, json)) {
                Loger.v("音视频数据", "" + json.toString());
                try {
                    JSONObject jo = new JSONObject(json);
                    JSONArray arr1 = jo.getJSONArray("data");
                    // Cleared so setview only sees this reply's entries.
                    ysplist.clear();
                    if (arr1.length() > 0) {
                        for (int i = 0; i < arr1.length(); i++) {
                            loan_ysp bean = new Gson().fromJson(arr1.getString(i), loan_ysp.class);
                            ysplist.add(bean);
                            // setview walks the whole list on every iteration, so after the loop
                            // the state matches a single pass over all entries.
                            setview();
                        }

                    } else {
                        // Scores are zeroed only when the list is empty. If the list holds just a
                        // video, the audio score and views keep whatever they were before.
                        CharmScoreVideo = 0;
                        CharmScoreAudio = 0;

                    }
                } catch (JSONException e) {
                    MyTool.makeToast(Charm_improve.this, getString(R.string.error));
                }
            }
        }

        @Override
        public void fild(String error) {
            MyTool.makeToast(Charm_improve.this, error);
        }
    };

    /**
     * 加载页面音视频
     */
    protected void setview() {
        for (int i = 0; i < ysplist.size(); i++) {
            // Type 1 is video and type 0 is audio. Power 0 means investors only; any other value
            // means everyone. If several entries share a type, the last one wins.
            if (ysplist.get(i).getType() == 1) {
                if (ysplist.get(i).getPower() == 0) {
                    tvqxsp.setText("仅投资人可见");
                    isflag = true;
                } else {
                    tvqxsp.setText("所有人可见");
                    isflag = false;
                }
                // A present video is worth 12 points.
                CharmScoreVideo = 12;
                sptj.setVisibility(View.GONE);
                ysp.setVisibility(View.VISIBLE);
                spurl = ysplist.get(i).getFileUrl();
                spid = ysplist.get(i).getId();
            } else if (ysplist.get(i).getType() == 0) {
                if (ysplist.get(i).getPower() == 0) {
                    tvqxyp.setText("仅投资人可见");
                    isflag2 = true;
                } else {
                    tvqxyp.setText("所有人可见");
                    isflag2 = false;
                }
                // A present audio clip is worth 10 points.
                CharmScoreAudio = 10;
                audioimg.setVisibility(View.GONE);
                audioimgbof.setVisibility(View.VISIBLE);
                ypurl = ysplist.get(i).getFileUrl();
                audioUrl = ysplist.get(i).getFileUrl();
                ypid = ysplist.get(i).getId();
            }
        }

    }

    /**
     * 视频录制功能
     */
    private void showdialog() {
        // Bottom-anchored dialog from the jiekuan_dialog layout, drawn at 0.9 alpha.
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.jiekuan_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.9f;
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        RadioButton bn = (RadioButton) dialog.findViewById(R.id.tvbd);
        // The tvbd view is hidden here as a RadioButton and fetched again below as a TextView; the
        // cast works because RadioButton extends TextView.
        bn.setVisibility(View.GONE);
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvbd = (TextView) dialog.findViewById(R.id.tvbd);
        TextView tvmlkj = (TextView) dialog.findViewById(R.id.tvmlkj);
        tvmlkj.setText("录制视频");
        tvqx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvbd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only this entry starts recording; the other two just dismiss the dialog.
        tvmlkj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                starRecord();
            }
        });
    }

    /**
     * 开启视频录制
     */
    public void starRecord() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Recording stops after 60 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);// 限制视频时长，单位为秒
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 0L);// 不限制文件大小
        // Quality 0 asks the recorder for low quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // The output path is passed as a plain string extra. onActivityResult does not read this
        // file; it takes the path from the Uri the recorder returns.
        file = new File(Environment.getExternalStorageDirectory() + "/"
                + System.currentTimeMillis() + ".mp4");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file.toString());
        // Request code 111 is matched in onActivityResult for the video branch.
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned content Uri is turned into a file path through MediaStore. The fixed name
        // "222.mp4" is the tag that OSSUpload and saveChargeData switch on to choose extension and
        // endpoint.
        if (resultCode == RESULT_OK && requestCode == 111) {// 录制视频
            Uri uri = data.getData();
            String videoPath = getPathFromUri(this, uri);
            try {
                upload(videoPath, "video/mpeg4", "222.mp4");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The audio file path comes back from AudioActivity and is also kept in audioUrl. It is
        // uploaded under the fixed tag "333.mp3".
        if (resultCode == RESULT_OK && requestCode == 222) {
            audioUrl = data.getStringExtra("filepath");
            try {
                upload(audioUrl, "audio/mp3", "333.mp3");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // 相机照相
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            Log.e("-------->msg", mImageFile.toString());
            try {
                upload(mImageFile.toString(), "image/png", "111.png");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only saved when a capture has been started, matching the null check on restore.
        if (mImageFile != null) {
            outState.putString("mImageFile", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return to this screen, for example after playback or the example page. It
        // rebinds views, clears the photo list and reloads both lists.
        initview();
    }

    /**
     * 通过视频的 uri 获取到视频文件的地址
     *
     * @param mContext 上下文对象
     * @param contentUri 视频文件的 uri
     * @return 返回视频文件的地址
     */
    public static String getPathFromUri(Context mContext, Uri contentUri) {
        String[] proj = { MediaStore.Video.Media.DATA };
        // Queries only the DATA column, which holds the file path. loadInBackground runs
        // synchronously on the calling thread.
        CursorLoader loader = new CursorLoader(mContext, contentUri, proj, null,
                null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        // Takes the first row; a single-item content Uri yields one row.
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    private void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Named by the current millisecond in the external storage root, so each capture gets a
        // new file.
        mImageFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/"
                + System.currentTimeMillis()
                + ".jpg");
        intent.putExtra("orientation", 0);
        // The camera writes the full image to this file instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Message what 0 zeroes the photo score and reloads. getPhoto's callback sets the score back
     * to 8 if any photo remains.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                CharmScorePhoto = 0;
                getPhoto();
            }

        }
    };

    /**
     * 删除音视频
     */
    private void deleteVideoApp(int id, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("type", "" + type);
        // Signs id and type only; the token is sent alongside, unsigned.
        String sign = CheckUserByMD5
                .getMD5(MyTool
                        .sort(map)
                        + "&key="
                        + "YOUR_SIGN_KEY");
        String tokenId = "" + app.getToken();
        NetController.deleteVideoApp(this, tokenId, id + "", type + "", sign, deleServiceResult);
    }

    private onServiceResult deleServiceResult = new onServiceResult() {

        @Override
        public void Success(String json) {
            if (UtilToos.status(Charm_improve.this, json)) {
                Loger.v("魅力增信里面删除音视频", "成功");
                // Branches on the deletetype set in onClick: 1 restores the record-audio entry and
                // drops the audio score, 2 does the same for video.
                if (deletetype == 1) {
                    audioimg.setVisibility(View.VISIBLE);
                    audioimgbof.setVisibility(View.GONE);
                    CharmScoreAudio = 0;
                } else if (deletetype == 2) {
                    sptj.setVisibility(View.VISIBLE);
                    ysp.setVisibility(View.GONE);
                    CharmScoreVideo = 0;
                }
            }

        }

        @Override
        public void fild(String error) {
            MyTool.makeToast(Charm_improve.this, error);

        }
    };

    /**
     * 保存魅力增信分数
     */
    private void saveLoanNums() {
        String loanId = "" + app.getLoanId();
        // Type "2" is the fixed score category sent for this screen.
        String type = "2";
        String score = "" + app.getMlzxfs();
        HashMap<String, String> map = new HashMap<>();
        map.put("loanId", loanId);
        map.put("type", type);
        map.put("score", score);
        String sign = CheckUserByMD5
                .getMD5(MyTool
                        .sort(map)
                        + "&key="
                        + "YOUR_SIGN_KEY");
        String token = app.getToken();
        Loger.v("分数保存", "数据" + map.toString());
        // On success authServiceResult marks step 4 done in the Appcontext and closes the
        // activity.
        NetController.saveLoanNums(this, token, loanId, type, score, sign, authServiceResult);
    }

    private onServiceResult authServiceResult = new onServiceResult() {

        @Override
        public void Success(String json) {
            if (UtilToos.status(Charm_improve.this, json)) {
                Loger.v("分数保存", "成功");
                // The status flag is set only after the server accepts the score.
                app.setStatus4(true);
                finish();
            }
        }

        @Override
        public void fild(String errorMsg) {
            MyTool.makeToast(Charm_improve.this, errorMsg);
        }
    };


    /**
     * 上传到aliyun
     *
     * @param type 声明用于表单提交
     * @throws UnsupportedEncodingException
     */
    public void upload(String url, String type, String name) throws UnsupportedEncodingException {
        // This dialog stays up through signing, upload and registration. It is dismissed in
        // OSSUpload on a non-200 status or in either saveChargeData callback.
        mprogressdialog = MyTool.createLoadingDialog(this, "");
        mprogressdialog.show();
        OssGetData ossGetData = new OssGetData();
        // Loads the signing data first; the callback below receives the signature JSON, which
        // OSSUpload parses.
        ossGetData.getOssData(this);
        ossGetData.OSSGetSignData(new OssGetData.getSignData() {
            @Override
            public void getsignData(String result) {
                Loger.v("认证OSS签名结果", result);
                OSSUpload(result, url, type, name);
            }
        });

    }

    /**
     * 上传到aliyun
     */
    public void OSSUpload(String Json, String url, String type, String name) {
        Gson gson = new Gson();
        final SignJson signJson = gson.fromJson(Json, SignJson.class);
        String base64Policy = signJson.getData().getBase64Policy();
        String realurl;
        OSSUploadUtil uploadUtil;
        Map<String, String> params = new HashMap<>();

        // The object key is the server-issued key plus an extension chosen by the fixed tag. For
        // any other tag no key is put.
        if (name.equals("111.png")) {
            params.put("key", signJson.getData().getKey() + ".png");
        } else if (name.equals("222.mp4")) {
            params.put("key", signJson.getData().getKey() + ".mp4");
        } else if (name.equals("333.mp3")) {
            params.put("key", signJson.getData().getKey() + ".mp3");
        }

        // Form fields for a policy-signed POST. success_action_status 200 makes storage answer 200
        // on success, which the callback below checks.
        params.put("policy", base64Policy);
        params.put("signature", signJson.getData().getBase64Signature());
        params.put("success_action_status", "200");
        params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
        params.put("fileName", name);
        params.put("type", type);

        Loger.v("进入其他", type);

        // Images are compressed first and the compressed file is uploaded. Video and audio are
        // uploaded from their original path.
        if (type.equals("image/png")) {
            Loger.v("进入图片", "进入图片");
            realurl = ComPressFile.getImageFilePath(url);
            uploadUtil = new OSSUploadUtil(realurl, signJson.getData().getUrlForPost(), params);
        } else {
            Loger.v("进入其他", "进入其他");
            realurl = url;
            uploadUtil = new OSSUploadUtil(realurl, signJson.getData().getUrlForPost(), params);
        }

        new Thread(uploadUtil).start();
        final String finalReallurl = realurl;
        uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
            @Override
            public void StatusResutlt(int msg) {
                Loger.v("认证OSS回调结果:", msg + "");
                // On 200 the uploaded local file is deleted: the compressed image, the recorded
                // video or the audio file. The key is then registered without its extension, which
                // saveChargeData appends.
                if (msg == 200) {
                    File file = new File(finalReallurl);
                    file.delete();
                    saveChargeData(name, signJson.getData().getKey());
                } else {
                    mprogressdialog.dismiss();
                }
            }
        });
    }

    /**
     * 认证保存
     */
    public void saveChargeData(String filename, String url) {

        String NetUrl = "";
        // The flag is always sent as 0.
        int flag = 0;
        int refreshtype = -1;

        String finalurl = "";
        String fileName = filename;


        // The tag picks endpoint, extension and refresh: "111.png" goes to the photo endpoint and
        // reloads everything, "222.mp4" and "333.mp3" go to the video and audio endpoints and
        // reload only the audio/video list.
        if (filename.equals("111.png")) {
            NetUrl = UrlBean.ChargeImproveSave;
            finalurl = url + ".png";
            refreshtype = 1;


        } else if (filename.equals("222.mp4")) {
            finalurl = url + ".mp4";
            NetUrl = UrlBean.ChargeImproveSaveVideo;
            refreshtype = 2;
        } else if (filename.equals("333.mp3")) {
            finalurl = url + ".mp3";
            NetUrl = UrlBean.ChargeImproveSaveAudio;
            refreshtype = 3;
        }

        int id = app.getLoanId();

        Loger.v("loanid---", id + "获取");

        // Member id comes from shared preferences, defaulting to -1 when absent.
        String MemberId = "" + SPUtils.get(this, "MemberId", -1);

        final int finalRefreshtype = refreshtype;
        // The token here is read from shared preferences under "Token", not from the Appcontext as
        // in the other requests.
        OkHttpUtils.post().url(NetUrl)
                .addParams("loanId", id + "")
                .addParams("flag", String.valueOf(flag))
                .addParams("fileUrl", finalurl)
                .addParams("memberId", MemberId)
                .addParams("fileName", fileName)
                .addParams("tokenId", (String) SPUtils.get(Charm_improve.this, "Token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("魅力增信保存失败", e.toString());
                        mprogressdialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("魅力增信保存成功", response);

                        mprogressdialog.dismiss();
                        if (UtilToos.status(Charm_improve.this, response)) {
                            if (finalRefreshtype == 1) {
                                // A photo save reruns initview, which clears the grid and reloads
                                // both lists.
                                initview();
                            } else if (finalRefreshtype == 2) {
                                getAudio();
                            } else if (finalRefreshtype == 3) {
                                getAudio();
                            } else {
                                initview();
                            }
                        }
                    }
                });
    }

    public void onResume() {
        super.onResume();
        // Paired with onPause to mark the analytics session for this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
