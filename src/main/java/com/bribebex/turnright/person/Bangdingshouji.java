/*
 * Screen for entering a new phone number to bind: it loads an image captcha, requests an SMS code
 * for the typed number, then submits a code for verification. onCreate binds the annotated views
 * and reads the logged-in member's phone, and initview wires the clicks and fetches the first
 * captcha. getCodeImage sets the tokenId field, and the send-code branch of onClick sends that
 * same tokenId with the typed captcha, so a captcha fetch has to run before a code is requested.
 * shangchuan posts the phone read in onCreate with the code from ed2, and it moves on to
 * Bangdingshouji1 only when the reply is "0".
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.GetIdenty;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Bangdingshouji extends Activity implements View.OnClickListener {

    /**
     * Starts empty and is replaced only in onCreate when the user is logged in, so otherwise
     * shangchuan sends an empty phone.
     */
    private String phone = "";
    private EditText edit1;
    private ImageView ivl;
    private TextView tvtitle;
    private ImageView ivr1;
    private TextView tv1;
    private TextView tvqr;
    private EditText ed2;
    private Appcontext app;
    @Bind(R.id.activity_bingphone_editext_inputcoe)
    EditText activityBingphoneEditextInputcoe;
    @Bind(R.id.activity_bingphone_imagecode)
    ImageView activityBingphoneImagecode;
    private String tokenId;
    @Bind(R.id.l)
    ImageView l;
    private Button bthq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_bangdingshouji);
        // Must run before initview, which calls setOnClickListener on the bound
        // activityBingphoneImagecode field; without the binding that field is null and initview
        // throws.
        ButterKnife.bind(this);
        app = (Appcontext) getApplication();
        if (UtilToos.isLogin(this)) {
            phone = app.getMember().getPhone();
        }
        initview();

    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tv1 = (TextView) findViewById(R.id.tv1);
        tvqr = (TextView) findViewById(R.id.tvqr);
        ed2 = (EditText) findViewById(R.id.ed3);
        tvtitle.setText("设置新绑定手机号");
         bthq = (Button) findViewById(R.id.bthq);
        bthq.setOnClickListener(this);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivr1 = (ImageView) findViewById(R.id.btn_clear);
        activityBingphoneImagecode.setOnClickListener(this);
        ivr1.setOnClickListener(this);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        tvqr.setOnClickListener(this);
        edit1 = (EditText) findViewById(R.id.edit1);
        getCodeImage();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                edit1.setText("");
                break;
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            case R.id.bthq:
                // Checks run in order: empty number, then format through UtilToos.isMatchPhone,
                // then empty captcha text. Only the first failing check shows a toast, and no
                // request is sent.
                if (edit1.getText().toString().length() < 1) {
                    MyTool.makeToast(this, "手机号为空");
                } else if (!UtilToos.isMatchPhone(edit1.getText().toString())) {
                    MyTool.makeToast(this, "手机号码格式错误");
                } else if (activityBingphoneEditextInputcoe.getText().length()<1){
                    MyTool.makeToast(this,"请输入图片验证码");
                }else {
                    GetIdenty getIdenty = new GetIdenty();
                    getIdenty.getYanzhenMa(this, edit1.getText().toString(), "VerificationCode.action", bthq, 0,tokenId,activityBingphoneEditextInputcoe.getText().toString());

                    // When GetIdenty reports a wrong captcha, this shows a toast and calls
                    // getCodeImage, which loads a fresh image and re-reads tokenId.
                    getIdenty.onErrorCodeClick(new GetIdenty.errorCodeClick() {
                        @Override
                        public void isError() {
                            MyTool.makeToast(Bangdingshouji.this, "图形验证码错误");
                            getCodeImage();
                        }
                    });
                }
                break;
            case R.id.tvqr:
                shangchuan();
                break;
            case R.id.activity_bingphone_imagecode:
                getCodeImage();
                break;
        }
    }


    private void shangchuan() {
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        String code = ed2.getText().toString();
        // The "" + prefix makes a null phone or code become the text "null" instead of a null
        // value.
        pair.add(new BasicNameValuePair("phone", "" + phone));
        pair.add(new BasicNameValuePair("code", "" + code));
        HttpRequest.create(new AsyncTask(Bangdingshouji.this, "verifyCardNoForForgetPass.action", "上传中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // The whole reply string is compared. "0" closes this screen and opens
                    // Bangdingshouji1, "1" to "3" show specific failure toasts, and any other
                    // text, such as "00" or " 0", gets the generic toast.
                    if (result.equals("0")) {
                        MyTool.makeToast(Bangdingshouji.this, "绑定成功");
                        finish();
                        startActivity(new Intent(Bangdingshouji.this, Bangdingshouji1.class));
                    } else if (result.equals("1")) {
                        MyTool.makeToast(Bangdingshouji.this, "验证失败");
                    } else if (result.equals("2")) {
                        MyTool.makeToast(Bangdingshouji.this, "验证码不正确");
                    } else if (result.equals("3")) {
                        MyTool.makeToast(Bangdingshouji.this, "验证码与绑定号码不一致");
                    } else {
                        MyTool.makeToast(Bangdingshouji.this, "其他错误");
                    }
                } catch (Exception e) {
                    // Reached if result is null, because equals on null throws
                    // NullPointerException, or if any toast or activity call throws.
                    MyTool.makeToast(Bangdingshouji.this, getString(R.string.error));
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Bangdingshouji.this, errorMessage);
            }
        }));
    }
    public void getCodeImage() {
         HashMap<String, String> map = new HashMap<String, String>();
        map.put("", "");
        String md5 = MyTool.sort(map);
        // The output of MyTool.sort is joined to a fixed key suffix and hashed by
        // CheckUserByMD5.getMD5 to form the sign parameter.
        String sign = CheckUserByMD5.getMD5(md5 + "&key=YOUR_SIGN_KEY");
        // Falls back to "123456" when no Token is stored. The value stays in the field, so the
        // later SMS request sends the same tokenId as this captcha request.
        tokenId = (String) SPUtils.get(this, "Token", "123456");
        OkHttpUtils
                .post()
                .url(UrlBean.ImageIdentifyCode)
                .addParams("sign", sign)
                .addParams("tokenId", tokenId)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Failures are only logged; the previous image, or none, stays on screen,
                        // and tokenId keeps the value just read.
                        Loger.v("------->wangjimima", e.toString());
                    }

                    @Override
                    public void onResponse(Bitmap response) {
                        activityBingphoneImagecode.setImageBitmap(response);
                    }
                });
    }
}
