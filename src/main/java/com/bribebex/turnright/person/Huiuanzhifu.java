/*
 * Runs the membership purchase screen, where three radio buttons choose a 6, 12 or 24 month plan
 * and the price text follows the choice. onCreate reads the title extra and the logged-in member,
 * binds the views, then starts two independent requests: getdata fills the three prices, the
 * balance and the name, and IsUserCan fills refundCashSwitch. Tapping the open button goes on only
 * when refundCashSwitch is 1. rechargeDiamond then compares the balance with the chosen price and
 * either sends a signed recharge request, whose reply opens SanfangKaihu, or shows a dialog
 * leading to Chongzhi. onRestart fetches the data again so a balance changed on another screen is
 * seen.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerGetDialogRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.IsUserCanDoJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.android.sdk.util.StringUtil;
import com.pelrinex.android.sdk.util.ToastWrapper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Huiuanzhifu extends Activity implements View.OnClickListener {
	private TextView tvtitle;//标题
	private TextView tvname;//用户昵称
	private TextView tvkt;//开通
	private TextView tvyf;
	private ImageView ivl;//返回
	private ImageView ivtx;//头像
	private RadioButton rb1;//第一个
	private RadioButton rb2;//第2个
	private RadioButton rb3;//第3个
	private int memberId = 0;
	/**
	 * Avatar path, left empty when nobody is logged in, so MyTool.setImage falls back to the
	 * touxiang drawable.
	 */
	private String txuri = "";
	private String title = "";
	/**
	 * Fee strings from serviceFeeSet; they stay null until getdata's reply arrives, and are shown
	 * through StringUtil.isStringNull.
	 */
	private String halfYear;
	private String oneYear;
	private String twoYear;
	private Appcontext app;
	private String halfYear1 = "";
	private String oneYear1 = "";
	private String twoYear1 = "";
	/**
	 * Whole-number balance; it stays 0 when the reply's userBalance is an empty string.
	 */
	private  int userBalance;//余额
	private  String uName = "";
	private Dialog dialog;
	/**
	 * Starts at 0, so taps made before IsUserCan's reply arrives are refused.
	 */
	private int refundCashSwitch;//开通状态，为1时可开通

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_huiyuanzhifu);
		app = (Appcontext) getApplication();
		title = getIntent().getStringExtra("title");
		// The login block must come before initview, because initview reads txuri to load the
		// avatar.
		if(UtilToos.isLogin(this)){
			memberId = app.getMember().getId();
			txuri = app.getMember().getPath();
		}
		initview();
		getdata();
		IsUserCan();
	}
	private void getdata(){
		// This local shadows the field and is read from the app member without the login check.
		String memberId = ""+app.getMember().getId();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", ""+memberId);
		Loger.v("购买会员的id", ""+memberId);
		// The sign is the MD5 of the sorted parameters with a key suffix appended, and it is sent
		// with the token to NetControl.dredgeMember.
		String keys = MyTool.sort(map)+"&key=YOUR_SIGN_KEY";
		String sign=CheckUserByMD5.getMD5(keys);
		String tokenId = app.getToken();
		NetControl.dredgeMember(this, memberId,  tokenId,sign, ServiceResult);
	}
	private  HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void Success(String result) {
			if (UtilToos.status(Huiuanzhifu.this, result)) {
				Loger.v("______--", ""+result);
				try {
					// The prices come from data.serviceFeeSet and the balance and name from
					// data.memberInfo. A missing key jumps to the catch, keeping whatever fields
					// were already set.
					JSONObject objdata = new JSONObject(result).getJSONObject("data");
					JSONObject fee = objdata.getJSONObject("serviceFeeSet");
					JSONObject name = objdata.getJSONObject("memberInfo");
					String aa = name.getString("userBalance");
					if(!aa.equals("")){
						userBalance = Integer.parseInt(MyTool.zhengshu(aa));
					}
					halfYear = fee.getString("halfYear");
					oneYear = fee.getString("oneYear");
					twoYear = fee.getString("twoYear");
					Loger.v("______--", halfYear+oneYear+twoYear);
					// rb1 is checked by default, so the half-year price is the one shown first.
					tvyf.setText(StringUtil.isStringNull(halfYear));
					uName = ""+name.getString("name");
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Huiuanzhifu.this, errorMessage);
		}
	};
	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvname = (TextView) findViewById(R.id.tvname);
		tvyf = (TextView) findViewById(R.id.tvyf);
		tvkt = (TextView) findViewById(R.id.tvkt);
		tvtitle.setText(title);
		ivl = (ImageView) findViewById(R.id.ivl);
		ivtx = (ImageView) findViewById(R.id.ivtx);
		rb1 = (RadioButton) findViewById(R.id.rb1);
		rb2 = (RadioButton) findViewById(R.id.rb2);
		rb3 = (RadioButton) findViewById(R.id.rb3);
		ivl.setVisibility(View.VISIBLE);
		MyTool.setImage(this, txuri, ivtx, R.drawable.touxiang, 0);
		tvname.setText(""+app.getMember().getName());
		ivl.setOnClickListener(this);
		rb1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		rb3.setOnClickListener(this);
		tvkt.setOnClickListener(this);
		// Titles sent by Huiyuan_qyxj choose the button label; any other title keeps the layout's
		// text.
		if(title.equals("钻石会员")){
			tvkt.setText("开通会员");
		}else if(title.equals("会员续费")){
			tvkt.setText("续费");
		}
		// With rb1 checked, rechargeDiamond defaults to the half-year plan.
		rb1.setChecked(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb1://第一个
			tvyf.setText(StringUtil.isStringNull(halfYear));

			break;
		case R.id.rb2://第二个
			tvyf.setText(StringUtil.isStringNull(oneYear));

			break;
		case R.id.ivl://返回
			finish();
			UtilToos.back(this);
			break;
		case R.id.rb3://第三个	
			tvyf.setText(StringUtil.isStringNull(twoYear));

			break;
		case R.id.tvkt://开通
			if(refundCashSwitch == 1){
				rechargeDiamond();
			}else{
				ToastWrapper.show(this,"无法开通，请转账给商家");
			}
			break;	
		default:
			break;
		}

	}
	//充值钻石
	private void rechargeDiamond() {
		String memberId = ""+app.getMember().getId();
		String rechargePri ="";
		String year = "";
		// Each checked button maps to a price and a month count: rb1 to halfYear and 6, rb2 to
		// oneYear and 12, rb3 to twoYear and 24.
		if(rb1.isChecked()){
			rechargePri = halfYear;
			year = "6";
		}else if (rb2.isChecked()){
			rechargePri = oneYear;
			year = "12";
		}else if(rb3.isChecked()){
			rechargePri = twoYear;
			year = "24";
		}
		// For example, with a balance of 300, a price of 200 sends the request and a price of 400
		// opens the top-up dialog.
		if(userBalance >= Integer.valueOf(MyTool.zhengshu(rechargePri))){
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("memberId", ""+memberId);
			map.put("rechargePri", ""+rechargePri);
			map.put("year", ""+year);
			map.put("uName", ""+uName);
			// All four parameters are signed the same way getdata signs memberId.
			String keys = MyTool.sort(map)+"&key=YOUR_SIGN_KEY";
			String sign=CheckUserByMD5.getMD5(keys);
			String tokenId = app.getToken();
			NetControl.rechargeDiamond(this, memberId, rechargePri, year, uName, tokenId, sign, rechargeDiamondServiceResult);
		}else{
			showdialog();
		}
	}
	private  HttpRequest.onServiceResult rechargeDiamondServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void Success(String result) {
			if (UtilToos.status(Huiuanzhifu.this, result)) {
				try {
					JSONObject objdata = new JSONObject(result).getJSONObject("data");
					String req = objdata.getString("req");
					String sign = objdata.getString("sign");
					String getUrl = objdata.getString("getUrl");
					// The server's req, sign and getUrl go to SanfangKaihu. finish removes this
					// screen, so going back skips it.
					startActivity(new Intent(Huiuanzhifu.this,SanfangKaihu.class).
							putExtra("req",req).putExtra("sign",sign).putExtra("url", getUrl).
							putExtra("title", "开通钻石会员"));
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Huiuanzhifu.this, errorMessage);
		}
	};
	private void showdialog(){
		dialog = new Dialog(this,R.style.CustomDialogStyle);
		// The shared recharge dialog layout has its texts replaced with an insufficient-balance
		// message and a recharge button.
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		dialog.show();
		TextView  tvqx  = (TextView) dialog.findViewById(R.id.tvqx);
		TextView  tvkaihu  = (TextView) dialog.findViewById(R.id.kaihu);
		TextView  tv1  = (TextView) dialog.findViewById(R.id.tv1);
		tv1.setText("余额不足");
		tvkaihu.setText("充值");
		tvqx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvkaihu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// On return from Chongzhi, onRestart refreshes the balance before the next
				// attempt.
				startActivity(new Intent(Huiuanzhifu.this,Chongzhi.class));
			}
		});
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		getdata();
	}

	/**
	 * 判断用户是否可以投标
	 */
	public void IsUserCan() {
		WebBaseBean bean = null;
		final Gson gson = new Gson();
		String ucBean = gson.toJson(new SellerGetDialogRequestBean(app.getMember().getId()));
		// The token here comes from SPUtils and not from app.getToken. The member bean JSON is
		// wrapped inside WebBaseBean before being posted as a string.
		bean = new WebBaseBean(ucBean, "", (String) SPUtils.get(this, "Token", ""));
		String isusercanjson = gson.toJson(bean);
		Loger.v("判断用户是否可以提现", ""+ucBean);
		OkHttpUtils
				.postString()
				.mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
				.url(UrlBean.SellerISCanUrl)
				.addHeader(UrlAPIHeader.HeaderKey,UrlAPIHeader.HeaderValue)
				.content(isusercanjson)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						Loger.v("判断用户是否可以投标","失败:" +e.toString());
					}

					@Override
					public void onResponse(String response) {
						Loger.v("判断用户是否可以投标","成功:" + response);
						IsUserCanDoJson isUserCanDoJson = gson.fromJson(response, IsUserCanDoJson.class);
						if (isUserCanDoJson.getCode() == 200) {
							// Only a code of 200 updates the switch; an error or any other code
							// leaves it as it was.
							refundCashSwitch = isUserCanDoJson.getData().getRefundCashSwitch();
						}
					}
				});
	}
}
