/*
 * Shows a member's overdue repayment installments and starts repayment of the selected one.
 * onCreate binds the views and builds the RecyclerView with an OverAdapter. getData then posts a
 * signed request whose callback parses the list, preselects the first entry and fills the adapter,
 * and onRestart reloads it. The chosen installment's loan id and plan id live in loanId and Id,
 * set by the first parsed entry or by the adapter's choose callback through returnmoneynow.
 * Tapping the repay row sends those ids in a second signed request, whose response supplies req,
 * sign and getUrl for opening SanfangKaihu.
 */
package com.bribebex.turnright.person;

import UrlHeader.UrlBean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.person.Adapter.OverAdapter;
import com.bribebex.turnright.person.JavaBean.OverClass;
import com.bribebex.turnright.person.JsonClass.OverDayJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 逾期待还的界面
 */
public class OverDayActivity extends Activity implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind through the generated binder and must not be
     * used before onCreate binds them.
     */
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_overday_recyclerview)
    RecyclerView activityOverdayRecyclerview;
    @Bind(R.id.activity_overday_nowrepaymoney)
    RelativeLayout activityOverdayNowrepaymoney;
    @Bind(R.id.activity_overday_choosemoney)
    TextView activityOverdayChoosemoney;
    @Bind(R.id.activity_overday_choosetime)
    TextView activityOverdayChoosetime;
    @Bind(R.id.activity_overday_nodatarlativelayout)
    RelativeLayout activityOverdayNodatarlativelayout;
    @Bind(R.id.overdaybottom)
    RelativeLayout overdaybottom;
    @Bind(R.id.activity_overday_hadchoosetext)
    RelativeLayout activityOverdayHadchoosetext;
    /**
     * Taken from getApplication; supplies the member id and token for both requests.
     */
    private Appcontext app;
    private OverAdapter adapter;
    /**
     * The installment currently chosen for repayment: 0 until the data loads or an item is chosen,
     * then sent by SureRepay as loanId and repayPlanId.
     */
    private int loanId,Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_day);
        // Must follow setContentView so the views exist, and must precede the init calls that use
        // the bound fields.
        ButterKnife.bind(this);
        // Runs before initrecyclerview because getData, called from there, reads the member and
        // token from app.
        getApp();
        initview();
        initrecyclerview();
        initlistener();
        // Must come after initrecyclerview, which creates the adapter this registers on.
        adapterclick();//接口点击事件
    }


    public void getApp(){
        app = (Appcontext) getApplication();
    }

    private void initrecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new OverAdapter(this);
        activityOverdayRecyclerview.setLayoutManager(manager);
        activityOverdayRecyclerview.setAdapter(adapter);
        // The first load starts here; its answer arrives through getresult.
        getData();
    }

    private void initview() {
        commontitleStr.setText("逾期待还");
        ivl.setVisibility(View.VISIBLE);
    }

    private void initlistener() {
        ivl.setOnClickListener(this);
        activityOverdayNowrepaymoney.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivl:
                finish();
                break;
            case R.id.activity_overday_nowrepaymoney://立即还款
                SureRepay();
                break;
        }

    }

    /**
     * 设置item的点击事件
     */
    public void adapterclick(){
        adapter.OnItemChooseClick(new OverAdapter.onclicksevenadapter() {
            @Override
            public void onturntodetailclick() {//跳转到账单详情的界面

                Toast.makeText(OverDayActivity.this,"跳转到账单详情的界面",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void chooserepaclick(String thisperios, String money, int loanid, int ID) {
                returnmoneynow(thisperios,money,loanid,ID);
            }
        });
    }

    public void getData(){
        String memberid = app.getMember().getId()+"";
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        // Only memberId goes into the signed map, while tokenId is sent without being signed. The
        // signature is the MD5 of MyTool.sort's string for the map with the key suffix appended.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        // The trailing arguments are name/value pairs sent as request parameters.
        NetControl.postprogress(this, UrlBean.OverDayUrl, getresult, "sign", sign,
                "tokenId", tokenId, "memberId", memberid);
    }

    private HttpRequest.onServiceResult getresult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(OverDayActivity.this,errorMessage);

        }

        @Override
        public void Success(String result) {
            Loger.v("逾期待还的Json字符串1",result);
            // Parsing happens only when UtilToos.status accepts the response; otherwise nothing on
            // screen changes.
            if(UtilToos.status(OverDayActivity.this, result)) {

                Loger.v("逾期待还的Json字符串2",result);
                ParisJson(result);
            }
        }
    };

    public void ParisJson(String Json){
        Loger.v("逾期待还的Json字符串3","3");
        Gson gson = new Gson();
        OverDayJson json = gson.fromJson(Json,OverDayJson.class);
        // A non-empty list shows the list, repay row and chosen-item text and hides the no-data
        // layout; an empty one does the reverse.
        if(json.getData().size() != 0) {
            Loger.v("逾期待还的Json字符串4","4");
            activityOverdayNodatarlativelayout.setVisibility(View.GONE);
            activityOverdayNowrepaymoney.setVisibility(View.VISIBLE);
            activityOverdayHadchoosetext.setVisibility(View.VISIBLE);
            activityOverdayRecyclerview.setVisibility(View.VISIBLE);

            // Preselects the first entry so that repaying works without a tap; the period number
            // is turned into text with + "".
            returnmoneynow(json.getData().get(0).getBillNper() + "",
                    json.getData().get(0).getStayStillMoney(),
                    json.getData().get(0).getLoanId(),json.getData().get(0).getID());

            // Each entry is copied into an OverClass with only index 0 marked clicked, matching
            // the preselection above. For example, three entries give rows 0 to 2 with row 0
            // checked and its amount shown below.
            ArrayList<OverClass> overClasses = new ArrayList<>();
            for (int i = 0; i < json.getData().size(); i++) {
                OverClass ov = new OverClass();
                ov.setBillneper(json.getData().get(i).getBillNper());
                ov.setDeadline(json.getData().get(i).getDeadline());
                ov.setID(json.getData().get(i).getID());
                ov.setLoanid(json.getData().get(i).getLoanId());
                ov.setOverday(json.getData().get(i).getDay());
                ov.setTitle(json.getData().get(i).getTitle());
                ov.setStayStillMoney(json.getData().get(i).getStayStillMoney());
                if(i == 0){
                    ov.setIsclick(true);
                }else{
                    ov.setIsclick(false);
                }
                overClasses.add(ov);
            }
            Loger.v("逾期待还的Json字符串5",overClasses.size()+"");
            // Clearing first makes a reload from onRestart replace the list instead of appending
            // to it.
            adapter.clearAll();
            adapter.addAll(overClasses);
        }else{
            activityOverdayNodatarlativelayout.setVisibility(View.VISIBLE);
            activityOverdayNowrepaymoney.setVisibility(View.GONE);
            activityOverdayHadchoosetext.setVisibility(View.GONE);
            activityOverdayRecyclerview.setVisibility(View.GONE);
        }
    }


    /**
     * 接口回调
     */
    public void returnmoneynow(String thisperios , String money, int loanid, int ID ){
        // Called both by ParisJson for the first entry and by the adapter when a row is chosen, so
        // the shown amount and period always match the ids SureRepay sends.
        activityOverdayChoosemoney.setText(money);
        activityOverdayChoosetime.setText(thisperios);
        loanId = loanid;
        Id = ID;
    }


    /**
     * Handles the repayment request's answer: errors become a toast, and accepted responses open
     * the next screen.
     */
    private HttpRequest.onServiceResult repaymoney = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(OverDayActivity.this, errorMessage);
        }
        @Override
        public void Success(String result) {

            Loger.v("提交还款的字符串1", result);
            if(UtilToos.status(OverDayActivity.this, result)) {

                Loger.v("提交还款的字符串2", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // The response must hold a data object with req, sign and getUrl; a missing
                    // key throws JSONException, which is only printed, so no screen opens.
                    JSONObject objdata = obj.getJSONObject("data");
                    String req = objdata.getString("req");
                    String sign = objdata.getString("sign");
                    String getUrl = objdata.getString("getUrl");

                    Loger.v("========>reg", req);
                    Loger.v("========>reg", sign);
                    Loger.v("========>reg", getUrl);

                    // getUrl is passed under the extra name url, with the page title fixed to the
                    // repay label.
                    startActivity(new Intent(OverDayActivity.this, SanfangKaihu.class)
                            .putExtra("req", req)
                            .putExtra("sign", sign)
                            .putExtra("url", getUrl)
                            .putExtra("title", "立即还款"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
         }
    };


    /**
     * 点击发起还款的请求
     */
    public void SureRepay(){
        String memberid = app.getMember().getId()+"";
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        // loanId and Id enter the signed map with the same names and values that the post sends
        // below.
        map.put("loanId", "" + loanId);
        map.put("repayPlanId", "" + Id);
        Loger.v("提交还款的字符串",memberid + "|||||" + loanId + "|||||" + Id);
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        NetControl.postprogress(OverDayActivity.this, UrlBean.RePayUrl
                , repaymoney, "sign", sign, "tokenId",
                tokenId, "memberId", memberid, "repayPlanId", "" + (Id),
                "loanId", "" + loanId);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list each time the activity returns after being stopped, for example after
        // coming back from the repayment screen.
        getData();
    }
}
