/*
 * Runs the certification-materials screen of a loan application. It fetches the member's uploaded
 * files for categories 1, 10, 12 and 17 and the saved weibo and school codes, shows them, and lets
 * the user add or delete photos. A new photo goes through the camera or album; upload then asks
 * for a storage signature, OSSUpload posts a compressed copy on a background thread, baochun
 * records the stored key with the server, and the saved category is fetched again through
 * getrzdata. savefen turns what is filled in into a score kept in Appcontext, and saveLoanNums
 * submits it. The screen finishes either directly, when the completion rule (three ID photos, at
 * least one category-10 file and a non-empty school code) holds, or after a score submission
 * succeeds.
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

/*************
 * 女士贷的认证资料
 */
public class authenData2 extends Activity implements View.OnClickListener {
    private static final int REQUEST_CODE1 = 101;//身份证照片1的调用
    private static final int REQUEST_CODE2 = 102;//身份证照片2的调用
    private static final int REQUEST_CODE3 = 103;//身份证照片3的调用
    private static final int REQUEST_CODE_PICK_PICTURE = 1048577;
    /**
     * Stays -1 when UtilToos.isLogin reports no login; getrzdata, baochun and the weibo and
     * school-code requests all send this value as memberId.
     */
    private int memberId = -1;
    private Dialog mprogressdialog;//上传等待dialog
    private Appcontext app;
    private Dialog dialog;
    private TextView tvslsf;
    private TextView tvslsj;
    private TextView tvsljz;
    private LinearLayout lzk;
    private TextView tvslcj;
    private TextView xuejirenzheng;
    private ImageView ivl;
    private TextView tvbt;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img1k;
    private ImageView img2k;
    private ImageView img3k;

    private ImageView ivx1;
    private ImageView ivx2;
    private ImageView ivx3;

    private TextView tvtitle;
    private TextView tvr;
    private EditText edwb;
    private EditText edxj;
    private MyGridView gvsj;
    private MyGridView gvjz;
    private MyGridView gvxx;
    private Imageadaptersf sjad;
    private Imageadaptersf jzad;
    private Imageadaptersf xxad;
    private int cont = 0;//保存流程控制，
    private LinearLayout lgd;
    private ProgressDialog progressDialog;
    private String xueji = "";
    private int mAutherid = 1;//保存图片上传类型
    private int mSelectAutherId = 1;//认证刷新选择
    /**
     * Files per category as last parsed by client. sflist holds the authId 1 ID photos, whose
     * fileName is "1" to "3"; the other three lists feed the grids for authIds 10, 12 and 17, and
     * each ends with one placeholder entry, so a size above 1 means at least one real file.
     */
    private List<fujianshuliang_bean> sflist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> sjlist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> jzlist = new ArrayList<fujianshuliang_bean>();
    private List<fujianshuliang_bean> xxlist = new ArrayList<fujianshuliang_bean>();

    /**
     * Target file of the current camera capture. takePhoto writes it, onActivityResult reads it,
     * and onSaveInstanceState with onCreate keep it across activity recreation.
     */
    private File mImageFile;
    /**
     * Running score built by tofen; savefen and initview reset it to 0 before it is recomputed.
     */
    private int allf;
    private String mPicturePath;
    /**
     * Reused by grally on each gallery launch and cleared first, so URLs from an earlier launch
     * are not shown again.
     */
    List<ImageBean> imagesList =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file path saved in onSaveInstanceState, so a photo taken
        // while the activity was destroyed can still be uploaded when the camera result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("mImageFile") != null) {
            mImageFile = new File(savedInstanceState.getString("mImageFile"));
        }
        setContentView(R.layout.loan_renzheng2);
        app = (Appcontext) getApplication();
        if (UtilToos.isLogin(this)) {
            // memberId is read only once here, so a login made later while the screen is open is
            // not picked up.
            memberId = app.getMember().getId();
        }
        edwb = (EditText) findViewById(R.id.edwb);
        edxj = (EditText) findViewById(R.id.edxj);
        initview();
        // The weibo and school-code fields are filled asynchronously by weiboServiceResult and
        // borrowListServiceResult, so right after onCreate they may still be empty and the
        // completion rule may not yet hold.
        getweibo();

        getStatusSchool();

        // Records an analytics event each time the screen is created.
        MobclickAgent.onEvent(this, "TurnRight_Borrow_Certification", "TurnRight_Borrow_Certification");
    }

    private void initview() {
        // initview also runs again from the lzk toggle. Each run resets the score, builds new
        // adapters, clears all four lists and refetches them, so every rerun starts from a fresh
        // state.
        allf = 0;
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvslsf = (TextView) findViewById(R.id.tvslsf);
        tvslsj = (TextView) findViewById(R.id.tvslsj);
        tvsljz = (TextView) findViewById(R.id.tvsljz);
        tvslcj = (TextView) findViewById(R.id.tvslcj);
        xuejirenzheng = (TextView) findViewById(R.id.xuejirenzheng);
        tvbt = (TextView) findViewById(R.id.tvbt);

        tvslsf.setOnClickListener(this);
        tvslsj.setOnClickListener(this);
        tvsljz.setOnClickListener(this);
        tvslcj.setOnClickListener(this);
        /**
         * 修改标题后面的按钮
         */
        tvtitle.setText("认证资料");
        tvtitle.setFocusable(true);
        tvtitle.setFocusableInTouchMode(true);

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
        gvsj = (MyGridView) findViewById(R.id.gvsj);
        gvjz = (MyGridView) findViewById(R.id.gvjz);
        gvxx = (MyGridView) findViewById(R.id.gvxx);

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

        xuejirenzheng.setOnClickListener(this);

        ivx1 = (ImageView) findViewById(R.id.ivx1);
        ivx2 = (ImageView) findViewById(R.id.ivx2);
        ivx3 = (ImageView) findViewById(R.id.ivx3);

        ivx1.setOnClickListener(this);
        ivx2.setOnClickListener(this);
        ivx3.setOnClickListener(this);
        // Each adapter gets its list, its authId and the shared handler; a Message whose what is
        // an authId makes the handler refetch that category through getrzdata.
        sjad = new Imageadaptersf(this, sjlist, 10, handler);
        jzad = new Imageadaptersf(this, jzlist, 12, handler);
        xxad = new Imageadaptersf(this, xxlist, 17, handler);
        gvsj.setAdapter(sjad);
        gvjz.setAdapter(jzad);
        gvxx.setAdapter(xxad);

        // The adapter callbacks open the camera with the category's authId as request code, and
        // they record in mSelectAutherId which category was last touched, which onRestart
        // refreshes.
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
        xxad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {

            @Override
            public void ontakephoto() {
                takePhoto(17);
            }
            @Override
            public void getAuthId(int authId) {
                mSelectAutherId = authId;
            }

        });
        // The lists are emptied before the four fetches so that stale entries never mix with fresh
        // ones if a response is slow or fails.
        sflist.clear();
        sjlist.clear();
        jzlist.clear();
        xxlist.clear();
        getrzdata(1);
        getrzdata(10);
        getrzdata(12);
        getrzdata(17);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when returning from another activity, such as AlbumActivity, which is started
        // without requesting a result. Refetching mSelectAutherId (initially 1) lets files added
        // elsewhere appear here.
        cont = 0;
        getrzdata(mSelectAutherId);
    }
    /**
     * Lets the adapters request a refresh: msg.what is taken as the authId to fetch again.
     */
    Handler handler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            getrzdata(msg.what);
        }
    };
    /**
     * 获得每项认证数据
     *
     * @param authid
     */

    private void getrzdata(final int authid) {
        // Only a hint to the virtual machine to collect garbage; it does not guarantee any memory
        // is freed.
        System.gc();//刷新内存
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId+"");
        map.put("authId", authid+"");
        // The sign is the MD5 of the parameter string built by MyTool.sort from memberId and
        // authId, plus the key suffix; tokenId is sent but not signed.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken();
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        pair.add(new BasicNameValuePair("memberId", memberId+""));
        pair.add(new BasicNameValuePair("tokenId", tokenId+""));
        pair.add(new BasicNameValuePair("authId", authid+""));
        pair.add(new BasicNameValuePair("sign", sign+""));
        // Parses only when UtilToos.status accepts the result. client swallows its own errors, so
        // a bad response leaves the lists as they were, and a failed request only shows a toast.
        HttpRequest.create(new AsyncTask(authenData2.this, "/API/1.0/commoning/getFileByAuthId.action", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                if (UtilToos.status(authenData2.this, result)) {
                    try {
                        client(result, authid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(authenData2.this, errorMessage);

            }
        }));
    }

    /**
     * 解析数据
     */
    private void client(String result, int authid) {
        try {
            // If the response has no "data" array, getJSONArray throws before any list is cleared,
            // so the previous contents survive and the grids are not refreshed.
            JSONObject obj = new JSONObject(result);
            JSONArray arr1 = obj.getJSONArray("data");
            switch (authid) {
                case 1:
                    sflist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        Gson mGson = new Gson();
                        fujianshuliang_bean bean = mGson.fromJson(arr1.getString(i),fujianshuliang_bean.class);
                        sflist.add(bean);
                    }
                    for (int i = 0; i < sflist.size(); i++) {
                        // Integer.valueOf throws for a non-numeric fileName, which aborts the
                        // whole parse into the silent catch below; numeric values other than 1 to
                        // 3 are ignored.
                        switch (Integer.valueOf(sflist.get(i).getFileName())) {
                            case 1:
                                // Shows slot 1 as filled: the thumbnail view img1k and the delete
                                // button ivx1 appear and the empty placeholder img1 is hidden.
                                // deleteData reverses these three steps.
                                MyTool.setImage(authenData2.this, sflist.get(i).getFileUrl(), img1k,
                                        R.drawable.friends_sends_pictures_no, 0);
                                ivx1.setVisibility(View.VISIBLE);
                                img1k.setVisibility(View.VISIBLE);
                                img1.setVisibility(View.GONE);
                                break;

                            case 2:
                                MyTool.setImage(authenData2.this, sflist.get(i).getFileUrl(), img2k,
                                        R.drawable.friends_sends_pictures_no, 0);
                                ivx2.setVisibility(View.VISIBLE);
                                img2k.setVisibility(View.VISIBLE);
                                img2.setVisibility(View.GONE);

                                break;
                            case 3:
                                MyTool.setImage(authenData2.this, sflist.get(i).getFileUrl(), img3k,
                                        R.drawable.friends_sends_pictures_no, 0);
                                ivx3.setVisibility(View.VISIBLE);
                                img3k.setVisibility(View.VISIBLE);
                                img3.setVisibility(View.GONE);

                                break;

                            default:
                                break;
                        }
                    }
                    break;
                case 10:
                    sjlist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        Gson mGson = new Gson();
                        fujianshuliang_bean bean =mGson.fromJson(arr1.getString(i),fujianshuliang_bean.class);
                        sjlist.add(bean);
                    }
                    // This trailing bean with an empty fileName becomes the extra grid cell.
                    // savefen and the completion checks depend on it, since a list of size 1 then
                    // means no uploaded file.
                    fujianshuliang_bean bb4 = new fujianshuliang_bean();
                    bb4.setFileName("");
                    sjlist.add(bb4);
                    break;
                case 12:
                    jzlist.clear();
                    Loger.v("居住认证",result);
                    for (int i = 0; i < arr1.length(); i++) {
                        Gson mGson = new Gson();
                        fujianshuliang_bean bean =mGson.fromJson(arr1.getString(i),fujianshuliang_bean.class);
                        jzlist.add(bean);
                    }
                    fujianshuliang_bean bb12 = new fujianshuliang_bean();
                    bb12.setFileName("");
                    jzlist.add(bb12);
                    break;
                case 17:
                    xxlist.clear();
                    for (int i = 0; i < arr1.length(); i++) {
                        Gson mGson = new Gson();
                        fujianshuliang_bean bean =mGson.fromJson(arr1.getString(i),fujianshuliang_bean.class);
                        xxlist.add(bean);
                    }
                    fujianshuliang_bean bb17 = new fujianshuliang_bean();
                    bb17.setFileName("");
                    xxlist.add(bb17);

                    break;

                default:
                    break;
            }
            // All three adapters are set again and notified, whatever authId was parsed, so a
            // refresh of one category also redraws the other two grids.
            gvsj.setAdapter(sjad);
            gvjz.setAdapter(jzad);
            gvxx.setAdapter(xxad);
            sjad.notifyDataSetChanged();
            jzad.notifyDataSetChanged();
            xxad.notifyDataSetChanged();

        } catch (Exception e) {
        }
    }

    /**
     * Adds one item's points and stores the running total in Appcontext at once. For example,
     * after savefen resets allf, tofen(4) then tofen(6) leaves both allf and the stored score at
     * 10.
     */
    protected void tofen(int singlef) {
        allf += singlef;
        Loger.v("女士贷款的分数", "每一项的分：" + singlef + "总分：" + allf);
        app.setRzfs((int) allf);
    }

    /**
     * 返回提示dilog
     */
    private void creatdilog(final int type) {
        // Type 1 is shown when leaving and type 2 when submitting while incomplete; any other type
        // keeps the layout's own title text.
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
            public void onClick(View arg0) {
                dialog.dismiss();
                app.setRzfs(app.getRzfs());
                // Confirming leaves anyway: isVisible set to false makes authServiceResult store
                // status3 as false, and a score of "0" is submitted; the screen closes only if
                // that submission succeeds.
                isVisible = false;
                saveLoanNums("0");
            }

        });
    }

    /**
     * True unless the leave-anyway dialog was confirmed; authServiceResult copies it into status3.
     */
    private boolean isVisible = true;

    @Override
    public void onBackPressed() {
        // Uses the same completion rule as the ivl and tv_right buttons, but Back does not
        // recompute the score with savefen first.
        if (sflist.size() == 3 && sjlist.size() > 1 && !edxj.getText().toString().trim().equals("")) {
            finish();
        } else {
            creatdilog(1);
        }
    }

    @Override
    public void onClick(View arg0) {

        switch (arg0.getId()) {
            case R.id.tvslsf:
                // Opens an example page for ID certification in the in-app web view; the other
                // example links below follow the same pattern.
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/ID.html").putExtra("title", "身份认证示例"));
                break;
            case R.id.img1:
                // 111, 222 and 333 pick the ID slot: showdialog maps them to fileName 1 to 3, and
                // takePhoto maps them to request codes 101 to 103.
                showdialog(111);
                break;
            case R.id.img1k:
                // Slot index 0 opens the gallery at the entry whose fileName is "1"; grally adds 1
                // to the index.
                grally(0);
                break;
            case R.id.ivx1:
                // Finds the sflist entry for slot 1 and deletes it by its server id. The member id
                // here comes from the logged-in member, not from the memberId field.
                if (sflist.size() > 0) {
                    for (int i = 0; i < sflist.size(); i++) {
                        if (sflist.get(i).getFileName().equals("1")) {
                            int fileId = sflist.get(i).getId();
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
                if (sflist.size() > 0) {
                    for (int i = 0; i < sflist.size(); i++) {
                        if (sflist.get(i).getFileName().equals("2")) {
                            int fileId = sflist.get(i).getId();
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
                if (sflist.size() > 0) {
                    for (int i = 0; i < sflist.size(); i++) {
                        if (sflist.get(i).getFileName().equals("3")) {
                            int fileId = sflist.get(i).getId();
                            int memberId = app.getMember().getId();
                            deleteData(memberId, fileId, img3, ivx3, img3k);
                        }
                    }
                }
                break;
            case R.id.tvslsj:
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/phone.html").putExtra("title", "手机认证示例"));
                break;
            case R.id.tvsljz:
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/live_girl.html").putExtra("title", "居住认证示例"));
                break;
            case R.id.ivl:
                // Recomputes the score before deciding, so the score kept in Appcontext matches
                // the current inputs and lists.
                savefen();
                if (sflist.size() == 3 && sjlist.size() > 1 && !edxj.getText().toString().trim().equals("")) {
                    finish();
                } else {
                    creatdilog(1);
                }
                break;
            case R.id.tv_right:
                savefen();
                // When complete, the score is submitted and authServiceResult finishes the screen
                // on success; the weibo and school codes are sent alongside only when non-empty,
                // and their results do not affect closing.
                if (sflist.size() == 3 && sjlist.size() > 1 && !edxj.getText().toString().trim().equals("")) {
                    saveLoanNums(app.getRzfs() + "");
                    if (!edwb.getText().toString().trim().equals("")) {
                        saveWeibo(edwb.getText().toString().trim());
                    }
                    if (!edxj.getText().toString().trim().equals("")) {
                        savexueji(edxj.getText().toString().trim());
                    }
                } else {
                    creatdilog(2);
                }

                break;

            case R.id.lzk:
                // Toggles the extra certification section, and the button text switches between
                // the "show more" and "collapse" labels.
                if (lgd.getVisibility() == View.VISIBLE) {
                    lgd.setVisibility(View.GONE);
                    tvbt.setText("展开更多认证");
                } else {
                    lgd.setVisibility(View.VISIBLE);
                    tvbt.setText("收起更多认证");
                    // Expanding reruns initview, which refetches every category and resets the
                    // score to 0.
                    initview();
                }
                break;
            case R.id.xuejirenzheng:
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/school.html").putExtra("title", "学籍认证"));
                break;
            case R.id.tvslcj:
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/schoolExperience.html").putExtra("title", "学校经历及成就认证示例"));
                break;

            default:
                break;
        }
    }

    /**
     * 点击标题保存分数
     */
    private void savefen() {
        // Scores each filled item: weibo 4, school code 10, three ID photos 6, and at least one
        // file in authId 10, 12 or 17 worth 12, 3 or 15; the most is 50. For example, a school
        // code, three ID photos and one authId 10 file give 10 + 6 + 12 = 28.
        allf = 0;
        if (!edwb.getText().toString().trim().equals("")) {
            tofen(4);
        }
        if (!edxj.getText().toString().trim().equals("")) {
            tofen(10);
        }
        // Only exactly three ID entries earn these points; two photos give nothing for this item.
        if (sflist.size() == 3) {
            tofen(6);

        }
        if (sjlist.size() > 1) {
            tofen(12);
        }
        Loger.v("居住认证的大小1：", jzlist.size() + "");
        if (jzlist.size() > 1) {
            tofen(3);
        }
        Loger.v("居住认证的大小2：", xxlist.size() + "");
        if (xxlist.size() > 1) {
            tofen(15);
        }
    }

    /**
     * 查询学生状态和所在学校
     */

    private void getStatusSchool() {
        // The sign covers only memberId; the response is handled by borrowListServiceResult.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken();
        NetController.getStatusSchool(authenData2.this, tokenId, memberId + "", sign, borrowListServiceResult);
    }

    /**
     * Fills the school-code field from the "data" string. A non-empty edxj is part of the
     * completion rule and worth 10 points, so this response can change whether leaving is allowed.
     */
    private HttpRequest.onServiceResult borrowListServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData2.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("xueji", "" + result);
            if (UtilToos.status(authenData2.this, result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    xueji = obj.getString("data");
                    edxj.setText("" + xueji);
                    cont++;


                } catch (JSONException e) {
                    e.printStackTrace();
                    Loger.v("printStackTrace", "xueji2");
                }
            }
        }
    };

    /**
     * Closes the loading dialog opened in upload in both outcomes, and on success refetches the
     * category that baochun recorded in mAutherid so the new file appears.
     */
    private HttpRequest.onServiceResult saveServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData2.this, errorMessage);
            mprogressdialog.dismiss();
        }

        @Override
        public void Success(String result) {
            mprogressdialog.dismiss();
            if (UtilToos.status(authenData2.this, result)) {
                getrzdata(mAutherid);
            }
        }
    };


    /**
     * Lists every ID photo URL in sflist order and starts at the entry whose fileName is posttion
     * + 1; if none matches, the browser opens at index 0. For example, grally(2) looks for
     * fileName "3".
     */
    public void grally(int posttion) {
        Intent intent=new Intent(this,ImageBrowserActivity.class);
        imagesList.clear();
        int index = 0;
        for (int i = 0; i < sflist.size(); i++){
            imagesList.add(new ImageBean(""+sflist.get(i).getFileUrl()));
            if (("" + (posttion + 1)).equals(sflist.get(i).getFileName())) {
                index = i;
            }
        }
        intent.putExtra("images",  (Serializable)imagesList);
        intent.putExtra("position",index);
        intent.putExtra("isdel", true);
        startActivityForResult(intent,1110);

    }

    /**
     * 删除图片请求后台，同步更新数据
     */

    protected void deleteData(int memberId, int fileId, final ImageView img, final ImageView ivx, final ImageView ivxk) {
        // The token for this request is read from SPUtils under "Token" rather than from
        // Appcontext.
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        pair.add(new BasicNameValuePair("memberId", memberId + ""));
        pair.add(new BasicNameValuePair("fileId", fileId + ""));
        pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(this, "Token", "")));
        HttpRequest.create(new AsyncTask(authenData2.this, "/API/1.0/commoning/delFileById.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                if (UtilToos.status(authenData2.this, result)) {
                    // Restores the empty placeholder for the slot, then clears sflist and
                    // refetches authId 1, so the list, and with it the completion rule, reflects
                    // the deletion.
                    img.setVisibility(View.VISIBLE);
                    ivxk.setVisibility(View.GONE);
                    ivx.setVisibility(View.GONE);
                    sflist.clear();
                    getrzdata(1);
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(authenData2.this, errorMessage);

            }
        }));
    }

    /**
     * 选择相册或拍照上传身份证照片
     */

    private void showdialog(final int personid) {
        // Maps 111, 222 and 333 to ID slot 1, 2 or 3; any other value yields 0. The slot is final
        // so the album callback below can capture it.
        final int finalFileName;
        if (personid == 111) {
            finalFileName = 1;
        }else if (personid == 222){
            finalFileName = 2;
        }else if (personid == 333){
            finalFileName = 3;
        }else {
            finalFileName = 0;
        }
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.jiekuan_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Shows the chooser as a bottom-anchored dialog at 90% opacity.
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
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        tvbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage and camera permission are requested before either action. The album path
                // opens AlbumActivity with authId 1 and the slot, started without a result
                // request, so this screen sees changes only when onRestart refetches.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData2.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA} , new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        Intent intent=new Intent(authenData2.this,AlbumActivity.class).putExtra("type",1).putExtra("authId",1).putExtra("fileName",finalFileName);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.makeText(authenData2.this,"请在设置中打开权限",Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        tvmlkj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData2.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        // The camera path passes personid unchanged, so takePhoto turns 111, 222
                        // or 333 into the matching ID request code.
                        takePhoto(personid);
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.makeText(authenData2.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    /**
     * 调用手机摄像头拍照
     */
    private void takePhoto(int peronid) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture gets a new file under the external storage root, named by
        // System.currentTimeMillis, and the camera writes to it through a file Uri.
        mImageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
        // Grid categories use their authId as request code, and ID slots use 101 to 103. An
        // unknown id launches nothing, although mImageFile has already been replaced by then.
        switch (peronid) {
            case 10:
                startActivityForResult(intent, 10);
                break;
            case 12:
                startActivityForResult(intent, 12);
                break;
            case 17:
                startActivityForResult(intent, 17);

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
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ID-slot codes 101 to 103 upload under authId 1 with slot 1, 2 or 3 as fileName. Grid
        // codes 10, 12 and 17, handled below, upload under their own authId with fileName 1; the
        // two ranges do not overlap, so one result starts at most one upload.
        super.onActivityResult(requestCode, resultCode, data);
        // 相机拍照完成后，上传拍好的图片
        switch (requestCode) {
            case REQUEST_CODE1:
                if (resultCode == RESULT_OK) {
                    try {
                        upload(mImageFile.toString(), 1, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE2:
                if (resultCode == RESULT_OK) {
                    try {
                        upload(mImageFile.toString(), 1, 2);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE3:
                if (resultCode == RESULT_OK) {
                    try {
                        upload(mImageFile.toString(), 1, 3);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // A cancelled capture (any result other than RESULT_OK) uploads nothing and leaves the
        // lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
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

                case 17:

                    try {
                        upload(mImageFile.toString(), 17, 1);


                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void upload(String url, int authId, int personid) throws UnsupportedEncodingException {
        // The loading dialog stays up until saveServiceResult closes it, or until the signature
        // step or the storage upload fails. getOssData runs before OSSGetSignData, whose callback
        // supplies the signature JSON that OSSUpload needs.
        mprogressdialog = MyTool.createLoadingDialog(this, "");
        mprogressdialog.show();
        OssGetData ossGetData = new OssGetData();
        ossGetData.getOssData(this);
        ossGetData.OSSGetSignData(new OssGetData.getSignData() {

            @Override
            public void getsignData(String result) {
                Loger.v("认证OSS签名结果", result);
                try {
                    // url, authId and personid are captured by the callback unchanged. Any
                    // exception during the upload setup closes the dialog so the screen is not
                    // left blocked.
                    OSSUpload(result, url, authId, personid);
                } catch (Exception e) {
                    e.printStackTrace();
                    mprogressdialog.dismiss();
                }

            }
        });
    }

    public void OSSUpload(String Json, final String url, final int authid, final int periosid) {
        Gson gson = new Gson();
        // Builds the POST form for object storage from the signature response. The object key is
        // the server-given key plus ".png", the same name that baochun sends to the server
        // afterwards.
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

        // Uploads a compressed copy produced by ComPressFile rather than the camera original, and
        // the upload runs on its own thread so the UI is not blocked.
        final String reallurl = ComPressFile.getImageFilePath(url);
        OSSUploadUtil uploadUtil = new OSSUploadUtil(reallurl, signJson.getData().getUrlForPost(), params);
        new Thread(uploadUtil).start();
        uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {

            @Override
            public void StatusResutlt(int status) {
                Loger.v("认证OSS回调结果:", "" + status);
                // 200 matches the success_action_status requested in the form. Only then is the
                // file recorded with baochun and the compressed copy deleted; on any other status
                // the dialog closes and nothing is recorded.
                if (status == 200) {
                    baochun(signJson.getData().getKey(), authid, periosid);
                    // 删除压缩后的图片
                    File tempFile = new File(reallurl);
                    tempFile.delete();
                } else {
                    mprogressdialog.dismiss();
                }
                // 删除拍摄的原图
                new File(url).delete();
            }
        });
    }

    /**
     * 调用上传接口后讲上传图片的链接提交到后台去保存
     */
    private void baochun(String bcurl, int authId, int perosinid) {
        // mAutherid is set before the save request so that saveServiceResult refetches this
        // category. fileName carries the ID slot (1 to 3), or 1 for grid categories, and loanId
        // ties the file to the current loan.
        mAutherid = authId;
        HashMap<String, String> map = new HashMap<String, String>();
        String fileUrl = bcurl + ".png";
        map.put("memberId", memberId + "");
        map.put("authId", authId + "");
        map.put("fileUrl", fileUrl);
        map.put("fileName", perosinid + "");
        map.put("loanId", app.getLoanId()+ "");

        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken() + "";
        NetController.saveFileUpload(authenData2.this, tokenId, memberId + "", authId + "", fileUrl, perosinid + "", app.getLoanId()+ "", sign, saveServiceResult);
    }

    /**
     * Only a successful score submission finishes the screen. status3 records whether it came from
     * a normal submit (isVisible true) or from the leave-anyway dialog (false).
     */
    private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData2.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(authenData2.this, result)) {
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
     * 提交认证分数
     */
    private void saveLoanNums(String rzzf) {
        // type is always "1" here; the sign covers loanId, type and score, and the score arrives
        // as a string, for example "28" from tv_right or "0" from the dialog.
        String loanId = app.getLoanId() + "";
        String type = "1";
        String score = rzzf + "";

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("loanId", loanId + "");
        map.put("type", type + "");
        map.put("score", score + "");

        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String token = app.getToken();
        Loger.v("分数保存1", "数据" + "" + map.toString());
        NetController.saveLoanNums(authenData2.this, token, loanId, type, score + "", sign, authServiceResult);
    }

    /**
     * 获得微博的认证
     */
    private void getweibo() {
        // The sign covers only memberId; the response fills edwb through weiboServiceResult.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");

        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken() + "";
        NetController.getWeibo(authenData2.this, tokenId, memberId + "", sign, weiboServiceResult);
    }

    /**
     * Puts the saved weibo code into edwb; a non-empty value adds 4 points the next time savefen
     * runs.
     */
    private HttpRequest.onServiceResult weiboServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData2.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("weibo--", "" + result);
            if (UtilToos.status(authenData2.this, result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String wb = obj.getString("data");
                    edwb.setText("" + wb);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Loger.v("printStackTrace", "weibo2");
                }
            }
        }
    };
    /**
     * Shows a toast only on failure; a successful save needs no further step.
     */
    private HttpRequest.onServiceResult saveWeiboServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData2.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(authenData2.this, result)) {

            }
        }
    };

    /**
     * 保存微博验证码
     *
     * @param weiboCode
     */
    private void saveWeibo(String weiboCode) {

        // The sign covers memberId and weiboCode, and the same values are sent in the request.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("weiboCode", "" + weiboCode);
        Loger.v("weiboshuju", "" + map.toString());
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken() + "";

        NetController.saveWeibo(authenData2.this, tokenId, memberId + "", weiboCode, sign, saveWeiboServiceResult);
    }

    /**
     * Like the weibo save, only a failure is reported to the user; a success is logged and
     * otherwise ignored.
     */
    private HttpRequest.onServiceResult schoolCodeServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(authenData2.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("schoolCodeshuju", "" + result);
            if (UtilToos.status(authenData2.this, result)) {

            }
        }
    };

    /**
     * 保存学籍认证码
     *
     * @param schoolCode
     */
    private void savexueji(String schoolCode) {

        // The sign covers memberId and schoolCode, and the same values are sent in the request.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("schoolCode", "" + schoolCode);
        Loger.v("schoolCodeshuju", "" + map.toString());
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        String tokenId = app.getToken() + "";

        NetController.saveStatusSchool(authenData2.this, tokenId, memberId + "", schoolCode, sign, schoolCodeServiceResult);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target path so onCreate can restore mImageFile if the system destroys
        // this activity while the camera is open.
        if (mImageFile != null) {
            outState.putString("mImageFile", mImageFile.getAbsolutePath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking; onResume and onPause must stay paired for it to record time
        // on screen.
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
        // Forwards the permission results to PermissionsManager, so the onGranted and onDenied
        // callbacks registered in showdialog are called.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
