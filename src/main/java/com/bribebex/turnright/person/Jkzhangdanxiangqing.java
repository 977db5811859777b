/*
 * Screen built on the person_bangdingshouji layout that shows the logged-in member's phone in tv1.
 * The bthq button asks GetIdenty to request a code for that phone. tvqr sends the phone and the
 * code typed in ed2 to the verifyCardNoForForgetPass.action endpoint through the project's
 * AsyncTask wrapper. The back icon finishes the screen and calls UtilToos.back. When no member is
 * logged in, phone keeps its initial empty value, and that value is what gets shown and sent.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.GetIdenty;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 类描述： 账单详情
 */

public class Jkzhangdanxiangqing extends Activity implements View.OnClickListener {


    private ImageView ivr1;
    private EditText ed2;
    private Button bthq;
    private TextView tvtitle;
    /**
     * Starts as an empty string so tv1 and both requests get "" rather than null when no member is
     * logged in.
     */
    private String phone = "";
    private Appcontext app;
    private TextView tvqr,tv1;
    private ImageView ivl;//若现后退按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_bangdingshouji);
        app = (Appcontext) getApplication();
        // The member's phone is read only when UtilToos.isLogin reports a login.
        if (UtilToos.isLogin(Jkzhangdanxiangqing.this)) {
        phone=app.getMember().getPhone();
        }
        // Must run after phone is set, because initview writes phone into tv1.
        initview();
    }

    private void initview() {

        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tv1 = (TextView) findViewById(R.id.tv1);
        tvqr = (TextView) findViewById(R.id.tvqr);
        ed2 = (EditText) findViewById(R.id.ed2);
        tvtitle.setText("账单详情");
        bthq = (Button) findViewById(R.id.bthq);
        bthq.setOnClickListener(this);
        ivl = (ImageView) findViewById(R.id.ivl);
        ivr1 = (ImageView) findViewById(R.id.ivr1);
        ivr1.setOnClickListener(this);
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        tvqr.setOnClickListener(this);
        tv1.setText(phone);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            case R.id.bthq:
                GetIdenty getIdenty=new GetIdenty();
                // A new GetIdenty is made on each tap. It gets the phone, the action name, the
                // button and three further fixed arguments.
                getIdenty.getYanzhenMa(Jkzhangdanxiangqing.this, phone,"VerificationCode.action",bthq,0,"","");
                // The error listener is registered after the request call and shows a fixed toast
                // when GetIdenty reports a code error.
                getIdenty.onErrorCodeClick(new GetIdenty.errorCodeClick() {
                    @Override
                    public void isError() {
                        MyTool.makeToast(Jkzhangdanxiangqing.this,"图形验证码错误");
                    }
                });
                break;
            case R.id.tvqr:
                shangchuan();
                break;

            default:
                break;

        }

    }



    private void shangchuan() {
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        // The code is read when tvqr is tapped and sent as typed. An empty field is sent as an
        // empty value.
        String code=ed2.getText().toString();
        pair.add(new BasicNameValuePair("phone", phone + ""));
        pair.add(new BasicNameValuePair("code", code + ""));

        // A failed request shows the error message as a toast.
        HttpRequest.create(new AsyncTask(Jkzhangdanxiangqing.this, "verifyCardNoForForgetPass.action", "上传中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Jkzhangdanxiangqing.this, errorMessage);
            }
        }));

    }

}
