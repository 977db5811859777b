/*
 * Runs a phone verification screen in two modes chosen by the flag intent extra: recovering a
 * password, or changing the bound phone number with the stored phone prefilled and locked. On
 * start it loads a captcha image tied to a tokenId, and tapping the image loads a new one. Sending
 * an SMS code needs a valid phone and a typed captcha and goes through GetIdenty. Confirming posts
 * phone, code and tokenId, and parisJson opens the next screen for the mode on a success reply.
 * Each of these requests sends whichever tokenId the latest image load set.
 */
package com.bribebex.turnright.login;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.person.Bangdingshouji1;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.GetIdenty;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Wangjimima extends Activity implements View.OnClickListener {
    private TextView tvtitle, queren;
    private ImageView ivl, ivr2;
    private Context context;
    private Button cxhq_pwd;
    private EditText phone_num;
    private EditText yanzhengma;
    private int flag;//flag=0的时候代表找回密码，flag=1的时候代表修改绑定手机号
    /**
     * Set on every getCodeImage call and also handed to the next screen, so a captcha refresh
     * between steps changes the token that later requests carry.
     */
    private String tokenId;
    private int x;
    @Bind(R.id.activity_forgetpassword_edittext_codeinput)
    EditText activityForgetpasswordEdittextCodeinput;//验证码
    @Bind(R.id.activity_forgetpassword_edittext_codeimage)
    ImageView activityForgetpasswordEdittextCodeimage;
    private TelephonyManager TelephonyMgr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_zhaohuimima);
        // Must run before initview, which sets a click listener on the bound captcha image;
        // without it that field is still null.
        ButterKnife.bind(this);
        // With no extra the flag is -1, which initview treats like phone-change mode because it
        // checks only for 0, while parisJson starts no screen for it.
        flag = getIntent().getIntExtra("flag", -1);
        initview();

        getCodeImage();
    }

    private void initview() {
        context = getApplicationContext();
        tvtitle = (TextView) this.findViewById(R.id.commontitle_str);
        phone_num = (EditText) findViewById(R.id.tel_num);
        if(flag == 0){
            tvtitle.setText("找回密码");
        }else{
            tvtitle.setText("修改绑定手机号");
            phone_num.setText((String) SPUtils.get(this,"Phone",""));
            phone_num.setEnabled(false);//填充手机号，并无法编辑
            phone_num.setFocusable(false);
        }

        yanzhengma = (EditText) findViewById(R.id.yanzhengma);
        queren = (TextView) findViewById(R.id.queren);
        cxhq_pwd = (Button) this.findViewById(R.id.cxhq_pwd);
        ivl = (ImageView) this.findViewById(R.id.ivl);
        ivr2 = (ImageView) findViewById(R.id.iv_delete);


        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        queren.setOnClickListener(this);
        cxhq_pwd.setOnClickListener(this);
        ivr2.setOnClickListener(this);
        activityForgetpasswordEdittextCodeimage.setOnClickListener(this);

        // The clear button shows only while the phone field has focus; in phone-change mode the
        // field cannot gain focus.
        phone_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ivr2.setVisibility(View.VISIBLE);
                } else {
                    ivr2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            case R.id.iv_delete:
                phone_num.setText("");
                break;
            case R.id.activity_forgetpassword_edittext_codeimage: {
                getCodeImage();
                break;
            }
            case R.id.cxhq_pwd: {

                // Checks run in order: empty phone, phone format, then empty captcha. Only the
                // first failure is shown, and no request is sent.
                if (phone_num.getText().toString().length() < 1) {
                    MyTool.makeToast(this, "手机号码不能为空");
                } else if (!UtilToos.isMatchPhone(phone_num.getText().toString())) {
                    MyTool.makeToast(this, "手机号码错误");
                } else if(activityForgetpasswordEdittextCodeinput.getText().toString().length() < 1){
                    MyTool.makeToast(this,"请输入图形验证码");
                } else {
                    GetIdenty getIdenty = new GetIdenty();
                    // Pairs the typed captcha with the current tokenId, the token of the image now
                    // on screen.
                    getIdenty.getYanzhenMa(this, phone_num.getText().toString(), "/API/1.0/member/sendPhoneCode.action", cxhq_pwd, 0,tokenId,activityForgetpasswordEdittextCodeinput.getText().toString());
                    // On a captcha error it shows a toast and reloads the image, which in password
                    // mode also replaces tokenId.
                    getIdenty.onErrorCodeClick(new GetIdenty.errorCodeClick(){
                        @Override
                        public void isError() {
                            MyTool.makeToast(Wangjimima.this,"图形验证码错误");
                            getCodeImage();  //出错后刷新图形验证码
                        }
                    });
                }
                break;
            }
            case R.id.queren: {
                findpwd();
                break;
            }
        }
    }

    //手机验证
    public void findpwd() {
        String phone = phone_num.getText().toString();
        String code = yanzhengma.getText().toString();
        // Only emptiness is checked here, not the phone format that the send-code button checks.
        if (phone.length() < 1) {
            MyTool.makeToast(this, "手机号码不能为空");
        } else if (code.length() < 1) {
            MyTool.makeToast(this, "请输入验证码");
        } else {
            OkHttpUtils.post()
                    .url(UrlBean.PhoneCode)
                    .addParams("tokenId", "" + tokenId)
                    .addParams("phone", phone)
                    .addParams("code", code)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Loger.v("--------11>", "失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            Loger.v("--------11>", "成功" + response);
                            parisJson(response);
                        }
                    });
        }
    }

    public void parisJson(String Json) {
        try {
            Loger.v("手机验证码的JSON", Json);
            JSONObject jsonObject = new JSONObject(Json);
            // Needs both status 200 and that exact message text; a reply with status 200 and any
            // other message still shows the wrong-code toast.
            if ((jsonObject.getInt("status") == 200)&&jsonObject.getString("message").equals("验证成功")) {
                // flag 0 opens UpdatePassWord and flag 1 opens Bangdingshouji1, each with the
                // phone and tokenId; any other flag opens nothing.
                if (flag == 0) {
                    Intent intent = new Intent(Wangjimima.this, UpdatePassWord.class);
                    intent.putExtra("phone", phone_num.getText().toString());
                    intent.putExtra("tokenId", tokenId);
                    startActivity(intent);
                } else if (flag == 1) {
                    Intent intent = new Intent(Wangjimima.this, Bangdingshouji1.class);
                    intent.putExtra("phone", phone_num.getText().toString());
                    intent.putExtra("tokenId", tokenId);
                    startActivity(intent);
                }
            }else{
                MyTool.makeToast(this,"验证码输入错误");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取图形验证码
    public void getCodeImage(){
        HashMap<String,String> map = new HashMap<>();
        map.put("","");
        // The sign is the MD5 of the sorted map text followed by a fixed key suffix; tokenId is
        // not part of it.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        // Password mode makes a fresh token on each call, e.g. a draw of 4821 gives "4821123456";
        // other modes reuse the stored Token value, with a fixed default when none is saved.
        if(flag==0){
            String ran= getRandomnumber();
            tokenId=ran+"123456";
        }else{
            tokenId=(String)SPUtils.get(this,"Token","123456");
        }

        OkHttpUtils.post()
                .url(UrlBean.ImageIdentifyCode)
                .addParams("sign", sign)
                .addParams("tokenId",tokenId )
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("------->wangjimima",e.toString());
                    }

                    @Override
                    public void onResponse(Bitmap response) {
                        activityForgetpasswordEdittextCodeimage.setImageBitmap(response);
                    }
                });
    }
    public String getRandomnumber(){
        Random r = new SecureRandom();
        // nextInt(9000) returns 0 to 8999, so adding 1000 gives 1000 to 9999, always four digits.
        x = r.nextInt(9000)+1000;
        return x+"";
    }
}
