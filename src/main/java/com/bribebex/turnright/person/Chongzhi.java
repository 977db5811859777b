/*
 * Recharge screen where the user types an amount and sees a live estimate of the 0.3% fee.
 * Confirming sends a signed recharge request and forwards the returned req, getUrl and sign to
 * SanfangKaihu, then closes. onCreate requires login: otherwise it opens LoginActivity and returns
 * before any view or network setup. Once logged in, it asks the server for a poundage value with
 * type "1" and shows it in tvljdf. Both requests read the member id and token from app, so app has
 * to be set before either runs.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.Controller.SysApplication;
import UrlHeader.UrlBean;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Chongzhi extends Activity implements View.OnClickListener {
	private TextView tvtitle, tvljdf, tvdf;
	private ImageView ivl;
	private TextView confirm;
	private EditText chongzhijine;
	private ImageView chongzhi_btn_clear;
	private Appcontext app;
	private Dialog dialog;
	private List<UrlBean> list = new ArrayList<UrlBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_chongzhi);
		SysApplication.getInstance().addActivity(this);
		// The early return keeps intiView and advance from running while app is still unset.
		if (UtilToos.isLogin(this)) {
			app = (Appcontext) getApplication();
		} else {
			LoginActivity.entrance(this);
			finish();
			return;
		}
		intiView();
		advance("1");
	}

	private void intiView() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvljdf = (TextView) findViewById(R.id.tvljdf);
		tvdf = (TextView) findViewById(R.id.tvdf);
		tvtitle.setText("充值");
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setImageResource(R.drawable.towards);
		ivl.setOnClickListener(this);
		chongzhijine = (EditText) findViewById(R.id.chongzhijine);
		confirm = (TextView) findViewById(R.id.confirm);
		confirm.setOnClickListener(this);
		chongzhi_btn_clear = (ImageView) findViewById(R.id.chongzhi_btn_clear);
		chongzhi_btn_clear.setOnClickListener(this);
		chongzhijine.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// An empty field hides the clear button and shows 0元. Otherwise the fee is the
				// amount times 0.003: 1000 gives 3.0, which MyTool.Stringtoxiaoshu formats. Text
				// that is not a number, such as ".", shows 0元.
				if (chongzhijine.getText().length() < 1) {
					chongzhi_btn_clear.setVisibility(View.INVISIBLE);
					tvdf.setText("0元");
				} else {
					chongzhi_btn_clear.setVisibility(View.VISIBLE);
					String cz = chongzhijine.getText().toString();
					// 充值手续费率 0.3%
					try {
						double cczz = Double.valueOf(cz) * 0.003;
						String cczzz = "" + cczz;
						String czdf = MyTool.Stringtoxiaoshu(cczzz);
						tvdf.setText(czdf+"元");
					} catch (NumberFormatException e) {
						tvdf.setText("0元");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		MobclickAgent.onEvent(this, "TurnRight_Account_Recharge", "TurnRight_Account_Recharge");
	}

	public static void acfinish(Activity ac) {
		ac.finish();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ivl:
			Chongzhi.this.finish();
			UtilToos.back(this);
			break;
		case R.id.confirm: // 确认
			chongzhi();
			break;
		case R.id.chongzhi_btn_clear:// 清除按钮
			// Setting empty text fires the TextWatcher, which hides the clear button and resets
			// the fee to 0元.
			chongzhijine.setText("");
			break;
		}
	}

	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Chongzhi.this, errorMessage);
		}

		@Override
		public void Success(String result) {
			if (UtilToos.status(Chongzhi.this, result)) {
				try {
					// The data object must hold req, getUrl and sign. If any of them is missing,
					// the JSONException is caught and the screen stays open without moving on.
					JSONObject objdata = new JSONObject(result).getJSONObject("data");
					String req = objdata.getString("req");

					String url = objdata.getString("getUrl");

					Loger.v("----->req", req + "");
					Loger.v("----->url", url + "");

					String sign = objdata.getString("sign");
					/*********************** sign签名字符串 **************************************/

					startActivity(new Intent(Chongzhi.this, SanfangKaihu.class).putExtra("req", req)
							.putExtra("url", url).putExtra("sign", sign).putExtra("title", "充值"));
					Chongzhi.this.finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	};

	private void recharge(String amount) {
		int memberId = app.getMember().getId();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", memberId + "");
		map.put("amount", amount);
		// The member id goes in as name together with the amount. They are ordered by MyTool.sort,
		// the key is appended and the result MD5-hashed; the same id and amount are sent with the
		// sign.
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
		String tokenId = app.getToken();
		NetController.recharge(this, "加载中", tokenId, memberId + "", amount, sign, authServiceResult);
	}

	public void chongzhi() {
		String amount = chongzhijine.getText().toString();
		// Empty input is rejected first; amounts above 50000 are refused, and exactly 50000 is
		// allowed through.
		if (amount.length() < 1) {
			MyTool.makeToast(this, "充值金额不能为空");
		} else if (Double.valueOf(amount) > 50000) {
			MyTool.makeToast(this, "充值金额不能大于5万元");
		} else {
			recharge(amount);
		}
	}

	private HttpRequest.onServiceResult advanceServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Chongzhi.this, errorMessage);
		}

		@Override
		public void Success(String result) {
			if (UtilToos.status(Chongzhi.this, result)) {
				try {
					JSONObject obj = new JSONObject(result);
					JSONObject objdata = obj.getJSONObject("data");
					// The poundage string from data is formatted like the live fee estimate and
					// shown in yuan.
					String poundage = objdata.getString("poundage");
					String ljdf = MyTool.Stringtoxiaoshu(poundage);
					tvljdf.setText(ljdf+"元");

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	};

	private void advance(String type) {
		String memberId = "" + app.getMember().getId();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", memberId + "");
		map.put("type", type);
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
		String tokenId = app.getToken();
		NetController.advance(this, tokenId, memberId, type, sign, advanceServiceResult);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
