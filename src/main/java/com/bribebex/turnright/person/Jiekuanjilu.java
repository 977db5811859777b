/*
 * Shows a list of the member's records from the server. onCreate binds the views with ButterKnife,
 * takes the Appcontext, sets the title and back icon, and sets up an XRecyclerView with
 * pull-refresh and load-more both turned off. It then calls getData, which posts the signed member
 * id and token to UrlBean.BorrowReocrdUrl. When a reply passes UtilToos.status, JsonParis reads it
 * with Gson. It then either shows the empty-state layout or copies each item into a JieKuanClass
 * and hands the list to the adapter.
 */
package com.bribebex.turnright.person;

import UrlHeader.UrlBean;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import com.bribebex.turnright.person.Adapter.LoanRecordAdapter;
import com.bribebex.turnright.person.JavaBean.JieKuanClass;
import com.bribebex.turnright.person.JsonClass.JieKuanJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述：借款记录
 */
public class Jiekuanjilu extends Activity implements View.OnClickListener {

    /**
     * These fields are package-private and non-final because Jiekuanjilu$$ViewBinder assigns them
     * directly.
     */
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_loanrecord_recyclerview)
    XRecyclerView activityLoanrecordRecyclerview;
    @Bind(R.id.activity_jikuanrecord_noda)
    RelativeLayout activityJikuanrecordNoda;

    private Appcontext app;
    private LoanRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_cuishouzhuanqian);

        // Registers this activity with the shared SysApplication instance.
        SysApplication.getInstance().addActivity(this);
        // Must come after setContentView and before initview, because the annotated fields stay
        // null until they are bound.
        ButterKnife.bind(this);
        getApp();
        initview();
        initrecyclerview();
        initlistener();
        // Runs last, because it needs app from getApp and the reply needs the adapter from
        // initrecyclerview.
        getData();
    }


    /**
     * 得到全局变量的app
     */
    public void getApp() {
        app = (Appcontext) getApplication();
    }

    private void initview() {
        commontitleStr.setText("借款记录");
        ivl.setVisibility(View.VISIBLE);
    }

    private void initrecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new LoanRecordAdapter(this);
        activityLoanrecordRecyclerview.setLayoutManager(manager);
        activityLoanrecordRecyclerview.setAdapter(adapter);
        // With both turned off, the list never triggers refresh or load-more, so it shows just
        // what the single getData call returns.
        activityLoanrecordRecyclerview.setPullRefreshEnabled(false);
        activityLoanrecordRecyclerview.setLoadingMoreEnabled(false);
    }

    private void initlistener() {
        ivl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                break;
        }
    }

    /**
     * 借款记录请求
     */
    public void getData() {
        String memberid = app.getMember().getId() + "";
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberid);
        String teststring = MyTool.sort(map);
        // Only memberId is signed. The tokenId and the sign itself are sent as extra parameters
        // outside the signed string.
        String sign = CheckUserByMD5.getMD5(teststring + "&key=" + "SIGN_KEY_PLACEHOLDER");
        NetControl.post(Jiekuanjilu.this,
                UrlBean.BorrowReocrdUrl, LoginServiceResult, "memberId", memberid, "tokenId", tokenId, "sign", sign);


    }

    /**
     * Handles the reply to getData. A failure shows the error text, and a successful status hands
     * the JSON to JsonParis.
     */
    private HttpRequest.onServiceResult LoginServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(Jiekuanjilu.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            if (UtilToos.status(Jiekuanjilu.this, result)) {
                Loger.v("----->借款记录=返回的json字符串", result);
                //解析
                JsonParis(result);
            }
        }
    };

    /**
     * 解析json并填充数据
     *
     * @param Json
     */
    public void JsonParis(String Json) {


        Gson gson = new Gson();
        JieKuanJson jieKuanJson = gson.fromJson(Json, JieKuanJson.class);
        Loger.v("----->借款记录=list的size", jieKuanJson.getData().getList().size() + "");
        // An empty list shows the no-data layout and leaves the adapter untouched.
        if (jieKuanJson.getData().getList().size() == 0) {
            //代表无记录
            activityJikuanrecordNoda.setVisibility(View.VISIBLE);

        } else {
            ArrayList<JieKuanClass> jieKuanClasses = new ArrayList<>();
            // Copies each server item field by field into a JieKuanClass. The deadline is turned
            // into a String with +"", so 12 becomes "12".
            for (int i = 0; i < jieKuanJson.getData().getList().size(); i++) {
                JieKuanClass jieKuanClass = new JieKuanClass();
                jieKuanClass.setState(jieKuanJson.getData().getList().get(i).getState());
                jieKuanClass.setTitle(jieKuanJson.getData().getList().get(i).getTitle());
                jieKuanClass.setLoanNum(jieKuanJson.getData().getList().get(i).getLoanNum());
                jieKuanClass.setAuthTime(jieKuanJson.getData().getList().get(i).getAuthTime());
                jieKuanClass.setEffectiveRate(jieKuanJson.getData().getList().get(i).getEffectiveRate());
                jieKuanClass.setDeadline(jieKuanJson.getData().getList().get(i).getDeadline()+"");
                jieKuanClass.setReviewAmount(jieKuanJson.getData().getList().get(i).getReviewAmount());
                jieKuanClass.setDesc(jieKuanJson.getData().getList().get(i).getDesc());
                jieKuanClasses.add(jieKuanClass);
            }
            // addAll hands the adapter the whole list in one call. getData is called only from
            // onCreate, so this runs once per screen.
            adapter.addAll(jieKuanClasses);
        }


    }
}
