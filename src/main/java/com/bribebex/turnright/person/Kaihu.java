/*
 * Collects a real name and ID-card number from a logged-in member and runs a two-request
 * account-opening flow. Clicking the confirm view runs sendData, which validates the inputs and
 * stores them in the name and cardNum fields. tobinding then sends a signed binding request, and
 * only when its response passes UtilToos.status does toThirdParty send a second signed request. A
 * successful second response is parsed for req, getUrl and sign, which are handed to SanfangKaihu
 * before this screen closes. The text watchers only toggle the clear buttons that empty each
 * field.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import android.app.Activity;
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
import com.bribebex.turnright.been.OtherResgiter;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Kaihu extends Activity implements View.OnClickListener{
	private TextView tvtitle,username,phone_num,queren;
	private EditText really_name,IDcard;
	private ImageView ivl,btn_clear,btn_clear1;
	private List<OtherResgiter> list = new ArrayList<OtherResgiter>();
	private Appcontext app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_kaihu);
		// When the user is not logged in, the login screen is opened and onCreate returns before
		// initView, so no views are wired and app stays null.
		if (UtilToos.isLogin(this)) {
			app = (Appcontext) getApplication();
		} else {
			LoginActivity.entrance(this);
			return;
		}
		initView();
	}
	private void initView(){
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		ivl = (ImageView) findViewById(R.id.ivl);
		btn_clear = (ImageView) findViewById(R.id.kh_btn_clear);
		btn_clear1 = (ImageView) findViewById(R.id.kh_btn_clear1);
		btn_clear.setOnClickListener(this);
		btn_clear1.setOnClickListener(this);
		username = (TextView) findViewById(R.id.username);
		username.setText("用户名:  "+app.getMember().getName());
		phone_num = (TextView) findViewById(R.id.phone_num);
		phone_num.setText("手机号码:  "+app.getMember().getPhone());
		queren = (TextView) findViewById(R.id.queren);
		queren.setOnClickListener(this);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		tvtitle.setText("开户");
		really_name = (EditText)findViewById(R.id.really_name);
		IDcard = (EditText)findViewById(R.id.IDcard);
		really_name.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the field itself rather than s; empty text hides the clear button with
				// INVISIBLE, which keeps its layout space, and any character shows it again.
				if(really_name.getText().length()<1){
					btn_clear.setVisibility(View.INVISIBLE);
				}else{
					btn_clear.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		IDcard.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(IDcard.getText().length()<1){
					btn_clear1.setVisibility(View.INVISIBLE);
				}else{
					btn_clear1.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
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
		     case R.id.queren:
		    	 sendData();
			    	 break;
		     case R.id.kh_btn_clear:
		    	 really_name.setText("");
		    	 break;
		     case R.id.kh_btn_clear1:
		    	 IDcard.setText("");
		    	 break;
		default:
			break;
		}
	}
	private HttpRequest.onServiceResult bindingCardNumServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Kaihu.this, errorMessage);
		}
		@Override
		public void Success(String result) {
			if(UtilToos.status(Kaihu.this, result))
				toThirdParty() ;
		}
	};
	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Kaihu.this, errorMessage);
		}
		@Override
		public void Success(String result) {
			// On a passing status, the entered name is saved under the Name key before the payload
			// is read, so it is stored even if parsing then fails.
			if(UtilToos.status(Kaihu.this, result)){
				Loger.v("--------->开户界面的返回值",result);
				SPUtils.put(Kaihu.this, "Name", name);
				try {
					// Expects a data object holding the string fields req, getUrl and sign; a
					// missing field throws JSONException, which is only printed, leaving the user
					// on this screen with no message.
					JSONObject objdata = new JSONObject(result).getJSONObject("data");
					String req = objdata.getString("req");
					String url = objdata.getString("getUrl");
					String sign = objdata.getString("sign");
					Loger.v("--------->开户界面req",req);
					Loger.v("--------->开户界面url",url);
					Loger.v("--------->开户界面sign",sign);
					startActivity(new Intent(Kaihu.this,SanfangKaihu.class)
					.putExtra("req", req)
					.putExtra("url", url)
					.putExtra("sign", sign)
					.putExtra("title", "开户"));
					// Finishing after the launch means going back from SanfangKaihu does not
					// return to this form.
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};
	/**
	 * Filled by sendData before either request is built; the request builders and the saved Name
	 * all read these values, so sendData must run first.
	 */
	private String name = "";
	private String cardNum = "";
	private void tobinding(){
		String memberId = (app.getMember().getId() + "");
		String phone = app.getMember().getPhone();
		// MyTool.sort turns this map into one string, and the MD5 of that string plus the key
		// suffix becomes the sign sent with the request.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		map.put("memberId", memberId);
		map.put("cardNum", cardNum);
		map.put("phone", phone);
		// Sign the sorted parameters with the shared key
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		NetController.bindingCardNum(this, tokenId , name , memberId , cardNum , sign , bindingCardNumServiceResult);
	}
	private void toThirdParty() {
		String memberId = app.getMember().getId() + "";
		String uid = app.getMember().getUid();
		String phone = app.getMember().getPhone();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		map.put("memberId", memberId);
		map.put("cardNum", cardNum);
		// Unlike the binding request, this signed set also includes the member's uid.
		map.put("uid", uid);
		map.put("phone", phone);
		Loger.v("--------->开户界面", "memberId:"+memberId+",phone:"+phone);
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		NetController.thirdParty(this, "加载中", tokenId, name, memberId, cardNum, uid, phone, sign,
				authServiceResult);
	}
	private void sendData(){
		name = really_name.getText().toString();
		cardNum = IDcard.getText().toString();
		// Both fields must be non-empty; if either is empty, one toast is shown and nothing is
		// sent.
		if (name.length()<1|| cardNum .length()<1) {
			MyTool.makeToast(this, "姓名或者身份证不能为空");
			return;
		}
		// Only 15- or 18-character entries reach the pattern check. For example, a 17-character
		// entry toasts the length error, while an 18-character one goes to UtilToos.isMatchIdCard,
		// and only a match starts tobinding.
		if (cardNum.length()!= 15&&cardNum.length()!= 18) {
			MyTool.makeToast(this, "身份证号码错误");
		} else {
			if(UtilToos.isMatchIdCard(cardNum))
				tobinding();
			else
				MyTool.makeToast(this, "请填写正确的身份证号");
		}
	}
}
