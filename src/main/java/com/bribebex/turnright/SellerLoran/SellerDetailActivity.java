/*
 * Loads one seller's details by vendorId and fills the screen. The apply button asks the server
 * whether the member may borrow, and if so opens SellerLoranActivity with the seller id and name.
 * Only a successful details reply sets vendername, and isAllowedBorrow does nothing until then, so
 * the loan screen always gets a name. Requests wrap their bean in WebBaseBean with the token from
 * SPUtils, and code 511 sends the member to login.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.RequestBean.BackFillDataRequestBean;
import com.bribebex.turnright.SellerLoran.RequestBean.SellerIsloanRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerDetailJson;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerIsLoanJson;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.pelrinex.android.sdk.util.PicassoUtil;
import com.pelrinex.android.sdk.util.StringUtil;
import com.pelrinex.ui.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 商家详情页：商家信息、消费须知，申请借款进入商家借款首页
 */
public class SellerDetailActivity extends Activity implements View.OnClickListener {
    private ImageView ivl, mimage;
    private TextView commontitleStr, mname, mmoney, mrate, mdescrible, maddress, mphone, mhours, mnotice;
    private Button mloan;
    //商家的ID
    private String vendorId;
    //商家的名字
    private String vendername;
    private int MemberId;

    /**
     * vendorId must be a decimal number string, because getData parses it as a long.
     */
    public static void entrance(Context context, String vendorId) {
        context.startActivity(new Intent(context, SellerDetailActivity.class).putExtra("vendorId", vendorId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_detail);
        vendorId = getIntent().getStringExtra("vendorId");
        // Read with an Integer default, so it is -1 when no member is signed in, and that value is
        // still sent.
        MemberId = (int) SPUtils.get(this, "MemberId", -1);
        initview();
        getData();
    }

    private void initview() {
        ivl = (ImageView) findViewById(R.id.ivl);
        commontitleStr = (TextView) findViewById(R.id.commontitle_str);
        mimage = (ImageView) findViewById(R.id.activity_seller_detail_image);
        mname = (TextView) findViewById(R.id.activity_seller_detail_name);
        mmoney = (TextView) findViewById(R.id.activity_seller_detail_money);
        mrate = (TextView) findViewById(R.id.activity_seller_detail_rate);
        mdescrible = (TextView) findViewById(R.id.activity_seller_detail_describle);
        maddress = (TextView) findViewById(R.id.activity_seller_detail_address);
        mphone = (TextView) findViewById(R.id.activity_seller_detail_phone);
        mhours = (TextView) findViewById(R.id.activity_seller_detail_hours);
        mnotice = (TextView) findViewById(R.id.activity_seller_detail_notice);
        mloan = (Button) findViewById(R.id.activity_seller_detail_loan);
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText("商家详情");
        ivl.setOnClickListener(this);
        mnotice.setOnClickListener(this);
        mloan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                break;
            case R.id.activity_seller_detail_notice:
                // The notice page URL is GetConsumeNotice with the vendorId appended.
                startActivity(new Intent(this, DisplayNetContentActivity.class).putExtra("uri", UrlBean.GetConsumeNotice + vendorId).putExtra("title", "消费须知"));
                break;
            case R.id.activity_seller_detail_loan:
                isAllowedBorrow();
                break;
        }
    }

    //获取商家详情
    public void getData() {
        Gson gson = new Gson();
        // Long.parseLong throws NumberFormatException on a null or non-numeric vendorId before any
        // request is sent.
        String detailjson = gson.toJson(new WebBaseBean(gson.toJson(new BackFillDataRequestBean(MemberId, Long.parseLong(vendorId))), "", (String) SPUtils.get(this, "Token", "")));
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.SellerDetailUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(detailjson).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure is only logged; vendername stays null, so the loan button does
                // nothing.
                Loger.v("商家详情", "失败:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                Loger.v("商家详情", "成功:" + response);
                PariseData(response);
            }
        });
    }

    public void PariseData(String Json) {
        SellerDetailJson json = new Gson().fromJson(Json, SellerDetailJson.class);
        // Gson gives null for an empty reply, so the screen keeps its layout text.
        if (json == null) return;
        if (json.getCode() == 200 && json.getData() != null) {
            SellerDetailJson.DataEntity data = json.getData();
            // Set first, because this is the value isAllowedBorrow waits for.
            vendername = data.getName();
            PicassoUtil.loadImage(this, data.getFirstCoverOssUrl(), mimage, R.drawable.person_guide_bg);
            mname.setText(data.getName());
            // Shows the minimum and then the maximum loan, each formatted by frindlyMeryFormat.
            mmoney.setText("借款额度：" + StringUtil.frindlyMeryFormat(data.getMinLoan()) + "-" + StringUtil.frindlyMeryFormat(data.getMaxLoan()));
            // Example: rates 8 and 12 give "年利率：8%-12%".
            mrate.setText("年利率：" + data.getMinLoanInterestRate() + "%-" + data.getMaxLoanInterestRate() + "%");
            mdescrible.setText(data.getDescription());
            maddress.setText("地址：" + data.getAddress());
            mphone.setText("电话：" + data.getPhone());
            mhours.setText("营业时间：" + data.getOpeningHours());
        } else {
            MyTool.makeToast(this, json.getMessage());
        }
    }

    //是否可以申请借款，可以则进入商家借款首页
    public void isAllowedBorrow() {
        // Taps before the details have loaded are ignored.
        if (vendername == null) {
            return;
        }
        Gson gson = new Gson();
        String isloanjson = gson.toJson(new WebBaseBean(gson.toJson(new SellerIsloanRequestBean(MemberId)), "", (String) SPUtils.get(this, "Token", "")));
        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.SellerIsLoanUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(isloanjson).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure is only logged, and a later tap can try again.
                Loger.v("是否可以借款", "失败:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                Loger.v("是否可以借款", "成功:" + response);
                SellerIsLoanJson json = new Gson().fromJson(response, SellerIsLoanJson.class);
                if (json == null) return;
                // Both are needed: code 200 with data false falls through to the last branch and
                // shows the server's message.
                if (json.getCode() == 200 && json.isData()) {
                    // The seller id is passed on as the text extra "producetId", together with the
                    // name from the details reply.
                    startActivity(new Intent(SellerDetailActivity.this, SellerLoranActivity.class).putExtra("producetId", vendorId).putExtra("vendername", vendername));
                } else if (json.getCode() == 511) {
                    // 511 means the session expired; the login screen opens while this screen
                    // stays open.
                    MyTool.makeToast(SellerDetailActivity.this, "身份过期，重新登陆");
                    LoginActivity.entrance(SellerDetailActivity.this);
                } else {
                    MyTool.makeToast(SellerDetailActivity.this, json.getMessage());
                }
            }
        });
    }
}
