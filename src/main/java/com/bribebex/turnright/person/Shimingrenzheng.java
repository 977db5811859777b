/*
 * Collects a person's name and ID card number, checks them locally and submits them to the server
 * for real-name binding. Each field's watcher shows its clear icon only while that field has
 * non-blank text, and tapping the icon empties the field. On the confirm tap, onClick checks the
 * lengths, then shangchuan trims the input, checks the card number pattern and posts it through
 * HttpRequest. The server's reply string decides which message is shown and whether the screen
 * closes.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.HttpRequest.onServiceResult;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 实名认证
 */
public class Shimingrenzheng extends Activity implements OnClickListener {
	private TextView tvtitle, tvqr;
	private ImageView ivl, ivr1, ivr2;
	private EditText ed1, ed2;
	/**
	 * Filled only in shangchuan, from the trimmed input, just before the request is built.
	 */
	private String sfz, name;
	/**
	 * Stays 0 when no user is logged in at onCreate, and that 0 is still sent as the memberId
	 * parameter.
	 */
	private int memberId = 0;
	private Appcontext app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_shimingrenzheng);
		app = (Appcontext) getApplication();
		if (UtilToos.isLogin(this)) {
			memberId = app.getMember().getId();
		}
		initview();
	}

	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvqr = (TextView) findViewById(R.id.tvqr);
		ivl = (ImageView) findViewById(R.id.ivl);
		ivr1 = (ImageView) findViewById(R.id.ivr1);
		ivr2 = (ImageView) findViewById(R.id.ivr2);
		ed1 = (EditText) findViewById(R.id.ed1);
		ed2 = (EditText) findViewById(R.id.ed2);
		ivl.setVisibility(View.VISIBLE);
		ivl.setImageResource(R.drawable.towards);
		ivl.setOnClickListener(this);
		ivr1.setOnClickListener(this);
		ivr2.setOnClickListener(this);
		tvqr.setOnClickListener(this);
		tvtitle.setText("实名认证");
		// Trimming first means a field holding only spaces keeps its clear icon hidden.
		ed1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String ed_str = ed1.getText().toString().trim();
				if (TextUtils.isEmpty(ed_str)) {
					ivr1.setVisibility(View.GONE);
				} else {
					ivr1.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		ed2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String ed_str = ed2.getText().toString().trim();
				if (TextUtils.isEmpty(ed_str)) {
					ivr2.setVisibility(View.GONE);
				} else {
					ivr2.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;
		case R.id.ivr1:
			ed1.setText("");
			break;
		case R.id.ivr2:
			ed2.setText("");
			break;
		case R.id.tvqr:
			// Only emptiness is checked here, so a name of just spaces passes and is sent trimmed
			// to an empty string.
			if (ed1.getText().length() < 1) {
				MyTool.makeToast(this, "姓名不能为空");
				break;
			}
			// The length is taken from the untrimmed text, so an 18-character number with a
			// trailing space counts as 19 and is rejected. Only lengths 15 or 18 reach the
			// stricter pattern check in shangchuan.
			if (ed2.getText().length() == 15 || ed2.getText().length() == 18) {
				shangchuan();
			} else {
				MyTool.makeToast(this, "请填写正确的姓名或身份证号");
			}
			break;
		default:
			break;
		}
	}

	// 上传识别代码
	private void shangchuan() {
		name = ed1.getText().toString().trim();
		sfz = ed2.getText().toString().trim();
		// The pattern check runs on the trimmed value.
		if (!UtilToos.isMatchIdCard(sfz)) {
			MyTool.makeToast(this, "请填写正确的身份证号");
		} else {
			ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
			int callPort = 1;
			pair.add(new BasicNameValuePair("callPort", callPort + ""));
			pair.add(new BasicNameValuePair("memberId", memberId + ""));
			pair.add(new BasicNameValuePair("name", name + ""));
			pair.add(new BasicNameValuePair("cardNum", sfz + ""));
			// The request is handed to the project's AsyncTask with the progress text "上传中", and
			// its outcome arrives in one of the two callbacks below.
			HttpRequest
					.create(new AsyncTask(this,"bindingCardNum.action", "上传中", pair,
							new onServiceResult() {
								@Override
								public void Success(String result) {
									try {
										// The reply is compared as an exact string. Only "0"
										// closes the screen. "1" and "2" show a message and keep
										// the form open, and any other reply shows nothing.
										if (result.equals("0")) {
											MyTool.makeToast(Shimingrenzheng.this,
													"绑定成功");
											finish();
										} else if (result.equals("1")) {
											MyTool.makeToast(Shimingrenzheng.this,
													"绑定失败");
										} else if (result.equals("2")) {
											MyTool.makeToast(Shimingrenzheng.this,
													"此身份证已绑定");
										}
									} catch (Exception e) {
										MyTool.makeToast(Shimingrenzheng.this,
												getString(R.string.error));
									}
								}

								@Override
								public void fild(String errorMessage) {
									// The failure text is shown to the user exactly as the
									// callback passes it.
									MyTool.makeToast(Shimingrenzheng.this,
											errorMessage);
								}
							}));
		}
	}
}
