/*
 * Signs a user in with a phone number and password, then fetches and stores the member profile
 * before opening the main screen. A click on the login button runs decide, which checks the
 * fields; UserLogin then posts a signed request and PariseLoginJson reads the reply. On code 200
 * the member id and token are saved, and UserInfoData posts a second signed request whose reply
 * PaiserUserData stores field by field before starting MainActivity and closing this screen. The
 * progress dialog is shown in UserLogin and dismissed when a login reply or error arrives.
 */
package com.bribebex.turnright.login;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.LoginRequestBean;
import UrlHeader.UrlRequestBean.MemberInfoRequestBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.MainActivity;
import com.bribebex.turnright.R;
import com.bribebex.turnright.login.JsonClass.LoginJson;
import com.bribebex.turnright.login.JsonClass.LoginJsonOne;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener {

    private TextView tvtitle;
    private ImageView ivl;
    private TextView tv1;
    private TextView tv2;
    private TextView login_btn;
    private EditText msgText;
    private EditText ed1;
    private EditText ed2;
    private Appcontext app;
    private ImageView btn_clear1;
    private ImageView btn_clear;
    private ProgressDialog mprogressdialog;
    private TelephonyManager TelephonyMgr;
    public final static String DATABASE = "Database";
    public final static String tk = "token";
    public static boolean isForeground = false;
    private static final String TAG = "JPush";
    String uniqueId;
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // One dialog is reused for every attempt; it is shown in UserLogin and dismissed by the
        // reply handlers.
        mprogressdialog = new ProgressDialog(this);
        mprogressdialog.setMessage("登录中...");
        app = (Appcontext) getApplication();
        TelephonyMgr = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        initeview();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initeview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        login_btn = (TextView) findViewById(R.id.login_btn);
        btn_clear = (ImageView) findViewById(R.id.btn_clear);
        btn_clear1 = (ImageView) findViewById(R.id.btn_clear1);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        ed1 = (EditText) findViewById(R.id.edit1);
        ed2 = (EditText) findViewById(R.id.ed2);
        tvtitle.setText("用户登录");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_clear1.setOnClickListener(this);

        // Each clear icon is shown only while its own field holds focus, and is hidden, not
        // removed, when focus leaves.
        ed1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg1) {
                    btn_clear.setVisibility(View.VISIBLE);
                } else {
                    btn_clear.setVisibility(View.INVISIBLE);
                }

            }
        });
        ed2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg1) {
                    btn_clear1.setVisibility(View.VISIBLE);
                } else {
                    btn_clear1.setVisibility(View.INVISIBLE);
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This icon belongs to the phone field but empties both fields, so a new phone number
            // starts with an empty password; btn_clear1 empties only the password.
            case R.id.btn_clear:
                ed1.setText("");
                ed2.setText("");
                break;
            case R.id.btn_clear1:
                ed2.setText("");
                break;
            case R.id.login_btn:
                decide();
                break;

            case R.id.tv1:
                // Both registration and password recovery finish this screen, so pressing back
                // from them does not return to login.
                startActivity(new Intent(this, Zhuce.class));
                finish();
                break;
            case R.id.tv2:
                startActivity(new Intent(this, Wangjimima.class).putExtra("flag", 0));
                finish();
                break;
            case R.id.ivl:
                finish();
                break;
            default:
                break;
        }

    }


    /**
     * Checks run in order: an empty box first, then the password rule in UtilToos.isMatchpass;
     * only when both pass is a request sent, and each failing branch shows just one message.
     */
    private void decide() {
        //判断用户名和密码
        if (ed1.getText().length() < 1 || ed2.getText().length() < 1) {
            MyTool.makeToast(LoginActivity.this, "用户名或密码不能为空");
        } else if (!UtilToos.isMatchpass(ed2.getText().toString())){
            MyTool.makeToast(LoginActivity.this, "只能输入6~16位包含字母和数字的密码");
        }else{
            UserLogin();
        }
    }
    /**
     * 登录的网络请求
     */
    public void UserLogin(){
        Loger.v("login", UrlBean.LoginUrl);
        mprogressdialog.show();
        String username = ed1.getText().toString();
        String pwd = ed2.getText().toString();
        //产生签名
        Map<String,String> map1 = new HashMap<>();
        map1.put("phone",username);
        // The password never leaves as typed: its MD5 digest is both signed here and placed in the
        // request body.
        map1.put("password",CheckUserByMD5.getMD5(pwd));
        // The map holds the same two values that go in the body, phone and hashed password, and
        // the signature is the MD5 of MyTool.sort's string for the map followed by "&key=" and the
        // key.
        String sign = MyTool.sort(map1) + "&key=" + "YOUR_SIGN_KEY";
        sign = CheckUserByMD5.getMD5(sign);//签名
        //产生返回给服务器的json格式数据
        Gson gson = new Gson();
        //第一次封装的data
        LoginRequestBean loginRequestBean = new LoginRequestBean(username,CheckUserByMD5.getMD5(pwd));
        // The request is wrapped twice: the login fields are serialized to a JSON string, and that
        // string becomes the first argument of WebBaseBean beside the signature and an empty third
        // value, so the body carries JSON text inside JSON.
        String requestData = gson.toJson(loginRequestBean);
        //第二次封装，携带签名
        WebBaseBean webBaseBean = new WebBaseBean(requestData,sign,"");
        String login_json = gson.toJson(webBaseBean);
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.LoginUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(login_json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("------------->Login失败", e.toString());
                        // On a network failure the dialog is dismissed here, because
                        // PariseLoginJson, which normally does it, never runs.
                        mprogressdialog.dismiss();
                        MyTool.makeToast(LoginActivity.this, "请检查网络是否连接");
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("------------->Login成功", response);
                        Loger.v("---------->获取用户信息", "00UserInfoData");
                        PariseLoginJson(response);
                    }
                });
    }
    /**
     * 解析登录的服务器返回json数据
     */
    public void PariseLoginJson(String Json){
        // The dialog is dismissed before parsing, so it is gone whatever the code is, including
        // while the profile request that may follow is running.
        mprogressdialog.dismiss();
        Loger.v("---------->获取用户信息", "11UserInfoData");
        try {
            JSONObject jsonObject = new JSONObject(Json);
            // Only codes 500 and 200 act: 500 shows the server's data.message, 200 continues the
            // sign-in, and any other code, or a JSONException, ends with no message while the user
            // stays on this screen.
            if (jsonObject.getInt("code")==500){
                MyTool.makeToast(LoginActivity.this, jsonObject.getJSONObject("data").getString("message"));
            }else if (jsonObject.getInt("code")==200){
                Loger.v("---------->获取用户信息", "22UserInfoData");
                MyTool.makeToast(LoginActivity.this, "登陆成功");
                Gson gson = new Gson();
                // The same reply is read again with Gson into LoginJsonOne to reach the nested
                // data and token; the member id arrives as a string and is passed to SPUtils as an
                // Integer, so MemberId is stored as a number while Token stays a string.
                LoginJsonOne loginJsonOne = gson.fromJson(Json,LoginJsonOne.class);
                //全局保存UerId
                SPUtils.put(LoginActivity.this, "MemberId", Integer.valueOf(loginJsonOne.getData().getDataMap().getMemberId()));
                //全局保存token
                SPUtils.put(LoginActivity.this, "Token", loginJsonOne.getData().getAppToken());
                // The token and member id are passed straight on rather than read back from
                // storage.
                UserInfoData(loginJsonOne.getData().getAppToken(),loginJsonOne.getData().getDataMap().getMemberId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 登陆成功获取用户信息
     * @param tokenId
     * @param memberid
     */
    public void UserInfoData(final String tokenId, final String memberid) {
        Loger.v("---------->保存数据",memberid);
        String memberId =memberid;
        //产生签名
        Map<String, String> localMap = new HashMap<String, String>();
        // Only the member id is signed here, with the same "&key=" suffix and MD5 step as the
        // login request.
        localMap.put("memberId", memberId);
        String sign = MyTool.sort(localMap) + "&key=" + "YOUR_SIGN_KEY";
        sign = CheckUserByMD5.getMD5(sign);
        //产生返回给服务器的json格式数据
        Gson gson = new Gson();
        //第一次封装
        MemberInfoRequestBean personInfo = new MemberInfoRequestBean(memberId);
        String requestData = gson.toJson(personInfo);
        //第二次封装，携带签名
        WebBaseBean weBaseBean = new WebBaseBean(requestData,sign,"");
        String getjson = gson.toJson(weBaseBean);
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.GetMemberInfoUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(getjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The dialog was already dismissed after login, so a failure here only
                        // logs, and the user stays on this screen although MemberId and Token are
                        // already stored.
                        Loger.v("------------->Login获取用户信息失败", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("------------->Login获取用户信息成功", response);
                        PaiserUserData(response);
                    }
                });
    }

    /**
     * 解析获取的数据
     * @param Json
     */
    public void PaiserUserData(String Json){
        Gson gson = new Gson();
        LoginJson loginJson = gson.fromJson(Json,LoginJson.class);
        // A reply that Gson reads as null or without data ends here, before any field is stored,
        // so ISLOGIN is not set.
        if (loginJson == null || loginJson.getData() == null) {
            mprogressdialog.dismiss();
            return;
        }
        SPUtils.put(LoginActivity.this, "Type", loginJson.getData().getType());
        // Birth is written only when present, so a value stored earlier stays when the server
        // omits it; the other fields are passed on as returned.
        if(loginJson.getData().getBirth()!= null){
            SPUtils.put(LoginActivity.this, "Birth", loginJson.getData().getBirth());
        }
        SPUtils.put(LoginActivity.this, "Uid", loginJson.getData().getUid());
        SPUtils.put(LoginActivity.this, "Phone", loginJson.getData().getPhone());
        SPUtils.put(LoginActivity.this, "Path", loginJson.getData().getPath());
        SPUtils.put(LoginActivity.this, "Name", loginJson.getData().getName());
        SPUtils.put(LoginActivity.this, "CardNum", loginJson.getData().getCardnum());
        SPUtils.put(LoginActivity.this, "Sex", loginJson.getData().getSex());
        SPUtils.put(LoginActivity.this, "Email", loginJson.getData().getEmail());
        SPUtils.put(LoginActivity.this, "CardType", loginJson.getData().getCardtype());
        SPUtils.put(LoginActivity.this, "EmailType", loginJson.getData().getEmailtype());
        SPUtils.put(LoginActivity.this, "InviteCode", loginJson.getData().getInvitecode());
        SPUtils.put(LoginActivity.this, "IsLock", loginJson.getData().getIslock());
        SPUtils.put(LoginActivity.this, "IsHost",loginJson.getData().getIshost());
        // ISLOGIN is set only after all profile fields, so it marks a sign-in whose profile step
        // also completed.
        SPUtils.put(LoginActivity.this, "ISLOGIN", true);
        mprogressdialog.dismiss();
        Intent i4 = new Intent(LoginActivity.this, MainActivity.class);
        i4.putExtra("isChecked", 2);
        startActivity(i4);
        // finish removes the login screen, so back from MainActivity does not return to it.
        finish();
    }
}
