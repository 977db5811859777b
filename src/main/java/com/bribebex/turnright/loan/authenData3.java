/*
 * Lets a logged-in member view, add and delete the verification images stored for a loan, grouped
 * by authId, and then submit a score computed from which groups have files. On startup the
 * activity loads the saved weibo text, binds the views, and calls getrzdata once for each authId.
 * Each getrzdata response is parsed by client into that authId's list, and the grid adapters are
 * then refreshed. A new photo goes from takePhoto through onActivityResult, upload, OSSUpload and
 * baochun, and saveServiceResult then reloads the affected authId. The finish, back and title-bar
 * buttons share one completion rule: all three authId 1 images plus at least one file each for
 * authIds 3, 10, 4 and 18. savefen turns the list sizes into a score, and saveLoanNums sends it
 * before the activity closes.
 */
package com.bribebex.turnright.loan;

import SPUutil.SPUtils;

import UrlHeader.UrlHeadeStr;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.bribebex.imagepicselect.AlbumActivity;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil;
import com.bribebex.turnright.SerViceOSS.OssGetData;
import com.bribebex.turnright.SerViceOSS.SignJson;
import com.bribebex.turnright.adapter.Imageadaptersf;
import com.bribebex.turnright.been.fujianshuliang_bean;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.ComPressFile;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-authId state lives in parallel fields: one list, one adapter and one grid per category, plus
 * the three fixed image slots for authId 1.
 */
public class authenData3 extends Activity implements OnClickListener {
    /**
     * Request codes for the camera on the three authId 1 slots; onActivityResult maps 101, 102 and
     * 103 to fileName 1, 2 and 3. They must stay clear of 3 to 19, which the grid categories use
     * directly as request codes.
     */
    private static final int REQUEST_CODE1 = 101;
    private static final int REQUEST_CODE2 = 102;
    private static final int REQUEST_CODE3 = 103;


    /**
     * 控件
     */
    private ImageView ivl;
    private EditText edwb;
    private TextView tvtitle, tvbt;
    private TextView tvr;


    private TextView tvslsf;
    private TextView tvslxy;
    private TextView tvslsj;
    private TextView tvslsr;
    private TextView tvsljy;
    private TextView tvslfc;
    private TextView tvslcl;
    private TextView tvslhy;
    private TextView tvsljz;
    private TextView tvslxk;
    private LinearLayout lgd;
    private LinearLayout lzk;

    private MyGridView gvxy, gvsj, gvsr, gvjy, gvfc, gvcl, gvhy, gvjz, gvxk;
    private Imageadaptersf xyad, sjad, srad, jyad, fcad, clad, hyad, jzad, xkad;

    //身份证
    private ImageView img1, img2, img3;
    private ImageView ivx1, ivx2, ivx3;
    private ImageView img1k, img2k, img3k;

    /**
     * Holds the member, token, loanId and the running score shared with other screens.
     */
    private Appcontext app;
    /**
     * Stays -1 when UtilToos.isLogin is false, and "-1" is then sent in every request and
     * signature built from it.
     */
    private int memberId = -1;//用户id
    private int cont = 0;
    /**
     * authId 1 rows; fileName "1", "2" or "3" picks the image slot. client adds no trailing blank
     * entry here, so a size of exactly 3 is taken as all slots filled.
     */
    private List<fujianshuliang_bean> sflist = new ArrayList<fujianshuliang_bean>();
    /**
     * For authIds other than 1, client appends one blank entry after the server rows. A size above
     * 1 therefore means at least one uploaded file, e.g. two files from the server give a size of
     * 3.
     */
    private List<fujianshuliang_bean> xylist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> sjlist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> srlist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> jylist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> fclist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> cllist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> hylist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> jzlist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> xklist = new ArrayList<fujianshuliang_bean>();
    private ProgressDialog progressDialog;

    /**
     * 计算分数
     */
    private int allf;
    /**
     * Rebuilt by grally on each call before being handed to the image browser.
     */
    List<ImageBean> imagesList = new ArrayList<ImageBean>();


    /**
     * Set by baochun to the authId being saved, so saveServiceResult reloads exactly that category
     * when the save returns.
     */
    private int mAutherid = 1;//保存后传id不变的能获取数据
    /**
     * Updated by each adapter's getAuthId callback; onRestart reloads this authId when the user
     * comes back from another screen.
     */
    private int mSelectAutherId = 1;//点击变化的id 保存图片回来获取数据用

    /**
     * 拍摄
     **/
    private File mImageFile;
    private String mPicturePath;
    private static final int REQUEST_CODE_PICK_PICTURE = 0x100001;
    /**
     * Shown at the start of upload; dismissed on a signing failure, on a non-200 upload status, or
     * when the save request in saveServiceResult finishes either way.
     */
    private Dialog mprogressdialog;//上传dialog


    /**
     * dialog
     **/
    private Dialog dialog;
    /**
     * Stays true unless the user confirms leaving in creatdilog; authServiceResult copies it into
     * app.setStatus3.
     */
    private boolean isVisible = true;

    /**
     * Messages sent to this handler carry an authId in what, and only that category is refetched.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            getrzdata(msg.what);
        }


    };

    /**
     * Restores the camera output path so a photo taken while the process was recreated can still
     * be found in onActivityResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("mImageFile") != null) {
            mImageFile = new File(savedInstanceState.getString("mImageFile"));
        }
        setContentView(R.layout.loan_renzheng3);
        app = (Appcontext) getApplication();
        // The member id is read only after login is confirmed; otherwise memberId keeps its -1
        // default.
        if (UtilToos.isLogin(this)) {
            memberId = app.getMember().getId();
        }
        // Bound before getweibo so weiboServiceResult has a field to write the fetched text into.
        edwb = (EditText) findViewById(R.id.edwb);

        getweibo();
        initview();
        //友盟
        MobclickAgent.onEvent(this,"TurnRight_Borrow_Certification","TurnRight_Borrow_Certification");

    }

    /**
     * Binds every view, builds the nine grid adapters and starts one load per authId. The lzk
     * expand branch in onClick calls it again, which recreates the adapters and reloads all ten
     * categories.
     */
    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvbt = (TextView) findViewById(R.id.tvbt);
        tvtitle.setText("认证资料");
        tvtitle.setFocusable(true);
        tvtitle.setFocusableInTouchMode(true);


        tvslsf = (TextView) findViewById(R.id.tvslsf);
        tvslxy = (TextView) findViewById(R.id.tvslxy);
        tvslsj = (TextView) findViewById(R.id.tvslsj);
        tvslsr = (TextView) findViewById(R.id.tvslsr);
        tvsljy = (TextView) findViewById(R.id.tvsljy);
        tvslfc = (TextView) findViewById(R.id.tvslfc);
        tvslcl = (TextView) findViewById(R.id.tvslcl);
        tvslhy = (TextView) findViewById(R.id.tvslhy);
        tvsljz = (TextView) findViewById(R.id.tvsljz);
        tvslxk = (TextView) findViewById(R.id.tvslxk);
        tvslsf.setOnClickListener(this);
        tvslxy.setOnClickListener(this);
        tvslsj.setOnClickListener(this);
        tvslsr.setOnClickListener(this);
        tvsljy.setOnClickListener(this);
        tvslfc.setOnClickListener(this);
        tvslcl.setOnClickListener(this);
        tvslhy.setOnClickListener(this);
        tvsljz.setOnClickListener(this);
        tvslxk.setOnClickListener(this);
        tvr = (TextView) findViewById(R.id.tv_right);
        tvr.setVisibility(View.VISIBLE);
        tvr.setTextColor(getResources().getColor(R.color.red_bg));
        tvr.setText("完成");
        tvr.setOnClickListener(this);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);

        lgd = (LinearLayout) findViewById(R.id.lgd);
        lzk = (LinearLayout) findViewById(R.id.lzk);
        lzk.setOnClickListener(this);
        gvxy = (MyGridView) findViewById(R.id.gvxy);   //信用
        gvsj = (MyGridView) findViewById(R.id.gvsj);   //手机
        gvsr = (MyGridView) findViewById(R.id.gvsr);   //收入认证
        gvjy = (MyGridView) findViewById(R.id.gvjy);   //经营认证
        gvfc = (MyGridView) findViewById(R.id.gvfc);   //房产
        gvcl = (MyGridView) findViewById(R.id.gvcl);   //车辆认证
        gvhy = (MyGridView) findViewById(R.id.gvhy);   //婚姻认证
        gvjz = (MyGridView) findViewById(R.id.gvjz);   //居住认证
        gvxk = (MyGridView) findViewById(R.id.gvxk);   //经营许可

        img1 = (ImageView) findViewById(R.id.img1);    //身份证添加
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img1k = (ImageView) findViewById(R.id.img1k); //身份证已上传图片
        img2k = (ImageView) findViewById(R.id.img2k);
        img3k = (ImageView) findViewById(R.id.img3k);
        img1k.setOnClickListener(this);
        img2k.setOnClickListener(this);
        img3k.setOnClickListener(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);

        ivx1 = (ImageView) findViewById(R.id.ivx1);   //取消照片
        ivx2 = (ImageView) findViewById(R.id.ivx2);
        ivx3 = (ImageView) findViewById(R.id.ivx3);
        ivx1.setOnClickListener(this);
        ivx2.setOnClickListener(this);
        ivx3.setOnClickListener(this);


        // The int given to each adapter is that grid's authId: 3, 10, 4, 18, 5, 6, 7, 12 and 19.
        // client refills these same list objects and then notifies the adapters.
        xyad = new Imageadaptersf(this, xylist, 3, handler);
        sjad = new Imageadaptersf(this, sjlist, 10, handler);
        srad = new Imageadaptersf(this, srlist, 4, handler);
        jyad = new Imageadaptersf(this, jylist, 18,handler);
        fcad = new Imageadaptersf(this, fclist, 5, handler);
        clad = new Imageadaptersf(this, cllist, 6, handler);
        hyad = new Imageadaptersf(this, hylist, 7, handler);
        jzad = new Imageadaptersf(this, jzlist, 12, handler);
        xkad = new Imageadaptersf(this, xklist, 19, handler);

        // In each callback pair, ontakephoto starts the camera with the grid's own authId as the
        // request code. getAuthId records the category the adapter reports, so onRestart knows
        // which one to reload.
        xyad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(3);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        sjad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(10);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        srad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(4);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        jyad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(18);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        fcad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(5);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        clad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(6);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        hyad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(7);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        jzad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(12);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        xkad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(19);//拍摄相片
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        gvxy.setAdapter(xyad);
        gvsj.setAdapter(sjad);
        gvsr.setAdapter(srad);
        gvjy.setAdapter(jyad);
        gvfc.setAdapter(fcad);
        gvcl.setAdapter(clad);
        gvhy.setAdapter(hyad);
        gvjz.setAdapter(jzad);
        gvxk.setAdapter(xkad);


        // Lists are emptied before the loads so that a second run from the lzk toggle does not
        // show old rows while responses are pending.
        fclist.clear();
        cllist.clear();
        hylist.clear();
        jzlist.clear();
        xklist.clear();

        sflist.clear();
        xylist.clear();
        sjlist.clear();
        srlist.clear();
        jylist.clear();

        // There is one request per authId: 1 for the three fixed slots, and 3, 4, 5, 6, 7, 10, 12,
        // 18 and 19 for the grids. Responses may arrive in any order, and each one rewrites only
        // its own list.
        getrzdata(1);
        getrzdata(3);
        getrzdata(4);
        getrzdata(5);
        getrzdata(6);
        getrzdata(7);
        getrzdata(10);
        getrzdata(12);
        getrzdata(18);
        getrzdata(19);


    }

    /**
     * Saves only the camera file path; the lists are rebuilt from the server on the next load.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageFile != null) {
            outState.putString("mImageFile", mImageFile.getAbsolutePath());
        }
    }

    /**
     * Runs after returning from the camera, album or image browser. Only the category last
     * reported through getAuthId is refetched, not all of them.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        cont = 0;
        getrzdata(mSelectAutherId);
    }

    /**
     * Asks the server for all files of one authId for this member and hands a successful body to
     * client together with the same authId.
     */
    private void getrzdata(final int authId) {
        System.gc();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("authId", authId + "");
        // The signature is the MD5 of MyTool.sort over memberId and authId with the key suffix
        // appended. tokenId is sent but is not part of the signed fields.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");

        String tokenId = app.getToken();
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        pair.add(new BasicNameValuePair("memberId", memberId + ""));
        pair.add(new BasicNameValuePair("tokenId", tokenId + ""));
        pair.add(new BasicNameValuePair("authId", authId + ""));
        pair.add(new BasicNameValuePair("sign", sign + ""));
        HttpRequest.create(new com.bribebex.turnright.util.AsyncTask(
                this,
                "/API/1.0/commoning/getFileByAuthId.action",
                pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                // client runs only when UtilToos.status accepts the body; parse errors are printed
                // rather than shown to the user.
                if (UtilToos.status(authenData3.this, result)) {
                    //解析
                    try {
                        client(result, authId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(authenData3.this, errorMessage);
            }
        }));
    }

    /**
     * 附件列表解析
     *
     * @param result
     */
    private void client(String result, int authId) {
        // Expects an object with a "data" array and deserializes each element with Gson into a
        // bean. Any exception, such as a missing "data" field, ends the method before the adapters
        // are refreshed.
        try {
            JSONObject obj = new JSONObject(result);
            JSONArray arr1 = obj.getJSONArray("data");
            switch (authId) {
                // For authId 1 the fileName selects a slot: 1 goes to img1k, 2 to img2k and 3 to
                // img3k. A filled slot shows its thumbnail and remove icon and hides its add
                // button. A slot absent from the response is not reset here, because deleteData
                // resets its own slot before reloading.
                case 1:
                    sflist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        sflist.add(bean1);
                    }
                    for (int i = 0; i <  sflist.size(); i++) {
                        // A fileName that is not a whole number makes Integer.valueOf throw, and
                        // the outer catch then skips the rest of the parse and the refresh.
                        switch (Integer.valueOf( sflist.get(i).getFileName())) {
                            case 1:
                                MyTool.setImage(this, sflist.get(i).getFileUrl(), img1k, R.drawable.friends_sends_pictures_no, 0);
                                ivx1.setVisibility(View.VISIBLE);
                                img1k.setVisibility(View.VISIBLE);
                                img1.setVisibility(View.GONE);
                                break;
                            case 2:
                                MyTool.setImage(this, sflist.get(i).getFileUrl(), img2k, R.drawable.friends_sends_pictures_no, 0);
                                ivx2.setVisibility(View.VISIBLE);
                                img2k.setVisibility(View.VISIBLE);
                                img2.setVisibility(View.GONE);
                                break;
                            case 3:
                                MyTool.setImage(this, sflist.get(i).getFileUrl(), img3k, R.drawable.friends_sends_pictures_no, 0);
                                ivx3.setVisibility(View.VISIBLE);
                                img3k.setVisibility(View.VISIBLE);
                                img3.setVisibility(View.GONE);
                                break;
                        }

                    }

                    break;
                // The trailing bean with an empty fileName is appended after the server rows, so
                // an empty server array leaves a list of size 1. savefen and the completion checks
                // depend on that extra entry.
                case 3:
                    xylist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        xylist.add(bean1);
                    }
                    fujianshuliang_bean bb2 = new fujianshuliang_bean();
                    bb2.setFileName("");
                    xylist.add(bb2);
                    break;
                case 4:
                    srlist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        srlist.add(bean1);
                    }
                    fujianshuliang_bean bb3 = new fujianshuliang_bean();
                    bb3.setFileName("");
                    srlist.add(bb3);
                    break;
                case 5:
                    fclist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        fclist.add(bean1);
                    }
                    fujianshuliang_bean bb5 = new fujianshuliang_bean();
                    bb5.setFileName("");
                    fclist.add(bb5);
                    break;
                case 6:
                    cllist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        cllist.add(bean1);
                    }
                    fujianshuliang_bean bb6 = new fujianshuliang_bean();
                    bb6.setFileName("");
                    cllist.add(bb6);
                    break;
                case 7:
                    hylist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        hylist.add(bean1);
                    }
                    fujianshuliang_bean bb7 = new fujianshuliang_bean();
                    bb7.setFileName("");
                    hylist.add(bb7);
                    break;
                case 12:
                    jzlist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        jzlist.add(bean1);
                    }
                    fujianshuliang_bean bb12 = new fujianshuliang_bean();
                    bb12.setFileName("");
                    jzlist.add(bb12);
                    break;
                // The size is logged before the blank entry is appended, so the logged count is
                // the server's file count.
                case 10:
                    sjlist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        sjlist.add(bean1);
                    }
                    Loger.v("sjlist", sjlist.size() + "");
                    fujianshuliang_bean bb10 = new fujianshuliang_bean();
                    bb10.setFileName("");
                    sjlist.add(bb10);
                    break;
                case 18:
                    jylist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        jylist.add(bean1);
                    }
                    fujianshuliang_bean bb1 = new fujianshuliang_bean();
                    bb1.setFileName("");
                    jylist.add(bb1);
                    break;
                case 19:
                    xklist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean1 = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        xklist.add(bean1);
                    }
                    fujianshuliang_bean bb19 = new fujianshuliang_bean();
                    bb19.setFileName("");
                    xklist.add(bb19);
                    break;
            }
            // Every grid is re-set and notified, not only the authId that just arrived, so one
            // response redraws all nine grids.
            gvxy.setAdapter(xyad);
            gvsj.setAdapter(sjad);
            gvsr.setAdapter(srad);
            gvjy.setAdapter(jyad);
            gvfc.setAdapter(fcad);
            gvcl.setAdapter(clad);
            gvhy.setAdapter(hyad);
            gvjz.setAdapter(jzad);
            gvxk.setAdapter(xkad);

            xyad.notifyDataSetChanged();
            sjad.notifyDataSetChanged();
            srad.notifyDataSetChanged();
            jyad.notifyDataSetChanged();
            fcad.notifyDataSetChanged();
            clad.notifyDataSetChanged();
            jzad.notifyDataSetChanged();
            hyad.notifyDataSetChanged();
            xkad.notifyDataSetChanged();

        } catch (Exception e) {
        }
    }

    /**
     * Adds one category's points and immediately pushes the new running total to app.setRzfs. The
     * app therefore holds partial sums while savefen is still running.
     */
    protected void tofen(int singlef) {
        allf = allf + singlef;
        app.setRzfs(allf);
    }

    /**
     * Uses the same rule as the ivl button: three authId 1 files and at least one real file in
     * authIds 3, 10, 4 and 18. If the rule fails, the type 1 confirm dialog opens instead of
     * closing the screen. Unlike ivl, this path does not recompute the score first.
     */
    @Override
    public void onBackPressed() {
        if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && srlist.size() > 1 && jylist.size() > 1) {
            finish();
        } else {
            creatdilog(1);
        }

    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            // Each tvsl view opens an example page in DisplayNetContentActivity, built from
            // UrlHeadeStr.getUrl() plus a fixed path, with a matching title.
            case R.id.tvslsf:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/ID.html")
                        .putExtra("title", "身份认证示例"));
                break;
            // The codes 111, 222 and 333 let showdialog pick fileName 1, 2 or 3, and takePhoto
            // pick request codes 101 to 103.
            case R.id.img1:
                showdialog(111);

                break;
            // grally positions 0, 1 and 2 correspond to fileNames "1", "2" and "3".
            case R.id.img1k:
                grally(0);
                break;
            // Every authId 1 row whose fileName is "1" is deleted by fileId. The member id comes
            // from app.getMember() rather than from the memberId field.
            case R.id.ivx1:
                if ( sflist.size() > 0) {
                    for (int i = 0; i <  sflist.size(); i++) {
                        if ( sflist.get(i).getFileName().equals("1")) {
                            int fileId =  sflist.get(i).getId();
                            int memberId = app.getMember().getId();
                            deleteData(memberId, fileId, img1, ivx1, img1k);
                        }
                    }
                }
                break;
            case R.id.img2:
                showdialog(222);
                break;
            case R.id.img2k:
                grally(1);
                break;
            case R.id.ivx2:
                if ( sflist.size() > 0) {
                    for (int i = 0; i <  sflist.size(); i++) {
                        if ( sflist.get(i).getFileName().equals("2")) {
                            int fileId =  sflist.get(i).getId();
                            int memberId = app.getMember().getId();
                            deleteData(memberId, fileId, img2, ivx2, img2k);
                        }
                    }
                }
                break;
            case R.id.img3:
                showdialog(333);
                break;
            case R.id.img3k:
                grally(2);
                break;
            case R.id.ivx3:
                if ( sflist.size() > 0) {
                    for (int i = 0; i <  sflist.size(); i++) {
                        if ( sflist.get(i).getFileName().equals("3")) {
                            int fileId =  sflist.get(i).getId();
                            int memberId = app.getMember().getId();
                            deleteData(memberId, fileId, img3, ivx3, img3k);
                        }
                    }
                }
                break;
            case R.id.tvslxy:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/credit_web.html")
                        .putExtra("title", "信用认证示例"));
                break;
            case R.id.tvslsj:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/phone.html")
                        .putExtra("title", "手机认证示例"));
                break;
            case R.id.tvslsr:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/income.html")
                        .putExtra("title", "收入认证示例"));
                break;
            case R.id.tvslfc:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/house.html")
                        .putExtra("title", "房产认证示例"));
                break;
            case R.id.tvslcl:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/car_assist.html")
                        .putExtra("title", "车辆认证示例"));
                break;
            case R.id.tvslhy:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/marrage.html")
                        .putExtra("title", "婚姻认证示例"));
                break;
            case R.id.tvsljz:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/live_girl.html")
                        .putExtra("title", "居住认证示例"));
                break;
            // savefen runs first so the score stored in the app is current before the completion
            // check decides between finishing and the leave dialog.
            case R.id.ivl:
                savefen();
                if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && srlist.size() > 1 && jylist.size() > 1) {
                    finish();
                } else {
                    creatdilog(1);
                }
                break;
            // When the rule passes, the score last computed by savefen is sent, and the weibo text
            // is saved only when it is not blank. The activity closes from authServiceResult, not
            // here, so a failed score save keeps the screen open. If the rule fails, the type 2
            // dialog opens.
            case R.id.tv_right:
                savefen();
                if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && srlist.size() > 1 && jylist.size() > 1) {

                    saveLoanNums(app.getRzfs() + ""); //保存分数接口
                    if (!edwb.getText().toString().trim().equals("")) {
                        saveWeibo(edwb.getText().toString().trim());  //保存微博接口
                    }

                } else {
                    creatdilog(2);
                }


                break;
            // Toggles the extra-categories block. Expanding it also re-runs initview, which
            // recreates every adapter and reloads all categories.
            case R.id.lzk:
                if (lgd.getVisibility() == View.VISIBLE) {
                    lgd.setVisibility(View.GONE);
                    tvbt.setText("展开更多认证");
                } else {
                    lgd.setVisibility(View.VISIBLE);
                    tvbt.setText("收起更多认证");
                    initview();
                }
                break;
            case R.id.tvsljy:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/manage_women.html")
                        .putExtra("title", "经营认证示例"));
                break;
            case R.id.tvslxk:
                startActivity(new Intent(this, DisplayNetContentActivity.class)
                        .putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/licence_women.html")
                        .putExtra("title", "许可认证示例"));
                break;
        }

    }

    /**
     * 计算分数
     */
    private void savefen() {
        // Worked total: non-blank weibo 1, three authId 1 files 6, credit 6, phone 6, income 8 and
        // business 8 give 35. Adding marriage 2, house 2, car 2, residence 3 and licence 1 reaches
        // the maximum of 45. The required set alone, without weibo, is 34.
        allf = 0;
        if (!edwb.getText().toString().trim().equals("")) {
            tofen(1);
        }
        if (sflist.size() == 3) {
            tofen(6);
        }
        if ((hylist.size()) > 1) {
            tofen(2);
        }
        if ((xylist.size()) > 1) {
            tofen(6);
        }
        if ((srlist.size()) > 1) {
            tofen(8);
        }
        if ((sjlist.size()) > 1) {
            tofen(6);
        }
        if ((fclist.size()) > 1) {
            tofen(2);
        }
        if ((cllist.size()) > 1) {
            tofen(2);
        }
        if ((jylist.size()) > 1) {
            tofen(8);
        }
        if ((jzlist.size()) > 1) {
            tofen(3);
        }
        if (xklist.size() > 1) {
            tofen(1);
        }

    }

    private void showdialog(int personid) {
        final int fileName;
        // Any personid other than the three slot codes maps to fileName 0.
        if (personid == 111) {
            fileName = 1;
        } else if (personid == 222) {
            fileName = 2;
        } else if (personid == 333) {
            fileName = 3;
        } else {
            fileName = 0;
        }

        // A bottom-anchored dialog at 0.9 alpha offers cancel, album (tvbd) and camera (tvmlkj).
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.jiekuan_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.9f;// 透明度
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvbd = (TextView) dialog.findViewById(R.id.tvbd);
        TextView tvmlkj = (TextView) dialog.findViewById(R.id.tvmlkj);
        tvmlkj.setText("拍照");
        tvqx.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        tvbd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Storage and camera permission are both requested before the album opens. The
                // outcome arrives through onRequestPermissionsResult, which forwards it to
                // PermissionsManager.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData3.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        // The album screen receives authId 1 and the slot's fileName, and handles
                        // the upload itself. On return, onRestart reloads the category last
                        // reported through getAuthId.
                        startActivity(new Intent(authenData3.this, AlbumActivity.class).putExtra("type", 1)
                                .putExtra("authId", 1)
                                .putExtra("fileName", fileName));

                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.makeText(authenData3.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvmlkj.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData3.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        // Launches the camera with the slot code, which becomes request code 101,
                        // 102 or 103 inside takePhoto.
                        takePhoto(personid);

                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.makeText(authenData3.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });

    }

    /**
     * Passes every authId 1 image to the browser in list order and opens it at the entry whose
     * fileName is position+1. For example, position 1 opens at the row with fileName "2". If no
     * row matches, the browser starts at index 0.
     */
    public void grally(int position) {
        Intent intent = new Intent(this, ImageBrowserActivity.class);
        imagesList.clear();
        int index = 0;
        for (int i = 0; i <  sflist.size(); i++) {
            imagesList.add(new ImageBean( sflist.get(i).getFileUrl() + ""));
            if (("" + (position + 1)).equals(sflist.get(i).getFileName())) {
                index = i;
            }
        }
        intent.putExtra("images", (Serializable) imagesList);
        intent.putExtra("position", index);
        intent.putExtra("isdel", true);
        startActivityForResult(intent, 1110);
    }

    /**
     * Deletes one file by id, sending the token from SPUtils key "Token" (default "") and no
     * signature. On success it restores the add button, hides the thumbnail and remove icon,
     * empties the authId 1 list and reloads it.
     */
    protected void deleteData(int memberId, int fileId, final ImageView img, final ImageView ivx,
                              final ImageView ivxk) {
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        pair.add(new BasicNameValuePair("memberId", memberId + ""));
        pair.add(new BasicNameValuePair("fileId", fileId + ""));
        pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(this, "Token", "")));
        HttpRequest.create(new com.bribebex.turnright.util.AsyncTask(this,
                "/API/1.0/commoning/delFileById.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                if (UtilToos.status(authenData3.this, result)) {
                    img.setImageResource(R.drawable.photoadd);
                    img.setVisibility(View.VISIBLE);
                    ivxk.setVisibility(View.GONE);
                    ivx.setVisibility(View.GONE);
                    sflist.clear();
                    getrzdata(1);
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(authenData3.this, errorMessage);
            }
        }));
    }

    /**
     * 拍照
     **/
    private void takePhoto(int peronid) {
        // The photo is written to the external storage root under a name made of the current
        // milliseconds plus ".jpg". The path is kept in mImageFile for onActivityResult.
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        mImageFile = new File(Environment
                .getExternalStorageDirectory()
                .getAbsolutePath()
                + "/"
                + System.currentTimeMillis() + ".jpg");
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));

        //跳转，生成请求Id
        switch (peronid)
        {
            case 111:
                startActivityForResult(intent, REQUEST_CODE1);
                break;
            case 222:
                startActivityForResult(intent, REQUEST_CODE2);
                break;
            case 333:
                startActivityForResult(intent, REQUEST_CODE3);
                break;
            case 3:
                startActivityForResult(intent, 3);
                break;
            case 4:
                startActivityForResult(intent, 4);
                break;
            case 5:
                startActivityForResult(intent, 5);
                break;
            case 6:
                startActivityForResult(intent, 6);
                break;
            case 7:
                startActivityForResult(intent, 7);
                break;
            case 10:
                startActivityForResult(intent, 10);
                break;
            case 12:
                startActivityForResult(intent, 12);
                break;
            case 18:
                startActivityForResult(intent, 18);
                break;
            case 19:
                startActivityForResult(intent, 19);
                break;
        }
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
        // Each slot request code uploads mImageFile under authId 1 with fileName 1, 2 or 3. These
        // codes never match the switch below, whose cases run only from 3 to 19.
        if (requestCode == REQUEST_CODE1 && resultCode == Activity.RESULT_OK) {
            try {
                upload(mImageFile.toString(), 1, 1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == REQUEST_CODE2 && resultCode == Activity.RESULT_OK) {
            try {
                upload(mImageFile.toString(), 1, 2);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == REQUEST_CODE3 && resultCode == Activity.RESULT_OK) {
            try {
                upload(mImageFile.toString(), 1, 3);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // For a grid category the request code is the authId, and the fileName is always 1. Any
        // result other than RESULT_OK uploads nothing.
        if (resultCode == Activity.RESULT_OK  ) {
            switch (requestCode) {
                case 3:
                    Loger.v("进来",requestCode+"");
                    try {
                        upload(mImageFile.toString(), 3, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        upload(mImageFile.toString(), 4, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        upload(mImageFile.toString(), 5, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        upload(mImageFile.toString(), 6, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    try {
                        upload(mImageFile.toString(), 7, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    try {
                        upload(mImageFile.toString(), 10, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 18:
                    try {
                        upload(mImageFile.toString(), 18, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 12:
                    try {
                        upload(mImageFile.toString(), 12, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 19:
                    try {
                        upload(mImageFile.toString(), 19, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    /**
     * 上传图片给OSS
     **/
    public void upload(final String url, final int authId, final int personid) throws UnsupportedEncodingException {
        // The loading dialog opens before the signature is fetched. OssGetData returns the signing
        // JSON through the callback, which then runs OSSUpload. Any exception there prints and
        // dismisses the dialog.
        mprogressdialog = MyTool.createLoadingDialog(this, "");
        mprogressdialog.show();
        //获取数据
        OssGetData ossGetData = new OssGetData();
        ossGetData.getOssData(this);
        ossGetData.OSSGetSignData(new OssGetData.getSignData() {
            @Override
            public void getsignData(String result) {
                Loger.v("认证OSS签名结果", result);
                try {
                    OSSUpload(result, url, authId, personid);
                } catch (Exception e) {
                    e.printStackTrace();
                    mprogressdialog.dismiss();
                }
            }
        });
    }

    /**
     * OSS上传
     *
     * @param Json
     */
    public void OSSUpload(String Json, String url, final int authid, final int periosid) {
        // Builds the form fields for a signed POST upload. The key gets ".png" appended, and
        // success_action_status "200" is what makes the callback compare the status with 200.
        Gson gson = new Gson();
        final SignJson signJson = gson.fromJson(Json, SignJson.class);
        String base64Policy = signJson.getData().getBase64Policy();
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", signJson.getData().getKey() + ".png");
        params.put("policy", base64Policy);
        params.put("signature", signJson.getData().getBase64Signature());
        params.put("success_action_status", "200");
        params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
        params.put("fileName", "111.png");
        params.put("type", "image/png");

        // 源文件地址
        final String reallurl = ComPressFile.getImageFilePath(url);
        final OSSUploadUtil uploadUtil = new OSSUploadUtil(reallurl, signJson.getData().getUrlForPost(), params);
        // The upload runs on its own thread, and its status code arrives through the
        // OSSUploadResult callback.
        Thread uploadThread = new Thread(uploadUtil);
        uploadThread.start();
        uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
            //上传结果回调
            @Override
            public void StatusResutlt(int i) {
                Loger.v("认证OSS回调结果:", i + "");
                // On status 200 the file record is saved under the same key plus ".png", and the
                // compressed copy is deleted. Any other status dismisses the dialog and records
                // nothing. The camera original at url is deleted in both cases.
                if (i == 200) {
                    baochun(signJson.getData().getKey(), authid, periosid);
                    new File(reallurl).delete();
                } else {
                    mprogressdialog.dismiss();
                }
                // 删除拍摄的原图
                new File(url).delete();
            }
        });
    }

    /**
     * 保存上传的图片
     *
     * @param bcurl
     */
    private void baochun(String bcurl, final int authId, final int personid) {
        // mAutherid must be set before the request so that saveServiceResult reloads this category
        // when it completes.
        mAutherid = authId;
        HashMap<String, String> map = new HashMap<String, String>();
        // The stored fileUrl is the upload key plus ".png", matching the "key" field sent in
        // OSSUpload.
        String fileUrl = bcurl + ".png";
        map.put("memberId", memberId + "");
        map.put("authId", authId + "");
        map.put("fileUrl", fileUrl);
        // fileName carries the slot number, 1 to 3 for authId 1 and 1 for grid uploads, which
        // client later reads back to place authId 1 images.
        map.put("fileName", personid + "");
        map.put("loanId", app.getLoanId() + "");
        // The signature covers memberId, authId, fileUrl, fileName and loanId, sorted by
        // MyTool.sort, with the key suffix appended before MD5.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");
        String tokenId = app.getToken() + "";
        NetController.saveFileUpload(this, tokenId, memberId + "", authId + "", fileUrl, personid + "",
                app.getLoanId() + "", sign, saveServiceResult);

    }

    /**
     * Both outcomes dismiss the upload dialog; only an accepted save reloads the list for
     * mAutherid.
     */
    private HttpRequest.onServiceResult saveServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData3.this, errorMessage);
            mprogressdialog.dismiss();
        }

        @Override
        public void Success(String result) {
            mprogressdialog.dismiss();
            if (UtilToos.status(authenData3.this, result)) {
                //重新请求数据
                getrzdata(mAutherid);
            }
        }
    };


    /**
     * Type 1 asks whether to leave and type 2 says the data cannot be submitted yet. Cancel only
     * closes the dialog.
     */
    private void creatdilog(int type) {

        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_chongzhi);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv1);
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
        tvkaihu.setText("确定");
        if (type == 1) {
            tv_title.setText("您还有未完成的认证是否退出");
        } else if (type == 2) {
            tv_title.setText("您还有未完成的认证不能提交，是否离开");
        }

        dialog.show();
        tvqx.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvkaihu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming marks the step as not done and sends a score of "0".
                // authServiceResult then stores false in app.setStatus3 and closes the screen. The
                // setRzfs call writes back the value the app already holds.
                dialog.dismiss();
                app.setRzfs(app.getRzfs());
                isVisible = false;
                saveLoanNums("0"); //保存分数接口

            }
        });

    }

    /**
     * Sends the score for the current loan with type "1", signed over loanId, type and score.
     */
    private void saveLoanNums(String rzzf) {
        //请求参数
        String loanId = app.getLoanId() + "";
        String type = "1";
        String score = rzzf + "";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("loanId", loanId);
        map.put("type", type);
        map.put("score", score);
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");
        String tokenId = app.getToken();
        Loger.v("分数保存1", "数据" + map.toString());
        NetController.saveLoanNums(this, tokenId, loanId, type, score, sign, authServiceResult);

    }

    private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData3.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            // Only an accepted save records the step status and closes the screen; a failure shows
            // a toast and keeps the user here.
            if (UtilToos.status(authenData3.this, result)) {
                if (isVisible) {
                    app.setStatus3(true);
                } else {
                    app.setStatus3(false);
                }
                finish();
            }
        }
    };

    /**
     * 获取微博
     */
    private void getweibo() {
        // Fetches the member's saved weibo text, signed over memberId only; the reply's "data"
        // string is written into edwb.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");
        String tokenId = app.getToken() + "";
        NetController.getWeibo(this, tokenId, memberId + "", sign, weiboServiceResult);
    }

    private HttpRequest.onServiceResult weiboServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData3.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            // A reply without a "data" field throws JSONException, which is printed, and edwb is
            // left unchanged.
            if (UtilToos.status(authenData3.this, result)) {

                try {
                    JSONObject object = new JSONObject(result);
                    String wb = object.getString("data");
                    edwb.setText(wb + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 保存微博
     */
    private void saveWeibo(String weiboCode) {
        // Signed over memberId and weiboCode. The activity does not wait for this call; closing
        // depends only on the score save.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("weiboCode", weiboCode + "");
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");
        String tokenId = app.getToken() + "";
        NetController.saveWeibo(this, tokenId, memberId + "", weiboCode, sign, saveWeiboServiceResult);
    }

    private HttpRequest.onServiceResult saveWeiboServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData3.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            // An accepted reply needs no further action, and a rejected one is handled inside
            // UtilToos.status.
            if (UtilToos.status(authenData3.this, result)) {

            }
        }
    };

    /**
     * 友盟统计
     **/
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics session covers the time this screen is in
        // front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required for the PermissionsResultAction callbacks in showdialog to run
        // onGranted or onDenied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
