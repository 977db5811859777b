/*
 * Lets the user change their password by entering the current, new and confirmed password in three
 * fields. onClick checks the input and then calls savePassword, which hashes each value with MD5,
 * signs the request and posts it with the app's token through NetControl.postprogress. When a
 * response passes UtilToos.status, zhuceServiceResult opens the login screen, clears SPUtils
 * storage and finishes, so the user has to log in again. The back icon finishes the screen and
 * calls UtilToos.back.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import UrlHeader.UrlBeanOther;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;

import java.util.HashMap;

/**
 * 类描述： 修改登录密码
 */
public class Jiaoyimima extends Activity implements View.OnClickListener {
    private TextView tvtitle;
    private EditText eddq, edxmm, edqrmm;
    /**
     * Holds the Application cast to Appcontext, which savePassword uses for the member id and the
     * token.
     */
    private Appcontext app;
    private TextView tvqr;
    private ImageView ivl;//若现后退按钮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_jiaoyimima);
        app = (Appcontext) getApplication();
        // Must run after setContentView, because findViewById needs the inflated layout.
        initeview();
    }

    /**
     * 初始化
     */
    private void initeview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("修改登录密码");
        tvqr = (TextView) findViewById(R.id.tvqr);
        eddq = (EditText) findViewById(R.id.eddq);
        edxmm = (EditText) findViewById(R.id.edxmm);
        edqrmm = (EditText) findViewById(R.id.edqrmm);
        tvqr.setOnClickListener(this);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        ivl.setImageResource(R.drawable.towards);
        ivl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            case R.id.tvqr:
                // The checks run in order and only the first failure is shown. The empty test uses
                // equals(""), so input made only of spaces gets past it.
                if (eddq.getText().toString().equals("")) {
                    MyTool.makeToast(Jiaoyimima.this, "请输入当前密码");
                } else if (edxmm.getText().toString().equals("")) {
                    MyTool.makeToast(Jiaoyimima.this, "请输入新密码");
                } else if (edqrmm.getText().toString().equals("")) {
                    MyTool.makeToast(Jiaoyimima.this, "请输入确认新密码");
                } else if (!edxmm.getText().toString().equals(edqrmm.getText().toString())) {
                    MyTool.makeToast(Jiaoyimima.this, "两次密码输入不一致");
                } else if (!UtilToos.isMatchpass(edqrmm.getText().toString())) {
                    MyTool.makeToast(Jiaoyimima.this, "只能输入6~16位包含字母和数字的密码");
                } else {

                    savePassword();//保存修改后的密码

                }
                break;
            default:
                break;
        }
    }


    /**
     * 保存
     */
    private void savePassword() {
        // app.getMember() must be non-null here, so a member has to be logged in. Appending ""
        // turns the id into a String.
        String memberId=app.getMember().getId()+"";
        // Only the MD5 digests of the three fields are put in the map and posted, not the typed
        // text.
        String oldPass=CheckUserByMD5.getMD5(eddq.getText().toString());
        String newPassword=CheckUserByMD5.getMD5(edxmm.getText().toString());
        // This digest always equals newPassword, because onClick only reaches savePassword when
        // the two texts are equal.
        String comfirPassword=CheckUserByMD5.getMD5(edqrmm.getText().toString());
        HashMap<String,String> map=new HashMap<String,String>();
        map.put("memberId",memberId+"");
        map.put("oldPass",oldPass+"");
        map.put("newPassword",newPassword+"");
        map.put("comfirPassword",comfirPassword+"");

        // Only these four fields go into the signed string, so sign and tokenId, added at the
        // post, are not covered by the signature.
        String teststring=MyTool.sort(map);

        // The signature is the MD5 of MyTool.sort's output for the map, followed by "&key=" and a
        // fixed key.
        String sign=CheckUserByMD5.getMD5(teststring + "&key=" + "SIGN_KEY_PLACEHOLDER");

        String tokenId= app.getToken();
        // After the context, URL and callback, the remaining arguments are passed as alternating
        // name, value pairs.
        NetControl.postprogress(Jiaoyimima.this,
                UrlBeanOther.getUdpatePassword(),zhuceServiceResult,"memberId",memberId,"oldPass",oldPass,"newPassword",newPassword,"comfirPassword",comfirPassword
                ,"sign",sign,"tokenId",tokenId);

    }

    /***
     * 修改密码请求的结果回调
     */
    private HttpRequest.onServiceResult zhuceServiceResult=new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Jiaoyimima.this,errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("修改登录密码",result);
            // UtilToos.status decides whether the reply counts as success. If it returns false,
            // nothing more happens here.
            if (UtilToos.status(Jiaoyimima.this,result)){
                MyTool.makeToast(Jiaoyimima.this,"修改成功");
                // The login screen is started before local storage is cleared and this screen
                // finishes.
                LoginActivity.entrance(Jiaoyimima.this);
                SPUtils.clear(Jiaoyimima.this);//清除缓存
                Toast.makeText(Jiaoyimima.this,"重新登录",Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    };

}
