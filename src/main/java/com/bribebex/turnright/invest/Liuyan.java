/*
 * Shows the messages left on one loan and lets the member post a new one. LoadData posts the loan
 * id from the launching Intent to loadBidDetails5.action. It turns each entry of the reply's rows
 * array into a LoanLeaveMessager with Gson and appends it to lists, the list given to the adapter
 * in initView. Posting goes through tiwen to InitiateQuestionApp.action. A reply of 0 clears the
 * input and sends message 0 to the handler, which empties lists and calls LoadData again, so the
 * list is rebuilt from the server.
 */
package com.bribebex.turnright.invest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Liuyan_item_adapter;
import com.bribebex.turnright.been.LoanLeaveMessager;
import com.bribebex.turnright.been.LoanLeaveMessagerReply;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Liuyan extends Activity implements View.OnClickListener {
	private TextView tvtitle;
	private ImageView ivl;
	// 全局变量，获取登录用户信息
	private Appcontext app;
	// 给提问控件
	private EditText tiwen_edit;// 提问框
	private TextView tiwen;// 提问按钮
	private ListView list;// 定义listview
	private Liuyan_item_adapter adapter;
	private List<LoanLeaveMessager> lists = new ArrayList<LoanLeaveMessager>();
	private List<LoanLeaveMessagerReply> lists1 = new ArrayList<LoanLeaveMessagerReply>();
	private String des;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.touziliuyan);
		app = (Appcontext) getApplication();
		initView();
	}

	private void initView() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("投资留言");
		ivl = (ImageView) findViewById(R.id.ivl);// 返回
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		list = (ListView) findViewById(R.id.liuyan_list);// listview
		// lists must be assigned before the adapter is built, because the adapter receives this
		// instance and LoadData later appends to this same object.
		lists = new ArrayList<LoanLeaveMessager>();
		tiwen_edit = (EditText) findViewById(R.id.tiwen_edit);// 提问内容框
		tiwen = (TextView) findViewById(R.id.tiwen);// 提问按钮
		tiwen.setOnClickListener(this);
		Collections.reverse(lists);
		adapter = new Liuyan_item_adapter(lists, lists1, this);// listview
																// 适配器，将lists集合中的东西到adapter中
		list.setAdapter(adapter);// 将集合填充到列表
		LoadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			this.finish();
			UtilToos.back(this);
			break;
		case R.id.tiwen:
			// The text is not trimmed, so input made only of spaces has a length above 0 and is
			// posted.
			des = tiwen_edit.getText().toString();
			// The login check comes first, so an empty message from a user who is not logged in
			// leads to LoginActivity rather than the empty-content toast.
			if (UtilToos.isLogin(this)) {// 判定是否登陆----用户编号（id）生效
				if (des.length() > 0) {
					tiwen(des);
				} else {
					// 内容不能为空
					MyTool.makeToast(Liuyan.this, "内容不能为空");	
				}
			} else {
				// 跳转到登录界面
				LoginActivity.entrance(this);
				return;
			}
			break;
		}
	}

	public void LoadData() {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("callPort", 1 + ""));
		// A missing loanId extra sends -1 as the id.
		pair.add(new BasicNameValuePair("id", getIntent().getIntExtra("loanId", -1) + "")); // 借款编号
		// No page or offset parameter is sent, and nothing here requests further pages.
		pair.add(new BasicNameValuePair("limit", 12 + "")); // 每页条数
		HttpRequest.create(new AsyncTask(this, "loadBidDetails5.action", "加载中", pair,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						try {
							JSONObject jo;

							jo = new JSONObject(result);
							JSONArray jsonArray = jo.getJSONArray("rows");

							// An empty "rows" array shows the empty-state layout and hides the
							// jiekuan_now button; rows hide that layout again.
							if (jsonArray.length() < 1) {
								((RelativeLayout) findViewById(R.id.relativity1)).setVisibility(View.VISIBLE);
								((TextView) findViewById(R.id.textView5)).setText("还没有留言记录哦");
								((Button) findViewById(R.id.jiekuan_now)).setVisibility(View.GONE);
							} else {
								((RelativeLayout) findViewById(R.id.relativity1)).setVisibility(View.GONE);
								// Each row is read back as a string and mapped by Gson. A row that
								// fails to map ends the loop and keeps the rows added so far. It
								// also skips notifyDataSetChanged and shows the error toast.
								for (int i = 0; i < jsonArray.length(); i++) {
									String jsonObject2 = jsonArray.getString(i);
									Gson gson = new Gson();
									LoanLeaveMessager bean = gson.fromJson(jsonObject2, LoanLeaveMessager.class);
									lists.add(bean);
								}
							}
							adapter.notifyDataSetChanged();

						} catch (Exception e) {
							MyTool.makeToast(Liuyan.this,getString(R.string.error));
							
						}
					}

					@Override
					public void fild(String errorMessage) {
						// 提示错误信息
						MyTool.makeToast(Liuyan.this, errorMessage);
					}
				}));

	}

	public void tiwen(String des) {

		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("loanId",
				getIntent().getIntExtra("loanId", -1) + ""));
		pair.add(new BasicNameValuePair("memberId", app.getMember().getId()
				+ ""));
		pair.add(new BasicNameValuePair("txt", des + ""));
		HttpRequest.create(new AsyncTask(this,
				"InitiateQuestionApp.action", "提交中", pair,
				new HttpRequest.onServiceResult() {

					@Override
					public void Success(String result) {

						try {
							// The reply must be a bare integer, because Integer.valueOf throws on
							// anything else and that falls to the generic error toast. Codes other
							// than 0, -1 and -4 show nothing.
							switch (Integer.valueOf(result)) {
							case 0:
								// 提交成功
								MyTool.makeToast(Liuyan.this, "提交成功");
								tiwen_edit.setText("");
								// 发送handler信息
								new Thread() {
									public void run() {
										// This message is sent from a new thread. The Handler was
										// created on the main thread when this activity was built,
										// so handleMessage and the reload still run on the main
										// thread.
										handler.sendEmptyMessage(0);
									};
								}.start();
								break;
							case -1:
								MyTool.makeToast(Liuyan.this, "提交失败，请重试！");
								break;
							case -4:
								MyTool.makeToast(Liuyan.this, "参数错误");
								break;
							}

						} catch (Exception e) {
							MyTool.makeToast(Liuyan.this, getString(R.string.error));
						}

					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Liuyan.this, errorMessage);
					}

				}));

	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Clearing is needed because LoadData only appends. Without it, every existing
				// message would appear twice after a post.
				lists.clear();
				adapter.notifyDataSetChanged();
				LoadData();

			}
		};
	};
}
