/*
 * Lists all of the member's outstanding repayments page by page in an XRecyclerView with
 * pull-to-refresh and load-more. getData posts a signed request for the current page, and the
 * shared callback advances page after each delivered response before JsonParis adds rows to
 * AllPayAdapter. The isclear flag decides whether the next response replaces the list (first load,
 * refresh, restart) or is appended to it (load more). An empty result shows the no-data layout
 * only when the list is being replaced.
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
import com.bribebex.turnright.person.Adapter.AllPayAdapter;
import com.bribebex.turnright.person.JsonClass.AllRepamentClass;
import com.bribebex.turnright.person.JsonClass.AllRepamentJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.HashMap;

public class Quanbudaihuan extends Activity implements View.OnClickListener {
    @Bind(R.id.ivl)
    ImageView ivl;
    @Bind(R.id.commontitle_str)
    TextView commontitleStr;
    @Bind(R.id.activity_quanbudaihuan_allrepay_recyclerview)
    XRecyclerView activityQuanbudaihuanAllrepayRecyclerview;
    @Bind(R.id.activity_quanbudaihuan_noda)
    RelativeLayout activityQuanbudaihuanNoda;

    private Appcontext app;
    private AllPayAdapter adapter;
    /**
     * Next page to request. It starts at 1 and is incremented in Success, so after the first page
     * arrives a load-more asks for page 2.
     */
    int page = 1;
    /**
     * True when the next parsed response should replace the adapter's rows. Refresh and restart
     * set it, and load more clears it.
     */
    private boolean isclear = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quanbudaihuan);
        ButterKnife.bind(this);
        getApp();
        initview();
        initrecyclerview();
        initlistener();
        getData(page, 1);
    }

    public void getApp() {
        app = (Appcontext) this.getApplication();
    }

    private void initrecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new AllPayAdapter(this);
        activityQuanbudaihuanAllrepayRecyclerview.setLayoutManager(manager);
        activityQuanbudaihuanAllrepayRecyclerview.setAdapter(adapter);
        // Refresh restarts at page 1 and replaces the rows. Load more reuses page as already
        // advanced and appends.
        activityQuanbudaihuanAllrepayRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isclear = true;
                getData(page, 0);
            }

            @Override
            public void onLoadMore() {
                isclear = false;
                getData(page, 0);
            }
        });
    }

    private void initlistener() {
        ivl.setOnClickListener(this);
    }

    private void initview() {
        commontitleStr.setText("全部待还");
        ivl.setVisibility(View.VISIBLE);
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
     * animation 1 is passed only from onCreate and selects NetControl.postprogress, and any other
     * value uses NetControl.post. The signature covers memberId and curr but not tokenId.
     */
    public void getData(int choosepage, int animation) {
        String memberid = "" + app.getMember().getId();
        String page = "" + choosepage;
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        map.put("curr", page);
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        if (animation == 1) {
            NetControl.postprogress(this, UrlBean.AllRePayMentUrl, LoginServiceResult, "memberId", memberid, "tokenId", tokenId, "sign", sign, "curr", page);
        } else {
            NetControl.post(this, UrlBean.AllRePayMentUrl, LoginServiceResult, "memberId", memberid, "tokenId", tokenId, "sign", sign, "curr", page);
        }
    }

    public void JsonParis(String Json) {
        Loger.v("部署1----》", "11");
        // Clearing happens before parsing, so a refresh removes the old rows even when the new
        // page is empty.
        if (isclear) {
            adapter.clearAll();
        }
        Gson gson = new Gson();
        AllRepamentJson allRepamentJson = gson.fromJson(Json, AllRepamentJson.class);
        Loger.v("部署2----》", allRepamentJson.getData().getList().size() + "");
        // An empty page during load more changes nothing on screen, while an empty replacing page
        // shows the no-data layout.
        if (allRepamentJson.getData().getList().size() != 0) {
            Loger.v("部署es----》", "es");
            ArrayList<AllRepamentClass> allRepamentClasses = new ArrayList<>();
            for (int i = 0; i < allRepamentJson.getData().getList().size(); i++) {
                AllRepamentClass ac = new AllRepamentClass();
                ac.setTitle(allRepamentJson.getData().getList().get(i).getTitle());
                ac.setAllPeriods(allRepamentJson.getData().getList().get(i).getAllPeriods());
                ac.setLoanid(allRepamentJson.getData().getList().get(i).getLoanid());
                // The response's allMoney is stored as the review amount, and its state is stored
                // as the status.
                ac.setReviewAmount(allRepamentJson.getData().getList().get(i).getAllMoney());
                ac.setThisPeriods(allRepamentJson.getData().getList().get(i).getThisPeriods());
                ac.setStatus(allRepamentJson.getData().getList().get(i).getState());
                allRepamentClasses.add(ac);
            }
            Loger.v("部署3----》", allRepamentClasses.size() + "");
            adapter.addAll(allRepamentClasses);
            activityQuanbudaihuanNoda.setVisibility(View.GONE);
        } else if (isclear) {
            activityQuanbudaihuanNoda.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shared by every page request. Both branches end the refresh and load-more indicators so the
     * list can start another request.
     */
    private HttpRequest.onServiceResult LoginServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            activityQuanbudaihuanAllrepayRecyclerview.loadMoreComplete();
            activityQuanbudaihuanAllrepayRecyclerview.refreshComplete();
            MyTool.makeToast(Quanbudaihuan.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            // Incremented before the status check, so page advances on any delivered response: the
            // first load moves 1 to 2, and then a load-more moves 2 to 3.
            page++;
            activityQuanbudaihuanAllrepayRecyclerview.loadMoreComplete();
            activityQuanbudaihuanAllrepayRecyclerview.refreshComplete();
            if (UtilToos.status(Quanbudaihuan.this, result)) {
                Loger.v("----->全部代还2", result);
                JsonParis(result);
            }
        }
    };

    /**
     * Returning to the screen reloads from page 1 and replaces the rows, using post rather than
     * postprogress.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        isclear = true;
        getData(page, 0);
    }

}
