/*
 * Shows the logged-in member's money records as a paged list, filtered by a look-back period
 * picked from a popup menu. onCreate wires the views and listeners, then asks for page 1 of all
 * records. Pull-to-refresh and a period change reset page to 1 and set isclear, so the next result
 * replaces the list. Load-more asks for the current page and appends. The fields page, type and
 * isclear carry state from each request to its callback. getData and getNextDataPage send the same
 * signed request and differ only in the callback, which decides how the list and the no-data view
 * change.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.person.Adapter.RecordAdapter;
import com.bribebex.turnright.person.JavaBean.RecordClass;
import com.bribebex.turnright.person.JsonClass.RecordJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 资金记录
 *
 */
public class CaseRecordActivity extends Activity implements View.OnClickListener {
    private Appcontext app;
    private XRecyclerView mrecyclerview;
    private LinearLayoutManager manager;
    private RecordAdapter adapter;
    private ImageView mcancel;
    private LinearLayout msort;
    private TextView msorttext;
    private RelativeLayout mnodata;
    /**
     * One-based number of the page to request next. It is reset to 1 on refresh or period change
     * and raised by one in every Success callback: after page 1 arrives it becomes 2, so the next
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Sent as the time parameter: 0 for all records, otherwise a number of days (30, 90, 180 or
     * 365) set in userchoose.
     */
    private int type = 0;
    /**
     * True when the next parsed page should replace the adapter rows (first load, refresh, period
     * change) and false for load-more, where rows are appended; it also decides whether an empty
     * page shows the no-data view.
     */
    private boolean isclear = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_record);
        getApp();
        initview();
        initrecyclrview();
        initlistener();
        // First load: page 1 with type 0, so all records, and isclear starts true so the list is
        // filled from empty.
        getData(page, type);
        MobclickAgent.onEvent(this, "TurnRight_Account_Record", "TurnRight_Account_Record");
    }

    public void getApp() {
        app = (Appcontext) getApplication();
    }

    /**
     * 创建对象
     */
    private void initview() {
        mrecyclerview = (XRecyclerView) findViewById(R.id.activity_case_record_recyclerview);
        mcancel = (ImageView) findViewById(R.id.activity_case_record_cancel);
        msort = (LinearLayout) findViewById(R.id.activity_case_record_linearlayout_sort);
        msorttext = (TextView) findViewById(R.id.activity_case_record_sorttextshow);
        mnodata = (RelativeLayout) findViewById(R.id.activity_case_record_nodatarlativelayout);
        // Only pull-to-refresh is enabled on the XRecyclerView; with loading-more off here, the
        // adapter's own load-more callback is the path that requests further pages.
        mrecyclerview.setLoadingMoreEnabled(false);
        mrecyclerview.setPullRefreshEnabled(true);
    }

    private void initrecyclrview() {
        manager = new LinearLayoutManager(this);
        adapter = new RecordAdapter(this);
        mrecyclerview.setLayoutManager(manager);
        mrecyclerview.setAdapter(adapter);
        initRecyclerViewListener();
        // Appends rather than replaces; page already points past the last loaded page because the
        // previous Success raised it.
        adapter.onRecyclerViewLoardMore(new RecordAdapter.onLoardMoreInterFace() {
                                            @Override
                                            public void onLoadMore() {
                                                isclear = false;
                                                getNextDataPage(page, type);
                                            }
                                        }
        );
    }

    /**
     * 下拉刷新上拉加载
     */
    public void initRecyclerViewListener() {
        mrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 but keeps the current period in type.
                page = 1;
                isclear = true;
                getData(page, type);
            }

            @Override
            public void onLoadMore() {
                isclear = false;
                getNextDataPage(page, type);
            }
        });
    }

    private void initlistener() {
        mcancel.setOnClickListener(this);
        msort.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_case_record_cancel:
                finish();
                break;
            case R.id.activity_case_record_linearlayout_sort:
                popmethoud(v);
                break;
        }
    }

    /**
     * 菜单点击
     */
    private void popmethoud(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);//显示菜单的 View 对象，该 View 对象也同时作为弹出菜单的锚点（即弹出菜单的位置会在该 View 下方或上方）
        popupMenu.inflate(R.menu.item_menu_record);//填充弹出菜单对象
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                choosesort(id);
                return false;
            }
        });
        popupMenu.show();
    }

    /***
     * 菜单选择排序
     *****/
    private void choosesort(int id) {
        // Each menu item updates the label and passes a choice from 1 to 5 to userchoose; an id
        // not listed here changes nothing.
        switch (id) {
            case R.id.choose_time_one:
                msorttext.setText("过去一个月");
                userchoose(1);
                break;
            case R.id.choose_time_two:
                msorttext.setText("过去三个月");
                userchoose(2);
                break;
            case R.id.choose_time_three:
                msorttext.setText("过去半年");
                userchoose(3);
                break;
            case R.id.choose_time_four:
                msorttext.setText("过去一年");
                userchoose(4);
                break;
            case R.id.choose_time_five:
                msorttext.setText("过去所有");
                userchoose(5);
                break;
        }
    }

    /**
     * 对应用户不同时间的选择
     *
     * @param choose
     */
    public void userchoose(int choose) {
        // Every case resets page to 1 and sets isclear before requesting, so a period change
        // always starts over and replaces the old rows; for example, choice 2 sends time=90 and
        // curr=1.
        switch (choose) {
            case 1://一个月请求表
                type = 30;
                page = 1;
                isclear = true;
                getData(page, type);
                break;
            case 2://三个月请求表
                isclear = true;
                page = 1;
                type = 90;
                getData(page, type);
                break;
            case 3://半年请求表
                isclear = true;
                page = 1;
                type = 180;
                getData(page, type);
                break;
            case 4://一年请求表
                isclear = true;
                page = 1;
                type = 365;
                getData(page, type);
                break;
            case 5://所有请求表
                isclear = true;
                page = 1;
                type = 0;
                getData(page, type);
                break;
        }
    }

    /***
     * 注册返回方法
     ***/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Callback for first-page and refresh requests; on failure it shows the message and ends the
     * refresh spinner so pull-to-refresh can be used again.
     */
    private HttpRequest.onServiceResult LoginServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(CaseRecordActivity.this, errorMessage);
            mrecyclerview.refreshComplete();
        }

        @Override
        public void Success(String result) {
            // The page count advances before the status check, on any Success call.
            page++;
            Loger.v("资金记录的返回值", result);
            // UtilToos.status decides whether the body counts as a success; only then is it parsed
            // into the list.
            if (UtilToos.status(CaseRecordActivity.this, result)) {
                Loger.v("-=-=-=>", result);
                JsonParise(result);

            }
        }
    };

    /**
     * 請求数据
     */
    public void getData(int page, int timechoose) {
        // The page and timechoose parameters shadow the fields; callers pass the field values.
        Loger.v("-=-=-=-=》", timechoose + "" + "|||||page" + page);
        String memberid = "" + app.getMember().getId();
        String time = "" + timechoose;
        String curr = "" + page;
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        map.put("time", time);
        map.put("curr", curr);
        // The sign is the MD5 of the three parameters ordered by MyTool.sort with the key suffix
        // appended. recordpost receives the same member id, time and page, so the server can
        // rebuild the string it checks the sign against.
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        NetControl.recordpost(CaseRecordActivity.this, tokenId, sign, memberid, timechoose, page, LoginServiceResult);
    }

    /**
     * 解析
     */
    public void JsonParise(String json) {
        // Each list entry is copied into a RecordClass (pay direction, amount, date, type,
        // description) before being given to the adapter. A non-empty page clears the rows first
        // when isclear is set, then adds the new ones, ends the refresh and hides the no-data
        // view.
        Gson gson = new Gson();
        RecordJson recordJson = gson.fromJson(json, RecordJson.class);
        Loger.v("--=-=-=>size", "" + recordJson.getData().getList().size());
        if (recordJson.getData().getList().size() != 0) {
            ArrayList<RecordClass> recordClasses = new ArrayList<>();
            for (int i = 0; i < recordJson.getData().getList().size(); i++) {
                RecordClass recordClass = new RecordClass();
                recordClass.setGetpay(recordJson.getData().getList().get(i).getGetPay());
                recordClass.setMoney(recordJson.getData().getList().get(i).getAmount());
                recordClass.setTime(recordJson.getData().getList().get(i).getRecordDate());
                recordClass.setType(recordJson.getData().getList().get(i).getType());
                recordClass.setDesc(recordJson.getData().getList().get(i).getDesc());
                recordClasses.add(recordClass);
            }
            if (isclear) {
                Loger.v("-=-=-=是否清楚了", "清楚");
                adapter.clearAll();
            }
            adapter.addAll(recordClasses);
            mrecyclerview.refreshComplete();
            mnodata.setVisibility(View.GONE);
        } else {
            Loger.v("进来了吗？？", "是的");
            // An empty first page clears the list and shows the no-data view; an empty later page
            // only ends the refresh, so the loaded rows stay.
            if (isclear) {
                adapter.clearAll();
                mrecyclerview.refreshComplete();
                mnodata.setVisibility(View.VISIBLE);
            } else {
                mrecyclerview.refreshComplete();
            }
        }
    }


    /**
     * 加載更多
     **/
    public void getNextDataPage(int page, int timechoose) {
        Loger.v("-=-=-=-=》", timechoose + "" + "|||||page" + page);
        String memberid = "" + app.getMember().getId();
        String time = "" + timechoose;
        String curr = "" + page;
        String tokenId = app.getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberid);
        map.put("time", time);
        map.put("curr", curr);
        String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
        // Same signed request as getData, but answered through LoginServiceResult2, which parses
        // with JsonParise2.
        NetControl.recordpost(CaseRecordActivity.this, tokenId, sign, memberid, timechoose, page, LoginServiceResult2);
    }


    /**
     * Callback for load-more requests; on failure it only shows the message.
     */
    private HttpRequest.onServiceResult LoginServiceResult2 = new HttpRequest.onServiceResult() {
        @Override
        public void fild(String errorMessage) {
            MyTool.makeToast(CaseRecordActivity.this, errorMessage);
        }

        @Override
        public void Success(String result) {
            page++;
            Loger.v("资金记录的返回值", result);

            if (UtilToos.status(CaseRecordActivity.this, result)) {
                Loger.v("-=-=-=>", result);
                JsonParise2(result);
            }
        }
    };

    /**
     * 解析數據
     */
    public void JsonParise2(String json) {
        Gson gson = new Gson();
        RecordJson recordJson = gson.fromJson(json, RecordJson.class);
        Loger.v("--=-=-=>size", "" + recordJson.getData().getList().size());
        // Rows are added in place and the list is cleared only when isclear is true. On an empty
        // page with isclear false nothing changes.
        if (recordJson.getData().getList().size() != 0) {
            ArrayList<RecordClass> recordClasses = new ArrayList<>();
            for (int i = 0; i < recordJson.getData().getList().size(); i++) {
                RecordClass recordClass = new RecordClass();
                recordClass.setGetpay(recordJson.getData().getList().get(i).getGetPay());
                recordClass.setMoney(recordJson.getData().getList().get(i).getAmount());
                recordClass.setTime(recordJson.getData().getList().get(i).getRecordDate());
                recordClass.setType(recordJson.getData().getList().get(i).getType());
                recordClass.setDesc(recordJson.getData().getList().get(i).getDesc());
                recordClasses.add(recordClass);
            }
            if (isclear) {
                Loger.v("-=-=-=是否清楚了", "清楚");
                adapter.clearAll();
            }
            adapter.addAll(recordClasses);
        } else {
            Loger.v("进来了吗？？", "是的");
            if (isclear) {
                mrecyclerview.refreshComplete();
                mnodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent session tracking needs matching onResume and onPause calls.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
