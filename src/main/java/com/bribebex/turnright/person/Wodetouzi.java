/*
 * Shows the member's investment summary: money due this month, over three months and in total,
 * plus three counts shown in investing, recovering and transfering. Setup fires two independent
 * requests, getdate for the counts and getData2 for the amounts. Each request is signed with an
 * MD5 of the sorted memberId parameter plus a key and sent with the stored token. Their callbacks
 * fill separate views, so either may finish first. Three rows open the matching detail screens,
 * and Umeng analytics records the visit event and the screen's session.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Invest_bean;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetControl;
import com.bribebex.turnright.util.UtilToos;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

	public class Wodetouzi extends Activity implements View.OnClickListener {
		private TextView commontitle_str,daishou_thismonth,threemonth,all;
		private ImageView ivl;
		private View v;
		private RelativeLayout rl_title;
		private LinearLayout ll1,ll2,ll3;
		private TextView investing,recovering,transfering;
		private Appcontext app;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.person_wodetouzi);
			app = (Appcontext) getApplication();
			initview();

		}

		private void initview() {
			rl_title=(RelativeLayout)findViewById(R.id.rl_title);
			ivl=(ImageView)findViewById(R.id.ivl);
			commontitle_str=(TextView)findViewById(R.id.commontitle_str);
			ll1=(LinearLayout)findViewById(R.id.ll1);
			ll2=(LinearLayout)findViewById(R.id.ll2);
			ll3=(LinearLayout)findViewById(R.id.ll3);
			v=findViewById(R.id.v);
			commontitle_str.setText("我的投资");
			// The title bar's text and background colours are set here in code, and the divider
			// view v is hidden.
			commontitle_str.setTextColor(Color.parseColor("#ffffff"));
			rl_title.setBackgroundColor(Color.parseColor("#f94369"));
			ivl.setVisibility(View.VISIBLE);
			ivl.setImageResource(R.drawable.towards);
			ivl.setOnClickListener(this);
			v.setVisibility(View.GONE);
			ll1.setOnClickListener(this);
			ll2.setOnClickListener(this);
			ll3.setOnClickListener(this);
			daishou_thismonth = (TextView) findViewById(R.id.daishou_thismonth);
			threemonth = (TextView) findViewById(R.id.threemonth);
			investing = (TextView) findViewById(R.id.investing);
			recovering = (TextView) findViewById(R.id.recovering);
			all = (TextView) findViewById(R.id.all);
			transfering = (TextView) findViewById(R.id.transfering);
			
			// Both requests read the member and token from app, which onCreate assigns before
			// calling initview.
			getdate();
			getData2();
			MobclickAgent.onEvent(this, "TurnRight_Account_MyInvest", "TurnRight_Account_MyInvest");//我的投资点击数
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll1:
				// Each row opens its own detail screen, and this screen stays underneath on the
				// back stack.
				startActivity(new Intent(Wodetouzi.this, Toubiaozhong.class));
				break;
			case R.id.ll2:
				startActivity(new Intent(Wodetouzi.this, Huishouzhong.class));
				break;
			case R.id.ll3:
				startActivity(new Intent(Wodetouzi.this, Zhuanrangzhong.class));
				break;
			case R.id.ivl:
				finish();
				UtilToos.back(Wodetouzi.this);
				break;
			}
		}
		
		/**
		 * 获取数据投资中，回收中，转让中
		 */
		private void getdate() {
			// The sign is the MD5 of MyTool.sort over the parameter map with the key appended; the
			// map holds only memberId, the same id sent alongside it.
			Map<String, String> map = new HashMap<String, String>();
			map.put("memberId", "" + app.getMember().getId());
			String token = app.getToken();
			String sign = CheckUserByMD5
					.getMD5(MyTool.sort(map)+ "&key=YOUR_SIGN_KEY");
			
			NetControl.personal_MyInvest(Wodetouzi.this, "" + app.getMember().getId(),
					token, sign, detailInvestRecordServiceResult);
		}
		private HttpRequest.onServiceResult detailInvestRecordServiceResult = new HttpRequest.onServiceResult() {
			@Override
			public void fild(String errorMessage) {
				MyTool.makeToast(Wodetouzi.this, errorMessage);
			}

			@Override
			public void Success(String result) {
				// UtilToos.status decides whether the response counts as success; when it returns
				// false, this handler does nothing more.
				if (UtilToos.status(Wodetouzi.this, result)) {
					Loger.v("-------->我的投资投资记录",result);
					try {
						JSONObject jsonl = new JSONObject(result);
						// getString also accepts a nested object and returns its JSON text, which
						// Gson then maps to Invest_bean.
						String objdata1 = jsonl.getString("data");
						Gson gson = new Gson();
						Invest_bean bean = gson.fromJson(objdata1,Invest_bean.class);
						setText(bean);

					} catch (Exception e) {
						MyTool.makeToast(Wodetouzi.this,getString(R.string.error));
					}

				}

			}
		};
		
		private void setText(Invest_bean bean){
			investing.setText(bean.getInvestmentNums());
			recovering.setText(bean.getRecycleNums());
			transfering.setText(bean.getMakeMoveNums());
		}
		
		/**
		 * Returns "0.00" for null, empty or the text "null". Otherwise it parses the string with
		 * an f suffix and formats it as currency for the default locale, then drops any ￥ sign.
		 * For example, "1234.5" gives "1,234.50" under a locale that writes ￥1,234.50.
		 */
		public String format(String str) {
			String b = "";
			if (str == null || str.equals("") || str.equals("null")) {
				b = "0.00";
			} else {
				float f = MyTool.stringToFloat(str + 'f');
				NumberFormat nf = NumberFormat.getCurrencyInstance();
				b = "" + nf.format(f).toString().replace("￥", "");
			}
			return b;
		}
		
		/**
		 * 获取我的投资
		 */
		    public void getData2() {
		    	Map<String, String> map = new HashMap<String, String>();
				map.put("memberId", "" + app.getMember().getId());
				String token = app.getToken();
				String sign = CheckUserByMD5
						.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
				
				NetControl.personal_MyInvestTongji(Wodetouzi.this,
						"" + app.getMember().getId(), token, sign,
						detailInvestTongjiServiceResult);
			}
		    private HttpRequest.onServiceResult detailInvestTongjiServiceResult = new HttpRequest.onServiceResult() {
				@Override
				public void fild(String errorMessage) {
					MyTool.makeToast(Wodetouzi.this, errorMessage);
				}

				@Override
				public void Success(String result) {
					if (UtilToos.status(Wodetouzi.this, result)) {
						Loger.v("-------->我的投资上半部分", result);
						try {
							JSONObject jsonl = new JSONObject(result);
							JSONObject objdata1 = jsonl.getJSONObject("data");
							// The month total is shown as Stringtoxiaoshu returns it, while the
							// three-month and overall totals get a leading plus sign; the key
							// names must match the response exactly.
							daishou_thismonth.setText(MyTool.Stringtoxiaoshu(objdata1.getString("oneMouthMoney")));
							threemonth.setText("+"+MyTool.Stringtoxiaoshu(objdata1.getString("threeMoutnMoney")));
							all.setText("+"+MyTool.Stringtoxiaoshu(objdata1.getString("AllMoney")));
						} catch (Exception e) {
							MyTool.makeToast(Wodetouzi.this,getString(R.string.error));
						}

					}

				}
			};
			
			/**
			 * MobclickAgent.onResume and onPause are paired so analytics can time the session on
			 * this screen.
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
