/*
 * Shows the member's fund summary and opens the recharge, withdrawal and transaction-detail
 * screens. onCreate takes memberId from the logged-in member, or else opens login and leaves
 * memberId at 0. It then binds the views and calls getdata, which onRestart calls again so the
 * figures refresh on return. getdata signs the request with an MD5 hash and passes
 * authServiceResult to NetController.fundManagement. On success the "data" value is parsed into
 * MyInvest_Bean, the available balance is stored in app and setText fills the fields.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.MyInvest_Bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Zijinguanli extends Activity implements View.OnClickListener {

	private ImageView ivl;
	private RelativeLayout rl_title;
	private TextView commontitle_str, tvr, tvcz, tvtx;
	private TextView zjgl_zhjzc, zjgl_ljsy, zjgl_dsze, zjgl_tbje, zjgl_kyye, zjgl_qkje, zjgl_djje;
	private View v;
	private Dialog dialog;
	private Appcontext app;
	private int memberId = 0;
	/**
	 * Set by the reply from shiming(); it decides the dialog label and whether the dialog's
	 * confirm button opens Kaihu.
	 */
	private boolean shiming = false;
	private boolean disanfang = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_zijinguanli);
		app = (Appcontext) getApplication();
		if (UtilToos.isLogin(this)) {
			memberId = app.getMember().getId();
		} else {
			LoginActivity.entrance(this);
		}
		initview();
		getdata();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refetches the figures when the user returns from a screen opened here, such as recharge
		// or withdrawal.
		getdata();
	}


	private void shiming(){
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("callPort", ""+1));
		pair.add(new BasicNameValuePair("memberId", ""+memberId));
		HttpRequest.create(new AsyncTask(this, "openThreeHostApp.action", "加载中",
				pair, new HttpRequest.onServiceResult() {
			@Override
			public void Success(String re) {
				try {
					// A reply of "0" sets the flag and "-1" clears it; any other reply leaves the
					// earlier value.
					if(re.equals("-1")) {
						shiming = false;
					}else if(re.equals("0")){
						shiming = true;
					}
				} catch (Exception e) {
					MyTool.makeToast(Zijinguanli.this,
							getString(R.string.error));
				}
			}
			@Override
			public void fild(String re) {
				MyTool.makeToast(Zijinguanli.this, re);
			}
		}));
	}


	private void getdata() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", "" + memberId);
		// The sorted parameter string, with "&key=" and the key appended, is hashed with MD5 and
		// sent as the signature next to memberId and the token.
		String sortString = MyTool.sort(map);
		String mapString = sortString + "&key="
				+ "YOUR_SIGN_KEY";
		String MD5String = CheckUserByMD5.getMD5(mapString);
		String tokenId = app.getToken();// 令牌
		NetController.fundManagement(this, "加载中", tokenId, "" + memberId,
				MD5String, authServiceResult);

	}

	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void fild(String re) {
			MyTool.makeToast(Zijinguanli.this, re);
		}

		@Override
		public void Success(String re) {
			// The body is parsed only when UtilToos.status accepts the reply; its "data" value
			// holds the bean as JSON text.
			if (UtilToos.status(Zijinguanli.this, re)) {
				try {
					JSONObject ja = new JSONObject(re);
					String login = ja.getString("data");
					MyInvest_Bean bean = new Gson().fromJson(login,
							MyInvest_Bean.class);
					// The available balance is stored app-wide before the fields are updated.
					app.setKyMoney(bean.getKyMoney());
					setText(bean);
				} catch (JSONException e) {

					e.printStackTrace();
				}

			}
		}
	};

	private void initview() {
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		ivl = (ImageView) findViewById(R.id.ivl);
		commontitle_str = (TextView) findViewById(R.id.commontitle_str);
		tvr = (TextView) findViewById(R.id.tv_right);
		tvcz = (TextView) findViewById(R.id.tvcz);
		tvtx = (TextView) findViewById(R.id.tvtx);
		v = findViewById(R.id.v);
		tvr.setVisibility(View.VISIBLE);
		tvr.setText("流水明细");
		tvr.setOnClickListener(this);
		tvr.setTextColor(Color.parseColor("#ffffff"));
		commontitle_str.setText("资金管理");
		commontitle_str.setTextColor(Color.parseColor("#ffffff"));
		rl_title.setBackgroundColor(Color.parseColor("#f94369"));
		ivl.setVisibility(View.VISIBLE);
		ivl.setImageResource(R.drawable.towards);
		ivl.setOnClickListener(this);
		tvcz.setOnClickListener(this);
		tvtx.setOnClickListener(this);
		v.setVisibility(View.GONE);
		zjgl_zhjzc = (TextView) findViewById(R.id.zjgl_zhjzc);
		zjgl_ljsy = (TextView) findViewById(R.id.zjgl_ljsy);
		zjgl_dsze = (TextView) findViewById(R.id.zjgl_dsze);
		zjgl_tbje = (TextView) findViewById(R.id.zjgl_tbje);
		zjgl_kyye = (TextView) findViewById(R.id.zjgl_kyye);
		zjgl_qkje = (TextView) findViewById(R.id.zjgl_qkje);
		zjgl_djje = (TextView) findViewById(R.id.zjgl_djje);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;
		case R.id.tv_right:
			startActivity(new Intent(Zijinguanli.this,Zijinguanli_liushuimingxi.class));
			break;
		case R.id.tvcz:
			// While disanfang is false, its starting value, a tap opens Kaihu directly; otherwise
			// the dialog is shown.
			if (disanfang) {
				showdialog();
			}else {
				startActivity(new Intent(this, Kaihu.class));
			}
			break;
		case R.id.tvtx:
			startActivity(new Intent(Zijinguanli.this, Tixian.class));
			break;
			
		default:
			break;
		}

	}

	private void showdialog() {

		dialog = new Dialog(Zijinguanli.this, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		TextView  tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView  tvkj = (TextView) dialog.findViewById(R.id.kaihu);
		// The button reads 实名认证 when shiming is set and 去开户 otherwise; its click listener below
		// opens Kaihu only in the first case.
		if (shiming) {
			tvkj.setText("实名认证");
		}else {
			tvkj.setText("去开户");
		}
		dialog.show();
		if (shiming) {
			
		}
		tvqx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvkj.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (shiming) {
					startActivity(new Intent(Zijinguanli.this,Kaihu.class));
				}
			}
		});
	}
	public void setText(MyInvest_Bean bean) {
		String tzAllMoney = "" + bean.getTzAllMoney();

		String ysAllMoney = "" + bean.getYsAllMoney();

		String dsAllMoney = "" + bean.getDsAllMoney();

		String djMoney = "" + bean.getDjMoney();

		String kyMoney = "" + bean.getKyMoney();

		String allStayMoney = "" + bean.getAllStayMoney();
		// Total assets = invested + received + pending + frozen + available − allStay, for example
		// 1000 + 50 + 200 + 0 + 300 − 100 = 1450.
		float sum = MyTool.stringToFloat(tzAllMoney)
				+ MyTool.stringToFloat(ysAllMoney)
				+ MyTool.stringToFloat(dsAllMoney)
				+ MyTool.stringToFloat(djMoney)
				+ MyTool.stringToFloat(kyMoney)
				- MyTool.stringToFloat(allStayMoney);
		// 格式化
		NumberFormat format = NumberFormat.getCurrencyInstance();
		// Formats the sum as currency for the default locale and removes the full-width sign
		// U+FFE5, so "￥1,450.00" becomes "1,450.00".
		zjgl_zhjzc.setText(""
				+ format.format(sum).toString().replace("\uffe5", ""));
		zjgl_ljsy.setText(isNull(ysAllMoney));
		zjgl_dsze.setText(isNull(dsAllMoney));
		zjgl_tbje.setText(isNull(tzAllMoney));
		zjgl_kyye.setText(isNull(kyMoney));
		zjgl_qkje.setText(isNull(allStayMoney));
		zjgl_djje.setText(isNull(djMoney));
	}

	/**
	 * Because "" + null yields "null", a missing bean value arrives here as the text "null"; null,
	 * empty and "null" all show as "0.00".
	 */
	public String isNull(String shuzi) {
		if (shuzi == null || shuzi.equals("") || shuzi.equals("null"))
			return shuzi = "0.00";
		else
			return shuzi;

	}


}
