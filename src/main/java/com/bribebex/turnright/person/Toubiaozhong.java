/*
 * Shows the signed-in member's in-bidding records in a pull-to-refresh list. onCreate calls
 * initview, which binds the adapter to the shared list and sends the first request through getpid.
 * The callback authServiceResult parses data.list into StandardEntity rows, appends them to list
 * and notifies the adapter. A pull-to-refresh clears list and requests again, while load-more
 * first compares Nowpage with Allpage. If there is no connection at start, a panel with a retry
 * button is shown.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Toubiaozhong_adapter;
import com.bribebex.turnright.been.StandardEntity;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.NetworkUtil;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.turnright.util.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投标中
 */
public class Toubiaozhong extends Activity implements View.OnClickListener {
	private RelativeLayout rl_title;
	private ImageView ivl;
	private Appcontext app;
	private TextView tvtitle;
	private Toubiaozhong_adapter ad;
	private RelativeLayout v;
	private XListView xlv;
	/**
	 * Backing list shared by reference with the adapter; the response callback appends to it and
	 * onRefresh clears it, each followed by a notify so the view matches.
	 */
	private List<StandardEntity> list = new ArrayList<StandardEntity>();
	/**
	 * Nowpage is reset to 1 on refresh and bumped by load-more; Allpage is only read in
	 * onLoadMore. With the initial values 1 and 0, 1 >= 0 holds, so load-more shows the
	 * no-more-data toast.
	 */
	private int Nowpage = 1;
	private int Allpage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_toubiaozhong);
		app = (Appcontext) getApplication();
		initview();
		// The retry click only hides the panel once a connection is back, because initview has
		// already sent the request whether or not the device was online.
		if (!NetworkUtil.haveInternet(this)) {
			v = (RelativeLayout) findViewById(R.id.relativity);
			v.setVisibility(View.VISIBLE);
			Button btnButton = (Button) findViewById(R.id.shuaxin);
			btnButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (NetworkUtil.haveInternet(Toubiaozhong.this)) {
						v.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		rl_title.setBackgroundColor(Color.parseColor("#f94369"));
		tvtitle.setTextColor(Color.parseColor("#ffffff"));
		tvtitle.setText("投标中");
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		xlv = (XListView) findViewById(R.id.list);
		xlv.setXListViewListener(listener);
		ad = new Toubiaozhong_adapter(list, Toubiaozhong.this);
		xlv.setAdapter(ad);
		// At this point list is still empty, so this notify only draws the empty adapter before
		// getpid's response arrives.
		getdate();
		getpid();
	}

	private void getdate() {
		ad.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(Toubiaozhong.this);
			break;

		default:
			break;
		}
	}

	/**
	 * Both the failure and success paths stop the XListView's refresh and load-more indicators, so
	 * whichever gesture started the request ends its spinner.
	 */
	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Toubiaozhong.this, errorMessage);
			xlv.stopLoadMore();
			xlv.stopRefresh();
		}

		@Override
		public void Success(String result) {
			Loger.v("投标中返回的字符串", result);
			// Parsing happens only when UtilToos.status accepts the raw response; otherwise
			// nothing here touches the list or indicators.
			if (UtilToos.status(Toubiaozhong.this, result)) {
				try {
					JSONArray arr = new JSONObject(result)
							.getJSONObject("data").getJSONArray("list");
					// An empty page shows the empty-state panel with its message and hides the
					// jiekuan_now button.
					if (arr.length() < 1) {
						((RelativeLayout) findViewById(R.id.relativity1))
								.setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.textView5))
								.setText("您还没有投标中记录哦");
						((Button) findViewById(R.id.jiekuan_now))
								.setVisibility(View.GONE);
					} else {
						findViewById(R.id.relativity1).setVisibility(View.GONE);
						// Each array element is read back as a JSON string and mapped by Gson into
						// a StandardEntity, then appended after any rows already held.
						for (int i = 0; i < arr.length(); i++) {
							StandardEntity bean = new Gson().fromJson(
									arr.getString(i), StandardEntity.class);
							list.add(bean);
						}
					}
					xlv.stopLoadMore();
					xlv.stopRefresh();
					ad.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};
	private XListView.IXListViewListener listener = new XListView.IXListViewListener() {

		@Override
		public void onRefresh() {
			// Clearing before the new request keeps the refreshed page from being appended after
			// the old rows.
			if (list != null && list.size() > 0) {
				list.clear();
				ad.notifyDataSetChanged();
			}
			Nowpage = 1;
			getpid();
		}

		@Override
		public void onLoadMore() {
			if (Nowpage >= Allpage) {
				MyTool.makeToast(Toubiaozhong.this, "没有更多数据");
				xlv.stopLoadMore();
			} else {

				Nowpage++;
				getpid();
			}
		}
	};

	/**
	 * Builds the request parameters with curr fixed at "1" and seven rows per page.
	 */
	private void getpid() {
		String memberId = app.getMember().getId() + "";
		String curr = "1";
		String onePageAmount = "7";
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", memberId);
		map.put("curr", curr);
		map.put("onePageAmount", onePageAmount);
		// request signature: MD5 of the sorted parameters plus the shared key
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map)
				+ "&key=YOUR_SIGN_KEY");
		// The token is passed to the request separately and is not part of the signed string.
		String tokenId = app.getToken();
		NetController.toubiaozhong(Toubiaozhong.this, tokenId, memberId, curr,
				onePageAmount, sign, authServiceResult);
	}
}
