/*
 * Runs the screen for binding a new phone number: the user types the number, a picture captcha and
 * an SMS code, and the activity asks for the SMS code and then submits the number and code for
 * verification. tokenId is shared state. getCodeImage reads it from preferences and sends it with
 * the captcha request, and both later requests reuse it along with the typed captcha, so each
 * reload of the image also refreshes the token. A successful verification stores the number under
 * "Phone" in SPUtils and closes the activity. Requests are signed with an MD5 over sorted
 * parameters plus a fixed key.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class Bangdingshouji1 extends Activity implements View.OnClickListener {
    private Appcontext app;
    /**
     * Stays 0 unless UtilToos.isLogin reports a logged-in user when the activity is created.
     */
    private int memberId = 0;
    private ImageView ivl, ivr1;
    private Button bthq;
    private TextView tvtitle, tvqr;
    private EditText ed1,ed2;
    /**
     * Filled by ButterKnife.bind in onCreate through the generated view binder; both fields are
     * null before that call.
     */
    @Bind(R.id.activity_bingphone_imagecode1)
    ImageView activityBingphoneImagecode1;
    @Bind(R.id.activity_bingphone_editext_inputcoe1)
    EditText activityBingphoneEditextInputcoe1;
    /**
     * Set by getCodeImage from the stored "Token" value before the captcha request goes out, then
     * sent with the SMS code request and the final verification.
     */
    private String tokenId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_bangdingshouji1);
        // Must run before initview, which sets a click listener on the bound captcha image and
        // would otherwise hit a null field.
        ButterKnife.bind(this);
        app = (Appcontext) getApplication();
        if (UtilToos.isLogin(this)) {
            memberId = app.getMember().getId();
        }
        initview();
        // Loads the first captcha and sets tokenId, so the buttons have a token to send.
        getCodeImage();

    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvqr =(TextView)findViewById(R.id.tvqr);
        ed1 = (EditText) findViewById(R.id.ed1);
        ed2 = (EditText) findViewById(R.id.ed2);
        tvtitle.setText("设置新绑定手机号");
        bthq = (Button) findViewById(R.id.bthq);
        bthq.setOnClickListener(this);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivr1 = (ImageView) findViewById(R.id.ivr1);
        activityBingphoneImagecode1.setOnClickListener(this);
        ivr1.setOnClickListener(this);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        tvqr.setOnClickListener(this);
        // Shows the ivr1 icon only while the trimmed phone text is non-empty, so a field holding
        // only spaces hides it.
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ed_str = ed1.getText().toString().trim();
                if (TextUtils.isEmpty(ed_str)) {
                    ivr1.setVisibility(View.GONE);
                } else {
                    ivr1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
            case R.id.bthq:
                // Checks run in order: empty number, bad format by UtilToos.isMatchPhone, then
                // empty captcha. Only the first failure is reported, and no request is sent until
                // all three pass.
                if (ed1.getText().toString().length() < 1) {
                    MyTool.makeToast(this, "手机号为空");
                } else if (!UtilToos.isMatchPhone(ed1.getText().toString())) {
                    MyTool.makeToast(this, "手机号码格式错误");
                } else if(activityBingphoneEditextInputcoe1.getText().length()<1) {
                    MyTool.makeToast(this, "请输入图片验证码");
                }else{
                    GetIdenty getIdenty = new GetIdenty();
                    // Passes the button so GetIdenty can act on it, along with the current tokenId
                    // and the typed captcha text.
                    getIdenty.getYanzhenMa(this, ed1.getText().toString(), "/API/1.0/member/sendPhoneCode.action", bthq, 0,tokenId,activityBingphoneEditextInputcoe1.getText().toString());
                    // When GetIdenty reports a wrong captcha, a fresh image is loaded, which also
                    // rereads tokenId for the next try.
                    getIdenty.onErrorCodeClick(new GetIdenty.errorCodeClick() {
                        @Override
                        public void isError() {
                            MyTool.makeToast(Bangdingshouji1.this, "图形验证码错误");
                            getCodeImage();
                        }
                    });
                }
                break;
            case R.id.tvqr:
                shangchuan();
                break;
            case R.id.activity_bingphone_imagecode1:
                getCodeImage();
                break;
            default:
                break;
        }
    }

    private void shangchuan() {
        // An empty phone, captcha or code all give the same toast. The phone format is checked
        // only after all three are present.
        if (ed1.getText().toString().length() < 1) {
            MyTool.makeToast(this, "信息不全");
        }else if(activityBingphoneEditextInputcoe1.getText().toString().length()<1){
            MyTool.makeToast(this, "信息不全");
        } else if (ed2.getText().toString().length() < 1) {
            MyTool.makeToast(this, "信息不全");
        } else {
            final ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
            String newMemberPwd = ed2.getText().toString();
            String newPhone = ed1.getText().toString();
            if (!UtilToos.isMatchPhone(newPhone)) {
                MyTool.makeToast(this, "请输入正确手机号码");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("code", "" + ed2.getText().toString());
            map.put("phone", "" + ed1.getText().toString());
            // The signature covers only code and phone; tokenId is sent alongside but is not in
            // the signed map.
            String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
            pair.add(new BasicNameValuePair("code", "" + ed2.getText().toString()));
            pair.add(new BasicNameValuePair("tokenId", "" + tokenId));
            pair.add(new BasicNameValuePair("sign", sign));
            pair.add(new BasicNameValuePair("phone", "" + ed1.getText().toString()));
            HttpRequest.create(new AsyncTask(this, "/API/1.0/member/VerificationCode.action", "上传中", pair, new HttpRequest.onServiceResult() {
                @Override
                public void Success(String result) {
                    Loger.v("______>", "" + result);
                    // UtilToos.status decides success from the response body. Only then is the new
                    // number saved and the screen closed; otherwise a generic error toast is
                    // shown.
                    if (UtilToos.status(Bangdingshouji1.this, result)) {
                        SPUtils.put(Bangdingshouji1.this,"Phone",ed1.getText().toString());
                        finish();
                    }else {
                        MyTool.makeToast(Bangdingshouji1.this, "未知错误");
                    }
                }

                @Override
                public void fild(String errorMessage) {
                    MyTool.makeToast(Bangdingshouji1.this, errorMessage);
                }
            }));
        }
    }

    /**
     * Requests a captcha bitmap signed with the same key scheme. tokenId is updated before the
     * request is built, so callers see the new value at once even though the image arrives later.
     */
    public void getCodeImage() {

        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        // Falls back to a fixed default when no "Token" preference exists.
        tokenId = (String) SPUtils.get(this, "Token", "123456");
        OkHttpUtils.post().url(UrlBean.ImageIdentifyCode)
                .addParams("sign", sign)
                .addParams("tokenId", tokenId)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("------->wangjimima", e.toString());

                    }

                    @Override
                    public void onResponse(Bitmap response) {
                        activityBingphoneImagecode1.setImageBitmap(response);

                    }
                });

    }
}
