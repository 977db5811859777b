/*
 * Runs the document-authentication screen of a loan flow. It loads the member's uploaded files for
 * eight authIds, shows three fixed photo slots for authId 1 and seven photo grids for the others,
 * and lets the user view, delete or add photos. A new photo travels camera → onActivityResult →
 * upload, which fetches an upload signature, posts the compressed image to object storage, then
 * records the file with the server through baochun; the save callback reloads the affected list
 * via getrzdata and client. The eight fujianshuliang_bean lists are shared by the network
 * callbacks, the grid adapters and the completeness checks, and a grid list counts as filled only
 * when it holds more than its trailing placeholder. Submitting a complete set sends the score from
 * savefen, and confirming an exit with incomplete data sends zero; both go through saveLoanNums,
 * whose success callback closes the activity.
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

public class authenData6 extends Activity implements View.OnClickListener {
    /**
     * Grids for the seven multi-photo sections. Each grid is bound to the adapter and list that
     * share its two-letter suffix, for example gvxy with xyad and xylist.
     */
    private MyGridView gvxy, gvsj, gvmm, gvfc, gvcl, gvhy, gvjz;
    private Dialog dialog, mprogressdialog;
    /**
     * Stays -1 when no user is logged in, and is then sent to the server as the string "-1".
     */
    private int memberId = -1;
    private TextView tvtitle;
    /**
     * img1..img3 are the add buttons of the three authId 1 slots, img1k..img3k show the uploaded
     * photo, and ivx1..ivx3 delete it. client swaps the add button for the preview when a slot's
     * file exists.
     */
    private ImageView ivl, img1, img2, img3, img1k, img2k, img3k, ivx1, ivx2, ivx3;
    private LinearLayout lgd;
    private Appcontext app;
    /**
     * Camera request codes for slots 1–3 of authId 1. They differ from the grid request codes (3,
     * 5, 6, 7, 10, 12, 23), so each camera result in onActivityResult matches exactly one upload
     * branch.
     */
    private static final int REQUEST_CODE1 = 101;
    private static final int REQUEST_CODE2 = 102;
    private static final int REQUEST_CODE3 = 103;
    private int cont = 0;
    /**
     * Files of authId 1, keyed by fileName "1", "2" or "3"; a complete set has exactly three
     * entries. Unlike the grid lists, this list gets no placeholder appended.
     */
    private List<fujianshuliang_bean> sflist = new ArrayList<fujianshuliang_bean>();
    /**
     * Grid lists by authId: xylist 3, sjlist 10, mmlist 23, fclist 5, cllist 6, hylist 7, jzlist
     * 12. client refills them from the server and appends one placeholder bean to each.
     */
    private List<fujianshuliang_bean> xylist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> sjlist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> mmlist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> fclist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> cllist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> hylist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> jzlist = new ArrayList<fujianshuliang_bean>();
    private Imageadaptersf xyad, sjad, mmad, fcad, clad, hyad, jzad;
    private LinearLayout lzk;
    private TextView tvbt;
    private TextView tvslsf;
    /**
     * Reused by grally on every gallery launch and cleared before it is refilled.
     */
    List<ImageBean> imagesList = new ArrayList<>();
    /**
     * Target file of the latest camera capture. It survives activity recreation through
     * onSaveInstanceState and onCreate, and onActivityResult uploads it.
     */
    private File mImageFile;
    private String mPicturePath;
    private static final int REQUEST_CODE_PICK_PICTURE = 0x100001; // 选取相册的返回码
    /**
     * Written by baochun just before the save request, so that saveServiceResult knows which
     * section to reload.
     */
    private int mAutherid = 1;// 用来图片上传接口的 authid 字段
    /**
     * Set by every grid adapter's getAuthId callback; onRestart reloads only this one list.
     */
    private int mSelectAutherId = 1; //用来重启时调用的 当前Adapter对应的AuthId
    /**
     * Running total that savefen rebuilds from zero; tofen mirrors each addition into the app.
     */
    private int allf;//加分
    private TextView tvr;
    private EditText edwb;
    private ProgressDialog progressDialog;
    private TextView tvslxy, tvslsj, tvslmm, tvslfc, tvslcl, tvslhy, tvsljz;
    /**
     * Stays true unless the user confirms leaving with incomplete data in creatdilog;
     * authServiceResult copies it into the app's status3.
     */
    private boolean isVisible = true;

    /**
     * Handed to every grid adapter. Each message reloads the file list for the authId carried in
     * msg.what, so what = 7 refetches hylist.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getrzdata(msg.what);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be recreated while the camera app is in front. Restoring the capture
        // path here keeps onActivityResult from working with a null mImageFile.
        if (savedInstanceState != null && savedInstanceState.getString("mImageFile") != null) {
            mImageFile = new File(savedInstanceState.getString("mImageFile"));
        }
        setContentView(R.layout.loan_renzheng6);
        // app must be set before the login check and before getweibo, because both read it.
        app = (Appcontext) getApplication();
        if (UtilToos.isLogin(authenData6.this)) {//判断是否登录
            memberId = app.getMember().getId();
        }
        // edwb is looked up before getweibo so the asynchronous reply has a field to fill.
        edwb = (EditText) findViewById(R.id.edwb);
        getweibo();
        initview();

        MobclickAgent.onEvent(this, "TurnRight_Borrow_Certification", "TurnRight_Borrow_Certification");
    }

    /**
     * Binds every view, builds the adapters, registers the camera callbacks and reloads all eight
     * lists. onClick runs it again each time the extra section is expanded, which rebuilds the
     * adapters and refetches everything.
     */
    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("认证资料");
        tvtitle.setFocusable(true);
        tvtitle.setFocusableInTouchMode(true);

        tvslsf = (TextView) findViewById(R.id.tvslsf);
        tvslxy = (TextView) findViewById(R.id.tvslxy);
        tvslsj = (TextView) findViewById(R.id.tvslsj);
        tvslmm = (TextView) findViewById(R.id.tvslmm);
        tvslfc = (TextView) findViewById(R.id.tvslfc);
        tvslcl = (TextView) findViewById(R.id.tvslcl);
        tvslhy = (TextView) findViewById(R.id.tvslhy);
        tvsljz = (TextView) findViewById(R.id.tvsljz);
        tvbt = (TextView) findViewById(R.id.tvbt);
        tvslsf.setOnClickListener(this);
        tvslxy.setOnClickListener(this);
        tvslsj.setOnClickListener(this);
        tvslmm.setOnClickListener(this);
        tvslfc.setOnClickListener(this);
        tvslcl.setOnClickListener(this);
        tvslhy.setOnClickListener(this);
        tvsljz.setOnClickListener(this);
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

        gvxy = (MyGridView) findViewById(R.id.gvxy);
        gvsj = (MyGridView) findViewById(R.id.gvsj);
        gvmm = (MyGridView) findViewById(R.id.gvmm);
        gvfc = (MyGridView) findViewById(R.id.gvfc);
        gvcl = (MyGridView) findViewById(R.id.gvcl);
        gvhy = (MyGridView) findViewById(R.id.gvhy);
        gvjz = (MyGridView) findViewById(R.id.gvjz);
        // The third argument is the authId the adapter serves. It matches the takePhoto code in
        // that adapter's callback below and the case in client that refills its list.
        xyad = new Imageadaptersf(authenData6.this, xylist, 3, handler);
        sjad = new Imageadaptersf(authenData6.this, sjlist, 10, handler);
        mmad = new Imageadaptersf(authenData6.this, mmlist, 23, handler);
        fcad = new Imageadaptersf(authenData6.this, fclist, 5, handler);
        clad = new Imageadaptersf(authenData6.this, cllist, 6, handler);
        hyad = new Imageadaptersf(authenData6.this, hylist, 7, handler);
        jzad = new Imageadaptersf(authenData6.this, jzlist, 12, handler);

        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img1k = (ImageView) findViewById(R.id.img1k);
        img2k = (ImageView) findViewById(R.id.img2k);
        img3k = (ImageView) findViewById(R.id.img3k);
        img1k.setOnClickListener(this);
        img2k.setOnClickListener(this);
        img3k.setOnClickListener(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);

        ivx1 = (ImageView) findViewById(R.id.ivx1);
        ivx2 = (ImageView) findViewById(R.id.ivx2);
        ivx3 = (ImageView) findViewById(R.id.ivx3);
        ivx1.setOnClickListener(this);
        ivx2.setOnClickListener(this);
        ivx3.setOnClickListener(this);

        gvxy.setAdapter(xyad);
        gvsj.setAdapter(sjad);
        gvmm.setAdapter(mmad);
        gvfc.setAdapter(fcad);
        gvcl.setAdapter(clad);
        gvhy.setAdapter(hyad);
        gvjz.setAdapter(jzad);

        // ontakephoto starts the camera with the adapter's authId as request code. getAuthId
        // records which section the user last acted on, for onRestart.
        xyad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(3);
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        sjad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(10);
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        mmad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(23);
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        fcad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(5);
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        clad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(6);
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        hyad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(7);
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });
        jzad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
            @Override
            public void ontakephoto() {
                takePhoto(12);
            }

            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }
        });

        // The lists are cleared in place rather than replaced, because the adapters above were
        // constructed with these exact list objects.
        sflist.clear();
        xylist.clear();
        sjlist.clear();
        mmlist.clear();
        fclist.clear();
        cllist.clear();
        hylist.clear();
        jzlist.clear();

        // One request is sent per authId. Replies arrive independently and in any order, and each
        // reply fills only the list for the authId its request captured.
        getrzdata(1);
        getrzdata(3);
        getrzdata(23);
        getrzdata(5);
        getrzdata(6);
        getrzdata(7);
        getrzdata(10);
        getrzdata(12);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the most recently selected section is refreshed on return, for example after the
        // album or image browser closes; the other lists keep their contents.
        cont = 0;
        getrzdata(mSelectAutherId);
    }

    /**
     * Fetches the files stored for one authId and passes the JSON to client. The sign is the MD5
     * of the sorted memberId and authId pair plus the key suffix; tokenId travels alongside but is
     * not in the signed map.
     */
    private void getrzdata(final int authId) {
        /**
         *
         * 传入参数memberId authId
         * 返回值data 图片信息
         *
         */
        System.gc();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("authId", "" + authId);

        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        final String tokenId = app.getToken();// 登录后返回的一个当前登录状态的标识
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        pair.add(new BasicNameValuePair("memberId", "" + memberId));
        pair.add(new BasicNameValuePair("tokenId", "" + tokenId));
        pair.add(new BasicNameValuePair("authId", "" + authId));
        pair.add(new BasicNameValuePair("sign", "" + sign));// 用于后台验证的MD5值
        HttpRequest.create
                (new AsyncTask(this, "/API/1.0/commoning/getFileByAuthId.action",
                        pair, new HttpRequest.onServiceResult() {

                    @Override
                    public void Success(String result) {
                        // A reply that UtilToos.status rejects is dropped here, leaving the
                        // current list untouched.
                        if (!UtilToos.status(authenData6.this, result)) {
                            return;
                        }
                        try {
                            client(result, authId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fild(String errorMessage) {
                        MyTool.makeToast(authenData6.this, errorMessage);
                    }
                }));
    }


    /**
     * Rebuilds the list for authId from the "data" array, parsing each element into a
     * fujianshuliang_bean. For authId 1 it also shows each file in the slot its fileName names.
     * Every other known authId gets a trailing bean with an empty file name, so a section with no
     * uploads has size 1 and one upload gives size 2. An unknown authId changes no list, and any
     * parse failure is absorbed by the empty catch.
     */
    private void client(String result, int authId) {
        try {
            JSONObject object = new JSONObject(result);
            JSONArray arr1 = object.getJSONArray("data");
            switch (authId) {
                case 1:
                    sflist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        sflist.add(bean);
                    }
                    for (int i = 0; i < sflist.size(); i++) {
                        // fileName picks the slot. For "2", the image loads into img2k, the
                        // preview and the delete button ivx2 are shown, and the add button img2 is
                        // hidden. Slots with no entry keep their current views.
                        switch (Integer.valueOf(sflist.get(i).getFileName())) {
                            case 1:
                                MyTool.setImage(authenData6.this, sflist.get(i).getFileUrl(),
                                        img1k, R.drawable.friends_sends_pictures_no, 0);
                                ivx1.setVisibility(View.VISIBLE);
                                img1k.setVisibility(View.VISIBLE);
                                img1.setVisibility(View.GONE);
                                break;
                            case 2:
                                MyTool.setImage(authenData6.this, sflist.get(i).getFileUrl(),
                                        img2k, R.drawable.friends_sends_pictures_no, 0);
                                ivx2.setVisibility(View.VISIBLE);
                                img2k.setVisibility(View.VISIBLE);
                                img2.setVisibility(View.GONE);
                                break;
                            case 3:
                                MyTool.setImage(authenData6.this, sflist.get(i).getFileUrl(),
                                        img3k, R.drawable.friends_sends_pictures_no, 0);
                                ivx3.setVisibility(View.VISIBLE);
                                img3k.setVisibility(View.VISIBLE);
                                img3.setVisibility(View.GONE);
                                break;
                        }
                    }
                    break;
                case 3:
                    xylist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        xylist.add(bean);
                    }
                    // This placeholder is why every completeness check elsewhere tests size() > 1
                    // for grid lists.
                    fujianshuliang_bean bb2 = new fujianshuliang_bean();
                    bb2.setFileName("");
                    xylist.add(bb2);
                    break;
                case 10:
                    sjlist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        sjlist.add(bean);
                    }
                    fujianshuliang_bean bb4 = new fujianshuliang_bean();
                    bb4.setFileName("");
                    sjlist.add(bb4);
                    break;
                case 23:
                    mmlist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        mmlist.add(bean);
                    }
                    fujianshuliang_bean bb23 = new fujianshuliang_bean();
                    bb23.setFileName("");
                    mmlist.add(bb23);
                    break;
                case 5:
                    fclist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        fclist.add(bean);
                    }
                    fujianshuliang_bean bb5 = new fujianshuliang_bean();
                    bb5.setFileName("");
                    fclist.add(bb5);
                    break;
                case 6:
                    cllist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        cllist.add(bean);
                    }
                    fujianshuliang_bean bb6 = new fujianshuliang_bean();
                    bb6.setFileName("");
                    cllist.add(bb6);
                    break;
                case 7:
                    hylist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        hylist.add(bean);
                    }
                    fujianshuliang_bean bb7 = new fujianshuliang_bean();
                    bb7.setFileName("");
                    hylist.add(bb7);
                    break;
                case 12:
                    jzlist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
                        jzlist.add(bean);
                    }
                    fujianshuliang_bean bb12 = new fujianshuliang_bean();
                    bb12.setFileName("");
                    jzlist.add(bb12);
                    break;
            }

            // All seven grids are rebound and refreshed even though only one list changed, so a
            // single reply redraws every section.
            gvxy.setAdapter(xyad);
            gvsj.setAdapter(sjad);
            gvmm.setAdapter(mmad);
            gvfc.setAdapter(fcad);
            gvcl.setAdapter(clad);
            gvhy.setAdapter(hyad);
            gvjz.setAdapter(jzad);
            xyad.notifyDataSetChanged();
            sjad.notifyDataSetChanged();
            mmad.notifyDataSetChanged();
            fcad.notifyDataSetChanged();
            clad.notifyDataSetChanged();
            hyad.notifyDataSetChanged();
            jzad.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * 加分
     *
     * @param singlef
     */
    protected void tofen(int singlef) {
        // The running total is pushed to the app on every call, so the stored value always equals
        // allf after the latest addition.
        allf += singlef;
        app.setRzfs(allf);
    }

    @Override
    public void onBackPressed() {
        // Complete means all three ID slots are filled and xylist, sjlist and mmlist each hold at
        // least one real file; the other four grids are optional. Otherwise a type 1 confirmation
        // dialog is shown instead of leaving.
        if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && mmlist.size() > 1) {
            finish();
        } else {
            creatdilog(1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tvsl* view opens a web example page under the server base URL, titled for its
            // section.
            case R.id.tvslsf://示例
                startActivity(new Intent(authenData6.this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/ID.html").putExtra("title", "身份认证示例"));
                break;
            case R.id.img1://添加
                showdialog(111);
                break;
            case R.id.img1k://大图
                // Position 0 opens the gallery at the file named "1"; grally does the index
                // lookup.
                grally(0);
                break;
            case R.id.ivx1:
                // Every entry named "1" gets its own delete request. The member id passed on is
                // read fresh from the app rather than taken from the memberId field.
                if (sflist.size() > 0) {
                    for (int i = 0; i < sflist.size(); i++) {
                        if (sflist.get(i).getFileName().equals("1")) {
                            int fileId = sflist.get(i).getId();
                            int memberId = app.getMember().getId();
                            deleteData(memberId, fileId, img1, ivx1, img1k);//删除照片
                        }
                    }

                }
                break;
            case R.id.img2://添加
                showdialog(222);
                break;
            case R.id.img2k://大图
                grally(1);
                break;
            case R.id.ivx2:
                if (sflist.size() > 0) {
                    for (int i = 0; i < sflist.size(); i++) {
                        if (sflist.get(i).getFileName().equals("2")) {
                            int fileId = sflist.get(i).getId();
                            int memberId = app.getMember().getId();
                            deleteData(memberId, fileId, img2, ivx2, img2k);//删除照片
                        }
                    }
                }
                break;
            case R.id.img3://添加
                showdialog(333);
                break;
            case R.id.img3k://大图
                grally(2);
                break;
            case R.id.ivx3:
                if (sflist.size() > 0) {
                    for (int i = 0; i < sflist.size(); i++) {
                        if (sflist.get(i).getFileName().equals("3")) {
                            int fileId = sflist.get(i).getId();
                            int memberId = app.getMember().getId();
                            deleteData(memberId, fileId, img3, ivx3, img3k);//删除照片
                        }
                    }

                }
                break;
            case R.id.tvslxy://示例
                startActivity(new Intent(authenData6.this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/credit_web.html").putExtra("title", "信用认证示例"));
                break;
            case R.id.tvslsj://示例
                startActivity(new Intent(authenData6.this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/phone.html").putExtra("title", "手机认证示例"));
                break;
            case R.id.tvslfc://示例
                startActivity(new Intent(authenData6.this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/house.html").putExtra("title", "房产认证示例"));
                break;
            case R.id.tvslcl://示例
                startActivity(new Intent(authenData6.this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/car_assist.html").putExtra("title", "车辆认证示例"));
                break;
            case R.id.tvslhy://示例
                startActivity(new Intent(authenData6.this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/marrage.html").putExtra("title", "婚姻认证示例"));
                break;
            case R.id.tvsljz://示例
                startActivity(new Intent(authenData6.this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/live_girl.html").putExtra("title", "居住认证示例"));
                break;
            // Back arrow: the score is recomputed first so the app holds the current total. Then
            // the same rule as onBackPressed chooses between finishing and the type 1 dialog.
            case R.id.ivl:
                savefen();
                if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && mmlist.size() > 1) {
                    finish();
                } else {
                    creatdilog(1);
                }
                break;
            case R.id.tv_right:
                // Submit: for a complete set, the score from savefen is sent and authServiceResult
                // finishes the activity, while the Weibo save runs alongside with no follow-up. An
                // incomplete set shows the type 2 dialog instead.
                savefen();
                if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && mmlist.size() > 1) {
                    saveLoanNums(app.getRzfs());//保存进度和认证积分
                    if (!edwb.getText().toString().trim().equals("")) {
                        // 保存 新浪微博
                        saveWeibo(edwb.getText().toString().trim());
                    }
                } else {
                    creatdilog(2);
                }

                break;
            case R.id.lzk:
                // Expanding calls initview, which clears all lists and refetches every authId;
                // collapsing only hides the section.
                if (lgd.getVisibility() == View.VISIBLE) {
                    lgd.setVisibility(View.GONE);
                    tvbt.setText("展开更多认证");
                } else {
                    lgd.setVisibility(View.VISIBLE);
                    tvbt.setText("收起更多认证");
                    initview();
                }
                break;
            case R.id.tvslmm://示例
                startActivity(new Intent(authenData6.this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/mom_A.html").putExtra("title", "妈咪身份认证示例"));
                break;
        }
    }

    /**
     * Recomputes the score from scratch. The weights are: Weibo text 2, all three ID slots 6,
     * xylist 6, mmlist 16, sjlist 6, fclist 2, cllist 2, hylist 3, jzlist 2. A Weibo entry plus
     * the four required sections gives 2+6+6+16+6 = 36, and filling everything gives 45.
     */
    private void savefen() {
        // Resetting first keeps repeated clicks from counting the same sections twice.
        allf = 0;
        if (!edwb.getText().toString().trim().equals("")) {
            tofen(2);
        }
        if (sflist.size() == 3) {
            tofen(6);
        }
        if (xylist.size() > 1) {
            tofen(6);
        }
        if (mmlist.size() > 1) {
            tofen(16);
        }
        if (sjlist.size() > 1) {
            tofen(6);
        }
        if (fclist.size() > 1) {
            tofen(2);
        }
        if (cllist.size() > 1) {
            tofen(2);
        }
        if (hylist.size() > 1) {
            tofen(3);
        }
        if (jzlist.size() > 1) {
            tofen(2);
        }
    }

    /**
     * Opens the image browser over all authId 1 photos, starting at the one whose fileName equals
     * position + 1. With sflist ordered ["3", "2"], grally(1) looks for "2" and starts at index 1;
     * if no name matches, it starts at 0.
     */
    public void grally(int position) {
        Intent intent = new Intent(authenData6.this, ImageBrowserActivity.class);
        imagesList.clear();
        int index = 0;
        for (int i = 0; i < sflist.size(); i++) {
            imagesList.add(new ImageBean("" + sflist.get(i).getFileUrl()));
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
     * 删除图片
     *
     * @param memberId
     * @param fileId
     */
    protected void deleteData(final int memberId, int fileId, final ImageView img, final ImageView ivx, final ImageView ivxk) {
        //memberId fileId tokenId
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        // Deletes one file by id, then resets the given slot to its add state and reloads authId
        // 1. Its tokenId comes from the shared preference "Token" rather than app.getToken() as in
        // the other requests, and no sign is sent.
        pair.add(new BasicNameValuePair("memberId", "" + memberId));
        pair.add(new BasicNameValuePair("fileId", "" + fileId));
        pair.add(new BasicNameValuePair("tokenId", (String) SPUtils
                .get(authenData6.this, "Token", "")));
        HttpRequest.create
                (new AsyncTask(authenData6.this, "/API/1.0/commoning/delFileById.action", "加载中",
                        pair, new HttpRequest.onServiceResult() {

                    @Override
                    public void Success(String result) {
                        if (!UtilToos.status(authenData6.this, result)) {
                            return;
                        }
                        MyTool.makeToast(authenData6.this, "图片删除成功");
                        img.setImageResource(R.drawable.photoadd);
                        img.setVisibility(View.VISIBLE);
                        ivxk.setVisibility(View.GONE);
                        ivx.setVisibility(View.GONE);
                        // sflist is emptied before the reload, so the completeness checks already
                        // see the slot as gone before the fresh reply arrives.
                        sflist.clear();
                        getrzdata(1);
                    }

                    @Override
                    public void fild(String errorMessage) {
                        MyTool.makeToast(authenData6.this, errorMessage);
                    }
                }));
    }


    /**
     * 底部对话框，选择相册或拍照
     *
     * @param personid
     */
    private void showdialog(final int personid) {
        // Maps the button code to the slot number sent as fileName to the album screen: 111→1,
        // 222→2, 333→3, anything else 0.
        final int finalFileName;
        if (personid == 111) {
            finalFileName = 1;
        } else if (personid == 222) {
            finalFileName = 2;
        } else if (personid == 333) {
            finalFileName = 3;
        } else {
            finalFileName = 0;
        }
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.jiekuan_dialog);
        Window dialogWindow = dialog.getWindow();
        // Makes the dialog slightly translucent and pins it to the bottom of the screen.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.9f;
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvbd = (TextView) dialog.findViewById(R.id.tvbd);
        TextView tvmlkj = (TextView) dialog.findViewById(R.id.tvmlkj);
        tvmlkj.setText("拍照");
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvbd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Album pick: storage and camera permissions are requested, and on grant the album
                // opens for authId 1 and this slot. It is started without a request code, so
                // onActivityResult receives nothing from it.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                        authenData6.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                startActivity(new Intent(authenData6.this, AlbumActivity.class).putExtra("type", 1).putExtra("authId", 1).putExtra("fileName", finalFileName));
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.makeText(authenData6.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        tvmlkj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 拍照
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                        authenData6.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                // The raw button code (111, 222 or 333) is passed on, and
                                // takePhoto turns it into REQUEST_CODE1..3.
                                takePhoto(personid);
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.makeText(authenData6.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });

    }

    /**
     * Take a picture and pass results along to onActivityResult().
     */
    private void takePhoto(int peronid) {
        // Points the camera at a new timestamp-named JPEG at the root of external storage, then
        // launches it with a request code derived from peronid. Grid ids serve as their own
        // request code and 111/222/333 map to 101/102/103. Any other id launches nothing, though
        // mImageFile has already been replaced.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 根据文件地址创建文件
        mImageFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra("orientation", 0);
        // 把文件地址转换成Uri格式
        Uri uri = Uri.fromFile(mImageFile);

        // 设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        switch (peronid) {
            case 2:
                startActivityForResult(intent, 2);
                break;
            case 3:
                startActivityForResult(intent, 3);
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
            case 23:
                startActivityForResult(intent, 23);
                break;
            case 111:
                startActivityForResult(intent, REQUEST_CODE1);
                break;
            case 222:
                startActivityForResult(intent, REQUEST_CODE2);
                break;
            case 333:
                startActivityForResult(intent, REQUEST_CODE3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Slot photos: uploaded under authId 1, with fileName 1, 2 or 3 chosen by request code.
        if (requestCode == REQUEST_CODE1 && resultCode == RESULT_OK) {
            try {
                upload(mImageFile.toString(), 1, 1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == REQUEST_CODE2 && resultCode == RESULT_OK) {
            try {
                upload(mImageFile.toString(), 1, 2);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == REQUEST_CODE3 && resultCode == RESULT_OK) {
            try {
                upload(mImageFile.toString(), 1, 3);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        // Grid photos: the request code is the authId and fileName is always 1. A cancelled
        // capture uploads nothing.
        if (resultCode == RESULT_OK) { // 如果响应码是 -1
            switch (requestCode) {
                case 3:
                    try {
                        upload(mImageFile.toString(), 3, 1);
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
                case 12:
                    try {
                        upload(mImageFile.toString(), 12, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 23:
                    try {
                        upload(mImageFile.toString(), 23, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    /**
     * 上传图片
     */
    public void upload(String url, final int authId, final int personid) throws UnsupportedEncodingException {
        // Opens a loading dialog that stays up until the save finishes or a step fails.
        // saveServiceResult, or the error branches here and in OSSUpload, dismiss it.
        mprogressdialog = MyTool.createLoadingDialog(this, "");
        mprogressdialog.show();
        final String imageUrl = url;
        OssGetData ossGetData = new OssGetData();
        // Signature data is fetched first. The upload itself starts only inside the callback, once
        // the policy and signature have arrived.
        ossGetData.getOssData(this);
        ossGetData.OSSGetSignData(new OssGetData.getSignData() {
            @Override
            public void getsignData(String result) {
                Loger.v("认证OSS签名结果", result);
                try {
                    OSSUpload(result, imageUrl, authId, personid);
                } catch (Exception r) {
                    r.printStackTrace();
                    mprogressdialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a form post from the signature reply and sends the compressed image in a background
     * thread. The object key gets ".png" appended here, and baochun appends the same suffix when
     * recording the file, so a key "k" is stored as "k.png" on both sides.
     */
    public void OSSUpload(String Json, String url, final int authid, final int periosid) {
        Gson gson = new Gson();
        final SignJson signJson = gson.fromJson(Json, SignJson.class);
        String base64Policy = signJson.getData().getBase64Policy();

        Map<String, String> params = new HashMap<String, String>();
        params.put("key", signJson.getData().getKey() + "." + "png");
        params.put("policy", base64Policy);
        params.put("signature", signJson.getData().getBase64Signature());
        params.put("success_action_status", "200");//让服务端返回200,不然，默认会返回204
        params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
        // The upload is described as PNG, whatever format the camera wrote.
        params.put("fileName", "111.png");
        params.put("type", "image/png");

        // getImageFilePath supplies the file actually uploaded. That file is deleted after a
        // successful upload, while the camera file at url is deleted after every result.
        final String reallurl = ComPressFile.getImageFilePath(url);
        OSSUploadUtil uploadUtil = new OSSUploadUtil(reallurl, signJson.getData().getUrlForPost(), params);
        new Thread(uploadUtil).start();
        uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
            @Override
            public void StatusResutlt(int i) {
                Loger.v("认证OSS回调结果:", "" + i);
                // Only status 200 counts as success. In that case the dialog stays open until the
                // reply to baochun's save.
                if (i == 200) {//上传成功后请求保存
                    baochun(signJson.getData().getKey(), authid, periosid);
                    File path = new File(reallurl);
                    path.delete();
                } else {//上传错误
                    mprogressdialog.dismiss();
                }
                // 删除拍摄的原图
                new File(url).delete();
            }
        });
    }

    /**
     * 认证未完成时弹出对话框
     *
     * @param type
     */
    private void creatdilog(int type) {
        // Asks whether to leave with incomplete data; type 1 is used for back navigation and type
        // 2 for submit. Cancel just closes the dialog. Confirm sends a score of zero and marks
        // status3 false, after which authServiceResult finishes the activity.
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
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvkaihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                app.setRzfs(app.getRzfs());//保存无法认证成功的分数
                // Must be cleared before saveLoanNums so that the callback records status3 as
                // false.
                isVisible = false;
                saveLoanNums(0);
            }
        });
    }

    /**
     * Records an uploaded object with the server. fileUrl is the key plus ".png", fileName is the
     * slot number (or 1 for grids), and the sign covers memberId, authId, fileUrl, fileName and
     * loanId.
     */
    private void baochun(String bcurl, final int authId, final int personid) {
        mAutherid = authId;
        HashMap<String, String> map = new HashMap<>();
        String fileUrl = bcurl + ".png";
        map.put("memberId", "" + memberId);
        map.put("authId", "" + authId);
        map.put("fileUrl", fileUrl);
        map.put("fileName", "" + personid);// fileName
        map.put("loanId", "" + app.getLoanId());
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");

        String tokenId = "" + app.getToken();
        NetController.saveFileUpload(authenData6.this, tokenId, "" + memberId, "" + authId, fileUrl, "" + personid, "" + app.getLoanId(), sign, saveServiceResult);

    }

    /**
     * Sends the authentication score for the current loan with a fixed type of "1"; the sign
     * covers loanId, type and score. On success, authServiceResult ends the screen.
     */
    private void saveLoanNums(int rzzf) {
        String loanId = "" + app.getLoanId();
        final String type = "1";
        final String score = "" + rzzf;
        HashMap<String, String> map = new HashMap<>();
        map.put("loanId", loanId);
        map.put("type", type);
        map.put("score", score);

        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");

        String token = app.getToken();
        Loger.v("分数保存1", "数据" + map.toString());
        NetController.saveLoanNums(authenData6.this, token, loanId, type, score, sign, authServiceResult);

    }

    /**
     * The activity ends only after the server accepts the score; a failure shows a toast and keeps
     * the user here. status3 becomes true for a normal submit and false when the user left through
     * the incomplete-data dialog.
     */
    private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void Success(String result) {
            if (!UtilToos.status(authenData6.this, result)) {
                return;
            }
            Loger.v("分数保存1", "成功");
            if (isVisible) {
                app.setStatus3(true);
            } else {
                app.setStatus3(false);
            }
            finish();
        }

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData6.this, errorMessage);
        }
    };


    /**
     * Completes the upload chain: reloads the list for mAutherid and closes the loading dialog
     * whatever the outcome.
     */
    private HttpRequest.onServiceResult saveServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void Success(String result) {
            if (!UtilToos.status(authenData6.this, result)) {
                mprogressdialog.dismiss();
                return;
            }
            getrzdata(mAutherid);
            mprogressdialog.dismiss();
        }

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData6.this, errorMessage);
            mprogressdialog.dismiss();
        }
    };

    /**
     * 保存数据
     *
     * @param weiboCode 微博号
     */
    private void saveWeibo(String weiboCode) {
        // Saves the Weibo code typed in edwb; the sign covers memberId and weiboCode.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("weiboCode", "" + weiboCode);
        Loger.v("weiboshuju", "" + map.toString());
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = "" + app.getToken();
        NetController.saveWeibo(authenData6.this, tokenId, "" + memberId, weiboCode, sign, saveWeiboServiceResult);
    }

    /**
     * Nothing follows a successful save; only errors surface, as a toast.
     */
    private HttpRequest.onServiceResult saveWeiboServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void Success(String result) {
            if (!UtilToos.status(authenData6.this, result)) {
                return;
            }
        }

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData6.this, errorMessage);
        }
    };

    //获取新浪微博
    private void getweibo() {
        // Loads the member's stored Weibo code into edwb when the screen opens; the sign covers
        // memberId alone.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = "" + app.getToken();
        NetController.getWeibo(authenData6.this, tokenId, "" + memberId, sign, weiboServiceResult);
    }

    private HttpRequest.onServiceResult weiboServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void Success(String result) {
            if (!UtilToos.status(authenData6.this, result)) {
                return;
            }
            String wb = null;
            try {
                // The "data" value is written as is. A reply without it raises JSONException and
                // leaves the field unchanged.
                JSONObject object = new JSONObject(result);
                wb = object.getString("data");
                edwb.setText("" + wb);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData6.this, errorMessage);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending capture path is saved, and onCreate reads it back under the same key.
        if (mImageFile != null) {
            outState.putString("mImageFile", mImageFile.getAbsolutePath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking; this call is paired with the one in onPause below.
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
        // Forwards the results to the permissions library so that the callbacks registered in
        // showdialog fire.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
