/*
 * Lets the user set a new password by typing it twice. After local checks it sends MD5 hashes of
 * both entries with a phone number, the app token and a signature. The phone comes from the
 * phone_num intent extra, the token from the Appcontext application object, and the reply goes to
 * findpwdServiceResult. Two clear buttons empty their fields and show only while the matching
 * field has focus.
 */
package com.bribebex.turnright.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class Xiugaimima extends Activity implements View.OnClickListener {

    private TextView tvtitle;
    private ImageView ivl;
    private ImageView delete,delete1;
    /**
     * ed1 takes the new password and ed2 its confirmation, as onClick reads them.
     */
    private EditText ed1, ed2;
    private TextView confirm_change;
    private String phone;
    private String comfirPassword;
    private String newPassword;
    private Appcontext app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_xiugaimima);
        // The application object has to be an Appcontext or this cast throws; change_pwd later
        // needs it for the token.
        app = (Appcontext) getApplication();
        initView();
    }

    private void initView() {
        tvtitle = ((TextView)findViewById(R.id.commontitle_str));
        tvtitle.setText("修改密码");
        // getStringExtra returns null when the extra is missing, and that value is what goes into
        // the signed map and the request.
        phone= getIntent().getStringExtra("phone_num");
        ivl=((ImageView) findViewById(R.id.ivl));
        ivl.setVisibility(View.VISIBLE);
        delete= (ImageView) findViewById(R.id.iv_delete1);
        delete1= (ImageView) findViewById(R.id.iv_delete2);
        ed1= (EditText) findViewById(R.id.new_pwd);
        ed2= (EditText) findViewById(R.id.qr_new_pwd);
        comfirPassword=ed1.getText().toString();
        newPassword=ed2.getText().toString();
        confirm_change= (TextView) findViewById(R.id.confirm_change);
        ivl.setOnClickListener(this);
        confirm_change.setOnClickListener(this);
        delete.setOnClickListener(this);
        delete1.setOnClickListener(this);

        // Each focus listener controls only its own clear button: delete belongs to ed1 and
        // delete1 to ed2.
        ed1.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 此处为得到焦点时的处理内容
                if (hasFocus) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    // 此处为失去焦点时的处理内容
                    delete.setVisibility(View.INVISIBLE);
                }
            }
        });
        ed2.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 此处为得到焦点时的处理内容
                if (hasFocus) {
                    delete1.setVisibility(View.VISIBLE);
                } else {
                    // 此处为失去焦点时的处理内容
                    delete1.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            case R.id.iv_delete1:
                ed1.setText("");
                break;
            case R.id.iv_delete2:
                ed2.setText("");
                break;
            case R.id.confirm_change:
                String new_pwd=ed1.getText().toString();
                String confirm_pwd=ed2.getText().toString();
                // Checks run empty, then mismatch, then pattern; the first failure shows its toast
                // and stops, so change_pwd only ever receives two equal, non-empty strings.
                if(new_pwd.length()<1||confirm_pwd.length()<1){
                    MyTool.makeToast(this,"密码不能为空");
                }else{
                    if(!new_pwd.equals(confirm_pwd)){
                        MyTool.makeToast(this,"两次密码输入不一致");
                    }else{
                        // UtilToos.isMatchpass decides validity; the toast tells the user the rule
                        // is 6 to 16 characters.
                        if(!UtilToos.isMatchpass(new_pwd)||!UtilToos.isMatchpass(confirm_pwd)){
                            MyTool.makeToast(this,"密码为6~16位");
                        }else{
                            change_pwd(new_pwd,confirm_pwd);
                        }
                    }
                }
                break;
        }
    }
    /**
     * Called from onClick only with two equal passwords, so both hashes it builds are identical.
     */
    public void change_pwd(String password, String confirmPwd) {
        /**
         * @Param TokenId
         * @Param comfirPassword
         * @Param newPassword
         * @Param phone
         */
        Map<String, String> map = new HashMap<String, String>();
        // The map holds the same MD5 hashes that are passed to NetControl.findpwd, so the
        // signature covers exactly the values sent; if either place changes how a value is hashed,
        // the other must change with it.
        map.put("comfirPassword", CheckUserByMD5.getMD5(password));
        map.put("newPassword", CheckUserByMD5.getMD5(confirmPwd));
        map.put("phone", phone);
        // The sign is the MD5 of the sorted key/value text with a fixed key suffix appended.
        String sign = CheckUserByMD5
                .getMD5(MyTool.sort(map) +  "&key=YOUR_SIGN_KEY");

        NetControl.findpwd(this, CheckUserByMD5.getMD5(password), CheckUserByMD5.getMD5(confirmPwd), phone, app.getToken(), sign, findpwdServiceResult);
    }

    /**
     * 修改密码接口回调
     */
    private HttpRequest.onServiceResult findpwdServiceResult = new HttpRequest.onServiceResult() {

        // Shows the error text exactly as delivered.
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Xiugaimima.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(Xiugaimima.this, result)) {
                try {
                    // On a reply that UtilToos.status accepts, it reads tokenId and memberInfo
                    // from data without keeping them. If either key is missing, it shows the
                    // generic error string; otherwise nothing more happens and the screen stays
                    // open.
                    JSONObject objdata = new JSONObject(result).getJSONObject("data");
                    objdata.getString("tokenId");
                    objdata.getString("memberInfo");
                } catch (JSONException e) {
                    MyTool.makeToast(Xiugaimima.this, getString(R.string.error));
                }
            }

        }
    };
}
