/*
 * Shows the recovery schedule of one loan, whose id arrives as the "id" intent extra, in a list
 * sized to sit inside a scroll view. onCreate reads the id, shows an offline retry overlay if
 * needed, and calls initview, which binds the views and adapter and sends the single request in
 * getdate. The callback appends parsed Huishouzhong_xq_bean rows to the list the adapter was built
 * on. Tapping the bottom text opens the Zhaiquanzhuanrang screen.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.huishouzhong_xq_adapter;
import com.bribebex.turnright.been.Huishouzhong_xq_bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetworkUtil;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

//回收中详情
public class Huishouzhong_xiangqing extends Activity implements View.OnClickListener{
	private ImageView ivl;
	private TextView tvtitle;
	private ListViewForScrollView slv;
	private TextView bot;
	private huishouzhong_xq_adapter ad;
	private Appcontext app;
	private List<Huishouzhong_xq_bean> list=new ArrayList<>();
	/**
	 * Holds -1 when the intent carries no id extra, and that value is then sent as the loanid
	 * parameter unchanged.
	 */
	private int loanid=-1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_huishouzhong_xiangqing);
		loanid=getIntent().getIntExtra("id", -1);
		// The retry overlay rechecks connectivity on tap and reruns initview once online. initview
		// below still runs regardless, so a successful retry rebuilds the adapter and sends
		// another request.
		if(!NetworkUtil.haveInternet(this))
		{
			final RelativeLayout v = (RelativeLayout)findViewById(R.id.relativity);
			v.setVisibility(View.VISIBLE);
			Button btnButton=(Button)findViewById(R.id.shuaxin);
			btnButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(NetworkUtil.haveInternet(Huishouzhong_xiangqing.this))
					{
						v.setVisibility(View.GONE);
						initview();
					}
				}
			});
		}
				
		initview();
	}
	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		bot = (TextView) findViewById(R.id.bot);
		tvtitle.setText("回收中—详情");
		ivl = (ImageView) findViewById(R.id.ivl);
		slv = (ListViewForScrollView) findViewById(R.id.slv);
		ad = new huishouzhong_xq_adapter(list, this);
		slv.setAdapter(ad);
		
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		bot.setOnClickListener(this);
		getdate();
	}
	private void getdate() {
		ArrayList<NameValuePair> pair=new ArrayList<>();
		// The request is fixed to the first page with seven entries; this screen never asks for
		// another page.
		pair.add(new BasicNameValuePair("loanid", loanid+""));
		pair.add(new BasicNameValuePair("onePageAmount", "7"));
		pair.add(new BasicNameValuePair("curr", "1"));
		HttpRequest.create(
				new AsyncTask(this, "loadDetailForloanID.action",
						"查询中", pair, new HttpRequest.onServiceResult() {

							@Override
							public void Success(String result) {
								try {
									// The reply is an array whose first object holds the rows
									// under "list". An empty array or a missing key throws into
									// the catch and shows the generic error toast.
									JSONArray arr1=new JSONArray(result).getJSONObject(0).getJSONArray("list");
									
									for (int i = 0; i < arr1.length(); i++) {
										Huishouzhong_xq_bean bean=new Gson().fromJson(arr1.getString(i), Huishouzhong_xq_bean.class);
										list.add(bean);
									}
									
									ad.notifyDataSetChanged();
								} catch (Exception e) {
									MyTool.makeToast(Huishouzhong_xiangqing.this, getString(R.string.error));
								}
								
								
							}

							@Override
							public void fild(String erroInfo) {
								MyTool.makeToast(Huishouzhong_xiangqing.this, erroInfo);
							}
				}));
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;
		case R.id.bot:
			// Starts Zhaiquanzhuanrang without any extras, so it receives no loan id from here.
			startActivity(new Intent(this, Zhaiquanzhuanrang.class));
			
			break;
		}
	}
}
