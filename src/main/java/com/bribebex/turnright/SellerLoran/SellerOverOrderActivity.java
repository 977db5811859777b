/*
 * Shows one overdue seller order, chosen by the loan id in the launching intent. onCreate binds
 * views, sets the title and back button, attaches click handlers and posts the same request to the
 * same endpoint as the order detail screen. The difference lies in pariseData, which fills eight
 * text views with the overdue days and five amounts, each formatted with a unit. The confirm
 * button opens SellerPayActivity with isBreach 1 and isCancel 0, and there is no cancel action.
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

/**
 * 商家逾期订单界面
 */
public class SellerOverOrderActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_seller_order_sellername)
    TextView activitySellerOrderSellername;
    @Bind(R.id.activity_seller_order_sellernumber)
    TextView activitySellerOrderSellernumber;
    @Bind(R.id.activity_seller_order_selleroverdays)
    TextView activitySellerOrderSelleroverdays;
    @Bind(R.id.activity_seller_order_sellerneedpay)
    TextView activitySellerOrderSellerneedpay;
    @Bind(R.id.activity_seller_order_sellerbreakpay)
    TextView activitySellerOrderSellerbreakpay;
    @Bind(R.id.activity_seller_order_selleroverpay)
    TextView activitySellerOrderSelleroverpay;
    @Bind(R.id.activity_seller_order_sellerfee)
    TextView activitySellerOrderSellerfee;
    @Bind(R.id.activity_seller_order_sellerall)
    TextView activitySellerOrderSellerall;
    @Bind(R.id.activity_seller_order_sellersure)
    Button activitySellerOrderSellersure;
    /**
     * Defaults to -1 when the intent has no loanId extra; it is used unchecked for both the
     * request and the payment screen.
     */
    private int loanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_order);
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        loanId = getIntent().getIntExtra("loanId", -1);
        // Logs the received id, so a -1 in this log means the caller sent no loanId.
        Loger.v("逾期订单界面loanId",""+loanId);
        initview();
        initlistener();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        Gson gson = new Gson();
        // The Integer result is unboxed into the bean's constructor; the last argument -1 matches
        // what the order detail screen sends.
        SellerDetailOrderRequestBean sellerDetailOrderRequestBean = new SellerDetailOrderRequestBean(loanId,
                (Integer) SPUtils.get(this, "MemberId", -1), -1);
        String requestDetailStr = gson.toJson(sellerDetailOrderRequestBean);
        WebBaseBean webBaseBean = new WebBaseBean(requestDetailStr, "", (String) SPUtils.get(this, "Token", ""));
        // Serializes twice: the inner request becomes a string inside the token wrapper, and the
        // wrapper becomes the posted body.
        String sellerdetailjson = gson.toJson(webBaseBean);
        OkHttpUtils.postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerOrderUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(sellerdetailjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failure is only logged, leaving the layout defaults on screen.
                        Loger.v("商家违约订单", "失败:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("商家违约订单", "成功:" + response);
                        pariseData(response);
                    }
                });
    }

    public void pariseData(String Json) {
        Gson gson = new Gson();
        // A response without a data object shows nothing, leaving the layout defaults.
        SellerOrderJson sellerOrderJson = gson.fromJson(Json, SellerOrderJson.class);
        // An empty response makes Gson return null, and a response without a data object also
        // stops here, so no view is touched in either case.
        if (sellerOrderJson == null || sellerOrderJson.getData() == null) {
            return;
        }

        activitySellerOrderSellername.setText(sellerOrderJson.getData().getVendorName());
        // Unlike the detail screen, the order number has no parentheses; 1024 shows as "订单号：1024".
        activitySellerOrderSellernumber.setText("订单号：" + sellerOrderJson.getData().getLoanNum());
        // With a late day count of 3 this shows "违约3天".
        activitySellerOrderSelleroverdays.setText("违约" + sellerOrderJson.getData().getLateDayNum() + "天");
        // Each amount below is concatenated with the 元 suffix, so a value of 120 shows as "120元"
        // and a null shows as "null元".
        activitySellerOrderSellerneedpay.setText(sellerOrderJson.getData().getReviewAmount() + "元");
        activitySellerOrderSellerbreakpay.setText(sellerOrderJson.getData().getBreachAmount() + "元");
        activitySellerOrderSelleroverpay.setText(sellerOrderJson.getData().getLateAmount() + "元");
        activitySellerOrderSellerfee.setText(sellerOrderJson.getData().getConllectionAmount() + "元");
        // The payment amount goes into the view named sellerall; the code does not compute it from
        // the amounts above.
        activitySellerOrderSellerall.setText(sellerOrderJson.getData().getPaymentAmount() + "元");
    }

    private void initlistener() {
        ivl.setOnClickListener(this);
        // Only two views get the listener, so onClick handles just the back icon and the confirm
        // button.
        activitySellerOrderSellersure.setOnClickListener(this);
    }

    private void initview() {
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText("违约订单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                break;
            case R.id.activity_seller_order_sellersure:
                // Passes isBreach 1, while the detail screen passes -1, which lets the payment
                // screen tell an overdue payment from a regular one.
                startActivity(new Intent(SellerOverOrderActivity.this, SellerPayActivity.class).putExtra("loanId", loanId).putExtra("isBreach", 1).putExtra("isCancel", 0));
                break;
        }
    }
}
