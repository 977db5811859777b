/*
 * Shows the seller-loan score passed in the intent, loads the score-to-rate table when it opens,
 * and submits the loan when asked. Both requests send the same body from getRequestJson: the loan
 * and product ids from SPUtilsSeller and the member id and token from SPUtils. The screen
 * registers with SysApplication, so a successful submit closes it together with the other
 * seller-loan screens. A 511 reply sends the member to login.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;
import SPUutil.SPUtilsSeller;

import UrlHeader.UrlBean;
import UrlHeader.UrlBeanOther;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.GetBasicLoanData;
import com.bribebex.turnright.SellerLoran.jsonBean.SaveDataJson;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerRateStandardJson;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.pelrinex.ui.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 提交商家借款申请：显示评分和评分对应的利率标准
 */
public class SellerCommitActivity extends Activity implements View.OnClickListener {
    private ImageView ivl;
    private TextView commontitleStr, mgrade, mrate, mstandard, mprotocol, mprotocolother, mmore;
    private Button msubmit;
    private int grade;
    private Dialog mprogressdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_commit);
        SysApplication.getInstance().addActivity(this);
        // Defaults to 0 when the caller passes none; it is used for the display and to pick the
        // matching rate band.
        grade = getIntent().getIntExtra("grade", 0);
        initview();
        getRateStandard();
    }

    private void initview() {
        ivl = (ImageView) findViewById(R.id.ivl);
        commontitleStr = (TextView) findViewById(R.id.commontitle_str);
        mgrade = (TextView) findViewById(R.id.activity_seller_commit_grade);
        mrate = (TextView) findViewById(R.id.activity_seller_commit_rate);
        mstandard = (TextView) findViewById(R.id.activity_seller_commit_standard);
        mprotocol = (TextView) findViewById(R.id.activity_seller_commit_protocol);
        mprotocolother = (TextView) findViewById(R.id.activity_seller_commit_protocolother);
        mmore = (TextView) findViewById(R.id.activity_seller_commit_more);
        msubmit = (Button) findViewById(R.id.activity_seller_commit_submit);
        ivl.setVisibility(View.VISIBLE);
        // The title is the seller name from the intent, or empty if none was passed.
        commontitleStr.setText(getIntent().getStringExtra("vendername"));
        mgrade.setText(grade + "分");
        ivl.setOnClickListener(this);
        mprotocol.setOnClickListener(this);
        mprotocolother.setOnClickListener(this);
        mmore.setOnClickListener(this);
        msubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
            // This link closes the screen just as the back arrow does.
            case R.id.activity_seller_commit_more://提升分数
                finish();
                break;
            case R.id.activity_seller_commit_protocol:
                // Opens the template in DisplayNetContentActivity, using the link's own text as
                // the page title.
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlBeanOther.PROTOCOLTEMPLATESELLER).putExtra("title", mprotocol.getText().toString()));
                break;
            case R.id.activity_seller_commit_protocolother:
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlBeanOther.PROTOCOLTEMPLATESELLEROTHER).putExtra("title", mprotocolother.getText().toString()));
                break;
            case R.id.activity_seller_commit_submit:
                commit();
                break;
        }
    }

    //借款、商家和用户的ID
    private String getRequestJson() {
        Gson gson = new Gson();
        // The casts need "loanId" stored as Integer and "ProducetId" (spelled as the writer spells
        // it) as Long, or a ClassCastException is thrown. When a key is missing, its default is
        // sent.
        GetBasicLoanData requestBean = new GetBasicLoanData((int) SPUtilsSeller.get(this, "loanId", 0), (long) SPUtilsSeller.get(this, "ProducetId", -1L), (int) SPUtils.get(this, "MemberId", -1));
        // The request bean is turned into a JSON string and nested as text inside WebBaseBean,
        // with an empty second argument.
        return gson.toJson(new WebBaseBean(gson.toJson(requestBean), "", (String) SPUtils.get(this, "Token", "")));
    }

    //获取评分对应的利率标准
    public void getRateStandard() {
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.UserGradeRatgeUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(getRequestJson()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure is only logged, and the rate fields keep their layout text.
                Loger.v("利率标准", "失败:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                Loger.v("利率标准", "成功:" + response);
                PariseRateStandard(response);
            }
        });
    }

    public void PariseRateStandard(String Json) {
        SellerRateStandardJson json = new Gson().fromJson(Json, SellerRateStandardJson.class);
        // Gson gives null for an empty reply, so nothing is shown.
        if (json == null) return;
        if (json.getCode() == 200 && json.getData() != null) {
            StringBuilder standard = new StringBuilder();
            for (SellerRateStandardJson.DataEntity entity : json.getData()) {
                // Each band becomes one line, for example "60-79分：年利率8%".
                standard.append(entity.getMinScore()).append("-").append(entity.getMaxScore()).append("分：年利率").append(entity.getRate()).append("%\n");
                // Both bounds are inclusive: grade 79 matches 60-79. If bands overlap, the last
                // match wins; if none matches, mrate keeps its layout text.
                if (grade >= entity.getMinScore() && grade <= entity.getMaxScore()) {
                    mrate.setText("您的评分对应年利率：" + entity.getRate() + "%");
                }
            }
            // trim drops the newline after the last band.
            mstandard.setText(standard.toString().trim());
        } else {
            MyTool.makeToast(this, json.getMessage());
        }
    }

    //提交借款申请
    public void commit() {
        // The dialog is dismissed on both the error and the response path.
        mprogressdialog = MyTool.createLoadingDialog(this, "");
        mprogressdialog.show();
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.SellerSaveUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(getRequestJson()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Loger.v("提交商家借款", "失败:" + e.toString());
                mprogressdialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                Loger.v("提交商家借款", "成功:" + response);
                mprogressdialog.dismiss();
                SaveDataJson json = new Gson().fromJson(response, SaveDataJson.class);
                // An empty reply parses to null and leaves the screen as it is.
                if (json == null) return;
                if (json.getCode() == 200) {
                    MyTool.makeToast(SellerCommitActivity.this, "提交成功");
                    //关闭商家借款的各个界面
                    SysApplication.getInstance().exit();
                } else if (json.getCode() == 511) {
                    // 511 means the session expired; the login screen opens while this one stays
                    // open.
                    MyTool.makeToast(SellerCommitActivity.this, "身份过期，重新登陆");
                    LoginActivity.entrance(SellerCommitActivity.this);
                } else {
                    // Any other code shows the server's message and keeps the screen open for
                    // another try.
                    MyTool.makeToast(SellerCommitActivity.this, json.getMessage());
                }
            }
        });
    }
}
