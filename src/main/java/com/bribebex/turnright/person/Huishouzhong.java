/*
 * Shows the member's investments still being recovered as a paged, pull-to-refresh recycler list.
 * onCreate binds views through ButterKnife, sets up the recycler and adapter, wires the back
 * button and the refresh/load-more listener, then requests page 1. Each request is signed and sent
 * through NetController, and the shared authServiceResult callback parses the reply into
 * RecoveryClass rows. The page and type fields carry state from the listener to the parser, and
 * type decides whether parsed rows replace or extend the adapter's contents.
 */
package com.bribebex.turnright.person;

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
import com.bribebex.turnright.been.Borrowing_entity;
import com.bribebex.turnright.person.Adapter.RecoveryAdapter;
import com.bribebex.turnright.person.JavaBean.RecoveryClass;
import com.bribebex.turnright.person.JsonClass.RecoveryJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 回收中
 */
public class Huishouzhong extends Activity implements View.OnClickListener {


    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_recoverry_nodatarlativelayout)
    RelativeLayout activityRecoverryNodatarlativelayout;
    @Bind(R.id.activity_recoverroy_recyclerview)
    XRecyclerView activityRecoverroyRecyclerview;

    private Appcontext app;
    private List<Borrowing_entity> list = new ArrayList<>();
    private RecoveryAdapter adapter;
    /**
     * Sent as curr; refresh resets it to 1 and load-more adds one. For example, a refresh followed
     * by two load-mores requests pages 1, 2 and 3.
     */
    private int page = 1;
    /**
     * Set before each request but read in ParisJson only when the reply arrives, so it reflects
     * the latest refresh or load-more call.
     */
    private int type = 0;//0下拉刷新，1上拉加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_huishouzhong);
        // Must run after setContentView and before any bound field is used, because every init
        // call below dereferences those fields.
        ButterKnife.bind(this);
        app = (Appcontext) getApplication();

        activityRecoverroyRecyclerview.setLoadingMoreEnabled(true);


        initview();

        initrecyclerview();

        initlistener();

        initrefresh();

        getrecovery();
    }


    private void initrefresh() {
        activityRecoverroyRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                type = 0;
                Huishouzhong.this.page = 1;
                getrecovery();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so getrecovery sends the new page number in
                // curr.
                page += 1;
                type = 1;
                getrecovery();
            }
        });
    }

    private void initrecyclerview() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new RecoveryAdapter(this);

        activityRecoverroyRecyclerview.setLayoutManager(mLinearLayoutManager);
        activityRecoverroyRecyclerview.setAdapter(adapter);
    }

    private void initview() {
        ivl.setVisibility(View.VISIBLE);
        commontitleStr.setText("回收中");
    }

    private void initlistener() {
        ivl.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.ivl:
                finish();
                break;
        }

    }

    private void getrecovery() {
        String memberid = app.getMember().getId() + "";
        // Ten rows per page. The same string goes into the signed map and is passed to
        // NetController, so both values stay in step.
        String onePageAmount = "10";

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberid);
        map.put("curr", page + "");
        map.put("onePageAmount", onePageAmount);

        // The signature is an MD5 of the parameters as ordered by MyTool.sort, with a key suffix
        // appended. Any new request parameter must be put in this map too, or the signed string
        // will not cover it.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");

        // The application token is passed in the imei position of the NetController call.
        String imei = app.getToken();
        Loger.v("现在是那一页的数据", "" + page);

        NetController.huishouzhong(this, imei, memberid, page + "", onePageAmount, sign, authServiceResult);

    }


    //请求数据回调
    private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void Success(String result) {
            Loger.v("我的投资，回收中，返回数据", result);

            // Both spinners are stopped before the status check, so they stop whether or not the
            // reply is parsed.
            activityRecoverroyRecyclerview.loadMoreComplete();
            activityRecoverroyRecyclerview.refreshComplete();
            // The body is parsed only when UtilToos.status accepts the reply.
            if (UtilToos.status(Huishouzhong.this, result)) {
                //解析数据
                ParisJson(result);
            }

        }

        @Override
        public void fild(String erroInfo) {
            MyTool.makeToast(Huishouzhong.this, erroInfo);
            activityRecoverroyRecyclerview.loadMoreComplete();
            activityRecoverroyRecyclerview.refreshComplete();
        }

    };

    //解析json
    public void ParisJson(String Json) {
        Loger.v("我的投资，回收中，返回数据", "进入到解析方法");
        Gson gson = new Gson();
        RecoveryJson rc = gson.fromJson(Json, RecoveryJson.class);

        if (rc.getData().getList().size() != 0) {
            // Each entry of the parsed data list is copied field by field into a new
            // RecoveryClass, and the adapter receives them all in one addAll call.
            ArrayList<RecoveryClass> rcList = new ArrayList<RecoveryClass>();
            for (int i = 0; i < rc.getData().getList().size(); i++) {
                RecoveryClass rcc = new RecoveryClass();
                rcc.setCastAmount(rc.getData().getList().get(i).getCastAmount());
                rcc.setDeadLine(rc.getData().getList().get(i).getDeadLine());
                rcc.setId(rc.getData().getList().get(i).getId());
                rcc.setImgUrl(rc.getData().getList().get(i).getImgUrl());
                rcc.setLoanId(rc.getData().getList().get(i).getLoanId());
                rcc.setProductId(rc.getData().getList().get(i).getProductId());
                rcc.setRate(rc.getData().getList().get(i).getRate());
                rcc.setRepaymentDate(rc.getData().getList().get(i)
                        .getRepaymentDate());
                rcc.setTitle(rc.getData().getList().get(i).getTitle());

                rcList.add(rcc);
            }
            // On refresh the adapter is cleared first so page 1 replaces the old rows; on
            // load-more the new rows are appended.
            if (type == 0) {
                //下拉刷新--就先重置数据
                adapter.clearAll();
            }
            adapter.addAll(rcList);

        } else {
            // An empty page after a refresh shows the no-data layout, while an empty page after a
            // load-more hides it.
            if (type == 0) {

                activityRecoverryNodatarlativelayout.setVisibility(View.VISIBLE);
            } else {

                activityRecoverryNodatarlativelayout.setVisibility(View.GONE);
            }
        }
    }
}
