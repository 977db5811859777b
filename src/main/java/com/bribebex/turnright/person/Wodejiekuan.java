/*
 * Shows the signed-in user's loan summary: a score gauge, a plan count and fee, amounts due in the
 * next seven days and in total, and a loan record count. Tappable rows open the matching detail
 * screens. onCreate binds the views and reads the application object only when a login is present.
 * It then starts two independent requests: getData posts a signed member id and hands the reply to
 * ParisJson, which fills the rows and shows or hides them. IsUserCan asks whether full repayment
 * is allowed and stores the answer in refundCashSwitch, which onClick reads.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerGetDialogRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.IsUserCanDoJson;
import com.bribebex.turnright.person.JsonClass.MyBroowJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.ArcProgress;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class Wodejiekuan extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.activity_loan_arcprogress)
    ArcProgress activityLoanArcprogress;
    @Bind(R.id.activity_loan_grade)
    TextView activityLoanGrade;
    @Bind(R.id.activity_loan_credit)
    TextView activityLoanCredit;
    @Bind(R.id.activity_loan_limit_stage)
    TextView activityLoanLimitStage;
    @Bind(R.id.activity_loan_limit_money)
    TextView activityLoanLimitMoney;

    @Bind(R.id.activity_loan_sevenrepay_money)
    TextView activityLoanSevenrepayMoney;

    @Bind(R.id.activity_loan_allpay_money)
    TextView activityLoanAllpayMoney;
    @Bind(R.id.activity_loan_boroowrecord)
    TextView activityLoanBoroowrecord;
    @Bind(R.id.activity_loan_limit_linearlayout)
    LinearLayout activityLoanLimitLinearlayout;
    @Bind(R.id.activity_loan_linearlayout_sevenrepay)
    LinearLayout activityLoanLinearlayoutSevenrepay;
    @Bind(R.id.activity_loan_linearlayout_allrepay)
    LinearLayout activityLoanLinearlayoutAllrepay;
    @Bind(R.id.activity_loan_linearlayout_broowrecor)
    LinearLayout activityLoanLinearlayoutBroowrecor;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    /**
     * Set in onCreate only when a login is detected. Both request methods return early while it is
     * null, so a signed-out user sees the screen with no data loaded.
     */
    private Appcontext app;
    private AlertDialog dialog;
    private int meberId = -1;
    private int loanId;
    /**
     * Gates the total-repayment row. It stays 0 until IsUserCan gets a reply with code 200, then
     * holds whatever the server sent. Only the value 1 lets the row open its screen.
     */
    private int refundCashSwitch = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_wodejiekuan);
        // Views must be bound before initview and initlistener, which call methods on these
        // fields.
        ButterKnife.bind(this);
        SysApplication.getInstance().addActivity(this);
        initview();
        // app has to be assigned before getData and IsUserCan run, because both return without
        // doing anything while it is null.
        if (UtilToos.isLogin(this)) {
            app = (Appcontext) getApplication();
            meberId = app.getMember().getId();
        }
        activityLoanArcprogress.setBagposcolor("#ff0000");
        initlistener();//监听
        getData();
        IsUserCan();//判断用户是否可以提现
    }


    private void initview() {
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText("我的借款");

        // Records an analytics event each time this screen is created.
        MobclickAgent.onEvent(this, "TurnRight_Account_MyborrowList", "TurnRight_Account_MyborrowList");
    }

    private void initlistener() {
        activityLoanLimitLinearlayout.setOnClickListener(this);
        activityLoanLinearlayoutSevenrepay.setOnClickListener(this);
        activityLoanLinearlayoutAllrepay.setOnClickListener(this);
        activityLoanLinearlayoutBroowrecor.setOnClickListener(this);
        ivl.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                break;
            case R.id.activity_loan_limit_linearlayout://逾期
                Intent intent = new Intent(this, OverDayActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_loan_linearlayout_sevenrepay://七日最后还款金额
                Intent intentseven = new Intent(this, Qiridaihuan.class);
                startActivity(intentseven);
                break;
            case R.id.activity_loan_linearlayout_allrepay://所有最后还款金额
                if (refundCashSwitch == 1) {
                    Intent intentall = new Intent(this, Quanbudaihuan.class);
                    startActivity(intentall);
                } else {
                    // Any value other than 1 lands here, including the initial 0 while the
                    // permission check has not answered or has failed.
                    MyTool.makeToast(this, "尚不能还款，请先处理商家订单");
                }

                break;
            case R.id.activity_loan_linearlayout_broowrecor://借款记录
                Intent intentborr = new Intent(this, Jiekuanjilu.class);
                startActivity(intentborr);
                break;
        }
    }

    //返回键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Callback for the getData post. A failure shows the error text as a toast. A success is
     * parsed only when UtilToos.status returns true for it.
     */
    private HttpRequest.onServiceResult LoginServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Wodejiekuan.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(Wodejiekuan.this, result)) {
                Loger.v("我的借款首页数据", result);
                ParisJson(result);
            }
        }
    };


    /**
     * Posts memberId together with a signature and the token, and the reply goes to
     * LoginServiceResult. The signature is an MD5 over the sorted parameter string followed by a
     * fixed key suffix.
     */
    public void getData() {//2我的借款首页
        if (app == null) {
            return;
        }
        String memberid = "" + app.getMember().getId();
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        Loger.v("---------->2", memberid);
        // The map holds only memberId, so only that value is covered by the signature; tokenId
        // travels unsigned.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");//签名;
        NetControl.postprogress(this, UrlBean.MyBroowUrl, LoginServiceResult, "sign", sign, "tokenId", tokenId, "memberId", memberid);
    }

    private void ParisJson(String Json) {
        Gson gson = new Gson();
        MyBroowJson mybroowjson = gson.fromJson(Json, MyBroowJson.class);
        // Maps the score onto the gauge as a share of 1000 scaled to 100. For example, a score of
        // 650 gives 650 * 100 / 1000 = 65.
        activityLoanArcprogress.setBagpos((int) Math.floor(mybroowjson.getData().getCatEyeScore() * 100 / 1000));
        activityLoanGrade.setText("" + mybroowjson.getData().getCatEyeScore());
        activityLoanLimitStage.setText("" + mybroowjson.getData().getWinthPlanNum());
        activityLoanLimitMoney.setText(mybroowjson.getData().getFee());
        loanId = mybroowjson.getData().getHasModifyLoan();
        // A plan count of 0 hides the whole row, which also removes its click target for the
        // overdue screen.
        if (mybroowjson.getData().getWinthPlanNum() == 0) {
            activityLoanLimitLinearlayout.setVisibility(View.GONE);
        } else {
            activityLoanLimitLinearlayout.setVisibility(View.VISIBLE);
        }


        // An empty amount string hides only the amount text. Its row stays visible and still opens
        // the seven-day screen.
        if (mybroowjson.getData().getNext7DayAmount().equals("")) {
            activityLoanSevenrepayMoney.setVisibility(View.GONE);
        } else {
            activityLoanSevenrepayMoney.setVisibility(View.VISIBLE);
            activityLoanSevenrepayMoney.setText("¥" + mybroowjson.getData().getNext7DayAmount());
        }
        // Same rule for the total amount: an empty string hides the text, but the row and its
        // switch check remain.
        if (mybroowjson.getData().getAllAmount().equals("")) {
            activityLoanAllpayMoney.setVisibility(View.GONE);
        } else {
            activityLoanAllpayMoney.setVisibility(View.VISIBLE);
            activityLoanAllpayMoney.setText("¥" + mybroowjson.getData().getAllAmount());
        }

        Loger.v("我的借款", mybroowjson.getData().getLoanNums() + "");
        // Zero records hides only the count; the row still opens the record list.
        if (mybroowjson.getData().getLoanNums() == 0) {
            activityLoanBoroowrecord.setVisibility(View.GONE);
        } else {
            activityLoanBoroowrecord.setVisibility(View.VISIBLE);
            activityLoanBoroowrecord.setText("" + mybroowjson.getData().getLoanNums());
        }
    }

    @Override
    protected void onRestart() {
        // Returning to this screen from another one reloads the summary. The repayment permission
        // is not queried again, so refundCashSwitch keeps its earlier value.
        super.onRestart();
        getData();
    }
    //判断借款用户是否可以提现

    public void IsUserCan() {
        if (app == null) {
            return;
        }
        Gson gson = new Gson();
        SellerGetDialogRequestBean getDialogRequestBean = new SellerGetDialogRequestBean(app.getMember().getId());
        // The token here comes from stored preferences under "Token", with an empty string when
        // absent, not from app.getToken() as in getData.
        WebBaseBean baseBean = new WebBaseBean(gson.toJson(getDialogRequestBean), "", (String) SPUtils.get(this, "Token", ""));
        String data = gson.toJson(baseBean);
        Loger.v("判断用户是否可以提现", gson.toJson(getDialogRequestBean));

        // The request runs asynchronously, so the rows can be tapped before onResponse has set the
        // switch.
        OkHttpUtils
                .postString()
                .mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
                .url(UrlBean.SellerISCanUrl)
                .addHeader(UrlAPIHeader.HeaderKey, UrlAPIHeader.HeaderValue)
                .content(data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Loger.v("我的借款判断用户是否额可以还款", "失败:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Loger.v("我的借款判断用户是否额可以还款", "成功:" + response);
                        // Parses with the gson local created above, which the callback captures.
                        IsUserCanDoJson isUserCanDoJson = gson.fromJson(response, IsUserCanDoJson.class);
                        // Any other code leaves refundCashSwitch unchanged, and so does an onError
                        // call.
                        if (isUserCanDoJson.getCode() == 200) {
                            refundCashSwitch = isUserCanDoJson.getData().getRefundCashSwitch();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计时长代码
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Pairs with the onResume call so the analytics session covers only the time this screen
        // is in the foreground.
        super.onPause();
        //友盟统计时长代码
        MobclickAgent.onPause(this);
    }


}
