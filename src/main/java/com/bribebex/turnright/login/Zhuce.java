/*
 * Runs the account registration screen: it collects a username, phone number, SMS code and
 * password, then registers, logs in and caches the new member's profile. A picture verification
 * code is loaded first; its value goes with the phone number to GetIdenty to request an SMS code.
 * On confirm, the fields are validated and NetController.register is called with an MD5 of the
 * password and a signature. On success, UserLogin posts the phone and password, PariseLoginJson
 * stores the token and member id, UserInfoData fetches the profile, and PaiserUserData saves it
 * through SPUtils before opening MainActivity. The static tokenId is sent with the picture, SMS
 * and register requests.
 */
package com.bribebex.turnright.login;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.LoginRequestBean;
import UrlHeader.UrlRequestBean.MemberInfoRequestBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.bribebex.turnright.util.GetIdenty;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class Zhuce extends Activity implements View.OnClickListener {
    /**
     * Clear icons ivr1, ivr2 and ivr4 empty ed1, ed2 and ed4; meditcode holds the picture code
     * that is sent with the SMS request.
     */
    private CheckBox cb;
    private EditText ed1, ed2, ed3, ed4, meditcode;
    private TextView tvtitle;
    private TextView tvqr;
    private TextView tvxy;//用户协议
    private TextView tvgz;//个人信息使用规则
    private ImageView ivl;
    private ImageView ivr1, ivr2, ivr4, mcodeimage;
    private Button bthq;
    private String name;
    private String phone;
    /**
     * Counts SMS code requests made by this activity instance; the third successful send blocks
     * any further requests.
     */
    private int cont = 0;
    private Dialog dialog;
    private Appcontext app;

    /**
     * Set once when the class is initialised, so every instance of this screen in the process
     * shares the same id. Static fields initialise in textual order and x has no initializer, so
     * the value getRandomnumber writes into x is kept.
     */
    private static String tokenId = getRandomnumber();
    private static int x;
    private ProgressDialog mprogressdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_zhuce);
        mprogressdialog = new ProgressDialog(this);
        mprogressdialog.setMessage("跳转中...");
        app = (Appcontext) getApplication();
        initview();
        // The picture code is requested straight away so it is ready before the user asks for an
        // SMS code.
        getCodeImage();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the shared countdown held by GetIdenty to stop, so it does not keep running after
        // this screen is gone.
        if (GetIdenty.daojishiThread != null) {
            GetIdenty.daojishiThread.setGoing(false);
        }
    }

    private void initview() {
        cb = (CheckBox) findViewById(R.id.cb);
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvqr = (TextView) findViewById(R.id.tvqr);
        tvxy = (TextView) findViewById(R.id.tvxy);
        tvgz = (TextView) findViewById(R.id.tvgz);
        bthq = (Button) findViewById(R.id.bthq);
        tvtitle.setText("用户注册");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivr1 = (ImageView) findViewById(R.id.ivr1);
        ivr2 = (ImageView) findViewById(R.id.ivr2);
        ivr4 = (ImageView) findViewById(R.id.ivr4);
        ed1 = (EditText) findViewById(R.id.ed1);
        ed2 = (EditText) findViewById(R.id.ed2);
        ed3 = (EditText) findViewById(R.id.ed3);
        ed4 = (EditText) findViewById(R.id.ed4);
        meditcode = (EditText) findViewById(R.id.activity_regeist_edittext_identigycode);
        meditcode.setOnClickListener(this);
        mcodeimage = (ImageView) findViewById(R.id.activity_regeist_codeimage);
        mcodeimage.setOnClickListener(this);
        ivl.setVisibility(View.VISIBLE);
        ivr1.setOnClickListener(this);
        ivr2.setOnClickListener(this);
        ivr4.setOnClickListener(this);
        tvqr.setOnClickListener(this);
        ivl.setOnClickListener(this);
        bthq.setOnClickListener(this);
        tvxy.setOnClickListener(this);
        tvgz.setOnClickListener(this);


        ed1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Each field shows its clear icon only while it has focus and hides it otherwise.
                if (b)
                    ivr1.setVisibility(View.VISIBLE);
                else
                    ivr1.setVisibility(View.GONE);
            }
        });
        ed2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    ivr2.setVisibility(View.VISIBLE);
                else
                    ivr2.setVisibility(View.GONE);
            }
        });
        ed4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    ivr4.setVisibility(View.VISIBLE);
                else
                    ivr4.setVisibility(View.GONE);
            }
        });
    }

    //判断验证码
    private void showdialog() {
        // Opens a dialog with a text field; its confirm button closes the dialog only when at
        // least one character was entered and otherwise shows a toast.
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.picture_dalog);
        final EditText edyzm = (EditText) dialog.findViewById(R.id.edyzm);
        final TextView tvqr = (TextView) dialog.findViewById(R.id.tvqr);
        dialog.show();
        tvqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edyzm.getText().toString().length() < 1) {
                    MyTool.makeToast(Zhuce.this, "输入不能为空");
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 过滤特殊字符，返回过滤后的字符
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
// 清除掉所有特殊字符
        String regEx = "[/\\:*?<>|\"\n\t!@#$%^&*()_+=-]";
        // The character class holds the listed punctuation plus newline and tab; the trailing '-'
        // is literal because it is last. For example "a_b!c" becomes "abc".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 下一個網絡請求-用戶注冊
     */
    private void toRegister() {
        // Reads the fields again rather than using the values checked in onClick; the caller has
        // already validated them.
        String phone = ed2.getText().toString();
        String checkcode = ed3.getText().toString();
        String pwd = ed4.getText().toString();
        String MD5pwd = CheckUserByMD5.getMD5(pwd);
        //注册发送时候点name生成
        String name = "匿名用户";
        HashMap<String, String> parmasMap = new HashMap<>();
        parmasMap.put("name", name);
        parmasMap.put("phone", phone);
        parmasMap.put("checkcode", checkcode);
        parmasMap.put("password", MD5pwd);
        // Signing scheme shared by every request here: MyTool.sort turns the map into a string,
        // the key suffix is appended, and the result is MD5-hashed.
        String sign = MyTool.sort(parmasMap);//参数排序
        String str_sing = CheckUserByMD5.getMD5(sign + "&key=YOUR_SIGN_KEY");//再加上key再md5
        String token = "" + tokenId;
        Loger.v("注册的时候1", "tokenId:" + tokenId + ",phone:" + phone + ",checkcode:" + checkcode);
        // Sends the MD5 of the password, not the raw text, and uses authServiceResult to handle
        // the reply.
        NetController.register(this, "加载中", token, phone, checkcode, MD5pwd, name, str_sing, authServiceResult);
    }

    /**
     * fild shows the server message and hides the progress dialog; Success continues only when
     * UtilToos.status accepts the reply.
     */
    private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String data) {
            MyTool.makeToast(Zhuce.this, data);
            Loger.v("注册是否成功", data);
            mprogressdialog.dismiss();
        }

        @Override
        public void Success(String data) {
            if (UtilToos.status(Zhuce.this, data)) {
                app.setDialog(1);
                Loger.v("注册是否成功", data);
                // The same phone and password are reused to log in at once, so the user does not
                // have to sign in separately.
                UserLogin(); //注册成功后就登陆，跳转到首页
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivl:
                finish();
                // Closes the screen and then lets UtilToos run its back handling.
                UtilToos.back(this);
                break;
            case R.id.ivr1:
                ed1.setText("");
                break;
            case R.id.ivr2:
                ed2.setText("");
                break;

            case R.id.activity_regeist_codeimage:
                getCodeImage();
                break;
            case R.id.bthq:
                phone = ed2.getText().toString();
                // Checks run in order and the first failure is shown: empty phone, bad phone
                // format, empty picture code, then the request limit.
                if (phone.length() < 1) {
                    MyTool.makeToast(this, "手机号码不能为空");
                    return;
                }
                if (!UtilToos.isMatchPhone(phone)) {
                    MyTool.makeToast(this, "手机号码错误");
                } else {
                    if (meditcode.length() < 1) {
                        MyTool.makeToast(this, "验证码不能为空");
                    } else {
                        // cont counts up after each send, so sends one to three go through and the
                        // fourth press shows the limit toast. A new activity instance starts again
                        // at zero.
                        if (cont == 3) {
                            MyTool.makeToast(Zhuce.this, "只能获取3次验证码");
                            return;
                        }
                        Loger.v("------注册", "填写的验证码：" + meditcode.getText().toString() + "用户的tokenId" + tokenId);
                        Loger.v("注册的时候2", tokenId + ",手机号码：" + ed2.getText().toString() + ",验证码:" + meditcode.getText().toString());
                        bthq.setClickable(true);
                        GetIdenty getIdenty = new GetIdenty();
                        // Sends the phone number, tokenId and picture code to the SMS endpoint;
                        // GetIdenty also receives bthq and 0.
                        getIdenty.getYanzhenMa(this, ed2.getText().toString(), "/API/1.0/member/sendPhoneCode.action", bthq, 0, tokenId + "", meditcode.getText().toString());
                        cont++;
                        // If the picture code is rejected, a new image is loaded so the user can
                        // try again with a fresh code.
                        getIdenty.onErrorCodeClick(new GetIdenty.errorCodeClick() {
                            @Override
                            public void isError() {
                                MyTool.makeToast(Zhuce.this, "图形验证码错误");
                                getCodeImage();
                            }
                        });
                    }
                }
                break;
            case R.id.ivr4:
                ed4.setText("");
                break;
            case R.id.tvqr:
                name = ed1.getText().toString();
                phone = ed2.getText().toString();
                String checkcode = ed3.getText().toString();
                String pwd = ed4.getText().toString();
                // Validates in order (username, phone, SMS code of at least 5 characters, then
                // password) and registers only when every check passes.
                if (!UtilToos.isMatchUsername(name)) {
                    MyTool.makeToast(this, "用户名格式错误");
                } else if (!UtilToos.isMatchPhone(phone)) {
                    MyTool.makeToast(this, "手机号码错误");
                } else if (checkcode.length() < 5) {
                    MyTool.makeToast(this, "验证码错误");
                } else if (!UtilToos.isMatchpass(pwd)) {
                    MyTool.makeToast(this, "只能输入6~16位包含字母和数字的密码");
                } else {
                    toRegister();
                }
                break;
            case R.id.tvxy:
                // Both links open DisplayNetContentActivity with the page address and a title in
                // the intent extras.
                String urlxy = "http://203.0.113.10:30001/protocolTemplate_3.html";
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", urlxy).putExtra("title", "向右转平台协议"));
                break;
            case R.id.tvgz:
                String urlgz = "http://203.0.113.10:30001/protocolTemplate_4.html";
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", urlgz).putExtra("title", "个人信息使用规则"));
                break;
            default:
                break;
        }
    }

    /**
     * 获取图片 验证码
     */
    public void getCodeImage() {
        HashMap<String, String> parmasMap = new HashMap<>();
        // The signed map holds one entry with an empty key and an empty value, because this
        // request has no other parameters to sign.
        parmasMap.put("", "");
        String sign = MyTool.sort(parmasMap);//参数排序
        String str_sing = CheckUserByMD5.getMD5(sign + "&key=YOUR_SIGN_KEY");//再加上key再md5
        Loger.v("注册的时候1", "tokenid:" + tokenId);
        OkHttpUtils
                .post()
                .url(UrlBean.ImageIdentifyCode)
                .addParams("sign", str_sing)
                .addParams("tokenId", tokenId + "")
                .build()
                .execute(new BitmapCallback() {
                    // On failure nothing changes and the previous image, if any, stays in place.
                    @Override
                    public void onError(final Request request, final Exception e) {
                    }
                    @Override
                    public void onResponse(Bitmap codeImage) {
                        mcodeimage.setImageBitmap(codeImage);
                    }
                });
    }

    public static String getRandomnumber() {
        int Max = 9999;
        int Min = 1000;
        // nextInt(9000) returns 0 to 8999, so adding 1000 gives a value from 1000 to 9999; for
        // example 0 gives 1000. The static x is also overwritten as a side effect.
        x = new SecureRandom().nextInt(Max - Min + 1) + Min;
        String Id = x + "";
        return Id;
    }


    /**
     * loginjson为json格式的用户名等数据和"sign"
     */
    public void UserLogin(){
        String username = ed2.getText().toString();
        String pwd = ed4.getText().toString();
        // 这里的map只用于生成sign签名，请求体由gson序列化
        Map<String, String> map = new HashMap<>();
        map.put("phone", username);
        map.put("password", CheckUserByMD5.getMD5(pwd));
        String str_sign = MyTool.sort(map);//参数排序
        String sign = CheckUserByMD5.getMD5(str_sign + "&key=YOUR_SIGN_KEY");//再加上key再md5

        String str_json = null;
        Gson gson = new Gson();
        LoginRequestBean loginRequestBean = new LoginRequestBean(username, CheckUserByMD5.getMD5(pwd));
        String LoginBodyJson = gson.toJson(loginRequestBean);
        // WebBaseBean wraps the JSON body, the sign and an empty string, and is serialised again
        // as the outer request.
        WebBaseBean webBaseBean = new WebBaseBean(LoginBodyJson, sign, "");
        String LoginJson = gson.toJson(webBaseBean);
        str_json = LoginJson;
        // The progress dialog is shown here and dismissed in both callbacks before any parsing
        // happens.
        mprogressdialog.show();
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.LoginUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(str_json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        Loger.v("------------->Login失败", e.toString());
                        mprogressdialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {

                        Loger.v("------------->Login成功", response);
                        Loger.v("---------->获取用户信息", "00UserInfoData");
                        mprogressdialog.dismiss();
                        PariseLoginJson(response);

                    }
                });
    }

    public void PariseLoginJson(String Json){
        Loger.v("---------->获取用户信息", "11UserInfoData");
        try {
            JSONObject jsonObject = new JSONObject(Json);
            // Code 500 shows data.message; code 200 continues the login. Any other code is
            // ignored, and malformed JSON is only printed.
            if (jsonObject.getInt("code") == 500) {
                MyTool.makeToast(this, (jsonObject.getJSONObject("data")).getString("message"));
            }else if (jsonObject.getInt("code") == 200 ) {
                Loger.v("---------->获取用户信息", "22UserInfoData");
                Gson gson = new Gson();
                LoginJsonOne loginJson = gson.fromJson(Json, LoginJsonOne.class);
                // MemberId is stored as an Integer parsed from the string id, and Token as the app
                // token; both are saved before the profile request.
                SPUtils.put(this, "MemberId", Integer.valueOf(loginJson.getData().getDataMap().getMemberId()));
                SPUtils.put(this, "Token", loginJson.getData().getAppToken());
                // Chains into the profile request, which uses the member id; the app token is only
                // logged.
                UserInfoData(loginJson.getData().getAppToken(), loginJson.getData().getDataMap().getMemberId() );
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void UserInfoData(String appToken, String mem){
        Loger.v("---------->保存数据", appToken+mem );
        // 这里的map只用于生成sign签名，请求体由gson序列化
        String memberId = mem ;
        Map<String, String> map = new HashMap<>();
        // The signature covers only memberId, which is also the only field in
        // MemberInfoRequestBean.
        map.put("memberId", memberId);
        String str_sign = MyTool.sort(map);//参数排序
        String sign = CheckUserByMD5.getMD5(str_sign + "&key=YOUR_SIGN_KEY");//再加上key再md5

        String str_json = null;
        Gson gson = new Gson();
        MemberInfoRequestBean infoRequestBean = new MemberInfoRequestBean(memberId);
        String UserInfoJson =gson.toJson(infoRequestBean);
        WebBaseBean webBaseBean = new WebBaseBean(UserInfoJson, sign, "");
        String Json = gson.toJson(webBaseBean);
        str_json = Json;
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.GetMemberInfoUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(str_json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        Loger.v("------------->Login获取用户信息失败", e.toString());

                    }

                    @Override
                    public void onResponse(String response) {

                        Loger.v("------------->Login获取用户信息成功", response);
                        PaiserUserData(response);

                    }
                });

    }
    public void PaiserUserData(String Json){

        Gson gson = new Gson();
        LoginJson loginJson = gson.fromJson(Json, LoginJson.class);
        // A reply that parses to null, or has no data, dismisses the dialog and stops without
        // marking the user as logged in.
        if (loginJson == null || loginJson.getData() == null) {
            mprogressdialog.dismiss();
            return;
        }
        SPUtils.put(this,"Type",loginJson.getData().getType() );
        // Birth is stored only when present; every other profile field is written as returned,
        // even when empty.
        if  (loginJson.getData().getBirth()!=null) {
            SPUtils.put(this, "Birth", loginJson.getData().getBirth());
        }

        SPUtils.put(this,"Uid",loginJson.getData().getUid() );
        SPUtils.put(this,"Phone",loginJson.getData().getPhone() );
        SPUtils.put(this,"Path",loginJson.getData().getPath() );
        SPUtils.put(this,"Name",loginJson.getData().getName() );
        SPUtils.put(this,"CardNum",loginJson.getData().getCardnum() );
        SPUtils.put(this,"Sex",loginJson.getData().getSex() );
        SPUtils.put(this,"Email",loginJson.getData().getEmail() );
        SPUtils.put(this,"CardType",loginJson.getData().getCardtype() );
        SPUtils.put(this,"EmailType",loginJson.getData().getEmailtype() );
        SPUtils.put(this,"InviteCode",loginJson.getData().getInvitecode() );
        SPUtils.put(this,"IsLock",loginJson.getData().getIslock() );
        SPUtils.put(this,"IsHost",loginJson.getData().getIshost() );
        // ISLOGIN is set last, after every profile field is saved.
        SPUtils.put(this,"ISLOGIN",true);

        mprogressdialog.dismiss();
        Intent i4 = new Intent(this, MainActivity.class);
        // MainActivity receives isChecked = 3; finish() removes this screen from the back stack so
        // Back does not return to it.
        i4.putExtra("isChecked",3);
        startActivity(i4);
        finish();
    }

}
