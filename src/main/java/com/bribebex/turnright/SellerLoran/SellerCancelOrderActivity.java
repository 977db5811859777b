/*
 * Shows the amounts for cancelling one seller order and forwards to payment. onCreate reads the
 * loan id and sets the title and listeners. getData then posts a JSON request built from that id
 * plus the stored member id and token, and PariseJosn parses the response into five text views.
 * Tapping the confirm button opens SellerPayActivity with the loan id and both breach and cancel
 * flags set to 1, while the image view ivl closes the screen.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerDetailOrderRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerOrderJson;
import com.bribebex.turnright.util.Loger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class SellerCancelOrderActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_seller_cancelorder_sellername)
    TextView activitySellerCancelorderSellername;
    @Bind(R.id.activity_seller_cancelorder_sellernumber)
    TextView activitySellerCancelorderSellernumber;
    @Bind(R.id.activity_seller_cancelorder_sellerneedpay)
    TextView activitySellerCancelorderSellerneedpay;
    @Bind(R.id.activity_seller_cancelorder_sellerbreakpay)
    TextView activitySellerCancelorderSellerbreakpay;
    @Bind(R.id.activity_seller_cancelorder_sellerall)
    TextView activitySellerCancelorderSellerall;
    @Bind(R.id.activity_seller_cancelorder_sellersure)
    Button activitySellerCancelorderSellersure;
    private int loanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_cancel_order);
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);

        // With no loanId extra this is -1, and the request below is still sent with that value.
        loanId = getIntent().getIntExtra("loanId", -1);
        initview();
        initlistener();
        getData();
    }

    private void getData() {
        Gson gson = new Gson();
        // The order request is serialized first and then embedded as a JSON string inside
        // WebBaseBean, which is serialized again, so the body holds nested JSON; the stored member
        // id is cast to int and the token to String.
        WebBaseBean webBaseBean = new WebBaseBean(gson.toJson(new SellerDetailOrderRequestBean(loanId, (int) SPUtils.get(SellerCancelOrderActivity.this, "MemberId", -1), 1)), "", (String) SPUtils.get(SellerCancelOrderActivity.this, "Token", ""));
        String sellerdetailjson = gson.toJson(webBaseBean);

        OkHttpUtils.postString().mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN).url(UrlBean.SellerOrderUrl).addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue).content(sellerdetailjson).build().execute(new StringCallback() {
            // Failures are only logged, and the text views keep their layout values.
            @Override
            public void onError(Request request, Exception e) {
                Loger.v("商家取消订单", "失败:" + e.toString());

            }

            @Override
            public void onResponse(String response) {
                Loger.v("商家取消订单", "成功:" + response);
                PariseJosn(response);
            }
        });


    }

    /**
     * Gson returns null for an empty reply, hence the null check; malformed JSON throws out of
     * this method uncaught.
     */
    public void PariseJosn(String Json) {
        Gson gson = new Gson();
        // A reply without a data object shows nothing, leaving the layout defaults.
        SellerOrderJson sellerOrderJson = gson.fromJson(Json, SellerOrderJson.class);
        if (sellerOrderJson == null || sellerOrderJson.getData() == null) {
            return;
        }
        activitySellerCancelorderSellername.setText(sellerOrderJson.getData().getVendorName());
        activitySellerCancelorderSellernumber.setText(sellerOrderJson.getData().getLoanNum());
        // Each amount gets the yuan sign 元 appended by string concatenation, so a review amount of
        // 250 shows as 250元.
        activitySellerCancelorderSellerneedpay.setText(sellerOrderJson.getData().getReviewAmount() + "元");
        activitySellerCancelorderSellerbreakpay.setText(sellerOrderJson.getData().getBreachAmount() + "元");
        activitySellerCancelorderSellerall.setText(sellerOrderJson.getData().getPaymentAmount() + "元");

    }

    private void initview() {
        ivl.setVisibility(View.VISIBLE);
    }

    private void initlistener() {

        ivl.setOnClickListener(this);
        commontitleStr.setText("取消订单");
        activitySellerCancelorderSellersure.setOnClickListener(this);
    }

    /**
     * Only the confirm button and ivl are registered, and the switch has no default, so any other
     * id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_seller_cancelorder_sellersure:
                // This screen stays open under SellerPayActivity; only ivl finishes it.
                startActivity(new Intent(this, SellerPayActivity.class).putExtra("loanId", loanId).putExtra("isBreach", 1).putExtra("isCancel", 1));
                break;
            case R.id.ivl:
                finish();
                break;
        }
    }


}
