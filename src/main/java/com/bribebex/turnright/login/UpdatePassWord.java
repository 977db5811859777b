/*
 * Sets a new password for a phone number that arrives, together with a tokenId, in the launching
 * intent. onCreate sets the layout, lets ButterKnife fill the view fields, then reads phone and
 * adds listeners; the confirm button runs suredata, which checks the two entries and posts them,
 * and paiseJson opens the login screen when the reply's status is 200.
 */
package com.bribebex.turnright.login;

import UrlHeader.UrlBean;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePassWord extends Activity implements View.OnClickListener {
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_updatepassword_inputnewword)
    EditText activityUpdatepasswordInputnewword;
    @Bind(R.id.activity_updatepassword_inputnewwordagain)
    EditText activityUpdatepasswordInputnewwordagain;
    @Bind(R.id.activity_updatepassword_sure)
    TextView activityUpdatepasswordSure;
    private TelephonyManager TelephonyMgr;
    private String phone;
    private String tokenId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pass_word);
        // A missing extra leaves tokenId, and likewise phone in initview, null.
        tokenId = getIntent().getStringExtra("tokenId");
        // bind must follow setContentView, because the binder looks the ids up in the content, and
        // must precede initview, which uses the bound fields.
        ButterKnife.bind(this);
        initview();
        initlistener();
    }

    private void initview() {
        phone = getIntent().getStringExtra("phone");
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText("修改密码");
    }

    private void initlistener() {
        ivl.setOnClickListener(this);
        activityUpdatepasswordSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_updatepassword_sure:
                suredata();
                break;
            case R.id.ivl:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Checks stop at the first failure: first entry empty, second empty, entries differ, then the
     * UtilToos.isMatchpass rule; only input passing all four is sent.
     */
    public void suredata(){
        String inputnewword = activityUpdatepasswordInputnewword.getText().toString();
        String inputnewwordagain = activityUpdatepasswordInputnewwordagain.getText().toString();
        Loger.v("----->updatepassword", inputnewword.length()+"------"+inputnewwordagain.length());
        if (inputnewword.length()<1){
            MyTool.makeToast(UpdatePassWord.this,"请输入密码");
        }else if(inputnewwordagain.length()<1){
            MyTool.makeToast(UpdatePassWord.this,"请再次输入密码");
        }else if(!inputnewword.equals(inputnewwordagain)){
            MyTool.makeToast(UpdatePassWord.this,"两次输入密码不一致");
        }else if (!UtilToos.isMatchpass(inputnewwordagain)){
            MyTool.makeToast(UpdatePassWord.this,"只能输入6~16位包含字母和数字的密码");
        }else {
            Loger.v("----->updatepassword", "*****"+phone);
            // This is a form post, unlike the login's JSON body; both password fields carry the
            // MD5 of the typed text, and since the entries were checked equal the two digests are
            // the same.
            OkHttpUtils
                    .post()
                    .url(UrlBean.ForgetUpdatePassWord)
                    .addParams("phone", phone)
                    .addParams("newPassword", CheckUserByMD5.getMD5(inputnewword))
                    .addParams("comfirPassword", CheckUserByMD5.getMD5(inputnewwordagain))
                    .addParams("tokenId", tokenId)
                    .build()
                    .execute(new StringCallback()
                    {
                        @Override
                        public void onError(Request request, Exception e)
                        {
                            // A network failure, like any status other than 200, only logs, so the
                            // screen stays open with no message.
                            Loger.v("----->updatepassword", "失败");
                        }

                        @Override
                        public void onResponse(String response)
                        {
                            Loger.v("----->updatepassword", "成功" + response);
                            paiseJson(response);
                        }
                    });

        }
    }

    /**
     * 解析数据--密码修改成功后跳转到登录页面，让用户输入密码登录
     * @param Json
     */
    public void paiseJson(String Json){
        try {
            JSONObject jsonObject = new JSONObject(Json);
            // Success is read from the key status, not code as in the login reply; a missing key
            // throws JSONException, which is caught and printed.
            if (jsonObject.getInt("status")==200){
                Loger.v("----->updatepassword","修改密码成功");
                // Opens the login screen from com.pelrinex.ui.activity through its entrance
                // method, passing only this context.
                com.pelrinex.ui.activity.LoginActivity.entrance(UpdatePassWord.this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
