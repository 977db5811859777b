/*
 * Shows the detail of one message whose id comes from the launching intent, and lets the user
 * leave or delete it. onCreate reads the id, then initview binds the views and calls getdata,
 * which fills the title, date and content views from the server's JSON. If there is no network, an
 * overlay is also shown whose retry button runs initview again. Both toolbar icons go through
 * delete, which posts the id with type 0 (back icon) or 1 (bin icon) to setAndDeleteApp.action.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetworkUtil;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 站内消息详情
 */
public class Zhanneixiaoxi extends Activity implements View.OnClickListener{

	private ImageView ivl,ivr;
	/**
	 * Stays 0 when the intent has no "id" extra. It is sent as "id" by getdata and as "ids" by
	 * delete.
	 */
	private int znxid=0;
	private TextView tvtitle,tvbt,tvdate,tvneirong;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhanneixiaoxi);
		znxid=getIntent().getIntExtra("id", 0);
		// initview below still runs even when offline; the retry button calls it again only once
		// haveInternet reports a connection, and hides the overlay at that point.
		if (!NetworkUtil.haveInternet(this)) {
			final RelativeLayout v = (RelativeLayout) findViewById(R.id.relativity);
			v.setVisibility(View.VISIBLE);
			Button btn = (Button) findViewById(R.id.shuaxin);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (NetworkUtil.haveInternet(Zhanneixiaoxi.this)) {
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
		tvtitle=(TextView) findViewById(R.id.commontitle_str);
		tvbt=(TextView) findViewById(R.id.tvtitle);
		tvdate=(TextView) findViewById(R.id.tvdate);
		tvneirong=(TextView) findViewById(R.id.tvneirong);
		tvtitle.setText("站内消息");
		ivl=(ImageView) findViewById(R.id.ivl);
		ivr=(ImageView) findViewById(R.id.ivr);
		ivr.setVisibility(View.VISIBLE);
		ivr.setImageResource(R.drawable.lajitong);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		ivr.setOnClickListener(this);
		getdata();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			// finish only marks the activity to close and does not return, so the type-0 delete
			// request and UtilToos.back still run after it.
			finish();
			delete(0);
			UtilToos.back(this);
			break;
		case R.id.ivr:
			delete(1);

			break;
		default:
			break;
		}
		
	}
	/**
	 * 删除
	 * @param i 类型：返回时为0，点删除时为1
	 */
	private void delete(final int i) {
		// Values are sent as strings; for example, znxid 42 with i 1 gives ids=42 and type=1.
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("ids", znxid+""));
		list.add(new BasicNameValuePair("type", i+""));
		HttpRequest.create(new AsyncTask(Zhanneixiaoxi.this,
				"setAndDeleteApp.action", list,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						try {
							// The raw response text is compared, not parsed. Only "0" counts as
							// success and closes the screen; "1" and any other text show the same
							// retry toast.
							if (result.equals("0")) {
								MyTool.makeToast(Zhanneixiaoxi.this, "删除成功");
								finish();
							} 
							else if(result.equals("1")){
								MyTool.makeToast(Zhanneixiaoxi.this, "删除失败，请重试");
							}
							else {
								MyTool.makeToast(Zhanneixiaoxi.this, "删除失败，请重试");
							}
						} catch (Exception e) {
							MyTool.makeToast(Zhanneixiaoxi.this,
									getString(R.string.error));
						}

					}
					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Zhanneixiaoxi.this, errorMessage);
					}
				}));
		
	}
	/**
	 * Posts the message id with a progress text. Success expects a JSON object with title, date
	 * and content keys; a missing key throws and is caught as the generic error toast.
	 */
	private void getdata() {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("id", znxid + ""));
		HttpRequest.create(new AsyncTask(Zhanneixiaoxi.this,
				"webMessageDetailsApp.action", "上传中", list,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						try {
							JSONObject obj = new JSONObject(result);
							tvbt.setText(""+obj.getString("title"));
							tvdate.setText(""+obj.getString("date"));
							tvneirong.setText(""+obj.getString("content"));
						} catch (Exception e) {
							MyTool.makeToast(Zhanneixiaoxi.this,
									getString(R.string.error));
						}
					}
					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Zhanneixiaoxi.this, errorMessage);
					}
				}));
	}
}
