/*
 * Shows what a seller owes on one loan next to their available balance, and starts payment when
 * the balance covers it. onCreate reads the loan id and the isBreach and isCancel flags from the
 * intent. getRepayment then posts a request, and PariseData stores the reply in paymentAmount and
 * availableBalance and shows it. The pay button goes through sureRepay, which opens the top-up
 * dialog or calls goPay; goPay posts to an endpoint chosen by isCancel, and parisePayJson opens
 * RepayOthers with the returned url, req and sign. isrefresh links that hand-off to onRestart,
 * which either hands off to SysApplication.exit() or refetches the amounts.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SellerDialog;
import com.bribebex.turnright.SellerLoran.Controller.SellerDialogSwitch;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerDetailOrderRequestBean;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerPayRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerRepayJson;
import com.bribebex.turnright.SellerLoran.jsonBean.SellerYiBaoJSon;
import com.bribebex.turnright.person.Chongzhi;
import com.bribebex.turnright.person.RepayOthers;
import com.bribebex.turnright.util.Loger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class SellerPayActivity extends Activity implements View.OnClickListener{
    /**
     * Both stay null until the first successful PariseData, and sureRepay relies on that null to
     * ignore taps before the amounts arrive.
     */
    private  Double paymentAmount,availableBalance;
    private int loanId;
    private int isBreach;
    private int isCancel;
    /**
     * Set only once the payment page has been started, so onRestart can tell that the user is
     * coming back from it.
     */
    private boolean isrefresh=false;
    @Bind(R.id.activity_seller_pay)
    ImageView activitySellerPay;
    @Bind(R.id.activity_sellerpay_gocharge)
    LinearLayout activitySellerpayGocharge;
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_sellerpay_needpay)
    TextView activitySellerpayNeedpay;
    @Bind(R.id.activity_sellerpay_availance)
    TextView activitySellerpayAvailance;
    @Bind(R.id.activity_sellerpay_surepay)
    Button activitySellerpaySurepay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_pay);
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        Intent intent=getIntent();
        // Missing extras give loanId -1, isBreach 0 and isCancel -1, and these values are sent or
        // used as they are.
        loanId=intent.getIntExtra("loanId",-1);
        isBreach=intent.getIntExtra("isBreach",0);
        isCancel=intent.getIntExtra("isCancel",-1);
        Loger.v("还款界面","isCancel:"+isCancel+",isBrach:"+isBreach);
        // Views are bound above, so the fields used by initview and initlistener are not null
        // here. The fetch comes last so its callback fills TextViews that are already bound.
        initview();
        initlistener();
        getRepayment();
    }

    /**
     * The body is JSON nested inside JSON: SellerDetailOrderRequestBean is serialized to a string
     * and wrapped in WebBaseBean with an empty second argument and the stored token. MemberId and
     * Token fall back to -1 and "" when they are not saved.
     */
    private void getRepayment(){
                        Gson gson=new Gson();
              String sellerdetailjson=gson.toJson(
                      new WebBaseBean(
                              gson.toJson(new SellerDetailOrderRequestBean(loanId,(Integer)SPUtils.get(this,"MemberId",-1),isBreach))
                              ,"",(String)SPUtils.get(this,"Token","")
                      )
              );
                        // the request body carries the token, so only the loan id is logged
                        Loger.v("付款界面的requestbean","loanId:"+loanId);
                        OkHttpUtils.postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerRepayMentUrl)
                .addHeader(UrlAPIHeader.HeaderKey,UrlAPIHeader.HeaderValue)
                .content(sellerdetailjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                                         // A failure is only logged and the amounts keep their
                                         // previous values, so after a failed first load sureRepay
                                         // does nothing.
                                         Loger.v("商家还款的操作","失败:"+e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("商家还款的操作","成功:"+response);
                               PariseData(response);

                    }
                });
    }

    /**
     * Ignores a reply that parses to null or has no data, leaving the earlier values untouched.
     * Otherwise it stores both amounts for sureRepay and writes them to the two TextViews.
     */
    public void PariseData(String Json){
             Gson gson=new Gson();
             SellerRepayJson sellerRepayJson=gson.fromJson(Json,SellerRepayJson.class);
             if(sellerRepayJson==null||sellerRepayJson.getData()==null) return;
             paymentAmount= sellerRepayJson.getData().getPaymentAmount();
             availableBalance= sellerRepayJson.getData().getAvailableBalance();
             activitySellerpayNeedpay.setText(""+ sellerRepayJson.getData().getPaymentAmount());
             activitySellerpayAvailance.setText(""+ sellerRepayJson.getData().getAvailableBalance());
    }

    private void initview(){
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText("付款");
        activitySellerpayGocharge.setOnClickListener(this);
        activitySellerpaySurepay.setOnClickListener(this);
    }
    private void initlistener(){
        ivl.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_sellerpay_gocharge:
                startActivity(new Intent(this, Chongzhi.class));
                break;
            case R.id.ivl:
                finish();
                break;
            //付款
            case R.id.activity_sellerpay_surepay:
                         sureRepay();
                break;
        }

    }

    public void sureRepay(){
        Loger.v("还款的操作","availanbelebancle:"+availableBalance+",pamentAmount:"+paymentAmount);
              // Nothing happens until PariseData has set both amounts.
              if(availableBalance==null||paymentAmount==null) return;
              // Example: a balance of 50.0 against a payment of 80.0 opens the top-up dialog,
              // while a balance of 80.0 against 80.0 pays, because an equal balance counts as
              // enough.
              if(availableBalance<paymentAmount){
                  SellerDialog.sellerChargeDialog(this);
              }else{
                  //付款
                  goPay();
              }
    }

    /**
     * isCancel picks the endpoint: 0 uses SellerOtherPay and 1 uses SellerCancelPay. The body is
     * wrapped the same way as getRepayment's, but it carries only loanId and MemberId, without
     * isBreach.
     */
    public void  goPay(){
        String finalurl="";
        if(isCancel==0){
            finalurl= UrlBean.SellerOtherPay;
        }else{
          if(isCancel==1){
              finalurl=UrlBean.SellerCancelPay;
          }
        }
        Gson gson=new Gson();
           String payjson=gson.toJson(
                   new WebBaseBean(
                           gson.toJson(new SellerPayRequestBean(loanId,(Integer)SPUtils.get(this,"MemberId",-1))),
                           "",(String)SPUtils.get(this,"Token","")
                   )
           );
        // the request body carries the token, so only the url is logged
        Loger.v("获取易宝的第三方url请求回来","finalurl:"+finalurl);
        OkHttpUtils.postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(finalurl)
                .addHeader(UrlAPIHeader.HeaderKey,UrlAPIHeader.HeaderValue)
                .content(payjson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("获取易宝的第三方url请求回来","失败:"+e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                         Loger.v("获取易宝的第三方url请求回来","成功:"+response);
                          parisePayJson(response);
                    }
                });
    }

    /**
     * Only a reply with code 200 moves on; any other code, or a null parse, leaves the user on
     * this screen with nothing shown.
     */
    public void parisePayJson(String Json){
           Gson gson=new Gson();
         SellerYiBaoJSon sellerYiBaoJSon=gson.fromJson(Json,SellerYiBaoJSon.class);
         if (sellerYiBaoJSon == null) return;
        if(sellerYiBaoJSon.getCode()==200){
            String url= sellerYiBaoJSon.getData().getUrl();
            String req= sellerYiBaoJSon.getData().getReqParam();
            String sign= sellerYiBaoJSon.getData().getSign();
            //跳入下一个界面
            isrefresh=true;
            startActivity(new Intent(this, RepayOthers.class)
                    .putExtra("req",req)
                    .putExtra("sign",sign)
                    .putExtra("url",url)
                    .putExtra("title","商家还款")
            );

        }
    }

    @Override
    protected void onRestart() {
        // Coming back from the payment page sets the seller post flag on SellerDialogSwitch and
        // calls SysApplication.exit() instead of reloading.
        if(isrefresh){
            SellerDialogSwitch.getInstance().setSellerPost(true);
            SysApplication.getInstance().exit();
        }else{
                 // Any other return, such as from the Chongzhi top-up screen, refetches the
                 // amounts so the shown balance is current.
                 getRepayment();
        }
        super.onRestart();
    }
}
