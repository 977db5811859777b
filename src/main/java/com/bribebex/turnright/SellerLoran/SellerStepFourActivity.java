/*
 * Drives one step of a seller loan application in which the seller attaches photos, a short video
 * and an audio clip, and chooses who may see the video and audio. onCreate reads the loan, product
 * and member ids from preferences, binds the views and posts a request. Its response, handled by
 * ParisGetData, decides which sections to show, fills the photo grid and records config and record
 * ids. Adding media follows a fixed chain: a camera, picker or recorder returns to
 * onActivityResult, upload fetches an OSS signature, OSSUpload posts the file, uploadFile saves
 * its key against the loan, and ResetData updates the screen. Deleting sets deletetype first and
 * then calls DelteFile.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;
import SPUutil.SPUtilsSeller;

import UrlHeader.UrlBean;
import UrlHeader.UrlHeadeStr;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Adapter.MyAdapter;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.ChangeAuthorityRequestBean;
import com.bribebex.turnright.SellerLoran.RequestBean.GetBasicLoanData;
import com.bribebex.turnright.SellerLoran.RequestBean.SllerSaveDataRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.GetBasicJson;
import com.bribebex.turnright.SellerLoran.jsonBean.SaveReturnJson;
import com.bribebex.turnright.SellerLoran.view.FullyGridLayoutManager;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil;
import com.bribebex.turnright.SerViceOSS.OssGetData;
import com.bribebex.turnright.SerViceOSS.SignJson;
import com.bribebex.turnright.VidoPlayer;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.util.ComPressFile;
import com.bribebex.turnright.util.GetPathFromUri4kitkat;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.view.myImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家借款魅力增信的第四步
 */
public class SellerStepFourActivity extends Activity implements View.OnClickListener
{
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.ivr)
    ImageView ivr;
    @Bind(R.id.activity_sellerstepfor_relativelayout_seephotoexample)
    LinearLayout activitySellerstepforRelativelayoutSeephotoexample;
    @Bind(R.id.activity_sellerstepfor_recyclerview_choosephoto)
    RecyclerView activitySellerstepforRecyclerviewChoosephoto;
    @Bind(R.id.activity_sellerstepfor_textview_seevideoexample)
    TextView activitySellerstepforTextviewSeevideoexample;
    @Bind(R.id.activity_sellerstepfor_relativelayout_seevideoexample)
    LinearLayout activitySellerstepforRelativelayoutSeevideoexample;
    @Bind(R.id.activity_sellerstepfor_imageview_choosevideo)
    ImageView activitySellerstepforImageviewChoosevideo;
    @Bind(R.id.activity_sellerstepfor_imageview_bgimage)
    myImageView activitySellerstepforImageviewBgimage;
    @Bind(R.id.activity_sellerstepfor_textview_videotime)
    TextView activitySellerstepforTextviewVideotime;
    @Bind(R.id.activity_sellerstepfor_framelayout_video)
    FrameLayout activitySellerstepforFramelayoutVideo;
    @Bind(R.id.activity_sllerstepfour_text_showvideo)
    TextView activitySllerstepfourTextShowvideo;
    @Bind(R.id.activity_sllerstepfour_relativelayout_seevideo)
    RelativeLayout activitySllerstepfourRelativelayoutSeevideo;
    @Bind(R.id.activity_sellerstepfor_textview_seevoiceexample)
    TextView activitySellerstepforTextviewSeevoiceexample;
    @Bind(R.id.activity_sellerstepfor_relativelayout_seevoiceexample)
    LinearLayout activitySellerstepforRelativelayoutSeevoiceexample;
    @Bind(R.id.activity_sellerstepfor_framelayout_voice)
    FrameLayout activitySellerstepforFramelayoutVoice;
    @Bind(R.id.activity_sellerstepfor_imageview_detelevoice)
    ImageView activitySellerstepforImageviewDetelevoice;
    @Bind(R.id.activity_sellerstepfor_framelayout_voiceplay)
    FrameLayout activitySellerstepforFramelayoutVoiceplay;
    @Bind(R.id.activity_sllerstepfour_text_showvoice)
    TextView activitySllerstepfourTextShowvoice;
    @Bind(R.id.activity_sllerstepfour_relativelayout_seevoice)
    RelativeLayout activitySllerstepfourRelativelayoutSeevoice;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.activity_seller_stepfour_linearlayout_mypicture)
    LinearLayout activitySellerStepfourLinearlayoutMypicture;//我的照片的父布局
    @Bind(R.id.activity_seller_stepfour_linearlayout_myvideo)
    LinearLayout activitySellerStepfourLinearlayoutMyvideo;//视频的父布局
    @Bind(R.id.activity_seller_stepfour_linearlayout_muaudio)
    LinearLayout activitySellerStepfourLinearlayoutMuaudio;//音频的父布局
    @Bind(R.id.activity_sellerstepfor_imageview_deletevideo)
    ImageView activitySellerstepforImageviewDeletevideo;//删除视频按钮
    @Bind(R.id.activity_seller_stepfour_photograde)
    TextView activitySellerStepfourPhotograde;//照片的综合魅力值等级
    @Bind(R.id.activity_seller_stepfour_videgrade)
    TextView activitySellerStepfourVidegrade;//视频的魅力值
    @Bind(R.id.activity_seller_stepfour_audiograde)
    TextView activitySellerStepfourAudiograde;//音频的魅力值
    /**
     * Record ids of the video and audio items already saved on the server. DelteFile receives
     * these ids. They are separate from configidvideo and configidaudio, which identify the
     * configuration a new upload is saved under.
     */
    private  int ConfigIdVideo;
    private  int ConfigIdAudio;
    private  int ConfigIdPicture;

    /**
     * Photos shown in the grid. ParisGetData rebuilds the list, ResetData appends to it and
     * DelteFile removes from it, and setAdapter pushes the whole list to the adapter after each
     * change.
     */
    List <GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity> vendorLoanApplyInfosEntities=new ArrayList<GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity>();
    /**
     * Set from the server's photoAlbum configuration and then overwritten with the id the adapter
     * reports when the user taps add. uploadFile saves a photo under whatever value it holds at
     * that moment.
     */
    private  int configid=0;//照片配置的ID
    private int configidvideo;//视频配置的ID
    private int configidaudio;//音频配置的ID
    /**
     * Read only by DelteFile, so every caller sets it just before calling. It keeps the last value
     * afterwards.
     */
    private   int deletetype=-1;//删除类型,默认为没有,0为照片,1为音频,2为视频
    private   int uploadtype=-1;//上传的类型,默认为没有,0为照片,1为视频,2为音频
    private  long producetId;
    private MyAdapter adapter;
    /**
     * Request codes for onActivityResult. The four values 1000, 1001, 111 and 222 are distinct, so
     * each returned result matches only one branch there.
     */
    private static final int SELECT_PICTURE = 1000;    // 选择图片
    private static final int TAKE_PHOTO = 1001;     // 拍照
    private Dialog dialog;//对话框
    /**
     * File Uri handed to the camera as its output target. On TAKE_PHOTO the result is read from
     * here, not from the returned Intent.
     */
    private Uri mCameraImageFileUri;//文件的Uri
    /**
     * Loading dialog shown by upload. It is closed on a non-200 OSS status or when the save
     * request finishes, whether that request succeeds or fails.
     */
    private Dialog mprogressdialog;//进度框
    private String videoexampleurl;//视频示例
    private String audioexampleurl;//音频示例
    private String pictureexampleurl;//照片示例
    /**
     * Holds the server value without the OSS prefix. playVideo adds the prefix.
     */
    private String videoUrl;//视频上传进来的url
    /**
     * Holds either the full OSS address from the server or, after a new recording, the local file
     * path, so playAudio uses whichever was set last.
     */
    private String audioUrl;//音频上传进来的url
    private Intent i;
    /**
     * Target file path built by recordVideo.
     */
    private File file;
    private String finalaudiourl;
    private int loanId;//贷款的Id
    private static final int RECORD_VIDEO = 111;    // 拍摄
    private static final int RECORD_AUDIO = 222;    // 录音
    /**
     * Read with a default of -1 and sent with the basic-data request.
     */
    private int MemberId;//用户的id

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_step_four);
        // Binding must come before any step below, because the init methods dereference the bound
        // fields.
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        // Falls back to 65 when no loanId is stored. The casts assume the stored types match these
        // defaults: int for loanId and MemberId, long for the product id.
        loanId= (int) SPUtilsSeller.get(this,"loanId",65);
        producetId= (long) SPUtilsSeller.get(this,"ProducetId",-1L);
        MemberId= (int) SPUtils.get(this,"MemberId",-1);
        // The adapter is created here, so onAdapterclick further down can attach its listener to
        // it. getData only sends the request; the grid is filled later when the response arrives.
        initrecyclerview();
        initview();
        initlistener();
        getData();//获取基本绑定数据
        onAdapterclick();
    }

    /**
     * 初始化RecyclerView
     */
    private void initrecyclerview()
    {
        // Four columns per row. The second MyAdapter argument, 5, is passed as given.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,4);
        activitySellerstepforRecyclerviewChoosephoto.setLayoutManager(manager);
        adapter = new MyAdapter(this,5);
        activitySellerstepforRecyclerviewChoosephoto.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    private void initview()
    {
        // Shows the back arrow and a right-hand "完成" label. Both buttons simply finish the
        // activity.
        ivl.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        commontitleStr.setText("魅力增信");
    }

    /**
     * 初始化监听
     */
    private void initlistener()
    {
        // One listener, this activity, serves every clickable view. onClick tells the views apart
        // by id.
        ivl.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        activitySellerstepforImageviewChoosevideo.setOnClickListener(this);
        activitySellerstepforFramelayoutVoice.setOnClickListener(this);
        activitySellerstepforFramelayoutVideo.setOnClickListener(this);
        activitySellerstepforFramelayoutVoiceplay.setOnClickListener(this);
        activitySellerstepforImageviewDeletevideo.setOnClickListener(this);
        activitySellerstepforImageviewDetelevoice.setOnClickListener(this);
        activitySllerstepfourRelativelayoutSeevideo.setOnClickListener(this);
        activitySllerstepfourRelativelayoutSeevoice.setOnClickListener(this);
        //查看图片,视频,音频的示例
        activitySellerstepforRelativelayoutSeephotoexample.setOnClickListener(this);
        activitySellerstepforRelativelayoutSeevideoexample.setOnClickListener(this);
        activitySellerstepforRelativelayoutSeevoiceexample.setOnClickListener(this);
    }


    /**
     * true means the item is currently visible to investors only, so the next tap switches it to
     * everyone. ParisGetData sets both flags from the server values. When no item exists they keep
     * true.
     */
    private boolean VideoFlag = true;
    private boolean VoiceFlag = true;

    private Intent intent = new Intent();

    /**
     * 监听
     */
    @Override
    public void onClick(View v)
    {
        // Cases with no matching id, such as views never given this listener, fall through the
        // switch and do nothing.
        switch (v.getId())
        {
            case R.id.activity_sellerstepfor_relativelayout_seephotoexample://查看照片示例
                Loger.v("sellerStepFourActivity","查看视频私立:"+pictureexampleurl);
                // The example address is the server base from UrlHeadeStr joined with the path
                // taken from the configuration. Before the response arrives the path field is null
                // and is appended as the text "null".
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl()+ pictureexampleurl).putExtra("title", "我的照片示例"));
                break;
            case R.id.activity_sellerstepfor_relativelayout_seevideoexample://查看视频示例
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl()+ videoexampleurl).putExtra("title", "感谢视频示例"));
                break;
            case R.id.activity_sellerstepfor_imageview_choosevideo://选择录制视频
                showdialog();
                break;
            case R.id.activity_sellerstepfor_framelayout_video://播放视频
                playVideo();
                break;
            case R.id.activity_sellerstepfor_imageview_deletevideo://删除视频
                // deletetype must be set before DelteFile, which reads it to decide which part of
                // the screen to update.
                deletetype=2;
                DelteFile(ConfigIdVideo);
                break;
            case R.id.activity_sllerstepfour_relativelayout_seevideo://修改权限

                // The label and flag change immediately. changeAuthority only logs the server
                // result, so a failed request leaves the label showing the new state. The second
                // argument 1 marks video and 0 marks audio.
                if (VideoFlag)
                {
                    activitySllerstepfourTextShowvideo.setText("所有人可见");
                    Loger.v("音频视频权限", "视频变成了所有人可见");
                    //修改权限的接口 , 1所有人可见,0仅投资人可见
                    changeAuthority(1,1);
                    VideoFlag = false;
                }
                else
                {
                    activitySllerstepfourTextShowvideo.setText("仅投资人可见");
                    changeAuthority(0,1);
                    VideoFlag = true;
                }

                break;
            // Opens the audio example the same way the photo and video examples are opened.
            case R.id.activity_sellerstepfor_relativelayout_seevoiceexample:
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl()+ audioexampleurl).putExtra("title", "我的音频示例"));
                break;
            case R.id.activity_sellerstepfor_framelayout_voice://录制音频
                Loger.v("11111111111","录制应聘");
                recordAudio();
                break;
            case R.id.activity_sellerstepfor_framelayout_voiceplay://播放音频
                Loger.v("11111111111","播放应聘");
                playAudio();
                break;
            case R.id.activity_sellerstepfor_imageview_detelevoice://删除音频
                // 1 marks audio for DelteFile, which then shows the record frame again.
                deletetype=1;
                DelteFile( ConfigIdAudio);
                break;
            case R.id.activity_sllerstepfour_relativelayout_seevoice://修改权限

                if (VoiceFlag)
                {
                    activitySllerstepfourTextShowvoice.setText("所有人可见");
                    changeAuthority(1,0);
                    Loger.v("音频视频权限", "音频边成了所有人可见");
                    VoiceFlag = false;
                }
                else
                {
                    activitySllerstepfourTextShowvoice.setText("仅投资人可见");
                    changeAuthority(0,0);
                    VoiceFlag = true;
                }

                break;

            case R.id.ivl:
                finish();
                break;
            // Closes the screen the same way the back arrow does. Nothing is sent to the server
            // here, since each upload and delete has already been sent when it happened.
            case R.id.tv_right://完成
                finish();
                break;
        }
    }

    /**
     * 修改权限的接口authority,0,仅投资人可见,1所有人可见,type 0,音频,1视频
     */
    public void changeAuthority(int authority,int type)
    {
        Gson gson=new Gson();
        Loger.v("修改权限",loanId+"");
        // The request carries the new visibility, the loan id read in onCreate and the media type.
        ChangeAuthorityRequestBean changeAuthorityRequestBean=new ChangeAuthorityRequestBean(authority,loanId,type);
        // The body is double-encoded: the request bean is serialised to JSON first, and that
        // string is wrapped in WebBaseBean together with the stored token before the whole wrapper
        // is serialised again. The other requests in this class are built the same way.
        String changeauthorityjson=gson.toJson(new WebBaseBean(gson.toJson(changeAuthorityRequestBean),"", (String) SPUtils.get(this,"Token","")));
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.SellerMediaAuthority).addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(changeauthorityjson).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e)
            {
                // Both callbacks only log. No screen state depends on the reply.
                Loger.v("------------->修改权限失败",e.toString());
            }

            @Override
            public void onResponse(String response)
            {
                Loger.v("------------->修改权限成功",response);
            }
        });
    }
    /**
     * 给imageView设置监听
     */
    public void onAdapterclick()
    {
        // The adapter reports two kinds of taps. Add passes the photo configuration id and opens
        // the source dialog. Delete passes a photo record id and goes through DelteFile with type
        // 0.
        adapter.OnItemAddPictureClick(new MyAdapter.OnAddPictureClick()
        {
            @Override
            public void OnAddPicture(int id)
            {
                configid=id;
                dialogmethod();
            }

            @Override
            public void DetelePicture(int id)
            {
                deletetype=0;
                DelteFile(id);
            }
        });
    }

    /**
     * 获取基本的资料的配置信息
     */
    public void getData()
    {
        Gson gson=new Gson();
        // Reads loanId from preferences again, using the value already loaded in onCreate as the
        // fallback.
        GetBasicLoanData getBasicLoanData=new GetBasicLoanData((int) SPUtilsSeller.get(this,"loanId",loanId),producetId,MemberId);//獲取基本資料的類
        WebBaseBean webBaseBean=new WebBaseBean(gson.toJson(getBasicLoanData),"", (String) SPUtils.get(this,"Token",""));//post請求的類
        String basicjson=gson.toJson(webBaseBean);//獲取基本資料的最終的Json
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.ReviewBasicData).addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(basicjson).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Loger.v("------------->获取基本资料信息失败",e.toString());
            }

            @Override
            public void onResponse(String response) {
                Loger.v("------------->获取基本资料信息成功",response);
                // The whole screen is filled from this response, so until it arrives the sections
                // stay as the layout leaves them.
                ParisGetData(response);
            }
        });
    }


    /**
     * 解析获取到的数据
     */
    public void ParisGetData(String Json)
    {
        Gson gson=new Gson();
        GetBasicJson getBasicJson=gson.fromJson(Json,GetBasicJson.class);
        // Gson returns null for empty input, and in that case nothing on screen changes.
        if (getBasicJson == null) return;
        // Any exception here is swallowed, so a reply without an OSS address still gets parsed.
        // The stored prefix is read back below for audio and later in playVideo.
        try {
            SPUtilsSeller.put(this,"OSS",getBasicJson.getData().getOssUrl());
        }
        catch (Exception e){}
        // Any code other than 200 shows the server message as a toast and leaves the screen
        // unchanged.
        if (getBasicJson.getCode()==200)
        {
            // The list is replaced rather than cleared, so calling this method again does not
            // duplicate photos already shown.
            vendorLoanApplyInfosEntities=new ArrayList<GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity>();
            for (int i=0;i<getBasicJson.getData().getConfigs().size();i++)
            {
                // A configuration counts only with group code 401 and one of three names:
                // photoAlbum, thankVideo or thankAudio. The three checks are independent ifs, so
                // other configurations are skipped. If two photoAlbum entries arrive, their photos
                // accumulate and configid keeps the later id.
                if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode()==401&&getBasicJson.getData().getConfigs().get(i).getName().equals("photoAlbum"))//图片的数据
                {
                    activitySellerStepfourPhotograde.setText(""+getBasicJson.getData().getConfigs().get(i).getSysScore());
                    pictureexampleurl=getBasicJson.getData().getConfigs().get(i).getExampleUrl();
                    configid=getBasicJson.getData().getConfigs().get(i).getId();
                    activitySellerStepfourLinearlayoutMypicture.setVisibility(View.VISIBLE);
                    Loger.v("基本资料", getBasicJson.getData().getConfigs().get(i).getLabel());
                    if (getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().size()!=0)//资料不为空的时候
                    {
                        vendorLoanApplyInfosEntities.addAll(getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos());
                    }
                    // Hands the list and configid to the adapter, which passes that id back
                    // through OnAddPicture.
                    setAdapter();
                }
                if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode()==401&&getBasicJson.getData().getConfigs().get(i).getName().equals("thankVideo"))//视频的数据
                {
                    activitySellerStepfourLinearlayoutMyvideo.setVisibility(View.VISIBLE);
                    activitySellerStepfourVidegrade.setText(""+getBasicJson.getData().getConfigs().get(i).getSysScore());
                    videoexampleurl=getBasicJson.getData().getConfigs().get(i).getExampleUrl();
                    configidvideo=getBasicJson.getData().getConfigs().get(i).getId();
                    // Visibility is applied only when a video already exists. Otherwise VideoFlag
                    // keeps its current value and the record button is shown.
                    if (getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().size()!=0)//视频资料不为空的时候, 获取视频的权限
                    {
                        Loger.v("音频视频的权限:视频", getBasicJson.getData().getVideoPer()+"");
                        if (getBasicJson.getData().getVideoPer()==0)
                        {
                            activitySllerstepfourTextShowvideo.setText("仅投资人可见");
                            VideoFlag=true;
                        }
                        else
                        {
                            activitySllerstepfourTextShowvideo.setText("所有人可见");
                            VideoFlag=false;
                        }
                        // Only the first saved item is read. The server value is stored without
                        // the OSS prefix.
                        videoUrl=getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().get(0).getValue();
                        Loger.v("---------》Videlourl",videoUrl);
                        // The record id is kept so the delete button can remove this exact item.
                        ConfigIdVideo=getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().get(0).getId();
                        setVideo(1);
                    }
                    else
                    {
                        setVideo(0);
                    }
                }
                if (getBasicJson.getData().getConfigs().get(i).getTwoGroupCode()==401&&getBasicJson.getData().getConfigs().get(i).getName().equals("thankAudio"))//音频的数据
                {
                    activitySellerStepfourLinearlayoutMuaudio.setVisibility(View.VISIBLE);
                    activitySellerStepfourAudiograde.setText(""+getBasicJson.getData().getConfigs().get(i).getSysScore());
                    audioexampleurl=getBasicJson.getData().getConfigs().get(i).getExampleUrl();
                    configidaudio=getBasicJson.getData().getConfigs().get(i).getId();
                    Loger.v("音频视频的权限:音频", getBasicJson.getData().getAudioPer()+"");
                    // Same shape as the video branch, except for the address built below.
                    if (getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().size()!=0)//音频资料不为空的时候, 获取音频的权限
                    {
                        if (getBasicJson.getData().getAudioPer()==0)
                        {
                            activitySllerstepfourTextShowvoice.setText("仅投资人可见");
                            VoiceFlag=true;
                        }
                        else
                        {
                            activitySllerstepfourTextShowvoice.setText("所有人可见");
                            VoiceFlag=false;
                        }
                        // The stored OSS prefix is joined with the value. For a prefix P and a
                        // value k.mp3, audioUrl becomes Pk.mp3, which AudioPlayActivity receives
                        // as is.
                        audioUrl=(String) SPUtilsSeller.get(this,"OSS","")+getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().get(0).getValue();
                        Loger.v("---------》Videlourl",audioUrl);
                        ConfigIdAudio=getBasicJson.getData().getConfigs().get(i).getVendorLoanApplyInfos().get(0).getId();
                        setAudio(1);
                    }
                    else
                        {
                        setAudio(0);
                    }
                }
            }
        }
        else
            {
                MyTool.makeToast(this,getBasicJson.getMessage());
        }
    }

    /**
     * 给照片的REcyclerView设置数据
     */
    public void setAdapter()
    {
        // Passes the full current list each time, so the grid always reflects the list as a whole.
        adapter.addAll(vendorLoanApplyInfosEntities,configid);
    }

    /**
     * 操作显示在前台的视频
     * type 0代表录制视频,1代表显示录制的视频
     */
    public void setVideo(int type)
    {
        // 0 shows the record button and hides the player frame, and 1 does the reverse. Any other
        // value changes nothing. setAudio follows the same rule for the audio frames.
        switch (type)
        {
            case 0:
                activitySellerstepforFramelayoutVideo.setVisibility(View.GONE);
                activitySellerstepforImageviewChoosevideo.setVisibility(View.VISIBLE);
                break;
            case 1:
                activitySellerstepforFramelayoutVideo.setVisibility(View.VISIBLE);
                activitySellerstepforImageviewChoosevideo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 操作前台显示的音频
     * type 0代表录制音频,1代表显示录制的音频
     */
    public void setAudio(int type)
    {
        switch (type)
        {
            case 0:
                activitySellerstepforFramelayoutVoice.setVisibility(View.VISIBLE);
                activitySellerstepforFramelayoutVoiceplay.setVisibility(View.GONE);
                break;
            case 1:
                activitySellerstepforFramelayoutVoice.setVisibility(View.GONE);
                activitySellerstepforFramelayoutVoiceplay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 录制视频
     */
    public void recordVideo()
    {
        //系统常量， 启动录像的 Intent
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Limits passed to the camera app: 60 seconds, EXTRA_SIZE_LIMIT 0 (no size cap), and quality
        // 0, the low-quality setting. The camera app chooses how to apply them.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,60);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,0L);
        intent.putExtra (MediaStore.EXTRA_VIDEO_QUALITY,0);
        // Builds a millisecond-timestamped .mp4 path at the external storage root and passes it to
        // the camera as text. onActivityResult reads the recorded file's location from the
        // returned Uri, not from this field.
        file = new File(Environment.getExternalStorageDirectory()+"/"+System.currentTimeMillis()+".mp4");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file.toString());
        startActivityForResult(intent,RECORD_VIDEO);
    }

    /**
     * 录制音频
     */
    public void recordAudio()
    {
        // AudioActivity is expected to return RESULT_OK with a "filepath" extra.
        // overridePendingTransition(0, 0) removes the transition animation.
        Intent intent=new Intent(this,AudioActivity.class);
        startActivityForResult(intent, RECORD_AUDIO);
        overridePendingTransition(0, 0);
    }

    /**
     * 播放录制的视频
     */
    public void playVideo()
    {
        Intent intent=new Intent(this,VidoPlayer.class);
        // Joins the stored OSS prefix with the relative videoUrl. Type 0 is passed to the player
        // as given.
        intent.putExtra("uri",(String) SPUtilsSeller.get(this,"OSS","")+videoUrl);
        intent.putExtra("type",0);
        startActivity(intent);
    }

    /**
     * 播放录制的音频
     */
    public void playAudio()
    {
        Loger.v("音频的播放",audioUrl);
       Intent intent = new Intent(this, AudioPlayActivity.class).putExtra("audiourl", audioUrl);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * 产生一个录制视频的对话框
     */
    private void showdialog()
    {
        // Reuses the shared bottom sheet layout at 0.9 alpha. The dialog field is overwritten, so
        // only the newest dialog is reachable from here.
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.jiekuan_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.9f;
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        // r and tvbd refer to the same view. Hiding it leaves only cancel and the option
        // relabelled "录制视频".
        RadioButton r = (RadioButton) dialog.findViewById(R.id.tvbd);
        r.setVisibility(View.GONE);
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvbd = (TextView) dialog.findViewById(R.id.tvbd);
        TextView tvmlkj = (TextView) dialog.findViewById(R.id.tvmlkj);
        tvmlkj.setText("录制视频");
        tvqx.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        tvbd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        // Dismisses the sheet before starting the camera, so it is not left open when the result
        // returns.
        tvmlkj.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                recordVideo();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Uri is turned into a file path through MediaStore, then uploaded with
        // argument 1. That argument selects the .mp4 key and the video configuration id further
        // along the chain.
        if (resultCode==Activity.RESULT_OK&&requestCode==RECORD_VIDEO)
        {
            Uri uri = data.getData();
            String videoPath = getPathFromUri(this, uri);
            Loger.v("商家借款魅力增信视频的路径", videoPath);
            try
            {
                uploadtype=2;
                upload(videoPath, 1);
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
        if (resultCode==Activity.RESULT_OK&&requestCode==RECORD_AUDIO)
        {

            // The local path is stored in audioUrl before upload, so after a successful save the
            // play frame plays the recorded file.
            audioUrl=data.getStringExtra("filepath");
            try
            {
                upload(audioUrl,2);
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            }


        // 判断处理的返回值是否成功
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case SELECT_PICTURE:
                    getFile(data.getData());
                    break;
                case TAKE_PHOTO:
                    getFile(mCameraImageFileUri);
                    break;
            }
        }
    }

    /**
     * 根据Uri获取视频的地址
     */
    public static String getPathFromUri(Context mContext, Uri contentUri)
    {
        // Queries the DATA column, which holds the file path in MediaStore tables, through the
        // content resolver. Calling loadInBackground directly runs the query on the calling
        // thread.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(mContext, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row is read, so the Uri is assumed to name a single media item.
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * 弹出选择照片类型的对话框
     */
    private void dialogmethod()
    {
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.jiekuan_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.9f;
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        // The middle option opens the album (type 1) and the third, relabelled "拍照", opens the
        // camera (type 0).
        TextView choosephoto = (TextView) dialog.findViewById(R.id.tvbd);
        TextView takephoto = (TextView) dialog.findViewById(R.id.tvmlkj);
        takephoto.setText("拍照");
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        choosephoto.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                choosePhotoType(1,dialog);
            }
        });
        takephoto.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                choosePhotoType(0,dialog);
            }
        });
    }

    /**
     * 选择要获取的图片类型
     * @param type 类型代号
     */
    public void choosePhotoType(int type, Dialog dialog)
    {
        // 获取本地图片
        switch (type) {
            case 0:     // 拍摄
                mCameraImageFileUri = getCameraImageFileUri();
                // A null Uri, meaning no mounted storage or a root that could not be created,
                // skips the camera. The dialog is still dismissed.
                if (mCameraImageFileUri != null) {
                    // 启动相机程序
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageFileUri);
                    startActivityForResult(camera, TAKE_PHOTO);
                }
                dialog.dismiss();
                break;
            case 1:     // 从相册选择
                // Any image type may be picked. The result Uri comes back in the returned Intent's
                // data.
                Intent photoPicker = new Intent(Intent.ACTION_PICK);
                photoPicker.setType("image/*");
                startActivityForResult(photoPicker, SELECT_PICTURE);
                dialog.dismiss();
                break;
        }
    }

    /**
     * 获取本地图片的绝对路径作为相机存储的图片的指定文件Uri
     * @return Uri
     */
    private Uri getCameraImageFileUri() {
        // 存储在外部存储的根目录下
        File file = getImageFile(".jpg");
        if (file != null) {
            return Uri.fromFile(file);
        } else {
            return null;
        }
    }

    private File getImageFile(String ext)
    {
        File imageStorageDir;
        File file = null;
        // Files go straight into the external storage root, and only when that storage is mounted.
        // Otherwise a toast is shown and null is returned.
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            imageStorageDir = new File(android.os.Environment.getExternalStorageDirectory() + "");
            // 创建文件
            if (!imageStorageDir.exists() && !imageStorageDir.mkdirs()) {
                Toast.makeText(SellerStepFourActivity.this, "创建图片失败", Toast.LENGTH_SHORT).show();
                return null;
            }
            // Names follow the pattern IMG_yyyyMMdd_HHmmss.jpg, so two shots taken within the same
            // second get the same name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            file = new File(imageStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ext);
        } else {
            Toast.makeText(SellerStepFourActivity.this, "没有内存卡", Toast.LENGTH_SHORT).show();
        }
        return file;
    }

    public void getFile(Uri uri)
    {
        // The path is resolved twice, once for the log and once for the upload. Type 0 makes
        // OSSUpload compress the image and save it under the photo configuration.
        Log.d("----------->", "" + GetPathFromUri4kitkat.getPath(this,uri));
        try {
            uploadtype=0;
            upload(GetPathFromUri4kitkat.getPath(this,uri),0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传文件
     * @param url
     */
    public void upload(final String url, final int uploadtype) throws UnsupportedEncodingException
    {
        // The loading dialog stays open across the whole chain until OSSUpload or uploadFile
        // closes it.
        mprogressdialog=MyTool.createLoadingDialog(this,"");
        mprogressdialog.show();
        OssGetData ossGetData=new OssGetData();
        ossGetData.getOssData(this);
        // The signature arrives through a callback. OSSUpload runs only once it is delivered,
        // carrying along the local path and type captured here.
        ossGetData.OSSGetSignData(new OssGetData.getSignData() {
            @Override
            public void getsignData(String result)
            {
                Loger.v("认证OSS签名结果", result);
                OSSUpload(result,url,uploadtype);
            }
        });
    }

    /**
     * 文件发送结果 , 成功,则上传数据 ,接下来上传图片的路径至服务器
     * @param Json
     */
    public void OSSUpload(String Json,String url,final int uploadtype)
    {
        Gson gson=new Gson();
        // The signature reply supplies the object key, the policy, the signature, the access key
        // id and the POST address.
        final SignJson signJson=gson.fromJson(Json,SignJson.class);
        String base64Policy=signJson.getData().getBase64Policy();
        Map<String,String> params=new HashMap<String, String>();
        // The suffix follows the type: 0 gives .png, 1 gives .mp4 and 2 gives .mp3. For a key K
        // and type 2 the object becomes K.mp3. For any other type no key or file name is added and
        // realurl stays empty.
        if (uploadtype==0)
        {
            params.put("key",signJson.getData().getKey()+".png");
        }
        else if (uploadtype==1)//视频
        {
            params.put("key",signJson.getData().getKey()+".mp4");
        }
        else if (uploadtype==2)
            {
                params.put("key",signJson.getData().getKey()+".mp3");
        }
        // These are the form fields of an OSS browser POST upload. success_action_status 200 asks
        // for a 200 reply on success, which is the status the callback checks below.
        params.put("policy",base64Policy);
        params.put("signature",signJson.getData().getBase64Signature());
        params.put("success_action_status","200");
        params.put("OSSAccessKeyId",signJson.getData().getAccessKeyId());
        String realurl="";
        if (uploadtype==0)
        {
            params.put("type","image/png");
            params.put("fileName","111.png");
            realurl=ComPressFile.getImageFilePath(url);
        }
        else if (uploadtype==1)
        {
            params.put("type","video/mpeg4");
            params.put("fileName","222.mp4");
            realurl=url;
        }
        else if (uploadtype==2)
            {
                params.put("fileName","333.mp3");
            params.put("type","audio/mp3");
            realurl=url;
        }
        // Photos are compressed here through ComPressFile.getImageFilePath. Video and audio paths
        // are sent as given.
        OSSUploadUtil uploadUtil=new OSSUploadUtil(realurl,signJson.getData().getUrlForPost(),params);
        // The upload runs on its own thread, and its status comes back through the callback. Only
        // status 200 moves on to saving the key, with the suffix added again in uploadFile. Any
        // other status only closes the loading dialog.
        new Thread(uploadUtil).start();
        uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
            @Override
            public void StatusResutlt(int responeResultStatus)
            {
                Loger.v("认证OSS回调结果:", "" + responeResultStatus);
                if (responeResultStatus==200)
                {
                    //上传成功
                    uploadFile(signJson.getData().getKey(),uploadtype);
                }
                else
                {
                    mprogressdialog.dismiss();
                }
            }
        });
    }

    /**
     * 上传图片的路径至服务器
     * @param value
     */
    public void uploadFile(String value, final int uploadtype)
    {
        String newvalue="";
        int myid = 0;
        Loger.v("图片上传的文件地址:",value);
        Gson gson=new Gson();
        // The type selects both the configuration id and the suffix. For type 1 and key K, "K.mp4"
        // is saved under configidvideo. Other types send id 0 with an empty value.
        if (uploadtype==0)
        {
            myid = configid;
            newvalue=value+".png";
        }
        else if (uploadtype==1)
        {
            myid = configidvideo;
            newvalue=value+".mp4";
        }
        else if (uploadtype==2)
        {
            myid = configidaudio;
            newvalue=value+".mp3";
        }
        // Falls back to loan id 65 when none is stored, as onCreate does.
        SllerSaveDataRequestBean sllerSaveDataRequestBean=new SllerSaveDataRequestBean(myid,(int) SPUtilsSeller.get(this,"loanId",65),newvalue);
        String uploadjson=gson.toJson(new WebBaseBean(gson.toJson(sllerSaveDataRequestBean),"", (String) SPUtils.get(this,"Token","")));
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.SellerSaveMediaUrl).addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(uploadjson).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Loger.v("上传图片的失败", e.toString());
                mprogressdialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                Loger.v("上传图片的成功",response);
                // The dialog is closed before parsing, so a reply with a non-200 code still ends
                // the loading state.
                mprogressdialog.dismiss();
                //解析服务器返回的数据
                ResetData(response,uploadtype);
            }
        });
    }

    /**
     * 对上传之后返回的值进行操作
     * @param Json
     * @param uploadtype
     */
    public void ResetData(String Json, int uploadtype)
    {
        Loger.v("魅力增信", "上传成功");
        Gson gson=new Gson();
        // A null parse result leaves the screen unchanged. Only code 200 changes anything.
        SaveReturnJson saveDataJson=gson.fromJson(Json, SaveReturnJson.class);
        if (saveDataJson == null) return;
        if (saveDataJson.getCode()==200)
        {
            // A saved photo becomes a new entity built from the server's id and value and is
            // appended to the grid list. That id is the one DelteFile later matches against.
            if (uploadtype==0)
            {
                //增加一个对象
                GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity vendorLoanApplyInfosEntity=new GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity();
                vendorLoanApplyInfosEntity.setValue(saveDataJson.getData().getValue());
                vendorLoanApplyInfosEntity.setId(saveDataJson.getData().getId());
                vendorLoanApplyInfosEntities.add(vendorLoanApplyInfosEntity);
                setAdapter();
            }
            else if (uploadtype==2)
            {
                // The saved record id replaces the previous one, so the delete button targets the
                // new recording. audioUrl keeps the local path.
                ConfigIdAudio=saveDataJson.getData().getId();
                //显示其他的
                activitySellerstepforFramelayoutVoiceplay.setVisibility(View.VISIBLE);
                activitySellerstepforFramelayoutVoice.setVisibility(View.GONE);
            }
            else if (uploadtype==1)
            {
                // Stores the server value, which playVideo joins with the OSS prefix.
                ConfigIdVideo=saveDataJson.getData().getId();
                videoUrl=saveDataJson.getData().getValue();
                activitySellerstepforImageviewChoosevideo.setVisibility(View.GONE);
                activitySellerstepforFramelayoutVideo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 删除一个文件
     */
    public void DelteFile(int deleteid)
    {
       // The screen changes directly after this call. Nothing here waits on or checks the outcome
       // of the delete.
       UtilBean.DeleteFile(this, deleteid);
        //根据回调结果改变界面上的变化 ,//前台的改变
        if (deletetype==1)
        {
            activitySellerstepforFramelayoutVoice.setVisibility(View.VISIBLE);
            activitySellerstepforFramelayoutVoiceplay.setVisibility(View.GONE);
        }
        else if (deletetype==2)
        {
            activitySellerstepforImageviewChoosevideo.setVisibility(View.VISIBLE);
            activitySellerstepforFramelayoutVideo.setVisibility(View.GONE);
        }
        if (deletetype==0)//删除的时候为照片的时候需要重新配置adapter
        {
           // Drops the photo entry whose id matches the deleted record, then reloads the grid with
           // the remaining list.
           for (int i=0;i<vendorLoanApplyInfosEntities.size();i++)
           {
               if (vendorLoanApplyInfosEntities.get(i).getId()==deleteid)
               {
                   vendorLoanApplyInfosEntities.remove(vendorLoanApplyInfosEntities.get(i));
               }
           }
            setAdapter();
        }
    }
}
