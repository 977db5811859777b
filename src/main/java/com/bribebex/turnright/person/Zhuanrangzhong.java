/*
 * Lists the logged-in member's items in transfer by requesting page 1 of loadDetailed2App.action
 * with 7 rows per page, and shows them in an XListView. The adapter is built over the shared list
 * field, and the request callback appends parsed beans to that same list before notifying the
 * adapter. An empty result swaps in a placeholder panel with a message. Tapping any row opens
 * Zaiquanxiangqing. If there is no network, an overlay's retry button reruns initview once
 * connectivity is back.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Zhuanrangzhong_adapter;
import com.bribebex.turnright.been.Zhuanrangzhong_bean;
import com.bribebex.turnright.util.AsyncTask;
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
import org.json.JSONObject;

/**
 * 转让中
 */
public class Zhuanrangzhong extends Activity implements View.OnClickListener {
	private ImageView ivl;
	private TextView tvtitle;
	private XListView xlv;
	private Zhuanrangzhong_adapter ad;
	/**
	 * The adapter holds this same list instance, so rows added by getdate become visible after
	 * notifyDataSetChanged. Each getdate run appends rows and never clears them.
	 */
	private List<Zhuanrangzhong_bean> list = new ArrayList<Zhuanrangzhong_bean>();
	private Appcontext app;
	/**
	 * Stays -1 when UtilToos.isLogin reports no login, and is then sent to the server as memberId
	 * "-1".
	 */
	private int memberId =-1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_huishouzhong);
		app = (Appcontext) getApplication();
		if(UtilToos.isLogin(this)){
			memberId = app.getMember().getId();
		}
		// initview below runs whether or not there is a connection; the retry button calls it
		// again only after haveInternet returns true.
		if (!NetworkUtil.haveInternet(this)) {
			final RelativeLayout v = (RelativeLayout) findViewById(R.id.relativity);
			v.setVisibility(View.VISIBLE);
			Button btn = (Button) findViewById(R.id.shuaxin);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (NetworkUtil.haveInternet(Zhuanrangzhong.this)) {
						v.setVisibility(View.GONE);
						initview();
					}
				}
			});
		}
		initview();
	}

	/**
	 * 初始化
	 */
	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("转让中");
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		xlv = (XListView) findViewById(R.id.list);
		// A fresh adapter is created on every initview call, but each one wraps the same list
		// field.
		ad = new Zhuanrangzhong_adapter(list, this);
		xlv.setAdapter(ad);
		xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position and id are ignored; every row opens the same screen with no
				// extras.
				startActivity(new Intent(Zhuanrangzhong.this,Zaiquanxiangqing.class));
			}
		});
		getdate();
	}

	/**
	 * 获取转让中的列表信息
	 */
	private void getdate() {
		// This local list of request parameters shadows the field, which is why the callback
		// refers to Zhuanrangzhong.this.list.
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("memberId", memberId+""));
		// Fixed paging: always page 1 with up to 7 rows; no further pages are requested here.
		list.add(new BasicNameValuePair("curr", 1 + ""));
		list.add(new BasicNameValuePair("onePageAmount", 7 + ""));
		HttpRequest.create(new AsyncTask(Zhuanrangzhong.this,
				"loadDetailed2App.action", "查询中", list,
				new HttpRequest.onServiceResult() {

					@Override
					public void Success(String result) {
						try {
							JSONObject obj = new JSONObject(result);
							JSONArray arr = obj.getJSONArray("rows");
							// An empty "rows" array shows the relativity1 panel with a message and
							// hides the jiekuan_now button, leaving the list untouched.
							if (arr.length() < 1) {
								((RelativeLayout) findViewById(R.id.relativity1))
										.setVisibility(View.VISIBLE);
								((TextView) findViewById(R.id.textView5))
										.setText("您还没有转让中记录哦");
								((Button) findViewById(R.id.jiekuan_now))
										.setVisibility(View.GONE);
							} else {
								for (int i = 0; i < arr.length(); i++) {
									// Each array element is taken back out as a JSON string and
									// mapped onto Zhuanrangzhong_bean by Gson.
									Zhuanrangzhong_bean bean = new Gson()
											.fromJson(arr.getString(i),
													Zhuanrangzhong_bean.class);
									Zhuanrangzhong.this.list.add(bean);
								}
								ad.notifyDataSetChanged();
							}
						} catch (Exception e) {
							// This catch also covers a response with no "rows" key and any element
							// that Gson cannot map.
							MyTool.makeToast(Zhuanrangzhong.this,
									getString(R.string.error));
						}
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Zhuanrangzhong.this, errorMessage);
					}
				}));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(Zhuanrangzhong.this);
			break;

		default:
			break;
		}
	}
}
