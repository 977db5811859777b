/*
 * Shows two server-fed message lists in a two-page ViewPager, with a RadioGroup tab bar kept in
 * step with the pager: page 0 holds StationMessage rows and page 1 holds LoanLeaveMessagerApp
 * rows. A tab switch or a list pull empties the matching backing list and calls zhanneixin or
 * jiaoliuxinxi. Each posts the current member's id through HttpRequest and the util AsyncTask,
 * then on success parses the JSON with Gson into that list and notifies its adapter. The adapters
 * are built on the same list instances as the fields, so the lists are filled in place. Both
 * XListViews share the Nowpage and Allpage counters.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.ViewPager_Adapter;
import com.bribebex.turnright.adapter.jiaoliuxinxi_adapter;
import com.bribebex.turnright.adapter.zhanneixiaoxi_adapter;
import com.bribebex.turnright.been.LoanLeaveMessagerApp;
import com.bribebex.turnright.been.StationMessage;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.turnright.util.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Xiaoxi extends Activity implements  View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	private ImageView ivl;
	private RadioGroup rg;
	private RadioButton rb1;
	private RadioButton rb2;
	private ViewPager vpg;
	private XListView xlv1;
	private XListView xlv2;
	private jiaoliuxinxi_adapter ad2;
	private zhanneixiaoxi_adapter ad1;
    private ViewPager_Adapter vpad;
    /**
     * Holds the two inflated pages in order, so index 0 is the station-message page and index 1
     * the other list, matching the indices used by onPageSelected and onCheckedChanged.
     */
    private List<View> views = new ArrayList<View>();
    private List<StationMessage> list = new ArrayList<StationMessage>();
    private List<LoanLeaveMessagerApp> list1 = new ArrayList<LoanLeaveMessagerApp>();
    /**
     * Nowpage starts at 1 and is only ever increased, by pulls on either list; Allpage starts at 0
     * and is not assigned anywhere in this class.
     */
    private int Nowpage = 1;
    private int Allpage = 0;
    private Appcontext app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_xiaoxi);
		// The member read from this application object supplies memberId for both requests, so
		// getMember must return a member before any fetch or reading its id fails.
		app = (Appcontext) getApplication();
		initview();
	}

	private void initview() {
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setOnClickListener(this);
		rg = (RadioGroup) findViewById(R.id.rg);
		vpg = (ViewPager) findViewById(R.id.vpg);
		rb1 = (RadioButton) findViewById(R.id.rb1);
		rb2 = (RadioButton) findViewById(R.id.rb2);
        // 站内消息
        View v1 = LayoutInflater.from(this).inflate(R.layout.person_xlist, null);
        xlv1 = (XListView) v1.findViewById(R.id.list);
        xlv1.setXListViewListener(listener);
        ad1 = new zhanneixiaoxi_adapter(list, this);
        xlv1.setAdapter(ad1);
        views.add(v1);
        // 交流消息
        View v2 = LayoutInflater.from(this).inflate(R.layout.person_xlist, null);
        xlv2 = (XListView) v2.findViewById(R.id.list);
        xlv2.setXListViewListener(listener1);
        ad2 = new jiaoliuxinxi_adapter(list1, this);
        xlv2.setAdapter(ad2);
        views.add(v2);

		vpad = new ViewPager_Adapter(views);
		vpg.setAdapter(vpad);
		vpg.setOnPageChangeListener(viewListener);

		rg.setOnClickListener(this);
		// The check happens before the checked-change listener is attached, so this initial
		// selection does not reach onCheckedChanged; the first load comes from the explicit
		// zhanneixin call below.
		rg.check(R.id.rb1);
		rg.setOnCheckedChangeListener(this);

		rb1.setChecked(true);
		zhanneixin();
	}

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(Xiaoxi.this);
			break;

		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each tab switch moves the pager and reloads that page from scratch, emptying its list
		// first. Page swipes also land here, because onPageSelected checks the matching button.
		switch (checkedId) {
		case R.id.rb1:
			vpg.setCurrentItem(0);
			if (list != null) {
                list.clear();
            }
			zhanneixin();
			break;
		case R.id.rb2:
			vpg.setCurrentItem(1);
			if (list1 != null) {
                list1.clear();
            }
			jiaoliuxinxi();
			break;
		}

	}
    public void zhanneixin(){
        ArrayList<NameValuePair> pair = new ArrayList<>();
        pair.add(new BasicNameValuePair("memberId",""+app.getMember().getId()));
        pair.add(new BasicNameValuePair("isRead","-1"));
        // AsyncTask here is the project's util class, not the Android one; it takes the activity,
        // the action name, a loading text and the pairs, and reports back through onServiceResult.
        HttpRequest.create(new AsyncTask(Xiaoxi.this, "queryWebMessageApp.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // Clearing again here means the list holds only the latest response, even when
                    // onRefresh left a single item in it.
                    list.clear();
                    JSONObject jb = new JSONObject(result);
                    // Expects an object with a "rows" array; each element is taken back out as a
                    // string by getString and mapped by Gson into a StationMessage, and a missing
                    // key or bad element jumps to the catch.
                    JSONArray jsonArray = jb.getJSONArray("rows");
                    StationMessage bean = null;
                    for (int i = 0; i < jsonArray.length(); i ++){
                        bean = new Gson().fromJson(jsonArray.getString(i), StationMessage.class);
                        list.add(bean);
                    }
                    xlv1.stopLoadMore();
                    xlv1.stopRefresh();
                    ad1.notifyDataSetChanged();
                } catch (Exception e) {
                    MyTool.makeToast(Xiaoxi.this, getString(R.string.error));
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Xiaoxi.this, errorMessage);
                xlv1.stopLoadMore();
                xlv1.stopRefresh();
            }
        }));
    }
    public void jiaoliuxinxi(){
        ArrayList<NameValuePair> pair = new ArrayList<>();
        pair.add(new BasicNameValuePair("memberId",""+app.getMember().getId()));
        HttpRequest.create(new AsyncTask(Xiaoxi.this, "loadLoanLeaveMessager.action", "加载中", pair, new HttpRequest.onServiceResult() {
            @Override
            public void Success(String result) {
                try {
                    // This reply is a top-level array whose first element carries a "list" array;
                    // an empty outer array makes getJSONObject(0) throw and lands in the catch.
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    JSONArray ar = jsonObject.getJSONArray("list");
                    LoanLeaveMessagerApp bean = null;
                    for (int i =0;i <ar.length();i++){
                        bean = new Gson().fromJson(ar.getString(i),LoanLeaveMessagerApp.class);
                        // Unlike zhanneixin, rows are appended without clearing, so callers empty
                        // list1 beforehand to keep one copy of each row.
                        list1.add(bean);
                    }
                    xlv2.stopLoadMore();
                    xlv2.stopRefresh();
                    ad2.notifyDataSetChanged();
                } catch (Exception e) {
                    MyTool.makeToast(Xiaoxi.this, getString(R.string.error));
                }
            }

            @Override
            public void fild(String errorMessage) {
                MyTool.makeToast(Xiaoxi.this, errorMessage);
                xlv2.stopLoadMore();
                xlv2.stopRefresh();
            }
        }));
    }

	// 划动viewpager时同步选中对应的单选按钮
	private ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int arg0) {
			// Checking the radio button also fires onCheckedChanged, so selecting a page by swipe
			// reloads that page's data.
			switch (arg0) {
			case 0:
				rg.check(R.id.rb1);
				rb1.setChecked(true);
				break;
			case 1:
				rg.check(R.id.rb2);
				rb2.setChecked(true);
				break;
			}
		}
		@Override
		public void onPageScrolled(int arg0,float arg1,int arg2) {}
		@Override
		public void onPageScrollStateChanged(int arg0) {}
	};
    private XListView.IXListViewListener listener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // A list with zero or one item is left as is here; for this page zhanneixin clears it
            // again on success anyway.
            if (list.size() > 1 && list != null) {
                list.clear();
            }
            ad1.notifyDataSetChanged();
            // Nowpage is shared with the second list, so pulls on either page advance the same
            // counter.
            Nowpage++;
            zhanneixin();
        }

        @Override
        public void onLoadMore() {
            // With Allpage at 0 and Nowpage starting at 1, this branch is taken: a no-more-data
            // toast is shown and the indicators are stopped without any request.
            if (Nowpage > Allpage){
                MyTool.makeToast(Xiaoxi.this, "没有更多数据");
                xlv1.stopLoadMore();
                xlv1.stopRefresh();
            } else {
                Nowpage ++;
                zhanneixin();
            }
        }
    };
    private XListView.IXListViewListener listener1 = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // With exactly one item, list1 keeps it, and jiaoliuxinxi then appends the new rows
            // after it.
            if (list1.size() > 1 && list1 != null){
                list1.clear();
            }
            ad2.notifyDataSetChanged();
            Nowpage ++;
            jiaoliuxinxi();
        }

        @Override
        public void onLoadMore() {
            if (Nowpage > Allpage){
                MyTool.makeToast(Xiaoxi.this, "没有更多数据");
                xlv2.stopLoadMore();
                xlv2.stopRefresh();
            } else {
                Nowpage ++;
                jiaoliuxinxi();
            }
        }
    };
}
