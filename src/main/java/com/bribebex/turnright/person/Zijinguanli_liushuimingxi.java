/*
 * Lists the logged-in member's fund transaction records, filtered by a time range picked from a
 * popup on the title bar's right-hand text. onCreate reads the member id, fills the five range
 * labels, builds the views in initview and then calls getdata. getdata turns the label currently
 * shown in tvr into a day count and posts it with the member id to capitalRecordApp.action. On
 * success the shared list is replaced and the adapter refreshed, or an empty-state panel is shown.
 * Picking a range in the popup writes that label into tvr and calls getdata again, so tvr's text
 * is the only filter state.
 */
package com.bribebex.turnright.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Liushuimingxi_adapter;
import com.bribebex.turnright.adapter.Person_pop_adapter1;
import com.bribebex.turnright.been.Liushuimingxi_bean;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetworkUtil;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.turnright.util.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * 流水明细
 *
 */
public class Zijinguanli_liushuimingxi extends Activity implements View.OnClickListener {
    private Appcontext app;
    private TextView tvtitle;
    private ImageView ivl;
    private View v;
    private TextView tvr;
    private int onePageAmount = 12;
    private XListView xlv;
    private Liushuimingxi_adapter ad;
    /**
     * Shared with the adapter. Success changes it in place and then calls notifyDataSetChanged, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<Liushuimingxi_bean> list = new ArrayList<Liushuimingxi_bean>();
    /**
     * Stays 0 when no one is logged in, and that 0 is still sent as memberId.
     */
    private int memberId = 0;
    /**
     * These labels must match the strings compared in getdata exactly, because the chosen label is
     * stored as tvr's text and mapped back to a day count from there.
     */
    private List<String> timeOptions = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liushuimingxi);
        app = (Appcontext) getApplication();
        if (UtilToos.isLogin(this)) {
            memberId = app.getMember().getId();
        }
        // Even offline, onCreate carries on to initview and getdata below; the refresh panel only
        // offers a way to retry.
        if (!NetworkUtil.haveInternet(this)) {
            //没有网络时显示刷新按钮
            final RelativeLayout v = (RelativeLayout) findViewById(R.id.relativity);
            v.setVisibility(View.VISIBLE);
            Button btnButton = (Button) findViewById(R.id.shuaxin);
            btnButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The retry does nothing until the network is back, so the panel stays visible
                    // on a failed try.
                    if (NetworkUtil.haveInternet(Zijinguanli_liushuimingxi.this)) {
                        v.setVisibility(8);
                        initview();
                        getdata();
                    }

                }
            });
        }
        // The order added here is the order shown in the popup.
        timeOptions.add("过去一个月");
        timeOptions.add("过去三个月");
        timeOptions.add("过去半年");
        timeOptions.add("过去一年");
        timeOptions.add("过去所有");
        // initview must run before getdata, because getdata reads tvr's text and initview is what
        // sets tvr.
        initview();
        getdata();
    }

    //获取数据
    private void getdata() {
        ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
        int callPort = 1;
        int time = 0;
        // For example, if tvr shows 过去三个月 the request sends time=90. Text that matches no label
        // leaves time at 0, the same as 过去所有.
        if (tvr.getText().toString().equals("过去所有")) {
            time = 0;
        } else if (tvr.getText().toString().equals("过去一个月")) {
            time = 30;
        } else if (tvr.getText().toString().equals("过去三个月")) {
            time = 90;
        } else if (tvr.getText().toString().equals("过去半年")) {
            time = 180;
        } else if (tvr.getText().toString().equals("过去一年")) {
            time = 360;
        }
        pair.add(new BasicNameValuePair("callPort", "" + callPort));
        pair.add(new BasicNameValuePair("memberId", "" + memberId));
        pair.add(new BasicNameValuePair("time", "" + time));

        HttpRequest.create(new com.bribebex.turnright.util.AsyncTask(this, "capitalRecordApp.action", "加载中", pair, new HttpRequest.onServiceResult() {

            @Override
            public void Success(String result) {
                try {
                    // Expects a top-level JSON array whose first object holds "list". Any parse or
                    // Gson failure falls into the catch and shows the generic error toast.
                    JSONArray arr1 = new JSONArray(result).getJSONObject(0).getJSONArray("list");
                    // Clearing before filling means each response replaces the rows rather than
                    // adding to them, so a new range shows only its own records.
                    list.clear();
                    // With no records the empty panel appears and its action button is hidden. The
                    // notify still runs so the cleared list is drawn empty.
                    if (arr1.length() < 1) {
                        RelativeLayout rlayout = (RelativeLayout) findViewById(R.id.relativity1);
                        rlayout.setVisibility(View.VISIBLE);
                        TextView tv = (TextView) findViewById(R.id.textView5);
                        tv.setText("您还没有流水记录哦");
                        Button btnButton = (Button) findViewById(R.id.jiekuan_now);
                        btnButton.setVisibility(View.GONE);
                        ad.notifyDataSetChanged();
                    } else {
                        findViewById(R.id.relativity1).setVisibility(View.GONE);
                        for (int i = 0; i < arr1.length(); i++) {
                            Liushuimingxi_bean bean = new Gson().fromJson(arr1.getString(i), Liushuimingxi_bean.class);
                            list.add(bean);
                        }
                        xlv.stopLoadMore();
                        xlv.stopRefresh();
                        ad.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    MyTool.makeToast(Zijinguanli_liushuimingxi.this, Zijinguanli_liushuimingxi.this.getString(R.string.error));
                }

            }

            @Override
            public void fild(String errorMessage) {
                // The error text from the request layer is shown unchanged.
                MyTool.makeToast(Zijinguanli_liushuimingxi.this, errorMessage);
            }
        }));
    }

    @SuppressLint("ResourceAsColor")
    private void initview() {
        tvtitle = (TextView) findViewById(R.id.commontitle_str);
        tvtitle.setText("流水明细");
        ivl = (ImageView) findViewById(R.id.ivl);
        ivl.setVisibility(View.VISIBLE);
        v = (View) findViewById(R.id.v);
        tvr = (TextView) findViewById(R.id.tv_right);
        // The default label matches the time=0 branch, so the first load asks for all records.
        tvr.setText("过去所有");
        tvr.setVisibility(View.VISIBLE);
        tvr.setTextColor(getResources().getColor(R.color.txt_color_shenhui));
        Drawable drawable = getResources().getDrawable(R.drawable.jiantou_x);//****加载图片
        // setCompoundDrawables uses the drawable's existing bounds, so without setBounds the arrow
        // would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvr.setCompoundDrawables(null, null, drawable, null);
        ivl.setOnClickListener(this);
        tvr.setOnClickListener(this);
        xlv = (XListView) findViewById(R.id.list);
        ad = new Liushuimingxi_adapter(list, this);
        xlv.setAdapter(ad);
        xlv.stopLoadMore();
        xlv.stopRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivl:
                finish();
                UtilToos.back(this);
                break;
            case R.id.tv_right:
                showProPop(tvr, timeOptions);
                break;
        }
    }


    /**
     * 初始化popwindow
     */
    private void showProPop(final TextView tv, final List<String> list) {
        final View layout = LayoutInflater.from(this).inflate(
                R.layout.person_poplist, null);
        ListView listView = (ListView) layout.findViewById(R.id.lst);
        Person_pop_adapter1 ada = new Person_pop_adapter1(this, list);
        listView.setAdapter(ada);
        final PopupWindow popupWindow = new PopupWindow(layout, 200,
                LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // tv is tvr here, because onClick passes it, so getdata reads this new label.
                tv.setText("" + list.get(position));
                //重新获取数据进行刷新
                getdata();
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        // Returning false lets touches carry on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        ColorDrawable dw = new ColorDrawable(0xc1111111);
        // A background drawable is set so the popup can be dismissed by touching outside it.
        popupWindow.setBackgroundDrawable(dw);
        int[] location = new int[2];
        tvr.getLocationOnScreen(location);
        // The popup is anchored below v and shifted right by tvr's x position on screen.
        popupWindow.showAsDropDown(v, location[0] + 0, 0);
        popupWindow.update();
    }


}
