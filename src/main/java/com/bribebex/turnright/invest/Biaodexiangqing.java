/*
 * Shows one loan listing: onCreate reads the listing id and borrower id from the intent, and for a
 * logged-in user initviews wires the views and sends signed requests for the listing detail, its
 * video, its audio and its investment records. Each reply lands in one of the onServiceResult
 * fields, which fill shared lists and fields (photolist, yinshipinglist, yinpinguri, reviewAmount,
 * the bean stored on the application) that the click handlers read later. Audio plays through
 * PlayMusicService by broadcast: this screen sends play and seek actions, and
 * UpdateProgressReceiver turns the service's progress broadcasts into seek bar and time label
 * updates. Several actions that open another screen also stop the service and reset the seek bar
 * and time label. Tapping the applicant area requests audit data, whose reply opens a dimmed popup
 * that then requests the applicant's personal fields.
 */
package com.bribebex.turnright.invest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.been.LoanApplicationAuthEntity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SellerDialog;
import com.bribebex.turnright.VidoPlayer;
import com.bribebex.turnright.adapter.ShenHe_adapter;
import com.bribebex.turnright.been.LoanApplicationBean;
import com.bribebex.turnright.been.LoanDataFiledEntity;
import com.bribebex.turnright.been.PhotoAlbumEntity;
import com.bribebex.turnright.been.Touzijilu_bean;
import com.bribebex.turnright.been.XinyongBean;
import com.bribebex.turnright.been.video_bean;
import com.bribebex.turnright.been.yinshiping_bean;
import com.bribebex.turnright.person.JsonClass.ShareJson;
import com.bribebex.turnright.person.PlayMusicService;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.RoundImageView;
import com.bribebex.view.XCRoundImageView;
import com.bribebex.view.myImageView;
import com.pelrinex.android.sdk.util.NetUtils;
import com.pelrinex.android.sdk.util.StringUtil;
import com.pelrinex.android.sdk.util.ToastWrapper;
import com.pelrinex.ui.activity.LoginActivity;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class Biaodexiangqing extends Activity implements OnClickListener {

    /**
     * Static, so it outlives any one screen; netDialog() replaces it with a new dialog on each
     * call, and both dialog buttons dismiss whatever dialog this field holds at that moment.
     */
    private static Dialog netDialog;
    static String TAG = "tag";
    private TextView jubao, tvname, pop_xueli, pop_address, pop_xuexiao,
            pop_hunyin, video_time, pop_toubiao, detail_person,
            detail_photo_number, detail_touzi_number, tvCurrent, tvTotal,
            video_time1, detail_toubiaoren_name, detail_lilv, detail_qixian,
            detail_money, detail_jindu, borrow_name, title;
    private myImageView ivsp;
    private LinearLayout touziliuyan;
    private ImageView iv_touxiang, product, tvsy, invest_touxiang1,
            invest_touxiang2, invest_touxiang3, xinyong, pop_delete;
    private TextView tvtb;
    private Dialog dialog;
    private SeekBar sb;
    private LayoutInflater inflater;
    private FrameLayout fl1, fl2, fl3;
    private XCRoundImageView ivtx;
    private String code;
    private LinearLayout grxinxi, tzjl, sp, zhaopian;
    private ProgressBar mpg;
    private ImageView iv1, iv2, iv3, iv4, ivl, ivr, ivsp1, ivsp2, ivmrsp;
    private TextView tvyinpingname;
    /**
     * Set just before netDialog() is shown: 0 makes the dialog's confirm button play the video and
     * 1 makes it play the audio; no other value is ever assigned.
     */
    private int VideoOrAudio;
    private GridView gv_xq, xinyongshenghe;
    private ShareUtil sh;
    private Appcontext app;
    /**
     * current and total hold the latest position and duration from the audio service's progress
     * broadcast; isoverup is the funding percentage truncated to an int, and only the exact value
     * 100 disables the invest buttons.
     */
    private int current, total, isoverup;
    /**
     * Read from the detail reply and passed unchanged to the invest screen and to the seller
     * dialogs; it is null until that reply has been parsed.
     */
    private String reviewAmount;
    /**
     * Funding percentage rounded by DecimalFormat("0") for the progress bar, e.g. "99.6" gives 100
     * here while the truncating cast gives isoverup 99, so the bar can look full while investing
     * stays open.
     */
    private int percentage;
    private CheckBox cb;
    /**
     * Rebuilt from photolist on every grally call and handed to the image browser as a
     * Serializable extra.
     */
    List<ImageBean> imagesList = new ArrayList<ImageBean>();

    private List<LoanApplicationBean> lablist = new ArrayList<LoanApplicationBean>();
    private LoanApplicationBean loanApplicationBean = new LoanApplicationBean();
    private int memberId,//当前用户的id
            id = 0,//贷款人id
            loanId = 0;//标的id
    private List<LoanDataFiledEntity> ldfe = new ArrayList<LoanDataFiledEntity>();//标的个人信息
    private List<LoanApplicationAuthEntity> xinyong_list = new ArrayList<LoanApplicationAuthEntity>();//标的认证字段
    private ShenHe_adapter shenhe_adapter;
    private List<XinyongBean> xinyongbean = new ArrayList<XinyongBean>();
    private List<yinshiping_bean> yinshipinglist = new ArrayList<yinshiping_bean>();//标的视频
    private List<video_bean> audiolist = new ArrayList<video_bean>();//标的现场录音的
    /**
     * yinpinguri stays null until an audio reply with data arrives, and playaudio does nothing
     * while it is null; shipinguri ends up holding the URL of the last video entry parsed and is
     * read only by the sp click.
     */
    private String yinpinguri = null, shipinguri;
    /**
     * Reused for every play broadcast; playaudio sets its action each time before sending it, so
     * no extras accumulate from one play to the next.
     */
    private Intent intent = new Intent();

    private List<PhotoAlbumEntity> photolist = new ArrayList<PhotoAlbumEntity>();

    private List<Touzijilu_bean> list = new ArrayList<Touzijilu_bean>();
    private List<String> headurl = new ArrayList<String>();
    /**
     * Access codes for the two media: 0 lets a tap play the media, 1 (reply status 405) opens the
     * seller dialog instead, and 2 (reply status 403) only shows a toast.
     */
    private int videoquanxian = 0, audoquanxian = 0;
    /**
     * Created and registered in onCreate for the progress actions, and unregistered in onDestroy.
     */
    private static UpdateProgressReceiver receiver;
    /**
     * Start intent for PlayMusicService; assigned only when playaudio starts the service, carrying
     * the audio URL as "uri".
     */
    private static Intent i;
    private boolean first;//音频播放服务是否已启动
    private int videotype;
    /**
     * Anchor for the applicant popup; the audit reply passes this field, not the view that was
     * clicked, to showPop.
     */
    private View v;
    // 视频标的信息返回码
    private HttpRequest.onServiceResult AudioAndVideoserviceResult = new HttpRequest.onServiceResult() {
        public void fild(String errorMessage) {
            MyTool.makeToast(Biaodexiangqing.this, errorMessage);
            Log.e("TAG",errorMessage);
        }

        @Override
        public void Success(String result) {

            Loger.v("---------->", "标的详情视频" + result);
            try {
                JSONObject obj = new JSONObject(result);
                String status = obj.getString("status");
                // getString throws JSONException when a key is missing, so a reply without a
                // message lands in the catch and shows the error toast even though the value
                // itself is unused.
                obj.getString("message");

                // Status 405 keeps the video panel visible but sets videoquanxian to 1, so a tap
                // on the thumbnail opens the seller dialog rather than the player.
                if (status.equals("405")) {

                    videoquanxian = 1;
                    linear1.setVisibility(View.VISIBLE);
                    activityBiaodexiangqingNovideo.setVisibility(View.GONE);
                } else if (status.equals("403")) {
                    linear1.setVisibility(View.GONE);
                    activityBiaodexiangqingNovideo.setVisibility(View.VISIBLE);
                    videoquanxian = 2;

                } else {
                    // Entries are appended without clearing the list, so each repeat query
                    // (onResume sends one) adds to it while index 0 keeps the first video
                    // received.
                    JSONArray arr1 = obj.getJSONArray("data");
                    if (arr1.length() > 0) {

                        for (int i = 0; i < arr1.length(); i++) {
                            yinshiping_bean bean = new Gson().fromJson(
                                    arr1.getString(i), yinshiping_bean.class);
                            yinshipinglist.add(bean);
                            // Overwritten on each pass, so with three entries shipinguri ends as
                            // the third URL, while setvideo and playVideo both use entry 0.
                            shipinguri = bean.getFileUrl();
                            videoquanxian = 0;
                        }
                        // With an empty data array nothing is shown or changed here, and
                        // videoquanxian keeps its earlier value, 0 on a first load.
                        linear1.setVisibility(View.VISIBLE);

                    }

                }

            } catch (JSONException e) {
                MyTool.makeToast(Biaodexiangqing.this, getString(R.string.error));
            }
        }

    };

    // 音频返回码
    private HttpRequest.onServiceResult AudioserviceResult = new HttpRequest.onServiceResult() {
        public void fild(String errorMessage) {
            MyTool.makeToast(Biaodexiangqing.this, errorMessage);
            Log.e("TAG",errorMessage);
        }

        @Override
        public void Success(String result) {

            {

                try {
                    JSONObject obj = new JSONObject(result);
                    String status = obj.getString("status");
                    obj.getString("message");
                    // Status 405 shows the voice panel yet sets audoquanxian to 1, so the play box
                    // opens the seller dialog instead of playing.
                    if (status.equals("405")) {

                        activityBiaodexiangqingNoaudio.setVisibility(View.GONE);
                        activityToubiaoImageviewHavevoice
                                .setVisibility(View.VISIBLE);
                        audoquanxian = 1;
                        linear1.setVisibility(View.VISIBLE);
                    } else if (status.equals("403")) {
                        audoquanxian = 2;
                        activityBiaodexiangqingNoaudio
                                .setVisibility(View.VISIBLE);
                        activityToubiaoImageviewHavevoice
                                .setVisibility(View.GONE);

                    } else {

                        // The voice panel is shown before the data is parsed, so a reply with an
                        // empty data array leaves it visible with yinpinguri still null, and
                        // pressing play then does nothing.
                        activityBiaodexiangqingNoaudio.setVisibility(View.GONE);
                        activityToubiaoImageviewHavevoice
                                .setVisibility(View.VISIBLE);
                        JSONArray arr1 = obj.getJSONArray("data");
                        if (arr1.length() > 0) {
                            for (int i = 0; i < arr1.length(); i++) {
                                video_bean bean = new Gson().fromJson(
                                        arr1.getString(i), video_bean.class);
                                audiolist.add(bean);
                                audoquanxian = 0;
                            }
                            // Only the first entry is playable: with two entries, yinpinguri and
                            // the name label both come from entry 0, and the "" prefix shows a
                            // null name as the text "null".
                            yinpinguri = audiolist.get(0).getFileUrl();

                            tvyinpingname.setText("" + audiolist.get(0).getFileName());
                        }
                    }

                } catch (JSONException e) {
                    MyTool.makeToast(Biaodexiangqing.this, getString(R.string.error));
                }
            }
        }

    };
    // 标的信息返回码
    private HttpRequest.onServiceResult detailServiceResult = new HttpRequest.onServiceResult() {
        public void fild(String errorMessage) {
            MyTool.makeToast(Biaodexiangqing.this, errorMessage);
            Log.e("TAG",errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("---------->标的详情数据", result);
            // Only a reply that UtilToos.status accepts is parsed; any other reply leaves the
            // screen as it was.
            if (UtilToos.status(Biaodexiangqing.this, result)) {


                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject objdata = obj.getJSONObject("data");

                    // The entity is read three ways: as a raw string for Gson, as a JSONObject for
                    // the describes and memberPath values, and again as a JSONObject for
                    // photoList.
                    String data = objdata.getString("entity");
                    activityToubiaoTextviewBrrowdetail.setText(objdata.getJSONObject("entity").getString("describes"));
                    MyTool.setImage(Biaodexiangqing.this, objdata.getJSONObject("entity").getString("memberPath"), activityToubiaoPortraitImageview, R.drawable.touxiang, 0);
                    // Kept for showPop, which loads this same URL into the popup's round avatar.
                    ImageUrl = objdata.getJSONObject("entity").getString("memberPath");
                    LoanApplicationBean bean = new Gson().fromJson(data,
                            LoanApplicationBean.class);

                    // Stored on the application so showPop can read the borrower's name and rank
                    // long after this reply; the popup depends on this reply having arrived first.
                    app.setLpb(bean);
                    reviewAmount = bean.getReviewAmount();

                    // Runs before photoList is parsed, so a reply whose photoList is missing still
                    // fills the header, and only the photo row is left out when the catch runs.
                    setTextData(bean);
                    JSONObject json1 = new JSONObject(data);
                    JSONArray jsonArray = json1.getJSONArray("photoList");
                    // The count comes from this reply alone, while photolist is appended to, so
                    // after a refresh the count and the number of entries in the list can differ.
                    detail_photo_number.setText(jsonArray.length() + "");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PhotoAlbumEntity bean1 = new Gson().fromJson(jsonArray
                                .getString(i), PhotoAlbumEntity.class);
                        photolist.add(bean1);

                    }
                    setimageview();
                } catch (JSONException e) {
                    MyTool.makeToast(Biaodexiangqing.this, getString(R.string.error));
                }
            }
        }
    };
    // 弹窗的个人信息返回码
    private HttpRequest.onServiceResult detailpersonalServiceResult = new HttpRequest.onServiceResult() {
        public void fild(String errorMessage) {
            MyTool.makeToast(Biaodexiangqing.this, errorMessage);

        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(Biaodexiangqing.this, result)) {
                Loger.v("---------->", "标的详情个人信息" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray jsonArray = obj.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        LoanDataFiledEntity bean = new Gson().fromJson(jsonArray
                                .getString(i), LoanDataFiledEntity.class);

                        // ldfe is never cleared, so every reply adds its rows and the loop below
                        // walks all of them; for a repeated field id, the row appended last sets
                        // the text.
                        ldfe.add(bean);
                    }
                    for (int i = 0; i < ldfe.size(); i++) {
                        // Only field ids 7, 15, 17 and 18 are shown, each in the popup text view
                        // used in its branch; rows with any other id are skipped.
                        switch (ldfe.get(i).getFiledId()) {
                            case 7:
                                pop_xueli.setText(ldfe.get(i).getContent());
                                break;
                            case 15:
                                // Strips every "-" and "_" from the address, so "a-b_c" is shown
                                // as "abc".
                                String address = ldfe.get(i).getContent()
                                        .replaceAll("-", "");
                                address = address.replaceAll("_", "");
                                pop_address.setText(address);
                                break;
                            case 18:
                                pop_xuexiao.setText(ldfe.get(i).getContent());
                                break;
                            case 17:
                                pop_hunyin.setText(ldfe.get(i).getContent());
                                break;

                        }
                    }
                } catch (JSONException e) {
                    MyTool.makeToast(Biaodexiangqing.this, getString(R.string.error));
                }
            }

        }
    };
    // 弹窗的认证审核信息返回码
    private HttpRequest.onServiceResult detailpersonalAuditServiceResult = new HttpRequest.onServiceResult() {
        public void fild(String errorMessage) {
            MyTool.makeToast(Biaodexiangqing.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("---------->", "标的详情审核" + result);
            if (UtilToos.status(Biaodexiangqing.this, result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray jsonArray = obj.getJSONArray("data");
                    // Cleared before filling so the popup's grid shows only this reply's entries,
                    // even when the popup is opened several times.
                    xinyong_list.clear();

                    // An empty array opens no popup at all, so the tap on the applicant area then
                    // has no visible effect.
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {

                            LoanApplicationAuthEntity bean = new Gson().fromJson(
                                    jsonArray.getString(i),
                                    LoanApplicationAuthEntity.class);

                            xinyong_list.add(bean);

                        }
                        // Opened only after the list is filled, because showPop builds its grid
                        // adapter from xinyong_list.
                        showPop(v);

                    }

                } catch (JSONException e) {
                    MyTool.makeToast(Biaodexiangqing.this, getString(R.string.error));
                }
            }
        }

    };

    // 更新音频播放时间
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x00) {
                // Formats milliseconds as minutes and seconds of a Date, e.g. arg1 75000 shows
                // "01:15/" where the time zone's offset is whole hours.
                SimpleDateFormat formater = new SimpleDateFormat("mm:ss");
                tvCurrent.setText(formater.format(new Date(msg.arg1)) + "/");
                tvTotal.setText(formater.format(new Date(msg.arg2)));
            }

        }
    };
    /**
     * Both are found in initviews; linear1 is looked up before any media request is sent, and the
     * media replies toggle it.
     */
    private LinearLayout linear1, linear2;
    /**
     * These five fields are filled by ButterKnife.bind in onCreate, before any request is sent, so
     * the reply handlers can use them.
     */
    @Bind(R.id.activity_biaodexiangqing_novideo)
    LinearLayout activityBiaodexiangqingNovideo;
    /**
     * Avatar URL from the detail reply; null until that reply has been parsed.
     */
    private String ImageUrl;
    @Bind(R.id.activity_biaodexiangqing_noaudio)
    LinearLayout activityBiaodexiangqingNoaudio;
    @Bind(R.id.activity_toubiao_imageview_havevoice)
    LinearLayout activityToubiaoImageviewHavevoice;
    @Bind(R.id.activity_toubiao_portrait_imageview)
    RoundImageView activityToubiaoPortraitImageview;
    @Bind(R.id.activity_toubiao_textview_brrowdetail)
    TextView activityToubiaoTextviewBrrowdetail;
    // 投资记录的头像
    private HttpRequest.onServiceResult detailInvestRecordServiceResult = new HttpRequest.onServiceResult() {
        public void fild(String errorMessage) {
            MyTool.makeToast(Biaodexiangqing.this, errorMessage);
        }

        @SuppressWarnings({"unchecked", "static-access"})
        @Override
        public void Success(String result) {
            Loger.v("---------->", "标的详情投资记录" + result);
            if (UtilToos.status(Biaodexiangqing.this, result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject objdata = obj.getJSONObject("data");

                    JSONArray arr1 = objdata.getJSONArray("list");

                    Loger.v("shuju", "" + result);
                    // An empty list leaves the count label and the avatar slots in their layout
                    // state.
                    if (arr1.length() > 0) {
                        JSONObject pageEntity = objdata
                                .getJSONObject("pageEntity");
                        JSONArray arr = objdata.getJSONArray("list");

                        detail_person.setText(pageEntity
                                .getString("recordSum") + "人已投");
                        // headurl is cleared while list keeps every record ever parsed, and each
                        // new record adds one avatar URL; a null URL is stored as the text "null".
                        headurl.clear();
                        for (int i = 0; i < arr.length(); i++) {
                            Touzijilu_bean bean = new Gson().fromJson(
                                    arr.getString(i), Touzijilu_bean.class);

                            list.add(bean);

                            headurl.add("" + list.get(i).getHeadUrl());
                            Loger.v("list--", "" + list.toString());
                        }

                        setinvesthead();
                    }

                } catch (JSONException e) {
                    MyTool.makeToast(Biaodexiangqing.this, getString(R.string.error));
                }
            }
        }
    };
    /**
     * On action.refreshFriend, reruns initviews, which rewires the views and sends every request
     * again.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("action.refreshFriend")) {//更新动作
                initviews();
            }

        }

    };
    // 分享接口返回码
    private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
        public void fild(String errorMessage) {
            MyTool.makeToast(Biaodexiangqing.this, errorMessage);
        }


        @Override
        public void Success(String result) {
            if (UtilToos.status(Biaodexiangqing.this, result)) {
                Loger.v("分享的时候返回的result", result);
                Gson gson = new Gson();
                ShareJson shareJson = gson.fromJson(result, ShareJson.class);
                ShareUtil share = new ShareUtil();
                share.showpopmeng(Biaodexiangqing.this, ivr,
                        findViewById(R.id.main), shareJson.getData().getWebUrl(),
                        shareJson.getData().getTitle(), shareJson.getData()
                                .getContent(), shareJson.getData().getImgUrl());

            }
        }
    };

    /**
     * Reads the two ids, registers both receivers, then either builds the screen or hands over to
     * login.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touzi_bdxq);
        ButterKnife.bind(this);//初始化黄油刀
        app = (Appcontext) getApplication();

        // Both ids default to 0 when the caller leaves out the extra, and every request then sends
        // 0 for that id.
        loanId = getIntent().getIntExtra("jkbid", 0);//标的信息id
        id = getIntent().getIntExtra("jkrid", 0);//个人信息id
        inflater = LayoutInflater.from(this);
        receiver = new UpdateProgressReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refreshFriend");
        registerReceiver(mRefreshBroadcastReceiver, filter);
        // The two audio actions are added after the refresh receiver is registered; the progress
        // receiver acts only on ACTION_UPDATE_PROGRESS and ignores the other actions in its
        // filter.
        filter.addAction("ACTION_UPDATE_PROGRESS");
        filter.addAction("UPDATE_MUSIC_INFO");

        registerReceiver(receiver, filter);
        // Both receivers are registered before this check, so onDestroy can unregister them even
        // when the screen finishes straight away; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (UtilToos.isLogin(this)) {
            //初始化界面的方法
            memberId = app.getMember().getId();
            initviews();
        } else {
            LoginActivity.entrance(this);
            finish();

        }
    }

    /**
     * Unregisters both receivers and stops the audio service so that no playback continues after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        unregisterReceiver(mRefreshBroadcastReceiver);
        stopService(new Intent(Biaodexiangqing.this, PlayMusicService.class));
    }

    /**
     * onPause stopped the service, so first is cleared to make the next play start it again; the
     * video query is then repeated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        first = false;
        getyinshipingdata();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    // 在该方法中对控件进行初始化
    private void initviews() {

        // Looked up again because the refresh broadcast can call initviews after onCreate.
        app = (Appcontext) getApplication();
        // 音频用的
        tvCurrent = (TextView) findViewById(R.id.tvCurrent);//当前时间
        tvTotal = (TextView) findViewById(R.id.tvTotal);//总时间
        tvyinpingname = (TextView) findViewById(R.id.tvyinpingname);//音频名字

        cb = (CheckBox) findViewById(R.id.cb);//播放按钮
        sb = (SeekBar) findViewById(R.id.sb);
        ivsp = (myImageView) findViewById(R.id.ivsp);
        ivsp1 = (ImageView) findViewById(R.id.ivsp1);

        ivsp.setColour(Color.parseColor("#C0CDDE"));
        ivsp.setOnClickListener(this);
        ivsp1.setOnClickListener(this);

        // The box's checked state has already toggled when this runs, so unchecked means the user
        // just turned it off; both branches end in playaudio, which sends the same play broadcast,
        // and only turning it on checks for Wi-Fi.
        cb.setOnClickListener(new OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                switch (audoquanxian) {
                    case 0:
                        if (!cb.isChecked()) {
                            playaudio();
                        } else {
                            try {
                                if (NetUtils.isWifi(Biaodexiangqing.this)) {
                                    playaudio();


                                } else {
                                    // Off Wi-Fi, the choice is left to the network dialog, with
                                    // VideoOrAudio 1 telling it to play the audio.
                                    VideoOrAudio = 1;

                                    netDialog();

                                }
                            } catch (Exception e) {

                            }

                        }

                        break;
                    case 1:
                        // Unchecked again so the box does not show a playing state for audio that
                        // was never started.
                        cb.setChecked(false);
                        SellerDialog.audioDialog(Biaodexiangqing.this, id,
                                String.valueOf(loanId), reviewAmount,
                                app.isDisanfang());
                        break;
                    case 2:
                        cb.setChecked(false);

                        MyTool.makeToast(Biaodexiangqing.this, "没有音频");

                        break;
                }

            }
        });

        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // setData_yin also moves the bar, and setProgress reports fromUser as false, so
                // only drags by the user send ACTION_SEEK_TO and a progress update never echoes
                // back as a seek.
                if (fromUser) {
                    Intent i = new Intent();
                    i.setAction("ACTION_SEEK_TO");
                    i.putExtra("progress", progress);
                    sendBroadcast(i);
                }
            }
        });

        grxinxi = (LinearLayout) findViewById(R.id.grxinxi);
        tzjl = (LinearLayout) findViewById(R.id.tzjl);
        tvtb = (TextView) findViewById(R.id.tvtb1);

        sp = (LinearLayout) findViewById(R.id.sp);
        zhaopian = (LinearLayout) findViewById(R.id.zhaopian);
        mpg = (ProgressBar) findViewById(R.id.mpg);
        // Kept as the popup anchor for the audit reply.
        v = findViewById(R.id.v);
        iv1 = (ImageView) findViewById(R.id.iv1);// 图片1
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);

        ivl = (ImageView) findViewById(R.id.ivl);
        ivr = (ImageView) findViewById(R.id.ivr);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        sp.setOnClickListener(this);
        zhaopian.setOnClickListener(this);
        grxinxi.setOnClickListener(this);
        // The click listener is attached here, before praseData, so setTextData's later
        // setClickable(false) on a full listing is not undone by setOnClickListener making the
        // view clickable again.
        tvtb.setOnClickListener(this);
        tzjl.setOnClickListener(this);
        ivr.setVisibility(View.VISIBLE);
        ivr.setImageResource(R.drawable.share_icon);
        ivr.setOnClickListener(this);
        touziliuyan = (LinearLayout) findViewById(R.id.touziliuyan);
        touziliuyan.setOnClickListener(this);
        jubao = (TextView) findViewById(R.id.jubao);
        jubao.setOnClickListener(this);
        praseData();
        borrow_name = (TextView) findViewById(R.id.borrow_name);
        xinyong = (ImageView) findViewById(R.id.xinyong);
        title = (TextView) findViewById(R.id.title);
        detail_lilv = (TextView) findViewById(R.id.detail_lilv);
        detail_qixian = (TextView) findViewById(R.id.detail_qixian);
        detail_money = (TextView) findViewById(R.id.detail_money);
        detail_jindu = (TextView) findViewById(R.id.detail_jindu);
        detail_person = (TextView) findViewById(R.id.detail_person);
        detail_photo_number = (TextView) findViewById(R.id.detail_photo_number);
        detail_touzi_number = (TextView) findViewById(R.id.detail_touzi_number);
        iv_touxiang = (ImageView) findViewById(R.id.iv_touxiang);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        video_time = (TextView) findViewById(R.id.video_time);
        video_time1 = (TextView) findViewById(R.id.video_time1);
        fl1 = (FrameLayout) findViewById(R.id.fl1);
        fl2 = (FrameLayout) findViewById(R.id.fl2);
        fl3 = (FrameLayout) findViewById(R.id.fl3);
        invest_touxiang1 = (ImageView) findViewById(R.id.invest_touxiang1);
        invest_touxiang2 = (ImageView) findViewById(R.id.invest_touxiang2);
        invest_touxiang3 = (ImageView) findViewById(R.id.invest_touxiang3);
        detail_toubiaoren_name = (TextView) findViewById(R.id.detail_toubiaoren_name);
        product = (ImageView) findViewById(R.id.product);
        // The media and record queries are sent after linear1 and the other views they touch have
        // been found.
        getyinshipingdata();
        getaudiodata();
        getdate();
        // Gives the video reply 200 ms to fill yinshipinglist; if it arrives later, no thumbnail
        // is drawn by this step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (yinshipinglist.size() > 0) {
                    setvideo();
                }
            }
        }, 200);
    }

    /**
     * Stops playback whenever the screen leaves the foreground and resets the play box, bar and
     * time label to their start state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopService(new Intent(Biaodexiangqing.this, PlayMusicService.class));
        cb.setChecked(false);
        sb.setProgress(0);
        tvCurrent.setText("00:00");
    }

    // 查询视频的接口
    private void getyinshipingdata() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("loanId", "" + loanId);
        map.put("memberId", "" + memberId);
        String token = app.getToken();
        // The sign is the MD5 of the string MyTool.sort builds from the map, followed by a fixed
        // key suffix, so the map must hold exactly the values that are sent.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map)
                + "&key=YOUR_SIGN_KEY");
        NetControl.biaoDetailsVideo(this, "" + id, "" + loanId, "" + memberId,
                token, sign, AudioAndVideoserviceResult);
    }

    /**
     * Requests the listing's audio with the same three signed values as the video query.
     */
    private void getaudiodata() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("loanId", "" + loanId);
        map.put("memberId", "" + memberId);
        String token = app.getToken();
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map)
                + "&key=YOUR_SIGN_KEY");
        NetControl.biaoDetailsAudio(this, "" + id, "" + loanId, "" + memberId,
                token, sign, AudioserviceResult);

    }

    // 设置标的视频
    private void setvideo() {
        linear1.setVisibility(View.VISIBLE);
        // The "" prefix turns a null URL into the text "null", so the thumbnail thread still
        // receives a string.
        final String url = "" + yinshipinglist.get(0).getFileUrl();
        // The remote file is read off the main thread; the frame is shown back on it.
        HttpRequest.createThreadPool(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = createVideoThumbnail(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivsp.setImageBitmap(bitmap);
                    }
                });
            }
        });
        Log.e("videourl", url);
    }

    // 设置标的四张照片
    private void setimageview() {
        // Slots fill in order: 0 photos hide all four slots (GONE), 1 to 3 fill that many and keep
        // the rest INVISIBLE so the row keeps its spacing, and 4 or more show only the first four.
        switch (photolist.size()) {
            case 0:
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
                break;
            case 1:
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(0).getFileUrl(), iv1,
                        R.drawable.friends_sends_pictures_no, 0);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
                iv4.setVisibility(View.INVISIBLE);
                break;
            case 2:

                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(0).getFileUrl(), iv1,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(1).getFileUrl(), iv2,
                        R.drawable.friends_sends_pictures_no, 0);
                iv3.setVisibility(View.INVISIBLE);
                iv4.setVisibility(View.INVISIBLE);
                break;
            case 3:

                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(0).getFileUrl(), iv1,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(1).getFileUrl(), iv2,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(2).getFileUrl(), iv3,
                        R.drawable.friends_sends_pictures_no, 0);
                iv4.setVisibility(View.INVISIBLE);
                break;
            case 4:
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(0).getFileUrl(), iv1,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(1).getFileUrl(), iv2,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(2).getFileUrl(), iv3,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(3).getFileUrl(), iv4,
                        R.drawable.friends_sends_pictures_no, 0);
                break;
            default:
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(0).getFileUrl(), iv1,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(1).getFileUrl(), iv2,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(2).getFileUrl(), iv3,
                        R.drawable.friends_sends_pictures_no, 0);
                MyTool.setImage(Biaodexiangqing.this,
                        photolist.get(3).getFileUrl(), iv4,
                        R.drawable.friends_sends_pictures_no, 0);
                break;
        }
    }

    // 申请人的弹出框
    private void showPop(View v1) {
        View layout = LayoutInflater.from(this).inflate(R.layout.touzi_popgr,
                null);
        final PopupWindow popupWindow = new PopupWindow(layout,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole window behind the popup; both the close button and the dismiss listener
        // set alpha back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new poponDismissListener());
        FrameLayout frame = (FrameLayout) layout.findViewById(R.id.frame);
        frame.setAlpha(1.0f);
        pop_xueli = (TextView) layout.findViewById(R.id.pop_xueli);
        pop_address = (TextView) layout.findViewById(R.id.pop_address);
        pop_xuexiao = (TextView) layout.findViewById(R.id.pop_xuexiao);
        pop_hunyin = (TextView) layout.findViewById(R.id.pop_hunyin);
        tvname = (TextView) layout.findViewById(R.id.tvname1);
        tvsy = (ImageView) layout.findViewById(R.id.tvsy);
        ivtx = (XCRoundImageView) layout.findViewById(R.id.ivtx);
        MyTool.setImage(this, ImageUrl, ivtx, R.drawable.touxiang, 0);
        pop_toubiao = (TextView) layout.findViewById(R.id.pop_toubiao);
        // Shows only the first character of the member name before a fixed suffix; an empty name
        // makes substring throw.
        tvname.setText(app.getLpb().getMemberName().substring(0, 1) + "女士");
        // Ranks 1 to 6 pick lv1 to lv6; any other rank leaves the icon as the layout had it.
        switch (app.getLpb().getRankLevel()) {
            case 1:
                tvsy.setImageResource(R.drawable.lv1);
                break;
            case 2:
                tvsy.setImageResource(R.drawable.lv2);
                break;
            case 3:
                tvsy.setImageResource(R.drawable.lv3);
                break;
            case 4:
                tvsy.setImageResource(R.drawable.lv4);
                break;
            case 5:
                tvsy.setImageResource(R.drawable.lv5);
                break;
            case 6:
                tvsy.setImageResource(R.drawable.lv6);
                break;
            default:
                break;
        }
        MyTool.setImage(this, app.getLpb().getPhotoUrl(), iv_touxiang,
                R.drawable.touxiang, 0);


        pop_delete = (ImageView) layout.findViewById(R.id.pop_delete);
        pop_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Same full-listing rule as the main button: at exactly 100 the popup's invest button is
        // greyed and no listener is attached.
        if (isoverup == 100) {
            pop_toubiao.setBackgroundColor(getResources().getColor(R.color.black6c));
            pop_toubiao.setClickable(false);
            pop_toubiao.setText("满标");
        } else {
            pop_toubiao.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Investing needs the application's third-party flag; without it the
                    // account-opening dialog is shown instead of the invest screen.
                    if (app.isDisanfang()) {
                        startActivity(new Intent(Biaodexiangqing.this,
                                Toubiaojiaoyi.class)
                                .putExtra("loanMerId", id)
                                .putExtra("lid", "" + loanId)
                                .putExtra("reviewAmount", reviewAmount));
                    } else {
                        MyTool.showKaiHudialog(Biaodexiangqing.this);
                    }

                }
            });
        }
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        // Measures the layout, then places the popup relative to tvtb's on-screen position,
        // shifted up by the layout's height.
        layout.measure(0, 0);
        tvtb.getLocationOnScreen(location);
        popupWindow.showAtLocation(v1, Gravity.NO_GRAVITY, location[0],
                location[1] - layout.getHeight());

        // Sent after the pop_ views were looked up above, because its reply writes into them.
        getpopdata();
        xinyongshenghe = (GridView) layout.findViewById(R.id.renzhneg_list);
        // The adapter wraps the audit list that was filled before showPop was called.
        shenhe_adapter = new ShenHe_adapter(xinyong_list,
                Biaodexiangqing.this);
        xinyongshenghe.setAdapter(shenhe_adapter);
        shenhe_adapter.notifyDataSetChanged();
        popupWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's normal handling.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return false;
            }
        });
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);

    }

    /**
     * Routes clicks for every view that initviews registered with this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Needs a logged-in user and the third-party flag; otherwise it opens login or the
            // account-opening dialog.
            case R.id.tvtb1:
                if (!UtilToos.isLogin(Biaodexiangqing.this)) {
                    LoginActivity.entrance(Biaodexiangqing.this);

                } else {
                    if (app.isDisanfang()) {
                        startActivity(new Intent(Biaodexiangqing.this,
                                Toubiaojiaoyi.class)
                                .putExtra("loanMerId", id)
                                .putExtra("lid", "" + loanId)
                                .putExtra("reviewAmount", reviewAmount));
                        // Clears first so that, on return, playaudio starts the service again with
                        // the URL.
                        first = false;
                        stopService(new Intent(Biaodexiangqing.this,
                                PlayMusicService.class));
                        cb.setChecked(false);
                        sb.setProgress(0);
                        tvCurrent.setText("00:00");
                    } else {

                        MyTool.showKaiHudialog(Biaodexiangqing.this);
                    }
                }
                break;

            case R.id.ivsp:

                // Same three access codes as the audio: 0 plays (asking first off Wi-Fi), 1 opens
                // the seller dialog, 2 only toasts.
                switch (videoquanxian) {
                    case 0:
                        try {
                            if (NetUtils.isWifi(Biaodexiangqing.this)) {
                                playVideo();


                            } else {

                                VideoOrAudio = 0;
                                netDialog();

                            }
                        } catch (Exception e) {

                            // playVideo throws when yinshipinglist is empty, and the exception is
                            // absorbed here.
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        SellerDialog.videoDialog(Biaodexiangqing.this, id, String.valueOf(loanId), reviewAmount, app.isDisanfang());
                        break;
                    case 2:
                        MyTool.makeToast(Biaodexiangqing.this, "没有视频");
                        break;
                }

                break;
            case R.id.ivl:
                finish();
                UtilToos.back(Biaodexiangqing.this);

                break;
            // Requests share content; the share popup opens only when the reply arrives.
            case R.id.ivr:
                toCpTransactionTender();
                first = false;
                stopService(new Intent(Biaodexiangqing.this,
                        PlayMusicService.class));
                cb.setChecked(false);
                sb.setProgress(0);
                tvCurrent.setText("00:00");
                break;


            case R.id.grxinxi:
                first = false;
                stopService(new Intent(Biaodexiangqing.this,
                        PlayMusicService.class));
                cb.setChecked(false);
                sb.setProgress(0);
                tvCurrent.setText("00:00");
                // Sends the audit request; its reply, not this click, opens the popup.
                getshenhedata();

                break;
            case R.id.iv1:
                // The four photo slots map to indexes 0 to 3 of photolist.
                grally(0);
                break;

            case R.id.tzjl:
                // Passes the listing id as a string, read again from the starting intent rather
                // than from loanId.
                startActivity(new Intent(this, Touzijilu.class).putExtra("jkid",
                        "" + getIntent().getIntExtra("jkbid", 0)));
                first = false;
                stopService(new Intent(Biaodexiangqing.this,
                        PlayMusicService.class));
                cb.setChecked(false);
                sb.setProgress(0);
                tvCurrent.setText("00:00");
                break;

            case R.id.iv2:
                grally(1);
                break;
            case R.id.iv3:
                grally(2);
                break;
            case R.id.iv4:
                grally(3);
                break;
            // Uses shipinguri, which is the last parsed video URL, and does nothing until a video
            // reply has filled it.
            case R.id.sp:
                if (shipinguri != null) {
                    startActivity(new Intent(Biaodexiangqing.this, VidoPlayer.class).putExtra("uri", shipinguri));
                }
                break;
            case R.id.touziliuyan:
                startActivity(new Intent(Biaodexiangqing.this, Liuyan.class).putExtra("loanId", loanId));
                first = false;
                stopService(new Intent(Biaodexiangqing.this,
                        PlayMusicService.class));
                cb.setChecked(false);
                sb.setProgress(0);
                tvCurrent.setText("00:00");

                break;

            case R.id.jubao:
                // Opens the report screen for this listing; playback is left running.
                startActivity(new Intent(Biaodexiangqing.this, Jubao.class).putExtra("loanmeId", loanId));
                break;

            default:
                break;
        }
    }

    /**
     * Sets the window's dim level; 1 is fully opaque and lower values let more of what is behind
     * show through.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Opens the image browser on all listing photos, starting at position; audio playback is
     * stopped first.
     */
    public void grally(int position) {
        stopService(new Intent(Biaodexiangqing.this, PlayMusicService.class));
        cb.setChecked(false);
        sb.setProgress(0);
        tvCurrent.setText("00:00");
        Intent intent = new Intent(this, ImageBrowserActivity.class);
        imagesList.clear();
        for (int i = 0; i < photolist.size(); i++) {
            // The "" suffix stores a null URL as the text "null" rather than null.
            imagesList.add(new ImageBean(photolist.get(i).getFileUrl() + ""));
        }
        intent.putExtra("images", (Serializable) imagesList);
        intent.putExtra("position", position);
        intent.putExtra("isdel", true);
        // Request code 1110 has no branch of its own in onActivityResult, which only looks up a
        // login handler for the code.
        startActivityForResult(intent, 1110);

    }

    // 请求标的详情数据
    public void praseData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + loanId);
        map.put("memberId", "" + memberId);

        Loger.v("---------->标的详情数据", "标的id" + loanId + ",memberId"
                + memberId);
        String token = app.getToken();
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map)
                + "&key=YOUR_SIGN_KEY");
        NetControl.biaoDetails(this, "" + loanId, "" + memberId, token, sign,
                detailServiceResult);

    }

    /**
     * Fills the header from the detail bean and locks investing when the listing is full.
     */
    public void setTextData(LoanApplicationBean bean) {
        borrow_name.setText(bean.getMemberName().substring(0, 1) + "女士");
        switch (bean.getRankLevel()) {
            case 1:
                xinyong.setImageResource(R.drawable.lv1);
                break;
            case 2:
                xinyong.setImageResource(R.drawable.lv2);
                break;
            case 3:
                xinyong.setImageResource(R.drawable.lv3);
                break;
            case 4:
                xinyong.setImageResource(R.drawable.lv4);
                break;
            case 5:
                xinyong.setImageResource(R.drawable.lv5);
                break;
            case 6:
                xinyong.setImageResource(R.drawable.lv6);
                break;

            default:
                break;
        }
        title.setText("" + bean.getTiltle());
        detail_lilv.setText("" + bean.getEffectiveRate());
        detail_qixian.setText("" + String.valueOf(bean.getDeadline()));
        detail_money.setText("" + bean.getReviewAmount());
        detail_jindu.setText("" + StringUtil.getRateStr(bean.getPercentage())[0]);
        DecimalFormat df = new DecimalFormat("0");
        // DecimalFormat("0") rounds half-even, so "66.5" gives 66 and "67.5" gives 68; a
        // non-numeric percentage throws NumberFormatException here.
        percentage = Integer.parseInt(df.format(Double.valueOf(bean
                .getPercentage())));

        // Truncates instead of rounding, so only a percentage of at least 100 and below 101 counts
        // as full.
        isoverup = (int) Double.parseDouble(bean.getPercentage());
        // The listener was set in initviews, so clearing clickable here is what stops the click on
        // a full listing.
        if (isoverup == 100) {
            tvtb.setBackgroundColor(getResources().getColor(R.color.black6c));
            tvtb.setClickable(false);
            tvtb.setText("满标");
        }

        mpg.setProgress(percentage);
        MyTool.setImage(this, bean.getPhotoUrl(), iv_touxiang,
                R.drawable.touxiang, 0);
        detail_touzi_number.setText("" + bean.getCount());

        // The "" prefix turns a missing name into "null", which matches none of the six names and
        // falls through to the default icon.
        String productname = "" + bean.getProductName();
        Loger.v("返回的产品类型", productname);
        if (productname.equals("女生贷")) {
            product.setImageResource(R.drawable.nvsheng);
        } else if (productname.equals("女人贷")) {
            product.setImageResource(R.drawable.nvren);

        } else if (productname.equals("疯车车")) {
            product.setImageResource(R.drawable.fengcheche);
        } else if (productname.equals("丽人贷")) {
            product.setImageResource(R.drawable.liren);
        } else if (productname.equals("妈咪贷")) {
            product.setImageResource(R.drawable.mami);
        } else if (productname.equals("美人贷")) {
            product.setImageResource(R.drawable.meiren);
        } else
            product.setImageResource(R.drawable.shangjia);


    }

    /**
     * Requests the applicant's personal fields for the popup that is open; only the listing id is
     * signed and sent.
     */
    public void getpopdata() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + loanId);
        String token = app.getToken();
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map)
                + "&key=YOUR_SIGN_KEY");
        NetControl.biaoDetailsPersonal(this, "" + loanId, token, sign,
                detailpersonalServiceResult);

    }

    /**
     * Requests the audit list; its reply opens the popup.
     */
    public void getshenhedata() {

        Map<String, String> map = new HashMap<>();
        map.put("id", "" + loanId);
        String token = app.getToken();
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map)
                + "&key=YOUR_SIGN_KEY");
        NetControl.biaoDetailsAudit(this, "" + loanId, token, sign,
                detailpersonalAuditServiceResult);

    }

    /**
     * Max is set before progress because setProgress clamps to the current max, e.g. a position of
     * 90000 with an old max of 100 would stick at 100.
     */
    private void setData_yin(int current, int total) {
        sb.setMax(total);
        sb.setProgress(current);

    }

    /**
     * Requests the first page of investment records for the listing; only the listing id is
     * signed.
     */
    private void getdate() {
        Map<String, String> map = new HashMap<>();
        Loger.v("----->标的详情", "借款标的loanid:" + loanId);
        map.put("id", "" + loanId);
        String token = app.getToken();
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map)
                + "&key=YOUR_SIGN_KEY");
        NetControl.biaoDetailsInvestRecord(this, "" + loanId, "1", "", token, sign,
                detailInvestRecordServiceResult);
    }

    /**
     * One or two avatars fill from the right (slot 3, then slot 2); three fill all slots from the
     * left, and more than three show the first three plus the name label.
     */
    private void setinvesthead() {

        switch (headurl.size()) {
            case 0:
                fl1.setVisibility(View.GONE);
                fl2.setVisibility(View.GONE);
                fl3.setVisibility(View.GONE);
                break;
            case 1:
                fl3.setVisibility(View.VISIBLE);
                MyTool.setMYImage(this, headurl.get(0), invest_touxiang3,
                        R.drawable.touxiang, 0);
                break;
            case 2:
                fl3.setVisibility(View.VISIBLE);
                fl2.setVisibility(View.VISIBLE);
                MyTool.setMYImage(this, headurl.get(0), invest_touxiang3,
                        R.drawable.touxiang, 0);
                MyTool.setMYImage(this, headurl.get(1), invest_touxiang2,
                        R.drawable.touxiang, 0);
                break;
            case 3:
                fl1.setVisibility(View.VISIBLE);
                fl2.setVisibility(View.VISIBLE);
                fl3.setVisibility(View.VISIBLE);
                MyTool.setMYImage(this, headurl.get(0), invest_touxiang1,
                        R.drawable.touxiang, 0);
                MyTool.setMYImage(this, headurl.get(1), invest_touxiang2,
                        R.drawable.touxiang, 0);
                MyTool.setMYImage(this, headurl.get(2), invest_touxiang3,
                        R.drawable.touxiang, 0);

                break;
            default:

                fl1.setVisibility(View.VISIBLE);
                fl2.setVisibility(View.VISIBLE);
                fl3.setVisibility(View.VISIBLE);
                MyTool.setMYImage(this, headurl.get(0), invest_touxiang1,
                        R.drawable.touxiang, 0);
                MyTool.setMYImage(this, headurl.get(1), invest_touxiang2,
                        R.drawable.touxiang, 0);
                MyTool.setMYImage(this, headurl.get(2), invest_touxiang3,
                        R.drawable.touxiang, 0);
                detail_toubiaoren_name.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Turns the audio service's progress broadcasts into updates of the time labels and the seek
     * bar.
     */
    class UpdateProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_UPDATE_PROGRESS")) {
                current = intent.getIntExtra("current", 0);
                total = intent.getIntExtra("total", 0);
                // The time labels are updated through the main-thread handler 50 ms later; the
                // thread only sends the message.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Reads the fields when the thread runs, so a newer broadcast that lands
                        // first sets the values this message carries.
                        Message msg = Message.obtain();
                        msg.arg1 = current;
                        msg.arg2 = total;
                        msg.what = 0x00;
                        handler.sendMessageDelayed(msg, 50);
                    }
                }.start();
                // onReceive runs on the main thread, so the seek bar is updated directly.
                setData_yin(current, total);

            }

        }

    }

    /**
     * Hands the result to the SSO handler for the request code when a share helper exists and its
     * flag is set; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (sh != null) {
            if (sh.isxinlang) {
                UMSsoHandler ssoHandler = sh.mController.getConfig()
                        .getSsoHandler(requestCode);
                if (ssoHandler != null) {
                    ssoHandler.authorizeCallBack(requestCode, resultCode, data);
                }
            }
        }
    }

    // 取视频的一帧作为封面
    private static Bitmap createVideoThumbnail(String url) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int kind = MediaStore.Video.Thumbnails.MINI_KIND;
        try {
            // On API 14 and later, the overload taking a header map is used to read a remote URL.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(url, new HashMap());
            } else {
                retriever.setDataSource(url);
            }
            // getFrameAtTime takes microseconds, so 200 asks for a frame 0.2 ms into the video,
            // which is the start of the video in practice.
            bitmap = retriever.getFrameAtTime(200);
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            Log.e(TAG, "" + ex);
            // Assume this is a corrupt video file.
        } finally {
            try {
                // Released in finally so the retriever's native resources are freed on success and
                // on failure alike.
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND && bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, -1, -2,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        return bitmap;
    }

    // 获取分享内容并弹出分享框
    private void toCpTransactionTender() {
        String s = app.getMember().getId() + "";//当前用户的id
        HashMap<String, String> map = new HashMap<>();
        map.put("loanId", loanId + "");
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken();
        NetControl.shareNet(Biaodexiangqing.this, "" + loanId, tokenId, sign, authServiceResult);

    }

    // 查询账户是否已在第三方开户
    private void getAccountInfo(int i) {

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", i + "");
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map)
                + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken();
        NetController.accountInfo(this, "加载中", tokenId, i + "", sign,
                zhuceServiceResult);
    }

    /**
     * Sets the application's third-party flag from isHost: "0" clears it, "1" sets it, and any
     * other value leaves it unchanged.
     */
    private HttpRequest.onServiceResult zhuceServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Biaodexiangqing.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("---------->", "标的详情第三放" + result);
            if (UtilToos.status(Biaodexiangqing.this, result)) {

                try {
                    JSONObject obj = new JSONObject(result);
                    final JSONObject jsonarray = obj.getJSONObject("data");

                    String isHost = jsonarray.getString("isHost");


                    if (isHost.equals("0")) {

                        app.setDisanfang(false);

                    } else if (isHost.equals("1")) {
                        app.setDisanfang(true);
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Asks before playing off Wi-Fi; the confirm button plays whatever VideoOrAudio chose.
     */
    public void netDialog() {
        netDialog = new Dialog(this, R.style.CustomDialogStyle);
        netDialog.setContentView(R.layout.dialog_nettip);
        TextView mgoto = (TextView) netDialog
                .findViewById(R.id.dialog_nettip_sure);
        TextView mcancel = (TextView) netDialog
                .findViewById(R.id.dialog_nettip_cancel);

        mgoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (VideoOrAudio == 0) {
                        playVideo();//播放视频
                    } else if (VideoOrAudio == 1) {
                        playaudio();//播放音频
                    }
                    // Dismissed only after play returns; if play throws, the toast is shown and
                    // the dialog stays open.
                    netDialog.dismiss();
                } catch (Exception e) {
                    ToastWrapper.show(Biaodexiangqing.this, "无网络连接");
                }

            }
        });
        mcancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                netDialog.dismiss();
            }
        });
        netDialog.show();
    }

    /**
     * Opens the player on the first video entry, then stops the audio and resets its controls.
     */
    public void playVideo() {
        Intent intent = new Intent(Biaodexiangqing.this, VidoPlayer.class);
        // Throws IndexOutOfBoundsException when no video has been parsed; both callers catch it.
        intent.putExtra("uri", yinshipinglist.get(0).getFileUrl() + "");
        Loger.v("播放视频", yinshipinglist.get(0).getFileUrl() + "");
        intent.putExtra("type", 0);
        Log.e("123", "" + yinshipinglist.get(0).getFileUrl());
        startActivity(intent);
        videotype = 1;
        // Clears first so the next audio play starts the service again.
        first = false;
        stopService(new Intent(Biaodexiangqing.this,
                PlayMusicService.class));
        cb.setChecked(false);
        sb.setProgress(0);
        tvCurrent.setText("00:00");

    }

    /**
     * Starts the service once per play session and then sends the play action; it does nothing
     * when yinpinguri is null.
     */
    public void playaudio() {
        if (yinpinguri != null) {
            try {
                if (NetUtils.isConnected(Biaodexiangqing.this)) {

                    // first is cleared by onResume and by every action that stops the service, so
                    // the service is started again with the URL after each stop.
                    if (first == false) {
                        i = new Intent(Biaodexiangqing.this,
                                PlayMusicService.class);
                        i.putExtra("uri", yinpinguri);
                        startService(i);
                        first = true;
                    }
                    // Sent on every press, both after a fresh start and while the service is
                    // already running.
                    intent.setAction("ACTION_PLAY_MUSIC");
                    sendBroadcast(intent);

                } else {
                    ToastWrapper.show(Biaodexiangqing.this, "无网络连接");

                }

            } catch (Exception e) {
                ToastWrapper.show(Biaodexiangqing.this, "无网络连接");

            }
        }
    }

    // 对popwindow进行管理
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }


}
