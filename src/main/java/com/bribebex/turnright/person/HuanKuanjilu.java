/*
 * Shows the signed-in member's repayment records in a pull-to-refresh list and opens a detail
 * screen for a tapped record. onCreate inflates the layout and calls initView, which binds the
 * views, builds the adapter over the shared list field and fires huankuan_list. The request
 * callback appends parsed LoanApplication rows to that same list and notifies the adapter. Refresh
 * clears the list and requests again, while load-more is gated by comparing Nowpage with Allpage.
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
import com.bribebex.turnright.adapter.huankuan_item_adapter;
import com.bribebex.turnright.been.LoanApplication;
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

/* 借入页的还款记录界面
 */
public class HuanKuanjilu extends Activity implements View.OnClickListener {

	private ImageView ivl;
	private TextView tvtitle;
	private XListView xlist;
	private Appcontext app;
	private huankuan_item_adapter adapter;
	/**
	 * Passed to the adapter in initView and appended to by the request callback; onRefresh clears
	 * it in place before reloading.
	 */
	private List<LoanApplication> list = new ArrayList<>();
	/**
	 * Starts at 1 and is reset to 1 on refresh; onLoadMore increments it only while it is below
	 * Allpage.
	 */
	private int Nowpage = 1;
	private int Allpage = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huankuanjilu);
		app = (Appcontext) getApplication();
		
		// When offline, an overlay with a retry button is shown. Tapping it rechecks connectivity
		// and, if the device is now online, hides the overlay and runs initView again, which
		// rebuilds the adapter and repeats the request.
		if(!NetworkUtil.haveInternet(this))
		{
			final RelativeLayout v = (RelativeLayout)findViewById(R.id.relativity);
			v.setVisibility(View.VISIBLE);
			Button btnButton=(Button)findViewById(R.id.shuaxin);
			btnButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(NetworkUtil.haveInternet(HuanKuanjilu.this))
					{
						v.setVisibility(View.GONE);
						initView();
					}
				}
			});
		}
				
		
		// Runs whether or not the network check passed, so views are bound and the first request
		// is sent on every launch.
		initView();
	}

	private void initView() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("还款记录");
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		xlist = (XListView) findViewById(R.id.list_huankuan);

		adapter = new huankuan_item_adapter(list, this);
		xlist.setAdapter(adapter);

		ivl.setOnClickListener(this);
		xlist.setXListViewListener(listener);
		xlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// position is offset by one for the list header
				startActivity(new Intent(HuanKuanjilu.this,person_jk_huankuan.class).putExtra("id", list.get(arg2-1).getId()));
			}
				
		});
		huankuan_list();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;
		}
	}
	
	private XListView.IXListViewListener listener = new XListView.IXListViewListener() {

		@Override
		public void onRefresh() {
			// Clearing before notifying empties the visible list at once; without it the reloaded
			// rows would land after the old ones, since the callback only appends.
			if (list != null && list.size() > 0) {
				list.clear();
			}
			adapter.notifyDataSetChanged();
			Nowpage = 1;
			huankuan_list();
		}

		@Override
		public void onLoadMore() {
			// Once Nowpage has reached Allpage no request runs, so the footer spinner must be
			// stopped here; otherwise the page number advances and the list is requested again.
			if (Nowpage >= Allpage) {
				MyTool.makeToast(HuanKuanjilu.this,"没有更多数据");
				xlist.stopLoadMore();
			}else{
				Nowpage++;
				huankuan_list();
			}
			
		}
	};
	

	public void huankuan_list() {
		ArrayList<NameValuePair> pair=new ArrayList<>();
		pair.add(new BasicNameValuePair("callPort", "1"));
		// The request carries a fixed callPort of 1 and the id of the member stored in the
		// application object.
		pair.add(new BasicNameValuePair("memberId", app.getMember().getId()+""));
		HttpRequest.create(
				new AsyncTask(this, "borrowingDetailsApp.action",
						"加载中", pair, new HttpRequest.onServiceResult() {

							@Override
							public void Success(String result) {
								try {
									// The reply must be a bare JSON array; anything else throws
									// into the catch, which shows the generic error toast.
									JSONArray jsonArray=new JSONArray(result);
									
									// An empty array shows the no-data layout and hides the
									// borrow-now button, then notifies the adapter and stops the
									// list spinners before returning.
									if (jsonArray.length()<1){
										((RelativeLayout) findViewById(R.id.relativity1)).setVisibility(View.VISIBLE);
										((Button) findViewById(R.id.jiekuan_now)).setVisibility(View.GONE);
										adapter.notifyDataSetChanged();
										xlist.stopLoadMore();
										xlist.stopRefresh();
										return ;
									}
									// Hides the no-data layout again, because an earlier empty
									// reply may have made it visible.
									findViewById(R.id.relativity1).setVisibility(View.GONE);
									for (int i = 0; i < jsonArray.length(); i++) {
										// Each element is read back as a JSON string and parsed by
										// Gson into a LoanApplication, then added after any rows
										// already present.
										String jsonObject=jsonArray.getString(i);
										LoanApplication bean=new Gson().fromJson(jsonObject, LoanApplication.class);
										list.add(bean);
									}
									adapter.notifyDataSetChanged();
									xlist.stopLoadMore();
									xlist.stopRefresh();
								} catch (Exception e) {
									MyTool.makeToast(HuanKuanjilu.this, getString(R.string.error));
								}
								
							}

							@Override
							public void fild(String erroInfo) {
								// On failure the given message is shown, and both spinners are
								// stopped so the list is not left in a loading state.
								MyTool.makeToast(HuanKuanjilu.this, erroInfo);
								xlist.stopLoadMore();
								xlist.stopRefresh();
							}
						}
		));
	}

}
