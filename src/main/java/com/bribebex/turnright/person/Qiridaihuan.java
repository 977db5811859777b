/*
 * Shows the member's repayments due within the next seven days and starts a repayment for the
 * chosen one. onCreate binds the views, sets up the list and listeners, and then getData posts a
 * signed request. When the response status is accepted, ParisJson fills SevenRepayAdapter and
 * preselects the first entry. The selected entry's amount and period appear in a bottom bar, and
 * its loan id and plan id are kept for SureRepay, whose response data opens SanfangKaihu.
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
import com.bribebex.turnright.person.Adapter.SevenRepayAdapter;
import com.bribebex.turnright.person.JavaBean.QiriClass;
import com.bribebex.turnright.person.JsonClass.SeventDayJson;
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

public class Qiridaihuan extends Activity implements View.OnClickListener {
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_qiridaihuan_recyclerview)
    RecyclerView activityQiridaihuanRecyclerview;
    @Bind(R.id.activity_qirirepayment_nowrepaymoney)
    RelativeLayout activityQirirepaymentNowrepaymoney;
    @Bind(R.id.activity_qirirepayment_choosemoney)
    TextView activityQirirepaymentChoosemoney;
    @Bind(R.id.activity_qirirepayment_choosetime)
    TextView activityQirirepaymentChoosetime;
    @Bind(R.id.activity_qirirepay_relativiewlayout)
    RelativeLayout activityQirirepayRelativiewlayout;
    /**
     * Set in getApp. It supplies the member id and token for every request, so getApp must run
     * before getData or SureRepay.
     */
    private Appcontext app;
    private SevenRepayAdapter adapter;
    private RelativeLayout mbottomright;
    private RelativeLayout mbootomleft;
    private RelativeLayout mnodata;
    /**
     * Loan id of the current selection, written only by setreturnmoney and sent by SureRepay. It
     * stays 0 until a row has been loaded or chosen.
     */
    private int loanId;
    /**
     * Repayment plan id of the current selection, sent as repayPlanId and set together with
     * loanId.
     */
    private int Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_jqrdh);
        // Must follow setContentView, because binding finds the annotated views in the layout just
        // inflated, and every init method below uses those fields.
        ButterKnife.bind(this);
        getApp();
        initview();
        initrecyclerview();
        initlistener();
        getData();
        adapterclick();
    }

    public void getApp() {
        app = (Appcontext) getApplication();
    }

    private void initview() {
        commontitleStr.setText("近七日待还");
        ivl.setVisibility(View.VISIBLE);
        // These layouts are looked up by hand rather than bound. The last id is the same one bound
        // to activityQirirepaymentNowrepaymoney.
        mnodata = (RelativeLayout) this.findViewById(R.id.activity_qiridaihuan_nodatarlativelayout);
        mbootomleft = (RelativeLayout) this.findViewById(R.id.activity_qiridaihuan_bottomleft);
        mbottomright = (RelativeLayout) this.findViewById(R.id.activity_qirirepayment_nowrepaymoney);
    }

    private void initrecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new SevenRepayAdapter(this);
        activityQiridaihuanRecyclerview.setLayoutManager(manager);
        activityQiridaihuanRecyclerview.setAdapter(adapter);
    }

    private void initlistener() {
        ivl.setOnClickListener(this);
        activityQirirepaymentNowrepaymoney.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                break;
            case R.id.activity_qirirepayment_nowrepaymoney:
                // Pays whatever loanId and Id hold at this moment, which is either the first
                // loaded row or the row chosen last.
                SureRepay();
                break;
        }
    }

    /**
     * Tapping a row's detail only shows a toast. Choosing a row copies its period, amount and ids
     * into the bottom bar and the selection fields.
     */
    public void adapterclick() {
        adapter.OnItemChooseClick(new SevenRepayAdapter.onclicksevenadapter() {
            @Override
            public void onturntodetailclick() {
                Toast.makeText(Qiridaihuan.this, "跳转到账单详情的界面", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void chooserepaclick(String thisperios, String money, int loanid, int ID) {
                setreturnmoney(thisperios, money, loanid, ID);
            }
        });
    }

    /**
     * Requests the seven-day list. Only memberId goes into the signed map, while tokenId is posted
     * alongside but left out of the signature.
     */
    public void getData() {
        String memberid = "" + app.getMember().getId();
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        // The sign is the MD5 of the map as ordered by MyTool.sort, with a key parameter appended.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        NetControl.postprogress(this, UrlBean.SevenUrl, overResult, "sign", sign, "tokenId", tokenId, "memberId", memberid);
    }

    public void ParisJson(String Json) {
        Gson gson = new Gson();
        SeventDayJson sdj = gson.fromJson(Json, SeventDayJson.class);
        // A non-empty list shows the pay bar and hides the empty view. An empty list does the
        // reverse and leaves the adapter's rows and the stored selection untouched.
        if (sdj.getData().getList().size() > 0) {
            activityQirirepayRelativiewlayout.setVisibility(View.VISIBLE);
            mnodata.setVisibility(View.GONE);
            Loger.v("------>近七日待还", "1");
            // The first entry becomes the default selection. For example, with three plans, loanId
            // and Id come from plan 0 until another row is chosen.
            setreturnmoney(sdj.getData().getList().get(0).getThisPeriods(), sdj.getData().getList().get(0).getAllMoney(), sdj.getData().getList().get(0).getLoanid(), sdj.getData().getList().get(0).getReplanId());
            ArrayList<QiriClass> qiriClasses = new ArrayList<>();
            for (int i = 0; i < sdj.getData().getList().size(); i++) {
                QiriClass qiriClass = new QiriClass();
                qiriClass.setID(sdj.getData().getList().get(i).getReplanId());
                qiriClass.setPrincipal(sdj.getData().getList().get(i).getAllMoney());
                qiriClass.setTitle(sdj.getData().getList().get(i).getTitle());
                qiriClass.setThisPeriods(sdj.getData().getList().get(i).getThisPeriods());
                qiriClass.setAllPeriods(sdj.getData().getList().get(i).getAllPeriods());
                qiriClass.setDays(sdj.getData().getList().get(i).getSDRecvMaxTime());
                qiriClass.setLoanid(sdj.getData().getList().get(i).getLoanid());
                // Only row 0 is marked as clicked, matching the default selection set above, so
                // the highlighted row and the bottom bar agree.
                if (i == 0) {
                    qiriClass.setIsclick(true);
                } else {
                    qiriClass.setIsclick(false);
                }
                qiriClasses.add(qiriClass);
            }
            // Clearing before adding replaces the rows, so a reload from onRestart does not append
            // the same entries a second time.
            adapter.clearrAll();
            adapter.addAll(qiriClasses);
        } else {
            Loger.v("------>近七日待还", "2");
            mnodata.setVisibility(View.VISIBLE);
            activityQirirepayRelativiewlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for getData. A failure shows its message, and a success is parsed only when
     * UtilToos.status accepts the result.
     */
    private HttpRequest.onServiceResult overResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Qiridaihuan.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("近七日待还返回json字符串", result);
            if (UtilToos.status(Qiridaihuan.this, result)) {
                ParisJson(result);
            }
        }
    };

    /**
     * Updates the amount and period text and stores the ids that SureRepay will send.
     */
    public void setreturnmoney(String thisperios, String money, int loanid, int ID) {
        activityQirirepaymentChoosemoney.setText(money);
        activityQirirepaymentChoosetime.setText(thisperios);
        Id = ID;
        loanId = loanid;
    }

    /**
     * The signature covers memberId, loanId and repayPlanId. The same three values plus the token
     * are posted.
     */
    public void SureRepay() {
        String memberid = "" + app.getMember().getId();
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        map.put("loanId", "" + loanId);
        map.put("repayPlanId", "" + Id);
        Loger.v("提交还款的字符串qiri", memberid + "|||||" + loanId + "|||||" + Id);
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        NetControl.postprogress(this,UrlBean.RePayUrl,repaymoney,"sign",sign,"tokenId",tokenId,"memberId",memberid,"repayPlanId",""+Id,"loanId",""+loanId);
    }

    /**
     * Callback for SureRepay. On an accepted status it reads req, sign and getUrl from the data
     * object and passes them to SanfangKaihu.
     */
    private HttpRequest.onServiceResult repaymoney = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Qiridaihuan.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            Loger.v("提交还款的字符串qiri", result);
            if (UtilToos.status(Qiridaihuan.this, result)) {
                Loger.v("提交还款的字符串qiri", result);
                try {
                    // getJSONObject and getString throw JSONException when data or any of the
                    // three keys is absent. The catch only prints the trace, so no screen opens.
                    JSONObject objdata = new JSONObject(result).getJSONObject("data");
                    String req = objdata.getString("req");
                    String sign = objdata.getString("sign");
                    String getUrl = objdata.getString("getUrl");
                    Loger.v("========>reg", req);
                    Loger.v("========>reg", sign);
                    Loger.v("========>reg", getUrl);

                    // getUrl is sent under the extra key url, and the title extra labels the next
                    // screen.
                    startActivity(new Intent(Qiridaihuan.this, SanfangKaihu.class)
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
     * Reloading on return makes the list and the default selection follow the server's latest
     * response.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }
}
