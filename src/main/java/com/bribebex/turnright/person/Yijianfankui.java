/*
 * Feedback screen with a back arrow and a text box; its submit button, as wired in onClick, only
 * shows a fixed toast. The private submit method holds the request path. It posts the member id
 * and the box's text to saveOpinionMessage.action, then reads the reply as an integer code,
 * closing the screen on 0 and staying open on 1.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// 意见反馈
public class Yijianfankui extends Activity implements View.OnClickListener {
    private ImageView ivl;
    private TextView tvtitle;
    private EditText sugesst;
    private TextView submit;
    private Appcontext app;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_yijianfankui);
        // The application object supplies the member id for submit; getMember must return a member
        // there, or reading its id fails.
        app = (Appcontext) getApplication();
        initview();
    }

    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("意见反馈");
        ivl = (ImageView) findViewById(R.id.ivl);
        // The shared title bar's back arrow is made visible explicitly for this screen.
        ivl.setVisibility(View.VISIBLE);
        ivl.setOnClickListener(this);
        sugesst = (EditText) findViewById(R.id.sugesst);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            case R.id.submit:
                MyTool.makeToast(this,"年后");
                break;
        }
    }
    private void submit(){
        ArrayList<NameValuePair> pair = new ArrayList<>();
        pair.add(new BasicNameValuePair("memberId",""+app.getMember().getId()));
        // The text is sent as entered, empty included; no length or blank check is made before
        // posting.
        pair.add(new BasicNameValuePair("Opinion",""+sugesst.getText().toString()));
        HttpRequest.create(new AsyncTask(Yijianfankui.this, "saveOpinionMessage.action", "提交中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // The whole body must parse as an integer; a non-numeric reply throws into the
                    // catch, and codes other than 0 or 1 match no case and show nothing.
                    switch (Integer.valueOf(result)){
                        case 0:
                            MyTool.makeToast(Yijianfankui.this,"反馈成功");
                            finish();
                            break;
                        case 1:
                            MyTool.makeToast(Yijianfankui.this,"反馈失败");
                            break;
                    }
                } catch (Exception e) {
                    MyTool.makeToast(Yijianfankui.this, getString(R.string.error));
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Yijianfankui.this, errorMessage);
            }
        }));
    }
}
