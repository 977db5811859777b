/*
 * Withdrawal screen: it shows the member's bound bank card and withdrawable balance, checks
 * whether withdrawal is allowed, and fetches the fee, all with requests started from initview. The
 * confirm button does one of two things. If no card data was returned, it starts bank-card
 * binding; otherwise it validates the typed amount and submits a withdrawal. Both paths pass the
 * server's req, sign and url to SanfangKaihu. The responses arrive independently and share state
 * through zuida (the balance), refundCashSwitch (the permission flag) and the visibility of rlje.
 * The confirm handler reads that visibility to choose which path to take.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;
import UrlHeader.UrlRequestBean.UrlAPIHeader;
import UrlHeader.WebBaseBean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller.SellerGetDialogRequestBean;
import com.bribebex.turnright.SellerLoran.jsonBean.IsUserCanDoJson;
import com.bribebex.turnright.been.Tixian_bean;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现界面
 */
public class Tixian extends Activity implements View.OnClickListener{
private TextView tvtitle,tvyhkh,tvqbd,tvqr,tvts,tvtsy,tvyh,tvljdf;
private EditText edzhuanchu;
private RelativeLayout yhk,rlje;
private ImageView ivl,ivhongcha,ivyh;
/**
 * zuida stays empty until the withdrawal data response fills it. req, sign and geturl keep the
 * values from the last binding response.
 */
private String req = "",zuida = "",sign = "",geturl="";
private LinearLayout llyhk,llfy;
private Appcontext app;
/**
 * Stays 0 until the permission check returns code 200. Only the value 1 lets the confirm button
 * submit a withdrawal.
 */
private int refundCashSwitch = 0;//卖家 提现开关

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_tixian);
		// When the user is not logged in, app stays null and no views are wired; onRestart uses
		// that null to retry setup after returning from login.
		if(UtilToos.isLogin(Tixian.this)) {
			app = (Appcontext) getApplication();
			initview();
		}else {
			LoginActivity.entrance(Tixian.this);
		}
	}
	/**
	 * Binds the views and listeners, then starts three requests. Their callbacks may finish in any
	 * order, so each one updates only its own views or fields.
	 */
	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvyhkh = (TextView) findViewById(R.id.tvyhkh);
		tvqbd = (TextView) findViewById(R.id.tvqbd);
		tvqr = (TextView) findViewById(R.id.tvqr);
		tvts = (TextView) findViewById(R.id.tvts);
		tvtsy = (TextView) findViewById(R.id.tvtsy);
		tvyh = (TextView) findViewById(R.id.tvyh);
		tvljdf = (TextView) findViewById(R.id.tvljdf);
		edzhuanchu = (EditText) findViewById(R.id.edzhuanchu);
		yhk = (RelativeLayout) findViewById(R.id.yhk);
		rlje = (RelativeLayout) findViewById(R.id.rlje);
		ivl = (ImageView) findViewById(R.id.ivl);
		ivhongcha = (ImageView) findViewById(R.id.ivhongcha);
		ivyh = (ImageView) findViewById(R.id.ivyh);
		llyhk = (LinearLayout) findViewById(R.id.llyhk);
		llfy = (LinearLayout) findViewById(R.id.llfy);
		
		ivl.setVisibility(View.VISIBLE);
		ivl.setImageResource(R.drawable.towards);
		ivl.setOnClickListener(this);
		yhk.setOnClickListener(this);
		ivhongcha.setOnClickListener(this);
		tvqr.setOnClickListener(this);
		// Shows the clear-input icon only while the amount field has text.
		edzhuanchu.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				//当editText中的值不为空时，右边的删除键显示出来
				if(edzhuanchu.getText().length() < 1)
				{
					ivhongcha.setVisibility(View.INVISIBLE);
				}else
				{
					ivhongcha.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		tvtitle.setText("提现");
		getdata();//提现的数据
		IsUserCan();
		advance("2");//获取手续费

		MobclickAgent.onEvent(this, "TurnRight_Account_Withdraw","TurnRight_Account_Withdraw");
	}
	/**
	 * A null app means the earlier onCreate found no login, so setup runs now if the user has
	 * since logged in. Otherwise the balance and fee are reloaded, for example after returning
	 * from SanfangKaihu. The permission check is not repeated, so refundCashSwitch keeps its
	 * earlier value.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if(app == null) {
			if(UtilToos.isLogin(Tixian.this)) {
				app = (Appcontext) getApplication();
				initview();
			}
			return;
		}
		getdata();//提现的数据
		advance("2");//获取手续费
	}
	/**
	 * 获取数据
	 */
	private void getdata() {
		String memberId = "" + app.getMember().getId();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", memberId);
		// Signature: the sorted parameter map plus a key suffix, hashed with MD5. binding,
		// withdrawals and advance repeat this with their own parameters in the map.
		String MD5Sign = CheckUserByMD5.getMD5(MyTool.sort(map)+"&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		NetController.WithdrawApp( Tixian.this, tokenId, memberId , MD5Sign,tixiandataServiceResult);
	}
	
	/**
	 * On success it shows the card, amount and fee sections and hides tvqbd. On a failed status it
	 * hides them and makes rlje GONE, which later sends the confirm button into the binding flow.
	 */
	private HttpRequest.onServiceResult tixiandataServiceResult = new HttpRequest.onServiceResult() {
		public void Success(String dt) {
			Loger.v( "数据",""+dt);
			if (UtilToos.status(Tixian.this, dt)) {
				try {
					Loger.v("提现",""+dt);
					JSONObject object1 = new JSONObject(dt);
					JSONObject objdata = object1.getJSONObject("data");
					String entity = objdata.getString("entity");
					Gson gson = new Gson();
					Tixian_bean bean = gson.fromJson(entity,Tixian_bean.class);
					JSONObject objyinghanglx = objdata.getJSONObject("yinghanglx");
					String CardNo = bean.getCardNo();
					if(!CardNo.equals("")) {
						// Shows the last four characters, e.g. "6222000012345678" gives "尾号5678".
						// An empty card number leaves tvyhkh unchanged.
						String aa = CardNo.substring(CardNo.length()-4,CardNo.length());
						tvyhkh.setText("尾号"+aa);
					}
					Loger.v("zuidajine",""+bean.getCardNo());
					llyhk.setVisibility(View.VISIBLE);
					tvqbd.setVisibility(View.INVISIBLE);
					tvts.setVisibility(View.VISIBLE);
					rlje.setVisibility(View.VISIBLE);
					tvtsy.setVisibility(View.VISIBLE);
					llfy.setVisibility(View.VISIBLE);
					
					// Keeps the balance as text for the later limit check in tixian, e.g. 150.5
					// becomes "150.5" and the hint reads 本次最多可转出150.5.
					zuida = ""+bean.getAvailableBalance();
					edzhuanchu.setHint("本次最多可转出"+zuida);
					
					// The bank name comes from the separate yinghanglx object, not from the
					// Gson-parsed entity.
					String Bank_Name = objyinghanglx.getString("bankName");//银行类型
					setyemian(Bank_Name);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				llyhk.setVisibility(View.GONE);
				tvqbd.setVisibility(View.VISIBLE);
				tvts.setVisibility(View.INVISIBLE);
				rlje.setVisibility(View.GONE);
				tvtsy.setVisibility(View.GONE);
				llfy.setVisibility(View.GONE);
			}
		};

		public void fild(String str) {
			MyTool.makeToast(Tixian.this, str);
		}
	};
	/*
	 * 设置页面
	 */
	protected void setyemian(String Bank_Name) {
		if(Bank_Name.equals("中国工商银行")) {
			tvyh.setText("工商银行");
			ivyh.setImageResource(R.drawable.bank_gongshang);
		}else if(Bank_Name.equals("招商银行")) {
			tvyh.setText("招商银行");
			ivyh.setImageResource(R.drawable.bank_zhaoshang);
		}else if(Bank_Name.equals("北京银行")) {
			tvyh.setText("北京银行");
			ivyh.setImageResource(R.drawable.bank_beijing);
		}else if(Bank_Name.equals("光大银行")) {
			tvyh.setText("光大银行");
			ivyh.setImageResource(R.drawable.bank_guangda);
		}else if(Bank_Name.equals("广发银行")) {
			tvyh.setText("广发银行");
			ivyh.setImageResource(R.drawable.bank_guangfa);
		}else if(Bank_Name.equals("建设银行")) {
			tvyh.setText("建设银行");
			ivyh.setImageResource(R.drawable.bank_jianshe);
		}else if(Bank_Name.equals("民生银行")) {
			tvyh.setText("民生银行");
			ivyh.setImageResource(R.drawable.bank_mingsheng);
		}else if(Bank_Name.equals("平安银行")) {
			tvyh.setText("平安银行");
			ivyh.setImageResource(R.drawable.bank_pingan);
		}else if(Bank_Name.equals("中国邮政储蓄")) {
			tvyh.setText("中国邮政储蓄");
			ivyh.setImageResource(R.drawable.bank_youzheng);
		}else if(Bank_Name.equals("中国银行")) {
			tvyh.setText("中国银行");
			ivyh.setImageResource(R.drawable.bank_zhongguo);
		}else if(Bank_Name.endsWith("兴业银行")) {
			tvyh.setText("兴业银行");
			ivyh.setImageResource(R.drawable.bank_xinye);
		}
	}
	/*
	 * 绑定银行卡
	 */
	private void binding() {
		String memberId = "" + app.getMember().getId();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", memberId);
		String MD5Sign = CheckUserByMD5.getMD5(MyTool.sort(map)+"&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		NetController.binding( Tixian.this, tokenId, memberId , MD5Sign,bindingServiceResult);
	}
	private HttpRequest.onServiceResult bindingServiceResult = new HttpRequest.onServiceResult() {
		public void Success(String dt) {
			if (UtilToos.status(Tixian.this, dt)) {
				try {
					
					JSONObject object1 = new JSONObject(dt);
					JSONObject objdata = object1.getJSONObject("data");
					req = objdata.getString("req");
					sign = objdata.getString("sign");
					geturl = objdata.getString("getUrl");
					startActivity(new Intent(Tixian.this,SanfangKaihu.class).putExtra("req",req).putExtra("sign",sign).putExtra("url",geturl).putExtra("title","绑定银行卡"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		public void fild(String str) {
			MyTool.makeToast(Tixian.this, str);
		}
	};
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.ivl:
			this.finish();
			UtilToos.back(this);
			break;
		case R.id.tvqr:
			if(rlje.getVisibility() == View.GONE) {//绑定银行卡
				binding();
			}else {//提现按钮
				if(refundCashSwitch == 1) {
					tixian();
				}else {
				MyTool.makeToast(this,"无法提现，请直接转账商家");
				}
			}
			break;
		case R.id.ivhongcha:
			edzhuanchu.setText("");
			break;
		default:
			break;
	}
	}
	/**
	 * Checks run in order: input not empty, input parses as a double, amount at most zuida, amount
	 * not zero. For example "200" against zuida "150.5" gives 200 > 150.5 and the over-limit
	 * toast. The raw typed text, not the parsed double, is passed on to withdrawals.
	 */
	private void tixian() {
	if(edzhuanchu.getText().toString().length() >= 1) {
		String amount = edzhuanchu.getText().toString();
		double aa;
		try {
			aa = Double.valueOf(amount);
		} catch (NumberFormatException e) {
			MyTool.makeToast(Tixian.this, "请输入正确的金额");
			return;
		}
		// Formatted copy of the parsed value, used only in the zero check below.
		String aa1 = MyTool.Stringtoxiaoshu(""+aa);
		double bb = Double.valueOf(zuida);
		if(aa <= bb) {
			// The literal "0" is caught here. Inputs such as "0.0" reach the next branch, which
			// compares the formatted text with "0.00".
			if(amount.equals("0"))
				MyTool.makeToast(Tixian.this, "提现金额不能为0");
			else if(aa1.equals("0.00"))
				MyTool.makeToast(Tixian.this, "提现金额不能为0");
			else{
				withdrawals(amount);}
		}else {
			MyTool.makeToast(Tixian.this, "输入金额超过可提现金额");
		}
	}else {
		MyTool.makeToast(Tixian.this, "输入金额不能为空");
	}
	}
	/**
	 * 提现操作
	 * @param amount
	 */
	private void withdrawals(String amount) {
		String memberId = "" + app.getMember().getId();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", memberId);
		map.put("amount", amount);
		String MD5Sign = CheckUserByMD5.getMD5(MyTool.sort(map)+"&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		NetController.withdrawals( Tixian.this, tokenId, memberId , amount , MD5Sign,authServiceResult);
	}
	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
		public void Success(String dt) {
			Loger.v("提现的操作",dt);
			if (UtilToos.status(Tixian.this, dt)) {
				try {
					
					JSONObject object1 = new JSONObject(dt);
					JSONObject objdata = object1.getJSONObject("data");
					String req = objdata.getString("req");
					String sign = objdata.getString("sign");
					String getUrl = objdata.getString("getUrl");
					startActivity(new Intent(Tixian.this,SanfangKaihu.class).putExtra("req", req).putExtra("sign", sign).putExtra("url", getUrl).putExtra("title","提现"));
					// Unlike binding, a successful withdrawal closes this screen after opening
					// SanfangKaihu, so the user does not return here.
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		public void fild(String str) {
			MyTool.makeToast(Tixian.this, str);
		}
	};
	/**
	 * 获取提现手续费
	 */
	private void advance(String type) {
		String memberId = "" + app.getMember().getId();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", memberId);
		map.put("type", type);
		String MD5Sign = CheckUserByMD5.getMD5(MyTool.sort(map)+"&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		NetController.advance(Tixian.this, tokenId, memberId, type, MD5Sign, advanceServiceResult);
	}
	private HttpRequest.onServiceResult advanceServiceResult = new HttpRequest.onServiceResult() {
		public void Success(String dt) {
			if (UtilToos.status(Tixian.this, dt)) {
				try {
					JSONObject object1 = new JSONObject(dt);
					JSONObject objdata = object1.getJSONObject("data");
					String poundage = objdata.getString("poundage");//手续费
					MyTool.Stringtoxiaoshu(poundage);
					tvljdf.setText(""+poundage+"元");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		public void fild(String str) {
			MyTool.makeToast(Tixian.this, str);
		}
	};

	/**
	 * Checks the seller's withdrawal permission. The member bean is serialized to JSON and wrapped
	 * in WebBaseBean together with the token read from SPUtils under "Token", not app.getToken().
	 * That wrapper is serialized again and posted as the body.
	 */
	public void IsUserCan(){//判断用户是否可以提现
		final Gson gson = new Gson();
		SellerGetDialogRequestBean bean = new SellerGetDialogRequestBean(app.getMember().getId());
		// Despite its name, this holds the JSON of the whole request bean, not a bare id.
		String memeberId = gson.toJson(bean);
		String token = (String) SPUtils.get(Tixian.this,"Token","");
		WebBaseBean baseBean = new WebBaseBean(memeberId,"",token);
		final String isusercanjson = gson.toJson(baseBean);
		Loger.v("判断用户是否可以提现",isusercanjson);
		OkHttpUtils//
				.postString()//
				.mediaType(UrlAPIHeader.MEDIA_TYPE_MARKDOWN)
				.url(UrlBean.SellerISCanUrl)
				.addHeader(UrlAPIHeader.HeaderKey,UrlAPIHeader.HeaderValue)
				.content(isusercanjson)
				.build()//
				.execute(new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// Failures are only logged. refundCashSwitch then stays 0, and confirm
						// shows the cannot-withdraw toast.
						Loger.v("判断用户是否可以投标","失败:"+e.toString());
					}

					@Override
					public void onResponse(String response) {

						Loger.v("判断用户是否可以投标","成功:"+response);
						IsUserCanDoJson isUserCanDoJson = gson.fromJson(response,IsUserCanDoJson.class);
						// The switch changes only on code 200. Any other code leaves the previous
						// value.
						if(isUserCanDoJson.getCode() == 200){
								refundCashSwitch = isUserCanDoJson.getData().getRefundCashSwitch();
						}
					}
				});

	}
	/**
	 * Starts Umeng session tracking for this screen, paired with onPause and the event sent in
	 * initview.
	 */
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
