/*
 * Shows one investment message with its replies and lets the user post a reply. The message id
 * comes from the launching intent's "loanmID" extra, or -1 if it is missing. It is sent as
 * "loanmID" to loadInvestmentMessager.action and as "id" to replyLeaveWordApp.action.
 * getMemberInfo fills the header through setData and replaces the reply list. After a reply
 * succeeds, the handler calls getMemberInfo again, so the new reply appears without leaving the
 * screen. The title bar's right text opens Biaodexiangqing.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Person_liuyan_adapter;
import com.bribebex.turnright.been.InvestmentMessager;
import com.bribebex.turnright.been.LoanLeaveMessagerReply1;
import com.bribebex.turnright.invest.Biaodexiangqing;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetworkUtil;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class Touziliuyan extends Activity implements View.OnClickListener {
	private View v;
	private TextView tvtitle;
	private LinearLayout linearlaout;
	private TextView message_time, message_content;
	private ImageView xiaoxi_touxiang;
	private EditText reply_edit;
	private TextView send;
	/**
	 * Reply rows shared by reference with Person_liuyan_adapter; getMemberInfo clears and refills
	 * this same instance rather than replacing it.
	 */
	private List<LoanLeaveMessagerReply1> list = new ArrayList<LoanLeaveMessagerReply1>();
	private RelativeLayout relativ1;
	private ListView reply_list;
	private Person_liuyan_adapter adapter;
	private TextView tv_right;
	private ImageView ivl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_touziliuyan);
		if (!NetworkUtil.haveInternet(this)) {
			final RelativeLayout v = (RelativeLayout) findViewById(R.id.relativity);
			v.setVisibility(View.VISIBLE);
			Button btnButton = (Button) findViewById(R.id.shuaxin);
			btnButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (NetworkUtil.haveInternet(Touziliuyan.this)) {
						v.setVisibility(View.GONE);
						initView();
					}
				}
			});
		}
		initView();
	}

	private void initView() {
		tv_right = (TextView) findViewById(R.id.tv_right);
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		tvtitle.setText("投资留言");
		tv_right.setText("前往标的");
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setTextColor(Color.RED);
		tv_right.setOnClickListener(this);
		send = (TextView) findViewById(R.id.send);
		send.setOnClickListener(this);
		relativ1 = (RelativeLayout) findViewById(R.id.relativ1);
		message_time = (TextView) findViewById(R.id.message_time);
		message_content = (TextView) findViewById(R.id.message_content);
		xiaoxi_touxiang = (ImageView) findViewById(R.id.xiaoxi_touxiang);
		reply_list = (ListView) findViewById(R.id.reply_list);
		adapter = new Person_liuyan_adapter(Touziliuyan.this, list);
		reply_list.setAdapter(adapter);
		reply_edit = (EditText) findViewById(R.id.reply_edit);
		getMemberInfo();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(Touziliuyan.this);
			break;
		case R.id.tv_right:
			intent = new Intent(Touziliuyan.this, Biaodexiangqing.class);
			// Both extras are the constant 1, not values taken from the loaded message.
			intent.putExtra("jkbid", 1).putExtra("jkrid", 1);
			startActivity(intent);
			break;
		case R.id.send:
			replymessage(reply_edit.getText().toString());
			break;

		default:
			break;
		}
	}

	/**
	 * The response is a JSON array. Its first element is mapped into the InvestmentMessager header
	 * and also holds the "llMessage" array of replies.
	 */
	private void getMemberInfo() {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("loanmID", getIntent().getIntExtra(
				"loanmID", -1) + ""));
		HttpRequest.create(new AsyncTask(Touziliuyan.this,
				"loadInvestmentMessager.action", "加载中", pair,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						try {
							JSONArray jsonArray = new JSONArray(result);
							InvestmentMessager bean = new Gson().fromJson(
									jsonArray.getString(0),
									InvestmentMessager.class);
							setData(bean);
							// Clearing here makes each reload, including the one after sending a
							// reply, replace the shown replies instead of adding duplicates.
							list.clear();
							JSONArray arr = jsonArray.getJSONObject(0)
									.getJSONArray("llMessage");
							if (arr.length() > 0) {
								for (int i = 0; i < arr.length(); i++) {
									LoanLeaveMessagerReply1 bean1 = new Gson()
											.fromJson(
													arr.getString(i),
													LoanLeaveMessagerReply1.class);
									list.add(bean1);
								}
								adapter.notifyDataSetChanged();
							}
						} catch (Exception e) {
							MyTool.makeToast(Touziliuyan.this,
									getString(R.string.error));
							return;
						}
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Touziliuyan.this, errorMessage);
					}

				}));
	}

	/**
	 * Appending "" turns a null time or text into the literal text "null" instead of throwing.
	 */
	private void setData(InvestmentMessager bean) {
		message_time.setText(bean.getLeaveTime()
				+ "");
		message_content.setText(bean
				.getMessagerVal() + "");
		MyTool.setImage(Touziliuyan.this, bean.getPath(), xiaoxi_touxiang,
				R.drawable.touxiang, 1);
	}

	/**
	 * Sends the edit box text as typed, so an empty string is also posted. The message id is taken
	 * from the same intent extra that getMemberInfo uses.
	 */
	private void replymessage(String str) {
		final ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("id", getIntent().getIntExtra("loanmID",
				-1) + ""));
		pair.add(new BasicNameValuePair("content", str + ""));
		HttpRequest.create(new AsyncTask(Touziliuyan.this,
				"replyLeaveWordApp.action", "加载中", pair,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						try {
							// Any response body containing "iresult" is treated as a failed send,
							// and the typed text is kept.
							if (result.contains("iresult")) {
								MyTool.makeToast(Touziliuyan.this, "发送失败");
								return;
							} else {
								reply_edit.setText("");
								// The worker thread only posts message 0. The handler runs it on
								// the thread that created it, which here is the activity's main
								// thread, so the reload and UI updates happen there.
								new Thread() {
									@Override
									public void run() {
										handler.sendEmptyMessage(0);
									}
								}.start();
							}
						} catch (Exception e) {
							MyTool.makeToast(Touziliuyan.this,
									getString(R.string.error));
							return;
						}
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Touziliuyan.this, errorMessage);
					}

				}));
	}

	/**
	 * Only what == 0 is acted on; it reloads the message and its replies.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				getMemberInfo();
			}
		}
	};
}
