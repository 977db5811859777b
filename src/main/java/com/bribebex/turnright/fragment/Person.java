/*
 * Drives the personal-center screen: balances, membership state, a QR card, avatar editing, and
 * loan or seller-order prompts for a logged-in member, with placeholders otherwise. onCreateView
 * binds the views and resets the shared SellerDialogSwitch and LoanChangeSwitch flags. When logged
 * in, it fires signed requests whose callbacks fill fields such as disanfang, type, bitmap,
 * loarntype, targitid and sellerflag, which onClick later reads to pick a destination. onResume
 * and onHiddenChanged repeat the refreshes, gated by the switch flags so one-shot dialogs appear
 * only once. An avatar change runs through pick or capture, crop, a local JPEG, an OSS upload and
 * a save call.
 */
package com.bribebex.turnright.fragment;

import SPUutil.SPUtils;
import SPUutil.SPUtilsCache;
import SPUutil.SPUtilsCash;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.LoanChangeSwitch;
import com.bribebex.turnright.SellerLoran.Controller.SellerDialog;
import com.bribebex.turnright.SellerLoran.Controller.SellerDialogSwitch;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerGetDialogRequestBean;
import com.bribebex.turnright.SellerLoran.RequestBean.SellerIsloanRequestBean;
import com.bribebex.turnright.SellerLoran.SellerLoranActivity;
import com.bribebex.turnright.SellerLoran.SellerOrderDetailActivity;
import com.bribebex.turnright.SellerLoran.SellerOverOrderActivity;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerDialogJson;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil;
import com.bribebex.turnright.SerViceOSS.OssGetData;
import com.bribebex.turnright.SerViceOSS.SignJson;
import com.bribebex.turnright.been.MemberInfoEntity;
import com.bribebex.turnright.loan.Beauty_borrowed;
import com.bribebex.turnright.loan.jsonbean.IsUserCanLoarnJson;
import com.bribebex.turnright.person.CaseRecordActivity;
import com.bribebex.turnright.person.Chongzhi;
import com.bribebex.turnright.person.JsonClass.IsUserChangeJson;
import com.bribebex.turnright.person.JsonClass.IsUserSureJson;
import com.bribebex.turnright.person.Kaihu;
import com.bribebex.turnright.person.PersonRequsetBean.SureChangeRequestBean;
import com.bribebex.turnright.person.Shezhi;
import com.bribebex.turnright.person.Tixian;
import com.bribebex.turnright.person.Wodejiekuan;
import com.bribebex.turnright.person.Wodetouzi;
import com.bribebex.turnright.person.Zhanghuanquan;
import com.bribebex.turnright.person.Zhuanshihuiyuan;
import com.bribebex.turnright.person.Zuoyoulianmeng;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.CircleImageView;
import com.pelrinex.android.sdk.util.L;
import com.pelrinex.android.sdk.util.PicassoUtil;
import com.pelrinex.ui.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.grobas.view.PolygonImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class Person extends Fragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; initView finds every unannotated view through it.
     * onClick's parameter of the same name hides this field inside that method.
     */
    private View v;
    private View mview;
    private PolygonImageView polygonImageView;
    private ImageView ive, ivr;//二维码，商家借款
    private TextView tvkyye, tvdssy, tvgzqsy;//可用余额，待收收益，工资钱收益
    private TextView zuoyoulianmeng;
    //账号管理
    private LinearLayout zjgl;
    private LinearLayout wdtz; //提现
    private LinearLayout wdjk;//我的投资
    private Dialog dialog;
    /**
     * Membership state passed as the "type" extra when the name is tapped: 0 until getDiamond's
     * reply arrives, then 2 for a non-diamond member and 1 for a diamond member.
     */
    private int type = 0;
    private String two_str = "";
    /**
     * QR code image stored by getcodebitmap's callback and shown by createDialog; it stays null
     * until the first successful reply.
     */
    private Bitmap bitmap;
    /**
     * Whether the member has the third-party account; zjgl and wdtz clicks read it to open the
     * screen or the open-account prompt instead.
     */
    private boolean disanfang = false;
    private TextView huiyuan;
    private Uri urithreee, oneuri, uritwo;
    private LinearLayout zhaq;//账户安全
    private boolean isDiamond = false, is = false;
    private LinearLayout llzy;//左右联盟
    private LinearLayout llyyy;
    private LinearLayout lldfdd;//待付订单
    private RelativeLayout zhuanshi;//钻石
    private LinearLayout mrecordcash;//提现记录
    private LinearLayout mmybrrow;//我的借款标;
    private ProgressDialog mprogressdialog;
    private MemberInfoEntity bean3;
    private Appcontext app;
    private ImageView shezhi;

    private String mPhotoPath;
    private Uri mCameraImageFileUri;
    /**
     * Request codes that onActivityResult uses to tell the gallery pick, the camera capture and
     * the crop step apart.
     */
    private static final int SELECT_PICTURE = 1000;
    private static final int TAKE_PHOTO = 1001;
    private static final int CROP_IMAGE = 1002;
    private ImageView zhuanshihuiyuan;
    private TextView mrecordname;//记录名字；
    /**
     * Target id from PariseJson's reply: a product id on the financing path and a vendor id on the
     * seller path; 0 until that reply arrives.
     */
    private long targitid;
    /**
     * Static, so it is shared by every Person instance: it keeps a second loan-change dialog from
     * opening while one is up, and the dialog's dismiss listener clears it.
     */
    private static boolean isShowing = false;
    /**
     * Set only by PariseJson's seller branch and sent as "vendername"; null before then.
     */
    private String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.person_souye, null);
        // Must run before initView, because initView puts a click listener on the bound field
        // fragmentPersonLinearlayoutLoarn and would hit null without it.
        ButterKnife.bind(this, v);
        // One progress dialog is kept for the whole avatar flow: onActivityResult shows it after a
        // crop, and both saveDatatoServer callbacks dismiss it.
        mprogressdialog = new ProgressDialog(getActivity());
        mprogressdialog.setMessage("头像上传中...");
        initView();
        // Setting every switch back to true on each view creation means the next onResume queries
        // seller orders and loan changes again, and the loan prompt in PariseJson may show once
        // more.
        SellerDialogSwitch.getInstance().setSellerPost(true);//用户是否刷新
        SellerDialogSwitch.getInstance().setIsSucess(true);
        SellerDialogSwitch.getInstance().setIsloarn(true);
        LoanChangeSwitch.getInstance().setSellerPost(true);

        if (UtilToos.isLogin(getActivity())) {
            // app must be set before the request helpers below, because each one reads the member
            // id and token from it.
            app = (Appcontext) getActivity().getApplication();
            llyyy.setVisibility(View.VISIBLE);
            //判断是否开通第三方账户
            getAccountInfo((int) app.getMember().getId());
            getDiamond();
            getuserSexAndData();
            getcodebitmap();

            //缓存的个人资产数据
            String jsonpersondata = (String) SPUtilsCache.get(getActivity(), "person_data", "");
            parisepersonData(jsonpersondata);
        } else {
            llyyy.setVisibility(View.GONE);
            polygonImageView.setImageResource(R.drawable.morentouxiang);
            huiyuan.setText("点击登录");
            tvkyye.setText("-");
            tvdssy.setText("-");
            tvgzqsy.setText("-");
            zhuanshihuiyuan.setVisibility(View.GONE);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.refreshFriend");

        return v;
    }

    /**
     * Finds the views that are not annotation-bound and sends each clickable one to onClick, so
     * all navigation runs through one switch.
     */
    private void initView() {
        mview = v.findViewById(R.id.fragment_person_topview);
        polygonImageView = (PolygonImageView) v.findViewById(R.id.fragment_person_portrait);
        polygonImageView.setImageResource(R.drawable.morentouxiang);
        ive = (ImageView) v.findViewById(R.id.ive);
        ivr = (ImageView) v.findViewById(R.id.ivr);
        tvkyye = (TextView) v.findViewById(R.id.tvkyye);
        tvdssy = (TextView) v.findViewById(R.id.tvdssy);
        tvgzqsy = (TextView) v.findViewById(R.id.tvgzqsy);
        zuoyoulianmeng = (TextView) v.findViewById(R.id.zuoyoulianmeng);
        shezhi = (ImageView) v.findViewById(R.id.shezhi);
        zjgl = (LinearLayout) v.findViewById(R.id.zjgl);
        wdtz = (LinearLayout) v.findViewById(R.id.wdtz);
        wdjk = (LinearLayout) v.findViewById(R.id.wdjk);
        zhaq = (LinearLayout) v.findViewById(R.id.zhaq);
        llzy = (LinearLayout) v.findViewById(R.id.llzy);
        llyyy = (LinearLayout) v.findViewById(R.id.llyyy);
        lldfdd = (LinearLayout) v.findViewById(R.id.lldfdd);
        huiyuan = (TextView) v.findViewById(R.id.huiyuan);
        zhuanshi = (RelativeLayout) v.findViewById(R.id.zuanshi);
        zhuanshihuiyuan = (ImageView) v.findViewById(R.id.zhuanshihuiyuan);
        //商户
        mrecordcash = (LinearLayout) v.findViewById(R.id.fragment_person_recordcash);
        mmybrrow = (LinearLayout) v.findViewById(R.id.fragment_person_mybroow);
        mrecordname=(TextView)v.findViewById(R.id.fragment_person_souye_recordname);

        lldfdd.setOnClickListener(this);
        mrecordcash.setOnClickListener(this);
        mmybrrow.setOnClickListener(this);
        zjgl.setOnClickListener(this);
        huiyuan.setOnClickListener(this);
        zhaq.setOnClickListener(this);
        ivr.setOnClickListener(this);
        wdjk.setOnClickListener(this);
        shezhi.setOnClickListener(this);
        wdtz.setOnClickListener(this);
        ive.setOnClickListener(this);
        polygonImageView.setOnClickListener(this);
        llzy.setOnClickListener(this);
        zhuanshihuiyuan.setOnClickListener(this);
        zhuanshi.setOnClickListener(this);
        fragmentPersonLinearlayoutLoarn.setOnClickListener(this);
    }


    /**
     * Asks the server whether the member is a diamond member, and passes the reply to
     * serviceResult. The sign is the MD5 of MyTool.sort over the single memberId pair plus a key
     * suffix; getAccountInfo, getuserSexAndData and getcodebitmap build theirs the same way, so
     * the suffix must match what the server checks.
     */
    private void getDiamond() {
        // MD5验签
        String memberId = "" + app.getMember().getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        String string = MyTool.sort(map) + "&key=YOUR_SIGN_KEY";
        String sign = CheckUserByMD5.getMD5(string);
        String tokenId = app.getToken();
        // 请求
        NetControl.biaoDetailsIsMember(getActivity(), memberId, tokenId, sign, serviceResult);
    }

    /**
     * Reads the membership reply only when UtilToos.status accepts it; "data" is a boolean. false
     * shows the upsell block and sets type 2; true hides the upsell, shows the badge and sets type
     * 1. A JSONException leaves type and both views as they were.
     */
    private HttpRequest.onServiceResult serviceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(getActivity(), errorMessage);
        }

        @Override
        public void Success(String result) {
            boolean iifx = UtilToos.status(getActivity(), result);
            if (iifx) {
                try {
                    JSONObject obj = new JSONObject(result);
                    isDiamond = obj.getBoolean("data");
                    if (isDiamond == false) {
                        zhuanshi.setVisibility(View.VISIBLE);//显示充值钻石
                        type = 2;
                    } else {
                        zhuanshi.setVisibility(View.GONE);
                        zhuanshihuiyuan.setVisibility(View.VISIBLE);
                        type = 1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Most branches send a logged-out user to LoginActivity instead of opening the screen; the
        // zuanshi, zhuanshihuiyuan and loan-row branches open their screens without that check.
        switch (v.getId()) {

            case R.id.ivr:
                if (UtilToos.isLogin(getActivity())) {
                    // targitid goes as a string under "producetId", and name as "vendername"; both
                    // keep their defaults until a seller-path reply from PariseJson.
                    startActivity(new Intent(getActivity(), SellerLoranActivity.class).putExtra("producetId", "" + targitid).putExtra("vendername", name));
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.shezhi:
                //设置
                if (UtilToos.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), Shezhi.class));
                } else {
                    LoginActivity.entrance(getActivity());
                }

                break;
            case R.id.ive://二维码
                if (UtilToos.isLogin(getActivity())) {
                    createDialog();
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.fragment_person_portrait:
                if (UtilToos.isLogin(getActivity())) {
                    dialogmethod();
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.huiyuan:
                if (UtilToos.isLogin(getActivity())) {
                    // The destination gets 0, 1 or 2 here, depending on whether getDiamond's reply
                    // has arrived and what it said.
                    startActivity(new Intent(getActivity(), Zhuanshihuiyuan.class).putExtra("type", type));
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.zuanshi:
                startActivity(new Intent(getActivity(), Zhuanshihuiyuan.class));
                break;
            case R.id.zhuanshihuiyuan:
                startActivity(new Intent(getActivity(), Zhuanshihuiyuan.class));
                break;
            case R.id.fragment_person_linearlayout_loarn://用户可以借款状态
                // loarntype, loanId and targitid all come from PariseJson. The financing path
                // sends targitid as a long extra and stores loanId in SPUtilsCash under "loanId"
                // for the screen it opens.
                if (loarntype == 0) {//理财借款
                    startActivity(new Intent(getActivity(), Beauty_borrowed.class).putExtra("productId", targitid));
                    SPUtilsCash.put(getActivity(), "loanId", loanId);
                } else if (loarntype == 1) {//商家借款
                    startActivity(new Intent(getActivity(), SellerLoranActivity.class).putExtra("producetId", "" + targitid).putExtra("vendername", name));
                }
                break;
            case R.id.lldfdd://待付订单
                if (UtilToos.isLogin(getActivity())) {
                    // sellerflag stays -1 until PariseDialogJson sets 1 or 2, so a tap before that
                    // opens nothing.
                    if (sellerflag == 1) {//待付订单
                        startActivity(new Intent(getActivity(), SellerOrderDetailActivity.class).putExtra("loanId", sellerloanId));
                    } else if (sellerflag == 2) {//逾期订单
                        startActivity(new Intent(getActivity(), SellerOverOrderActivity.class).putExtra("loanId", sellerloanId));
                    }
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.fragment_person_recordcash://提现记录
                if (UtilToos.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), CaseRecordActivity.class));
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.zjgl://账户管理
                if (UtilToos.isLogin(getActivity())) {

                    // disanfang is false until zhuceServiceResult sets it, or the member record
                    // reports isHost, so early taps show the open-account prompt.
                    if (disanfang == true) {//已开通第三方
                        startActivity(new Intent(getActivity(), Chongzhi.class));
                    } else {
                        showdialog();
                    }

                } else {
                    LoginActivity.entrance(getActivity());
                }

                break;
            case R.id.wdtz://提现
                if (UtilToos.isLogin(getActivity())) {
                    if (disanfang == true) {//已开通第三方
                        startActivity(new Intent(getActivity(), Tixian.class));
                    } else {
                        showdialog();
                    }

                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.fragment_person_mybroow:
                if (UtilToos.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), Wodejiekuan.class));
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.wdjk://我的投资
                if (UtilToos.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), Wodetouzi.class));
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.zhaq://账户安全
                if (UtilToos.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), Zhanghuanquan.class));
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
            case R.id.llzy:
                if (UtilToos.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), Zuoyoulianmeng.class));
                } else {
                    LoginActivity.entrance(getActivity());
                }
                break;
        }

    }

    // 二维码对话框
    private void createDialog() {
        // Member card dialog. The name is the first character plus 女士 or 先生 when the stored Sex is
        // 0 or 1, and the full name otherwise: a name starting with X and Sex 0 shows "X女士", and
        // no stored Sex (default -1) shows the whole name. The QR image comes from the bitmap
        // field.
        dialog = new Dialog(getActivity(),
                R.style.CustomDialogStyle);
        View da = LayoutInflater.from(getActivity()).inflate(
                R.layout.person_alertdialog, null);
        CircleImageView iv_touxiang = (CircleImageView) da.findViewById(R.id.iv_touxiang);
        ImageView iv_two = (ImageView) da.findViewById(R.id.iv_two);
        TextView tv_name = (TextView) da.findViewById(R.id.tv_name);
        if ((int) SPUtils.get(getActivity(), "Sex", -1) == 0) {
            tv_name.setText(app.getMember().getName().substring(0, 1) + "女士");
        } else if ((int) SPUtils.get(getActivity(), "Sex", -1) == 1) {
            tv_name.setText(app.getMember().getName().substring(0, 1) + "先生");
        } else {
            tv_name.setText("" + app.getMember().getName());
        }
        TextView tv_phone = (TextView) da.findViewById(R.id.tv_phone);
        tv_phone.setText("" + app.getMember().getPhone());
        Loger.v("用户配置的头像", app.getMember().getPath() + "");
        MyTool.setImage(getActivity(), app.getMember().getPath(), iv_touxiang, R.drawable.touxiang, 0);
        iv_two.setImageBitmap(bitmap);
        dialog.setContentView(da);
        dialog.show();
    }

    //根据性别设置名字
    private void setname() {
        // Same sex-based rule as createDialog, but it reads the stored Name and shows 匿名用户 when
        // Sex is neither 0 nor 1; parisepersonData calls it right after storing Sex.
        if (UtilToos.isLogin(getActivity())) {
            if ((int) SPUtils.get(getActivity(), "Sex", -1) == 0) {//女
                huiyuan.setText(((String) SPUtils.get(getActivity(), "Name", "")).substring(0, 1) + "女士");
            } else if ((int) SPUtils.get(getActivity(), "Sex", -1) == 1) {//男
                huiyuan.setText(((String) SPUtils.get(getActivity(), "Name", "")).substring(0, 1) + "先生");
            } else {
                huiyuan.setText("匿名用户");
            }
        } else {
            huiyuan.setText("点击登录");
        }

    }

    private void showdialog() {
        // Reassigns the shared dialog field, so the two listeners below dismiss this dialog.
        // Open-account starts Kaihu and then dismisses it; cancel only dismisses.
        dialog = new Dialog(getActivity(), R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.person_alertdilog_chongzhi);

        TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
        TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
        tvkaihu.setText("去开户");
        dialog.show();
        //取消
        tvqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //去开户
        tvkaihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Kaihu.class));
                dialog.dismiss();
            }
        });
    }

    /**
     * 判断用户是否开通第三方账户
     */
    private void getAccountInfo(int memberId) {
        // MD5验签
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        String string = MyTool.sort(map) + "&key=YOUR_SIGN_KEY";
        String sign = CheckUserByMD5.getMD5(string);
        String tokenId = app.getToken();
        Loger.v("--->person里是否开通了第三方", "" + memberId + "////" + sign);
        NetControl.post(getActivity(), UrlBean.IsAccount, zhuceServiceResult, "tokenId", tokenId, "sign", sign, "memberId", memberId + "");
    }

    /**
     * For an accepted reply, isHost "0" or "1" updates three copies together: app, the stored
     * IsHost value and disanfang. Any other value leaves all three unchanged.
     */
    private HttpRequest.onServiceResult zhuceServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(getActivity(), errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("--->person里是否开通了第三方", result);
            boolean iifx = UtilToos.status(getActivity(), result);

            if (iifx) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject JOData = obj.getJSONObject("data");
                    //0,1 0：未开通3F账户, 1：已开通3F账户
                    String isHost = JOData.getString("isHost");
                    if (isHost.equals("0")) {
                        app.setDisanfang(false);
                        SPUtils.put(getActivity(), "IsHost", 0);
                        disanfang = false;
                    } else if (isHost.equals("1")) {
                        app.setDisanfang(true);
                        SPUtils.put(getActivity(), "IsHost", 1);
                        disanfang = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 获取用户性别和个人资产
     */
    public void getuserSexAndData() {
        Loger.v("用户的memberid", "" + app.getMember().getId());
        String memberid = "" + app.getMember().getId();
        String tokenId = app.getToken();
        // MD5验签
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        String string = MyTool.sort(map) + "&key=YOUR_SIGN_KEY";
        String sign = CheckUserByMD5.getMD5(string);
        Loger.v("------->用户的金额111111", memberid + "////" + sign);
        NetControl.post(getActivity(), UrlBean.PersonSexAndData, dataresult, "memberId", memberid, "tokenId", tokenId, "sign", sign);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Loger.v("---------Person", "onHidenChanged");
        if (!hidden && UtilToos.isLogin(getActivity())) {
            getuserSexAndData();
            isUserCanLoarn();//理财借款
            if (SellerDialogSwitch.getInstance().getSellerPost()){//商家
                Loger.v("---------11Person","yes");
                getSellerInfo();
            }
            if (LoanChangeSwitch.getInstance().getSellerPost()) {//刷新判断用户借款信息
                userIsChange();
            }
            // A member record with isHost other than 0 is taken as already having the account, and
            // no request is made; 0 triggers a fresh server check.
            if (app.getMember().getIsHost() == 0) {//数据库中的字段；
                getAccountInfo((int) app.getMember().getId());
            } else {
                disanfang = true;
            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        Loger.v("---------11Person", "onResume,用户是否登陆" + UtilToos.isLogin(getActivity()));
        if (UtilToos.isLogin(getActivity())) {
            app = (Appcontext) getActivity().getApplication();
            getuserSexAndData();
            isUserCanLoarn();//理财借款
            if (SellerDialogSwitch.getInstance().getSellerPost()){//商家
               if(SellerDialogSwitch.getInstance().getSucess()){
                   Loger.v("---------11Person","yes");
                   getSellerInfo();
               }else{
                   lldfdd.setVisibility(View.GONE);
               }
            }
            if (LoanChangeSwitch.getInstance().getSellerPost()) {//刷新判断用户借款信息
                userIsChange();
            }
            if (app.getMember().getIsHost() == 0) {//数据库中的字段；
                getAccountInfo((int) app.getMember().getId());
            } else {
                disanfang = true;
            }
        }

    }

    // 回调相机，相册，裁剪
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isFreshImage = true;
        Activity activity = getActivity();
        // A cancelled or failed stage returns here with isFreshImage already true, so server
        // avatar loading resumes.
        if (resultCode != activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CROP_IMAGE:
                Bitmap cropImg = null;
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // cropImage asked for "return-data", so the cropped bitmap arrives inline
                    // under "data" and is not read from a file.
                    cropImg = (Bitmap) extras.getParcelable("data");
                }
                if (cropImg != null) {
                    polygonImageView.setImageBitmap(cropImg);
                    mPhotoPath = saveCropImage(cropImg);
                    mprogressdialog.show();
                    isFreshImage = false;
                    uploadportrait(mPhotoPath);//上传头像到阿里云服务器
                }
                // The camera original is not needed once cropped. mCameraImageFileUri is cleared
                // only when the delete succeeds.
                deleteCameraImgFile();
                break;
            case SELECT_PICTURE:
                isFreshImage = false;
                cropImage(data.getData());
                break;
            case TAKE_PHOTO:
                // The camera wrote to the file behind mCameraImageFileUri, set before launch, so
                // the returned intent's data is not used here.
                cropImage(mCameraImageFileUri);
                isFreshImage = false;
                break;
        }
    }

    /**
     * Bottom sheet for changing the avatar: tvbd opens the gallery, and tvmlkj, relabelled 拍照,
     * opens the camera. Each asks for storage and camera permission first; a denial shows a toast
     * and leaves the sheet open.
     */
    private void dialogmethod() {
        dialog = new Dialog(getActivity(), R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.jiekuan_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.9f; //设置透明度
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
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                Intent photoPicker = new Intent(Intent.ACTION_PICK);
                                photoPicker.setType("image/*");
                                startActivityForResult(photoPicker, SELECT_PICTURE);
                                dialog.dismiss();
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.makeText(getActivity(), "请在设置中打开所需要的权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        tvmlkj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                // getCameraImageFileUri returns null when storage is not mounted
                                // or the folder cannot be made; then no camera starts, but the
                                // sheet still closes.
                                mCameraImageFileUri = getCameraImageFileUri();
                                if (mCameraImageFileUri != null) {
                                    Intent intentTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intentTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageFileUri);
                                    startActivityForResult(intentTakePhoto, TAKE_PHOTO);
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.makeText(getActivity(), "请在设置打开所需要的权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    //获取用户二维码
    public void getcodebitmap() {
        //验签
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + app.getMember().getId());
        String string = MyTool.sort(map) + "&key=YOUR_SIGN_KEY";
        String sign = CheckUserByMD5.getMD5(string);
        String memberid = "" + app.getMember().getId();
        String tokenId = app.getToken();
        Loger.v("----->person", memberid);
        OkHttpUtils
                .post()
                .url(UrlBean.PersonIdentifyCode)
                .addParams("memberId", memberid)
                .addParams("sign", sign)
                .addParams("tokenId", tokenId)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(Bitmap response) {
                        bitmap = response;
                    }
                });
    }

    //获取签名后上传头像到阿里云服务器；
    public void uploadportrait(String path) {
        OssGetData ossGetData = new OssGetData();
        ossGetData.getOssData(getActivity());
        ossGetData.OSSGetSignData(new OssGetData.getSignData() {
            @Override
            public void getsignData(String result) {
                Loger.v("person里面获得签名", result);
                OSSUpload(result);
            }
        });
    }

    //上传到阿里云服务器；
    public void OSSUpload(String Json) {
        Gson gson = new Gson();
        final SignJson signJson = gson.fromJson(Json, SignJson.class);
        String base64Policy = signJson.getData().getBase64Policy();
        // 这里的要上传到服务器的图片名称的拼接必须和加签的时候对应
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", signJson.getData().getKey() + ".png");
        params.put("policy", base64Policy);
        params.put("signature", signJson.getData().getBase64Signature());
        // Asks OSS to answer a successful upload with status 200 instead of its default 204, which
        // is the value StatusResutlt checks below.
        params.put("success_action_status", "200");
        params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
        params.put("fileName", "111.png"); // 上传文件的名称
        params.put("type", "image/png"); // 上传文件的类型
        OSSUploadUtil uploadUtil = new OSSUploadUtil(mPhotoPath, signJson.getData().getUrlForPost(), params);
        new Thread(uploadUtil).start();
        uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
            @Override
            public void StatusResutlt(int i) {
                Loger.v("Application回调结果:", "" + i);
                if (i == 200) {
                  //保存数据到后台
                    saveDatatoServer(signJson.getData().getKey() + ".png");
                }
            }
        });
    }

    //保存头像
    public void saveDatatoServer(String path) {
        Loger.v("保存头像", path);
        OkHttpUtils
                .post()
                .url(UrlBean.OSSSaveProtrait)
                .addParams("tokenId", (String) SPUtils.get(getActivity(), "Token", ""))
                .addParams("memberId", "" + SPUtils.get(getActivity(), "MemberId", -1))
                .addParams("path", path)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("保存头像失败", e.toString());
                        mprogressdialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("保存头像", response);
                        mprogressdialog.dismiss();
                    }
                });
    }


    /**
     * Starts the system crop action with a 1:1 aspect and a 140×140 output returned inline, which
     * the CROP_IMAGE branch reads from the "data" extra.
     */
    private void cropImage(Uri inputUri) {
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 140);
        intent.putExtra("outputY", 140);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_IMAGE);
    }

    // 删除拍照产生的图片文件
    private void deleteCameraImgFile() {
        // Clears the field only when the file was really deleted, so a failed delete leaves the
        // URI for a later attempt.
        if (mCameraImageFileUri != null) {
            String path = mCameraImageFileUri.getPath();
            if (path != null) {
                File file = new File(path);
                if (file.delete()) {
                    mCameraImageFileUri = null;
                }
            }
        }
    }

    // 删除裁剪产生的图片文件
    private void deletePhotoFile() {
        // mPhotoPath is cleared only after a successful delete; onDestroy calls this to remove the
        // cropped JPEG.
        if (mPhotoPath != null) {
            File file = new File(mPhotoPath);
            if (file.delete()) {
                mPhotoPath = null;
            }
        }
    }

    // 保存裁剪后的图片，返回路径
    private String saveCropImage(Bitmap bitmap) {
        // Writes the bitmap as a quality-100 JPEG to a new timestamped file and returns its
        // absolute path. It returns null when getImageFile gives no file or the write throws, and
        // the finally block closes the stream in every case.
        String path = null;
        File file = getImageFile(".jpg");
        if (file == null) {
            return path;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            path = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * Returns null, after a toast, when external storage is not mounted or its folder cannot be
     * created.
     */
    private File getImageFile(String imageFileExtension) {
        File file = null;

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Toast.makeText(getActivity(), "没有内存卡", Toast.LENGTH_SHORT).show();
            return file;
        }

        // Files go straight into the root of external storage, not into a subfolder.
        File dir = new File(Environment.getExternalStorageDirectory() + "");
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(getActivity(), "创建图片失败", Toast.LENGTH_SHORT).show();
            return file;
        }

        // The name has one-second resolution, IMG_ followed by yyyyMMdd_HHmmss and the extension,
        // so two calls within the same second resolve to the same file.
        String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        file = new File(dir.getPath() + File.separator + "IMG_" + imageFileName + imageFileExtension);

        return file;
    }

    // 获取拍照生成的图片文件Uri
    private Uri getCameraImageFileUri() {
        Uri fileUri = null;
        File file = getImageFile(".jpg");
        if (file != null) {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    @Override
    public void onDestroy() {
        // Removes the cropped JPEG that the upload read, once the fragment is destroyed.
        super.onDestroy();
        deletePhotoFile();
    }

    //借款标修改的弹出框；
    private void dialogmethod(String name, String title, String amount, String changeamount, String deadline, String changedeadline, String rate, String changerate, String waitday) {
        // Loan-change notice, an overload separate from the avatar sheet. Each old value is struck
        // through beside its new value, and hidden when equal to it. For example, rate "8" and
        // changerate "10" show "8%" struck and "10%", while equal rates show only the new one. A
        // waitday of 3 reads "3天后自动流标".
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mybroow_change, null);
        TextView mname = (TextView) view.findViewById(R.id.dialog_mybroow_change_name);
        TextView mtitle = (TextView) view.findViewById(R.id.dialog_mybroow_change_title);
        TextView mamount = (TextView) view.findViewById(R.id.dialog_mybroow_change_amount);
        TextView mchangeamount = (TextView) view.findViewById(R.id.dialog_mybroow_change_changeamount);
        TextView mdeadline = (TextView) view.findViewById(R.id.dialog_mybroow_change_deadline);
        TextView mchangedeadline = (TextView) view.findViewById(R.id.dialog_mybroow_change_changedeadline);
        TextView mrate = (TextView) view.findViewById(R.id.dialog_mybroow_change_rate);
        TextView mchangerate = (TextView) view.findViewById(R.id.dialog_mybroow_change_changerate);
        TextView mwaitday = (TextView) view.findViewById(R.id.dialog_mybroow_change_waitday);
        //添加中线
        mamount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mdeadline.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mrate.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Button msure = (Button) view.findViewById(R.id.dialog_mybroow_change_surechange);
        mname.setText("尊敬的" + name + ",您已授权修改借款标");
        mtitle.setText(title);
        if (amount.equals(changeamount)) {
            mamount.setVisibility(View.GONE);
            mchangeamount.setText(changeamount);
        } else {
            mamount.setText(amount);
            mchangeamount.setText(changeamount);
        }
        if (deadline.equals(changedeadline)) {
            mdeadline.setVisibility(View.GONE);
            mchangedeadline.setText(changedeadline);
        } else {
            mdeadline.setText(deadline);
            mchangedeadline.setText(changedeadline);
        }
        if (rate.equals(changerate)) {
            mrate.setVisibility(View.GONE);
            mchangerate.setText(changerate + "%");
        } else {
            mrate.setText(rate + "%");
            mchangerate.setText(changerate + "%");
        }
        mwaitday.setText(waitday + "天后自动流标");
        builder.setView(view);
        // Reassigns the shared dialog field; sureChange's success path dismisses through this
        // field.
        dialog = builder.create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.mystyle);
        //判断清除标志
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowing = false;
            }
        });
        if (isShowing == false) {
            dialog.show();
            isShowing = true;
        }
        msure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureChange();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four bound views, which makes the parsers that check them return
        // early for replies that arrive late.
        ButterKnife.unbind(this);
    }


    /**
     * 查看是否授权修改借款标
     */
    public void userIsChange() {
        Gson gson = new Gson();
        String getdialogjson = gson.toJson(new WebBaseBean(gson.toJson(new SellerIsloanRequestBean((int) SPUtils.get(getActivity(), "MemberId", -1))), "", (String) SPUtils.get(getActivity(), "Token", "")));
        String userischangejson = getdialogjson;
        Loger.v("用户是否可以贷款", userischangejson + "url地址：" + UrlBean.SellerIsLoanUrl);
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.IsUserChangeUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(userischangejson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("弹出用户修改的弹出框", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("弹出用户修改的弹出框", response);
                        PariseUserChangeJson(response);
                    }
                });
    }

    /**
     * With non-null data, formats the name as its first character plus 女士, turns every figure into
     * a string, remembers the loan id for sureChange and opens the change dialog; null data shows
     * nothing.
     */
    public void PariseUserChangeJson(String Json) {
        Gson gson = new Gson();
        IsUserChangeJson isUserChangeJson = gson.fromJson(Json, IsUserChangeJson.class);
        if (isUserChangeJson.getData() != null) {
            String name = (isUserChangeJson.getData().getLoanName()).substring(0, 1) + "女士";
            String title = isUserChangeJson.getData().getTitle();
            String amount = "" + isUserChangeJson.getData().getOldMount();
            String changeamount = "" + isUserChangeJson.getData().getAmount();
            String deadline = "" + isUserChangeJson.getData().getOldDeadLine();
            String changedeadline = "" + isUserChangeJson.getData().getDeadLine();
            String rate = "" + isUserChangeJson.getData().getOldRate();
            String changerate = "" + isUserChangeJson.getData().getNewRte();
            String waitday = "" + isUserChangeJson.getData().getRemainDay();
            changloanId = isUserChangeJson.getData().getLoanId();
            dialogmethod(name, title, amount, changeamount, deadline, changedeadline, rate, changerate, waitday);
        } else {
            Loger.v("判断是否有对话框的信息", "没有");
        }
    }

    /**
     * Loan id awaiting confirmation; sureChange sends it, so it must be set by
     * PariseUserChangeJson first, and it is 0 until then.
     */
    private long changloanId;

    /**
     * 用户确认修改借款标
     */
    public void sureChange() {
        Gson gson = new Gson();
        Loger.v("用户确认修改", changloanId + "");
        String surechangejson = gson.toJson(new WebBaseBean(gson.toJson(new SureChangeRequestBean(changloanId, (int) SPUtils.get(getActivity(), "MemberId", -1))), "", (String) SPUtils.get(getActivity(), "Token", "")));
        Loger.v("用户确认修改信息", surechangejson);
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.UserSureChangeUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(surechangejson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("用户确认修改", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("用户确认修改", response);
                        Gson gson = new Gson();
                        IsUserSureJson isUserSureJson = gson.fromJson(response, IsUserSureJson.class);
                        if (isUserSureJson.getCode() == 200&&isUserSureJson.getData()!=null) {
                            if(isUserSureJson.getData().getIsSuccess()==1){
                                dialog.dismiss();
                                LoanChangeSwitch.getInstance().setSellerPost(false);
                            }else{
                               MyTool.makeToast(getActivity(),"网络异常");
                            }
                        } else {
                            MyTool.makeToast(getActivity(), "提交失败");
                        }
                    }
                });
    }

    /**
     * 个人资产，（未来收益，等）
     */
    private HttpRequest.onServiceResult dataresult = new HttpRequest.onServiceResult() {

        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(getActivity(), errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("------->用户的金额", result);
            parisepersonData(result);
        }
    };
    /**
     * True lets parisepersonData load the server avatar URL; onActivityResult lowers it while a
     * picked image is still on its way.
     */
    private boolean isFreshImage = true;

    /**
     * 处理获取到的结果；
     */
    public void parisepersonData(String result) {
        // A null bound view means onDestroyView has run, so there is nothing to update.
        if (fragmentPersonShowmoneylinearlayout == null) {
            return;
        }
        boolean iifx = UtilToos.status(getActivity(), result);
        if (iifx) {
            // Only replies that pass UtilToos.status are stored, so the replay in onCreateView
            // always uses an earlier accepted reply; it is stored before parsing.
            SPUtilsCache.put(getActivity(), "person_data", result);
            Loger.v("------->用户的金额", result);
            try {
                String can;//可用余额
                String weishou;//未收收益
                String yishou;//已收收益
                JSONObject obj1 = new JSONObject(result);
                JSONObject objdata = obj1.getJSONObject("data");
                can = objdata.getString("availableBalance");
                weishou = objdata.getString("recvInterest");
                yishou = objdata.getString("hasRecvInterest");
                Loger.v("------->头像", objdata.getString("url"));
                Loger.v("------->头像", objdata.getString("hasRecvInterest"));
                tvkyye.setText("" + can);//可用余额
                tvdssy.setText("" + weishou);//未收收益
                tvgzqsy.setText("" + yishou);//已收收益
                //左右联盟的钱
                if (objdata.getString("promoteAmount").equals("0.00")) {
                    fragmentPersonShowmoneylinearlayout.setVisibility(View.GONE);
                } else {
                    fragmentPersonShowmoneylinearlayout.setVisibility(View.VISIBLE);
                    zuoyoulianmeng.setText("¥ " + objdata.getString("promoteAmount") + " 元");
                }
                // The avatar URL is stored even when isFreshImage keeps it from being loaded.
                SPUtils.put(getActivity(), "Path", objdata.getString("url"));
                //头像
                if (isFreshImage) {
                    Loger.v("有没有加载图片","有的");
                    PicassoUtil.loadImage(getActivity(), objdata.getString("url"), R.drawable.morentouxiang, polygonImageView);
                }
                //性别：0：女
                if (objdata.getString("sex").equals("0")) {
                    mmybrrow.setVisibility(View.VISIBLE);
                    SPUtils.put(getActivity(), "Sex", 0);
                } else if (objdata.getString("sex").equals("1")) {
                    mmybrrow.setVisibility(View.GONE);
                    SPUtils.put(getActivity(), "Sex", 1);
                } else {
                    mmybrrow.setVisibility(View.GONE);
                }
                setname();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //理财借款动态状态；
    @Bind(R.id.fragment_person_linearlayout_loarn)
    LinearLayout fragmentPersonLinearlayoutLoarn;

    /**
     * 判断可否借款；
     */
    public void isUserCanLoarn() {
        if ((boolean) SPUtils.get(getActivity(), "ISLOGIN", false)) {
            Gson gson = new Gson();
            String loarndialogjson = gson.toJson(new WebBaseBean(gson.toJson(new SellerGetDialogRequestBean((int) SPUtils.get(getActivity(), "MemberId", 0))), "", (String) SPUtils.get(getActivity(), "Token", "")));
            L.v("isusercanloarnjson" + loarndialogjson);
            OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                    .url(UrlBean.LoarnDialogUrl)
                    .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                    .content(loarndialogjson)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            L.v("loarndilog_error" + e.toString());
                            MyTool.makeToast(getActivity(), "请检查网络是否连接...");
                        }

                        @Override
                        public void onResponse(String response) {
                            L.v("loarndilog_success" + response);
                            PariseJson(response);
                        }
                    });
        } else {
            LoginActivity.entrance(getActivity());
        }
    }

    /**
     * 0 selects the financing path and 1 the seller path for the loan row; it defaults to 0.
     * loanId is set only on the financing path.
     */
    private int loarntype;
    private int loanId;

    /**
     * Shows the loan row only for code 200 with data, state 1, type 0 or 1, and loanState 0. A
     * state other than 1, or a loanState other than 0, hides it. Any other code, null data or type
     * leaves its visibility and the stored ids unchanged.
     */
    public void PariseJson(String Json) {
        if (fragmentPersonLinearlayoutLoarn == null) {
            return;
        }
        Gson gson = new Gson();
        IsUserCanLoarnJson isUserCanLoarnJson = gson.fromJson(Json, IsUserCanLoarnJson.class);
        if (isUserCanLoarnJson.getCode() == 200 && isUserCanLoarnJson.getData() != null) {
            if (isUserCanLoarnJson.getData().getState() == 1) {
                if (isUserCanLoarnJson.getData().getType() == 0) {//理财借款
                    if (isUserCanLoarnJson.getData().getLoanState() == 0) {
                        fragmentPersonLinearlayoutLoarn.setVisibility(View.VISIBLE);
                        loarntype = 0;
                        // The reply's loan id is cut to an int here, and the same cast is used for
                        // the dialog below.
                        loanId = (int) isUserCanLoarnJson.getData().getLoanId();
                        targitid = isUserCanLoarnJson.getData().getTargetId();
                        // IsLoarn is set false before the prompt is shown, so the prompt appears
                        // once until onCreateView sets the switch back.
                        if (SellerDialogSwitch.getInstance().IsLoarn()) {
                            SellerDialogSwitch.getInstance().setIsloarn(false);
                            SellerDialog.LoarnDialog(getActivity(), 0, isUserCanLoarnJson.getData().getTargetId(), (int) isUserCanLoarnJson.getData().getLoanId(), isUserCanLoarnJson.getData().getTitle(), isUserCanLoarnJson.getData().getLoseDays());
                        }
                    } else {
                        fragmentPersonLinearlayoutLoarn.setVisibility(View.GONE);
                    }
                } else if (isUserCanLoarnJson.getData().getType() == 1) {//商家借款
                    if (isUserCanLoarnJson.getData().getLoanState() == 0) {
                        fragmentPersonLinearlayoutLoarn.setVisibility(View.VISIBLE);
                        loarntype = 1;
                        // On the seller path targitid holds a vendor id, which the click handlers
                        // still send under "producetId".
                        targitid = isUserCanLoarnJson.getData().getTargetId();//venderId
                        name = isUserCanLoarnJson.getData().getTitle();
                        if (SellerDialogSwitch.getInstance().IsLoarn()) {
                            SellerDialogSwitch.getInstance().setIsloarn(false);
                            SellerDialog.LoarnDialog(getActivity(), 1, isUserCanLoarnJson.getData().getTargetId(), 0, isUserCanLoarnJson.getData().getTitle(), isUserCanLoarnJson.getData().getLoseDays());
                        }
                    } else {
                        fragmentPersonLinearlayoutLoarn.setVisibility(View.GONE);
                    }
                }
            } else {
                fragmentPersonLinearlayoutLoarn.setVisibility(View.GONE);
            }
        }
    }

    @Bind(R.id.fragment_person_showmoneylinearlayout)
    LinearLayout fragmentPersonShowmoneylinearlayout;

    //商家借款动态状态；
    @Bind(R.id.fragment_personcenter_needpayday)
    TextView fragmentPersoncenterNeedpayday;
    @Bind(R.id.fragment_personcenter_needpaymoney)
    TextView fragmentPersoncenterNeedpaymoney;
    //待付订单
    private int sellerloanId;
    private int sellerflag = -1;//订单状态；1：待付订单，2.逾期订单

    /**
     * 获取商家弹出框的信息；
     */
    public void getSellerInfo() {
        Gson gson = new Gson();
        String getdialogjson = gson.toJson(new WebBaseBean(gson.toJson(new SellerGetDialogRequestBean((int) app.getMember().getId())), "", (String) SPUtils.get(getActivity(), "Token", "")));
        Loger.v("获取个人中心商家弹出框的信息", getdialogjson);
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerDialogUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(getdialogjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("商家借款获取弹出框信息", "失败:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("商家借款获取弹出框信息", "成功:" + response);
                        PariseDialogJson(response);
                    }
                });
    }

    /**
     * 处理弹出框的josn；
     */
    public void PariseDialogJson(String Json) {
        if (fragmentPersoncenterNeedpayday == null) {
            return;
        }
        Gson gson = new Gson();
        SellerDialogJson sellerDialogJson = gson.fromJson(Json, SellerDialogJson.class);
        if (sellerDialogJson.getCode() == 200) {
            SellerDialogSwitch.getInstance().setSellerPost(false);//关闭此状态；
            if (sellerDialogJson.getData().getPopType() == 0) {//无效果
                lldfdd.setVisibility(View.GONE);
            } else if (sellerDialogJson.getData().getPopType() == 1) {//待付订单
                mrecordname.setText("待付订单");
                fragmentPersoncenterNeedpayday.setVisibility(View.VISIBLE);
                lldfdd.setVisibility(View.VISIBLE);
                sellerflag = 1;
                // Days left turn into a countdown label: overplus 2 shows 二日后违约, and any value
                // other than 3, 2 or 1, such as 0, shows 违约.
                if (sellerDialogJson.getData().getOverplus() == 3) {//还剩三天
                    fragmentPersoncenterNeedpayday.setText("三日后违约");
                } else if (sellerDialogJson.getData().getOverplus() == 2) {
                    fragmentPersoncenterNeedpayday.setText("二日后违约");
                } else if (sellerDialogJson.getData().getOverplus() == 1) {
                    fragmentPersoncenterNeedpayday.setText("一日后违约");
                } else {
                    fragmentPersoncenterNeedpayday.setText("违约");
                }
                fragmentPersoncenterNeedpaymoney.setText("" + sellerDialogJson.getData().getPaymentAmount());
                sellerloanId = sellerDialogJson.getData().getLoanId();
                // The pending-order popup opens each time a code-200 reply of this type arrives;
                // the reply JSON is passed on unchanged.
                SellerDialog.sellerPayDialog(getActivity(), Json);
            } else if (sellerDialogJson.getData().getPopType() == 2) {//逾期订单
                // The overdue branch hides the days text; the pending branch shows it again.
                fragmentPersoncenterNeedpayday.setVisibility(View.GONE);
                fragmentPersoncenterNeedpaymoney.setText("" + sellerDialogJson.getData().getPaymentAmount());
                mrecordname.setText("违约订单");
                sellerflag = 2;
                lldfdd.setVisibility(View.VISIBLE);
                sellerloanId = sellerDialogJson.getData().getLoanId();
                // The overdue popup likewise gets the raw reply JSON; sellerflag 2 routes the row
                // tap to SellerOverOrderActivity.
                SellerDialog.sellerOverDialog(getActivity(), Json);
            }
        } else if (sellerDialogJson.getCode() == 511) {//跳转到登陆页面
            MyTool.makeToast(getActivity(), "身份过期，重新登陆");
            LoginActivity.entrance(getActivity());
        }
    }


}
