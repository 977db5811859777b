/*
 * Drives the first step of a loan form. The user picks an amount, a rate on a kedu scale and a
 * term of 1 to 24 months on a wheel, and the monthly and total repayment are recomputed live.
 * onCreate reads member and product ids from preferences, binds the views, installs listeners and
 * then requests the vendor's loan data. PariseBackFillData either restores an earlier loan or sets
 * the rate range and amount hint, and in both cases stores the amount and rate limits. The
 * listeners share mloranlilv and mloranmonth, which saveData validates and submits through
 * saveLoarnData, whose reply is handled by PariseSaveData.
 */
package com.bribebex.turnright.SellerLoran;

import SPUutil.SPUtils;
import SPUutil.SPUtilsSeller;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelHorizontalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.BackFillDataRequestBean;
import com.bribebex.turnright.SellerLoran.RequestBean.SaveLoarnDataBean;
import com.bribebex.turnright.SellerLoran.jsonBean.BackFillLoarnDataJson;
import com.bribebex.turnright.SellerLoran.jsonBean.SaveDataJson;
import com.bribebex.turnright.util.LoanRepaymentPlan;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.Utility;
import com.bribebex.view.kedu;
import com.pelrinex.ui.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements View.OnClickListener so the back icon and the finish text in the title bar share one
 * onClick handler.
 */
public class SellerStepOneActivity extends Activity implements View.OnClickListener{


    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_seller_stepone_edittext_loranmoney)
    EditText activitySellerSteponeEdittextLoranmoney;
    @Bind(R.id.activity_seller_stepone_text_loranrate)
    TextView activitySellerSteponeTextLoranrate;
    @Bind(R.id.activity_seller_stepone_text_loranlilvshow)
    TextView activitySellerSteponeTextLoranlilvshow;
    @Bind(R.id.activity_seller_stepone_kedu_loranlilvchoose)
    kedu activitySellerSteponeKeduLoranlilvchoose;
    @Bind(R.id.activity_seller_stepone_text_loranmonth)
    TextView activitySellerSteponeTextLoranmonth;
    @Bind(R.id.activity_seller_stepone_wheelview_choosemonth)
    WheelHorizontalView activitySellerSteponeWheelviewChoosemonth;
    @Bind(R.id.activity_seller_stepone_text_resultrmoney)
    TextView activitySellerSteponeTextResultrmoney;
    @Bind(R.id.activity_seller_stepone_text_resultmonth)
    TextView activitySellerSteponeTextResultmonth;
    @Bind(R.id.activity_seller_stepone_text_resultrepay)
    TextView activitySellerSteponeTextResultrepay;
    @Bind(R.id.activity_seller_stepone_edittext_lorandescrible)
    EditText activitySellerSteponeEdittextLorandescrible;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.activity_seller_stepone_text_lorantitle)
    TextView activitySellerSteponeTextLorantitle;
    /**
     * Recreated for every request, so each callback dismisses whichever dialog was created most
     * recently.
     */
    private Dialog mprogressdialog;
    /**
     * mloranlilv holds the rate as a percentage string, for example scale value 85 gives "8.5",
     * and mloranmonth holds the month label text. Both stay empty until a listener runs, and
     * saveData sends them as they are.
     */
    private String mloranlilv="";
    private String mloranmonth="";
    private String bt="";
    private String ms="";
    private String je="";
    /**
     * Vendor limits taken from the back-fill reply. The rates are stored at ten times the
     * percentage, like the kedu value, so a minimum rate of 5.5 becomes 55. All four stay 0 until
     * PariseBackFillData gets code 200.
     */
    private int MinRate,MaxRate,Maxloan,MinLoan;
    /**
     * Read in onCreate from the seller preferences with -1 as the default, and included in both
     * request bodies.
     */
    private long producetId;
    /**
     * Holds the month labels "1" to "24", so wheel index i shows month i + 1.
     */
    private ArrayWheelAdapter<String> ampmAdapter;
    private int MemberId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_step_one);
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        producetId= (long) SPUtilsSeller.get(SellerStepOneActivity.this,"ProducetId",-1L);
        // Member id from the general preferences, -1 when absent; like producetId it is sent with
        // every request.
        MemberId= (int) SPUtils.get(SellerStepOneActivity.this,"MemberId",-1);
        // ButterKnife.bind must run before this, because every view field is null until then. The
        // listeners are installed before getLoranData, so the amount set by the back-fill goes
        // through the TextWatcher and fills the results.
        initview();
        initlistener();
        onclicklistener();
        getLoranData();
    }

    private void initview(){
        tvRight.setVisibility(View.VISIBLE);
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText("借款信息");
        tvRight.setText("完成");

        // Asks the scale's parent not to intercept touch events, so horizontal drags reach the
        // scale instead of being taken by a scrolling container.
        activitySellerSteponeKeduLoranlilvchoose.getParent().requestDisallowInterceptTouchEvent(true);
        // Starting setup only; PariseBackFillData reinitialises the scale with the vendor's rate
        // range once the data arrives.
        activitySellerSteponeKeduLoranlilvchoose.initViewParam(50, 152, 10);

        //choose wheelview
        ampmAdapter = new ArrayWheelAdapter<String>(this, new String[] {"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24"});
        // Each wheel item is inflated from wheel_text_centered, and its text is placed in the
        // child with id text.
        ampmAdapter.setItemResource(R.layout.wheel_text_centered);
        ampmAdapter.setItemTextResource(R.id.text);

        activitySellerSteponeWheelviewChoosemonth.setViewAdapter(ampmAdapter);
    }


    /**
     * Routes both title-bar taps to onClick.
     */
    private void initlistener(){
        ivl.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * Installs three input listeners that each recompute the same two results from the current
     * amount, rate and month.
     */
    private void onclicklistener(){
        activitySellerSteponeEdittextLoranmoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the amount field loses focus, the amount is rounded down to a multiple of
                // 50 with a toast; for example 1234 becomes 1234 - 34 = 1200. An empty field is
                // left unchanged.
                if (!hasFocus){
                    String jkje= activitySellerSteponeEdittextLoranmoney.getText()+"";
                    if (!jkje.toString().equals("")){
                        int je= Integer.valueOf(jkje);
                        if(je%50==0) {
                            // Even when the value is already valid, setText still fires the
                            // TextWatcher below, so the results are recalculated.
                            activitySellerSteponeEdittextLoranmoney.setText(je+"");
                        }else {
                            je= je-je%50;
                            activitySellerSteponeEdittextLoranmoney.setText(je+"");
                            MyTool.makeToast(SellerStepOneActivity.this,"金额需为50的整数");
                        }
                    }
                }
            }
        });

        activitySellerSteponeKeduLoranlilvchoose.setValueChangeListener(new kedu.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The scale value is ten times the percentage, so a value of 85 is shown as 8.5%.
                activitySellerSteponeTextLoranrate.setText(activitySellerSteponeKeduLoranlilvchoose.getValue() / 10F + "%");
                // If the scale is dragged below the vendor minimum, it is reset to the MinRate to
                // MaxRate range.
                if ((int)activitySellerSteponeKeduLoranlilvchoose.getValue()<MinRate){
                    activitySellerSteponeKeduLoranlilvchoose.initViewParam(MinRate, MaxRate, 10);
                }
                mloranlilv=""+(float) activitySellerSteponeKeduLoranlilvchoose.getValue()/10F;
                Loger.v("选择利率----------->22", mloranlilv);
                activitySellerSteponeTextLoranlilvshow.setText((float) activitySellerSteponeKeduLoranlilvchoose.getValue() / 10F+"");

                // The term is read back from the month label, which the wheel listener keeps in
                // step with the wheel.
                mloranmonth= activitySellerSteponeTextLoranmonth.getText().toString();

                int month= Integer.valueOf(mloranmonth);
                String money= activitySellerSteponeEdittextLoranmoney.getText()+"";

                if (!TextUtils.isEmpty(money)){
                    // A zero rate means no interest: the total repayment equals the amount, and
                    // the monthly figure is blanked.
                    if (mloranlilv.equals("0.0")) {
                        activitySellerSteponeTextResultrepay.setText(""+money);
                        activitySellerSteponeTextResultmonth.setText("");
                    }else {
                        // The first plan entry's principal plus interest is taken as the monthly
                        // payment, passed through MyTool.Stringtoxiaoshu, and multiplied by the
                        // month count for the total. For example, 105.00 a month over 12 months
                        // shows 1260.00 as the total and 105.00 as the monthly payment.
                        java.util.List<LoanRepaymentPlan> incomePlan = Utility.getIncomePlan(2, money, mloranlilv, month, 0, null);

                        String str1=""+incomePlan.get(0).getRecvPrincipal();
                        String str2=""+incomePlan.get(0).getRecvInterest();
                        double str3= MyTool.add(str1, str2);
                        Log.e("msg", str3+"  str1-->  "+str1+"  str2--->"+str2);
                        String str4= MyTool.Stringtoxiaoshu(Double.toString(str3));
                        double str5=Double.valueOf(str4)*Double.valueOf(mloranmonth);
                        DecimalFormat df = new DecimalFormat("#.00");
                        activitySellerSteponeTextResultrepay.setText(""+df.format(str5));
                        activitySellerSteponeTextResultmonth.setText(""+str4);
                    }
                }

            }
        });

        activitySellerSteponeEdittextLoranmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the typed amount, with a currency-sign prefix, into the result amount
                // before any calculation, so it updates even while the field is empty.
                activitySellerSteponeTextResultrmoney.setText("￥"+activitySellerSteponeEdittextLoranmoney.getText().toString());

                // The month and rate are read from the views on every keystroke, so the result
                // reflects the current state of the other two inputs.
                mloranmonth= activitySellerSteponeTextLoranmonth.getText().toString();
                int month= Integer.valueOf(mloranmonth);
                String money= activitySellerSteponeEdittextLoranmoney.getText()+"";
                mloranlilv=""+(float) activitySellerSteponeKeduLoranlilvchoose.getValue()/10F;
                if (!TextUtils.isEmpty(money)){
                    if (mloranlilv.equals("0.0")) {
                        activitySellerSteponeTextResultrepay.setText(""+money);
                        activitySellerSteponeTextResultmonth.setText("");
                    }else {
                        java.util.List<LoanRepaymentPlan> incomePlan = Utility.getIncomePlan(2, money, mloranlilv, month, 0, null);

                        String str1=""+incomePlan.get(0).getRecvPrincipal();
                        String str2=""+incomePlan.get(0).getRecvInterest();

                        double str3= MyTool.add(str1, str2);
                        Log.e("msg", str3+"  str1-->  "+money+"  str2--->"+str2);
                        String str4= MyTool.Stringtoxiaoshu(Double.toString(str3));

                        // Same calculation as the rate listener, but multiplied by the already
                        // parsed int month instead of parsing the label again.
                        double str5=Double.valueOf(str4)*month;
                        DecimalFormat df = new DecimalFormat("#.00");
                        activitySellerSteponeTextResultrepay.setText(""+df.format(str5));
                        activitySellerSteponeTextResultmonth.setText(""+str4);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        activitySellerSteponeWheelviewChoosemonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // newValue is a wheel index, so the label and mloranmonth take the adapter text
                // for it; for example, index 5 gives "6".
                activitySellerSteponeTextLoranmonth.setText(""+ampmAdapter.getItemText(newValue));
                mloranmonth=""+ampmAdapter.getItemText(newValue);
                int f_jkqx= Integer.valueOf(mloranmonth);
                mloranlilv=""+(float) activitySellerSteponeKeduLoranlilvchoose.getValue()/10F;
                String str2= activitySellerSteponeEdittextLoranmoney.getText()+"";
                if (!TextUtils.isEmpty(str2)){
                    if (mloranlilv.equals("0.0")) {
                        activitySellerSteponeTextResultrepay.setText(""+str2);
                        activitySellerSteponeTextResultmonth.setText("");
                    }else {
                        // Uses the month just chosen rather than re-reading the label, with the
                        // same zero-rate split as the other two listeners.
                        java.util.List<LoanRepaymentPlan> incomePlan = Utility.getIncomePlan(2, str2, mloranlilv, f_jkqx, 0, null);

                        String str1=""+incomePlan.get(0).getRecvPrincipal();
                        String str3=""+incomePlan.get(0).getRecvInterest();

                        double str4= MyTool.add(str1, str3);
                        String str5= MyTool.Stringtoxiaoshu(Double.toString(str4));

                        double str6=Double.valueOf(str5)*Double.valueOf(mloranmonth);
                        DecimalFormat df = new DecimalFormat("#.00");
                        activitySellerSteponeTextResultrepay.setText(""+df.format(str6));
                        activitySellerSteponeTextResultmonth.setText(""+str5);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen without saving; the finish text validates the form and
        // submits it.
        switch (v.getId()) {
            case R.id.ivl:{
                finish();
            }
            break;
            case R.id.tv_right:{
                saveData();
            }
            break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: empty amount, above
     * Maxloan, below MinLoan, not a multiple of 50, empty description, description shorter than 30
     * characters. The rate and term come from the listener fields, not directly from the views.
     */
    public void saveData(){
        String loranmoney= activitySellerSteponeEdittextLoranmoney.getText().toString();
        String lorandescrible= activitySellerSteponeEdittextLorandescrible.getText().toString();
        String loranrate= mloranlilv;
        String loranmonth=mloranmonth;
        Loger.v("商家借款第一个","借款金额："+loranmoney+",借款描述:"+lorandescrible+",借款利率："+loranrate+",借款月份："+loranmonth);
        if (loranmoney.length()<1){
            MyTool.makeToast(SellerStepOneActivity.this,"借款金额为空");
        }else if (Integer.valueOf(loranmoney)>Maxloan){
            MyTool.makeToast(SellerStepOneActivity.this,"该商家最高借款金额为"+Maxloan);
        }else if (Integer.valueOf(loranmoney)<MinLoan){
            MyTool.makeToast(SellerStepOneActivity.this,"该商家最低借款金额为"+MinLoan);
        }else if (Integer.valueOf(loranmoney)%50!=0){
            MyTool.makeToast(SellerStepOneActivity.this,"借款金额需为50的整数倍");
        }else if (lorandescrible.length()<1){
            MyTool.makeToast(SellerStepOneActivity.this,"借款描述为空");
        }else if (lorandescrible.length()<30){
            MyTool.makeToast(SellerStepOneActivity.this,"借款描述不能少于30字");
        }else {
            Loger.v("商家借款第一个","商家借款第一步提交");
            saveLoarnData(loranmoney,lorandescrible,loranrate,loranmonth);
        }
    }

    /**
     * 获取商家带回数据
     */
    public void getLoranData() {
        // The body is built in two layers: the member and product ids are serialised first, and
        // that string is then wrapped in a WebBaseBean together with the stored token, which
        // defaults to "".
        Gson gson = new Gson();
        String jkjson = gson.toJson(new BackFillDataRequestBean(MemberId,producetId));

        String backfilljson=gson.toJson(new WebBaseBean(jkjson,"", (String) SPUtils.get(SellerStepOneActivity.this,"Token","")));
        Loger.v("------------->借款信息的",jkjson);
        // A loading dialog covers the screen until either callback dismisses it.
        mprogressdialog = MyTool.createLoadingDialog(SellerStepOneActivity.this,"");
        mprogressdialog.show();
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.ReviewLoranData)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(backfilljson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("------------->借款信息的商家数据",e.toString());
                        mprogressdialog.dismiss();
                    }
                    @Override
                    public void onResponse(String response) {
                        Loger.v("借款信息的商家数据",response);
                        // The reply is applied to the views before the dialog is dismissed.
                        PariseBackFillData(response);
                        mprogressdialog.dismiss();
                    }
                });

    }

    /**
     * Gson returns null for empty input, hence the early return. With code 200 and an earlier
     * loan, the term, rate, amount and description are restored. The wheel index is the deadline
     * minus 1, so 6 months selects index 5. A saved rate of "8.5" becomes scale value 85, and the
     * upper bound is ten times the vendor maximum. Without an earlier loan, the scale spans the
     * vendor's minimum to maximum rates and the hint shows the amount range.
     */
    public void PariseBackFillData(String Json){
        Gson gson=new Gson();
        BackFillLoarnDataJson backfilljson= gson.fromJson(Json,BackFillLoarnDataJson.class);
        if (backfilljson == null) return;
        if (backfilljson.getCode()==200){
            if (backfilljson.getData().getOrderLoanInfo()!=null){
                activitySellerSteponeWheelviewChoosemonth.setCurrentItem(backfilljson.getData().getOrderLoanInfo().getDeadline()-1);
                Loger.v("商家借款的利率",""+(int)(10.0f*Float.valueOf(backfilljson.getData().getOrderLoanInfo().getRate()).floatValue()));
                activitySellerSteponeKeduLoranlilvchoose.initViewParam((int)(10.0f*Float.valueOf(backfilljson.getData().getOrderLoanInfo().getRate())),(int)(10.0*backfilljson.getData().getVendor().getMaxLoanInterestRate()),10);
                activitySellerSteponeEdittextLoranmoney.setText(backfilljson.getData().getOrderLoanInfo().getReviewAmount());
                activitySellerSteponeEdittextLorandescrible.setText(backfilljson.getData().getOrderLoanInfo().getDescribes());
            }else {
                activitySellerSteponeKeduLoranlilvchoose.initViewParam((int)(10.0*backfilljson.getData().getVendor().getMinLoanInterestRate()),(int)(10.0*backfilljson.getData().getVendor().getMaxLoanInterestRate()),10);
                activitySellerSteponeEdittextLoranmoney.setHint("输入金额为"+backfilljson.getData().getVendor().getMinLoan()+"-"+backfilljson.getData().getVendor().getMaxLoan());
            }
            // In both branches the title and the four limits are set; saveData and the rate
            // listener read these limits later. Any other code shows the server message and leaves
            // the limits at 0.
            activitySellerSteponeTextLorantitle.setText(backfilljson.getData().getVendor().getNickName()+"消费借款");
            Maxloan=backfilljson.getData().getVendor().getMaxLoan();
            MinLoan=backfilljson.getData().getVendor().getMinLoan();
            MinRate=(int)(10.0*backfilljson.getData().getVendor().getMinLoanInterestRate());
            MaxRate=(int)(10.0*backfilljson.getData().getVendor().getMaxLoanInterestRate());
        }else {
            MyTool.makeToast(SellerStepOneActivity.this,backfilljson.getMessage());
        }
    }

    /**
     * The term is sent as an int parsed from the month text, and the title currently shown on
     * screen is included. The body is wrapped with the token in the same way as in getLoranData.
     */
    public void saveLoarnData(final String reviewAmount,final String describe,final String rate,final String deadLine){
        Gson gson = new Gson();
        String savejson = gson.toJson(new SaveLoarnDataBean(Integer.valueOf(deadLine),describe,1,MemberId,producetId,rate,reviewAmount,activitySellerSteponeTextLorantitle.getText().toString()));

        String savedatajson=gson.toJson(new WebBaseBean(savejson,"", (String) SPUtils.get(SellerStepOneActivity.this,"Token","")));
        Loger.v("保存借款信息",savejson);
        mprogressdialog = MyTool.createLoadingDialog(SellerStepOneActivity.this,"");
        mprogressdialog.show();
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SaveSellerLoarnInfo)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(savedatajson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("------------->保存数据失败",e.toString());
                        mprogressdialog.dismiss();
                    }
                    @Override
                    public void onResponse(String response) {
                        Loger.v("------------->保存数据成功",response);
                        // The dialog is dismissed before parsing because PariseSaveData may finish
                        // this activity or open the login screen.
                        mprogressdialog.dismiss();
                        PariseSaveData(response);
                    }
                });

    }

    /**
     * Code 200 shows a toast, stores the returned loanId in the seller preferences and closes the
     * screen. Code 511 shows a session-expired toast and opens LoginActivity while this screen
     * stays open. Any other code shows the server's message.
     */
    public void PariseSaveData(String Json){
        Gson gson=new Gson();
        SaveDataJson backfilljson= gson.fromJson(Json,SaveDataJson.class);
        if (backfilljson == null) return;
        if (backfilljson.getCode()==200){
            MyTool.makeToast(SellerStepOneActivity.this,"保存成功");
            SPUtilsSeller.put(SellerStepOneActivity.this,"loanId",backfilljson.getData().getLoanId());
            finish();
        }else if (backfilljson.getCode()==511){
            MyTool.makeToast(SellerStepOneActivity.this,"身份过期，重新登陆");
            LoginActivity.entrance(this);
        }else {
            MyTool.makeToast(SellerStepOneActivity.this,backfilljson.getMessage());
        }
    }
}
