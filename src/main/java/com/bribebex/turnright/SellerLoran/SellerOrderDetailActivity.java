/*
 * Shows the details of one seller order, chosen by the loan id in the launching intent. onCreate
 * binds the views, sets the title and back button, attaches click handlers and then posts a
 * request for the order. The request carries the loan id and the stored member id, wrapped
 * together with the stored token. PariseJson fills four text views from the response. The confirm
 * button opens SellerPayActivity with isBreach -1 and isCancel 0, and the cancel view opens a
 * cancel dialog for the same loan id.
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
import com.bribebex.turnright.SellerLoran.Controller.SellerDialog;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerDetailOrderRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerOrderJson;
import com.bribebex.turnright.util.Loger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 商家的订单详情页
 */
public class SellerOrderDetailActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;

    @Bind(R.id.activity_seller_orderdetail_sellername)
    TextView activitySellerOrderdetailSellername;
    @Bind(R.id.activity_seller_orderdetail_sellernumber)
    TextView activitySellerOrderdetailSellernumber;
    @Bind(R.id.activity_seller_orderdetail_sellermoney)
    TextView activitySellerOrderdetailSellermoney;
    @Bind(R.id.activity_seller_orderdetail_sellerdays)
    TextView activitySellerOrderdetailSellerdays;
    @Bind(R.id.activity_seller_orderdetail_sellersure)
    Button activitySellerOrderdetailSellersure;

    @Bind(R.id.activity_seller_orderdetail_sellercancel)
    TextView activitySellerOrderdetailSellercancel;
    /**
     * Read once in onCreate and reused by the request and by both click actions; it is -1 when the
     * intent carries no loanId extra.
     */
    private int loanId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_order_detail);
        // Must follow setContentView so the views exist, and must precede initview and
        // initlistener, which dereference the bound fields.
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        loanId = getIntent().getIntExtra("loanId",-1);
        initview();
        initlistener();
        // Runs last so the response handler only ever writes into views that are already bound.
        getData();
    }

    /**
     * 联网获取数据：
     */
    private void getData() {
        Gson gson = new Gson();
        SellerDetailOrderRequestBean sellerDetailOrderRequestBean = new SellerDetailOrderRequestBean(loanId,
                ((Integer)SPUtils.get(this,"MemberId",-1)).intValue(), -1);
        String requestDetailStr = gson.toJson(sellerDetailOrderRequestBean);
        // The inner request is serialized first and passed as a string into the wrapper with the
        // stored token, which is empty when none is saved; the wrapper is then serialized again to
        // form the posted body.
        WebBaseBean webBaseBean = new WebBaseBean(requestDetailStr, "", (String) SPUtils.get(this, "Token", ""));
        String sellerdetailjson = gson.toJson(webBaseBean);
        // the wrapped request carries the token, so only the inner request is logged
        Loger.v("商家详情页面的json",requestDetailStr);
        // Posts the wrapped JSON with the fixed API header; the result arrives later through the
        // callback, not as a return value.
        OkHttpUtils.postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerOrderUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(sellerdetailjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request is only logged, so the screen keeps its layout defaults
                        // and the user gets no message.
                        Loger.v("商家订单详情", "失败:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("商家订单详情", "成功:" + response);
                        PariseJson(response);
                    }
                });
    }


    /**
     * 具体的解析联网获取的数据Json
     */
    public void PariseJson(String Json){
        // A response without a data object shows nothing, leaving the layout defaults.
        Gson gson=new Gson();
        // Gson returns null for an empty response string, which the next check turns into an early
        // return; a malformed string makes fromJson throw instead.
        SellerOrderJson sellerOrderJson=gson.fromJson(Json,SellerOrderJson.class);
        if(sellerOrderJson==null||sellerOrderJson.getData()==null) return;

        activitySellerOrderdetailSellername.setText(sellerOrderJson.getData().getVendorName());
        // For a loan number of 1024 this shows "(订单号：1024)".
        activitySellerOrderdetailSellernumber.setText("(订单号："+sellerOrderJson.getData().getLoanNum()+")");
        // Concatenating with "" turns whatever the getter returns into text; a null amount would
        // show as "null".
        activitySellerOrderdetailSellermoney.setText(""+sellerOrderJson.getData().getPaymentAmount());
        activitySellerOrderdetailSellerdays.setText(""+sellerOrderJson.getData().getLateDayNum()+"");
    }



    /**
     * The back icon, confirm button and cancel view all share this activity's onClick, which tells
     * them apart by view id.
     */
    private void initlistener() {
        ivl.setOnClickListener(this);
        activitySellerOrderdetailSellersure.setOnClickListener(this);
        activitySellerOrderdetailSellercancel.setOnClickListener(this);
    }

    /**
     * ivl is made visible here because the shared title bar layout can hide it, and this screen
     * uses it as a back button.
     */
    private void initview() {
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText("订单详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                break;
            case R.id.activity_seller_orderdetail_sellersure://不违约支付、清款
                // Opens the payment screen for this loan with isBreach -1 and isCancel 0, whereas
                // the overdue order screen sends isBreach 1.
                startActivity(new Intent(SellerOrderDetailActivity.this,SellerPayActivity.class).putExtra("loanId",loanId).putExtra("isBreach",-1).putExtra("isCancel",0));
                break;
            case R.id.activity_seller_orderdetail_sellercancel:
                // The dialog receives this activity and the loan id, so cancelling works even if
                // the detail request failed.
                SellerDialog.sellerCancelDialog(SellerOrderDetailActivity.this,loanId);
                break;
        }
    }
}
