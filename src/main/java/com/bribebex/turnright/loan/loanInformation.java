/*
 * Collects a loan application (title, description, amount, annual rate and a term of 1 to 24
 * months) for one product and sends it to the server, either as a new loan or as an edit of the
 * loan whose id the application object holds. At creation it asks for the product list, whose
 * limits fix the allowed amount range, and, when logged in with a nonzero stored loan id, fetches
 * that loan to prefill the form. Rate, term and amount widgets each recompute the monthly and
 * total repayment the same way from the first instalment of a repayment plan. Tapping the finish
 * text validates the fields, signs the sorted parameters with MD5 and posts them; success stores
 * state on the application object and closes the screen.
 */
package com.bribebex.turnright.loan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.ProductInfoEntity;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.LoanRepaymentPlan;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.turnright.util.Utility;
import com.bribebex.view.kedu;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Amount limits zxx and zdd are whole units of ten thousand taken from the product list; memberId
 * stays -1 unless the user is logged in.
 */
public class loanInformation extends Activity implements View.OnClickListener {
	private TextView tvtitle, tvnln, tvjkqx, tvjkje, tvyhk, tvzhk, loan_rate,tvr;
	private EditText edjkyt, edjkje, edjkms;
	/**
	 * Set from the logged-in member in onCreate and sent as the memberId parameter on save and
	 * update.
	 */
	private int memberId = -1;
	private ImageView ivl;
	/**
	 * Read from the launching intent, default -1; toto picks this product's limits, so only ids 1
	 * to 6 select a range.
	 */
	private long productId = -1;// 产品Id
	private String nln = "";// 年利率
	private String jkqx = "";// 借款期限
	private String bt = "";// 标题
	private String ms = "";// 描述
	private String je = "";// 金额
	private int jkje = 0;
	private int authId = -1;
	private RadioButton rb_1;
	/**
	 * Computed once in initview from the rate control's initial value; the repayment listeners use
	 * the rate string nln instead.
	 */
	private float yln = 0;// 月利率
	private Appcontext app;
	private BigDecimal init = BigDecimal.valueOf(0);
	private kedu kd;
	private int zdd = 0;
	private int zxx = 0;
	private List<ProductInfoEntity> infolist = new ArrayList<ProductInfoEntity>();
	/**
	 * Lower limit, upper limit and introduction for products 1 to 6, filled by setview in
	 * product-id order, not list order.
	 */
	String zx1 = "", zx2 = "", zx3 = "", zx4 = "", zx5 = "", zx6 = "";
	String zd1 = "", zd2 = "", zd3 = "", zd4 = "", zd5 = "", zd6 = "";
	String js1 = "", js2 = "", js3 = "", js4 = "", js5 = "", js6 = "";
	private String zd, zx;
	private AbstractWheel ampm;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiekuan_jkxx);
		// A missing extra leaves -1, which matches no case in toto, so no amount limits are
		// picked.
		productId = getIntent().getLongExtra("productId", -1);
		app = (Appcontext) getApplication();
		// Runs before initview, but its result arrives through borrowListServiceResult, which then
		// writes the amount hint.
		getBorrowList();
		initview();
		if (UtilToos.isLogin(this)) {
			memberId = app.getMember().getId();
			// A nonzero stored loan id switches the screen to edit mode: the form is prefilled
			// here and onClick calls updateLoan instead of tosave.
			if(app.getLoanId() != 0){
				getLoanData(app.getLoanId());
			}
		}

	}

	// 点击隐藏键盘
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Returns whether the keyboard was hidden, which also marks the touch as handled.
		return imm.hideSoftInputFromWindow(loanInformation.this.getCurrentFocus().getWindowToken(), 0);
	}

	@SuppressLint("ResourceAsColor")
	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("借款信息");
		// Making the title focusable lets it take focus, so the amount field can lose focus and
		// trigger its rounding listener.
		tvtitle.setFocusable(true);
		tvtitle.setFocusableInTouchMode(true);

		tvr = (TextView) findViewById(R.id.tv_right);
		tvr.setVisibility(View.VISIBLE);
		tvr.setTextColor(getResources().getColor(R.color.red_bg));
		tvr.setText("完成");
		tvr.setOnClickListener(this);

		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);

		rb_1 = (RadioButton) findViewById(R.id.rb2);
		loan_rate = (TextView) findViewById(R.id.loan_rate);
		tvnln = (TextView) findViewById(R.id.tvnln);
		tvjkqx = (TextView) findViewById(R.id.tvjkqx);
		tvjkje = (TextView) findViewById(R.id.tvjkje);
		tvyhk = (TextView) findViewById(R.id.tvyhk);
		tvzhk = (TextView) findViewById(R.id.tvzhk);
		edjkyt = (EditText) findViewById(R.id.edjkyt);
		edjkje = (EditText) findViewById(R.id.edjkje);
		edjkms = (EditText) findViewById(R.id.edjkms);
		edjkje.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Rounds the amount down to a multiple of 50 when focus leaves, e.g. 1234 becomes
				// 1234 - 34 = 1200, with a toast; the value 0 and exact multiples are kept.
				if (!hasFocus) {

					String jkje = "" + edjkje.getText().toString();
					if (!jkje.equals("")) {
						int je = Integer.valueOf(jkje);
						if (je % 50 == 0) {
							edjkje.setText("" + je);
						} else {
							je = je - (je % 50);
							edjkje.setText("" + je);
							MyTool.makeToast(loanInformation.this, "金额需为50的整数");
						}
					}
				}
			}
		});
		kd = (kedu) findViewById(R.id.kedu);
		// Stops parent views from taking the drag so the rate control gets the touch gestures.
		kd.getParent().requestDisallowInterceptTouchEvent(true);
		// Displayed percent is the control value divided by 10, so a value of 80 shows 8.0%.
		kd.initViewParam(80, 160, 10);
		yln = kd.getValue() / 100 / 12;
		kd.setValueChangeListener(new kedu.OnValueChangeListener() {

			@Override
			public void onValueChange(float value) {
				// All rate math uses getValue()/10, e.g. 85 gives "8.5"; nln is its string form,
				// sent as yearRate.
				loan_rate.setText(kd.getValue() / 10 + "%");
				// If the rate drops below 5%, the control is reset with 50 as its first argument;
				// onClick rejects values under 50 as well.
				if ((int) kd.getValue() / 10 < 5) {
					kd.initViewParam(50, 160, 10);
				}
				nln = "" + kd.getValue() / 10;
				tvnln.setText("" + kd.getValue() / 10);
				jkqx = tvjkqx.getText().toString();
				// The term comes from the term text, which the wheel listener sets; it must parse
				// as an integer.
				int f_jkqx = Integer.valueOf(jkqx);
				String str = "" + edjkje.getText().toString();
				if (!TextUtils.isEmpty(str)) {
					
					double str3,monthjkje;
					
					// A zero rate shows the amount itself as the total and leaves the monthly
					// field blank, skipping the plan.
					if(nln.equals("0.0")){
						tvzhk.setText(""+str); 
						tvyhk.setText(""); 
						
					}else{
						// Only the first instalment is read: principal plus interest is taken as
						// the monthly payment for every month.
						List<LoanRepaymentPlan> incomePlan = Utility.getIncomePlan(2, str, nln, f_jkqx, 0, null);
						String str1 = ""+incomePlan.get(0).getRecvPrincipal();	// 本金
						String str2 = ""+incomePlan.get(0).getRecvInterest();	// 利息
						str3 = MyTool.add(str1, str2);
						Log.e("msg", str3+"  str1-->  "+str1+"  str2--->"+str2);
						 str = MyTool.Stringtoxiaoshu(Double.toString(str3));	// 月还款
						 // Total = rounded monthly payment times months, e.g. 1050.25 × 12 =
						 // 12603.00, printed with two decimals by "#.00".
						 monthjkje = Double.valueOf(str) * Double.valueOf(jkqx);
						DecimalFormat df = new DecimalFormat( "#.00");
					 
						tvzhk.setText(""+df.format(monthjkje));	// 总还款 
						tvyhk.setText(""+str);	// 月还款
					}
					
				}
			}
		});
		// Repeats the rate listener's repayment calculation whenever the amount text changes, and
		// mirrors the amount with a currency sign.
		edjkje.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				tvjkje.setText("￥" + edjkje.getText().toString());
				jkqx = tvjkqx.getText().toString();
				int f_jkqx = Integer.valueOf(jkqx);
				String str1 = "" + edjkje.getText().toString();
				nln = "" + kd.getValue() / 10;
				
				if (!TextUtils.isEmpty(str1)) {
					
					double str3;
					
					if(nln.equals("0.0")){
						tvzhk.setText(""+str1); 
						tvyhk.setText(""); 
						
					}else{
						
						List<LoanRepaymentPlan> incomePlan = Utility.getIncomePlan(2, str1, nln, f_jkqx, 0, null);
						String str2 = ""+incomePlan.get(0).getRecvPrincipal();	// 本金
						String str10 = ""+incomePlan.get(0).getRecvInterest();// 利息
						str3 = MyTool.add(str2, str10);
						Log.e("msg", str3+"  str1-->  "+str1+"  str2--->"+str10);
						// The monthly figure is rounded by Stringtoxiaoshu before multiplying, so
						// the total matches the shown monthly value times months.
						str1 = MyTool.Stringtoxiaoshu(Double.toString(str3));	// 月还款
						double monthjkje = Double.valueOf(str1) * Double.valueOf(jkqx);
						DecimalFormat df = new DecimalFormat( "#.00");
					 
						tvzhk.setText(""+df.format(monthjkje));	// 总还款 
						tvyhk.setText(""+str1);	// 月还款
					}
					
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		ampm = (AbstractWheel) findViewById(R.id.ampm);
		// Item text is the month count, so wheel index n means n + 1 months; loanListServiceResult
		// relies on this mapping.
		final ArrayWheelAdapter<String> ampmAdapter = new ArrayWheelAdapter<String>(this,
				new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
						"17", "18", "19", "20", "21", "22", "23", "24" });
		ampmAdapter.setItemResource(R.layout.wheel_text_centered);
		ampmAdapter.setItemTextResource(R.id.text);
		ampm.setViewAdapter(ampmAdapter);
		ampm.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				// Updates the term text that the other two listeners read, then recomputes
				// repayments with the new term.
				tvjkqx.setText("" + ampmAdapter.getItemText(newValue));
				jkqx = "" + ampmAdapter.getItemText(newValue);
				int f_jkqx = Integer.valueOf(jkqx);
				nln = "" + kd.getValue() / 10;
				String str2 = "" + edjkje.getText().toString();
				if (!TextUtils.isEmpty(str2)) {
					
					double str3;
					
					if(nln.equals("0.0")){
						tvzhk.setText(""+str2); 
						tvyhk.setText(""); 
						
					}else{
						
						List<LoanRepaymentPlan> incomePlan = Utility.getIncomePlan(2, str2, nln, f_jkqx, 0, null);
						String str10 = ""+incomePlan.get(0).getRecvPrincipal();	// 本金
						String str11 = ""+incomePlan.get(0).getRecvInterest();

						str3 = MyTool.add(str10, str11);
						str2 = MyTool.Stringtoxiaoshu(Double.toString(str3));	// 月还款
						double monthjkje = Double.valueOf(str2) * Double.valueOf(jkqx);
						DecimalFormat df = new DecimalFormat( "#.00");
					 
						tvzhk.setText(""+df.format(monthjkje));	// 总还款 
						tvyhk.setText(""+str2);	// 月还款
					}
					
				}

			}
		});
		MobclickAgent.onEvent(this, "TurnRight_Borrow_Details", "TurnRight_Borrow_Details");// 友盟自定义事件

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			break;
		case R.id.tv_right:
			// Checks run in order and only the first failure is shown; an empty amount leaves jee
			// at 0.
			bt = edjkyt.getText().toString();
			ms = edjkms.getText().toString();
			je = edjkje.getText().toString();
			int jee = 0;
			if(!UtilToos.isEmptyString(je))
			    jee = Integer.valueOf(je);
			Log.e("金额", je);
			if (bt.length() < 1) {
				MyTool.makeToast(this, "借款标题不能为空");
			} else if (ms.length() < 1) {
				MyTool.makeToast(this, "借款描述不能为空");
			} else if (ms.length() < 30) {
				MyTool.makeToast(this, "借款描述不能少于30字");
			} else if (je.length() < 1) {
				MyTool.makeToast(this, "借款金额不能为空");
			} else if (Integer.valueOf(je) % 50 != 0) {
				MyTool.makeToast(this, "借款金额需为50的整数倍");
			} else if (jee < zxx * 10000) {
				MyTool.makeToast(this, "借款金额不能小于" + zxx * 10000);
			}
			else if (zdd > 0 && jee > zdd * 10000) {
				MyTool.makeToast(this, "借款金额不能大于" + zdd * 10000);
			} else if ((int) kd.getValue() < 50) {
				MyTool.makeToast(this, "借款利率不能小于5%");
			}
			 else {
				// Same stored loan id that onCreate checked, chosen again at submit time.
				if (app.getLoanId() != 0) {
					updateLoan(app.getLoanId());
				} else {
					tosave();
				}

			}

			break;
		}
	}

	// 保存借款信息
	private void tosave() {
		
		// 除sign外的请求参数按参数名排序后参与签名
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", memberId + "");// 客户ID
		map.put("title", bt);
		map.put("details", ms);
		map.put("moneyNum", je);
		map.put("yearRate", nln);//年利率
		map.put("deadLine", jkqx);//借款期限
		map.put("productId", productId + ""); //产品Id
		map.put("deadlineType", "1");//借款期限的单位标识码

		String list = MyTool.sort(map);// 按照网络请求的参数设置对应顺序

		// The sign is the MD5 of the sorted parameter string with the key suffix; the token
		// travels beside it.
		String sign = CheckUserByMD5.getMD5(list + "&key=YOUR_SIGN_KEY");
		String token = "" + app.getToken();
		NetController.saveBaseInfo(this, token, "" + memberId, bt, ms, je, nln, jkqx, productId + "", "1", sign,
				saveServiceResult);
	}

	private void getBorrowList() {
		// No parameters besides the key, so the sign covers only the key suffix.
		String sign = CheckUserByMD5.getMD5("&key=YOUR_SIGN_KEY");
		String tokenId = "" + app.getToken();
		NetController.getBorrowList(this, tokenId, sign, borrowListServiceResult);
	}

	private void getLoanData(int loanId) {
		
		// Signed the same way as getBorrowList; the loan id is not part of the signed string.
		String sign = CheckUserByMD5.getMD5("&key=YOUR_SIGN_KEY");
		String tokenId = "" + app.getToken();
		NetController.loanApplicationForLoanId( this, tokenId, loanId+"", sign, loanListServiceResult);
	}
	
	
	// 修改借款信息
	private void updateLoan(int loanId) {
		
		Loger.v("修改借款信息--loanId",loanId+"");
		
		// Same eight signed fields as tosave; loanId is passed to the request but not signed.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", memberId + "");// 客户ID
		map.put("title", bt);
		map.put("details", ms);
		map.put("moneyNum", je);
		map.put("yearRate", nln);//年利率
		map.put("deadLine", jkqx);//借款期限
		map.put("productId", productId + ""); //产品Id
		map.put("deadlineType", "1");//借款期限的单位标识码

		String list = MyTool.sort(map);// 按照网络请求的参数设置对应顺序

		String sign = CheckUserByMD5.getMD5(list + "&key=YOUR_SIGN_KEY");
		String token = "" + app.getToken();
		NetController.updateLoan(this, token, memberId + "", bt, ms, je, nln, jkqx, productId + "", loanId+"", "1", sign,
				upServiceResult);
		
	
	}

	/**
	 * Success reads the new loan id from "data", stores it on the application object and
	 * broadcasts action.refreshFriend before closing.
	 */
	private HttpRequest.onServiceResult saveServiceResult = new HttpRequest.onServiceResult() {

		public void fild(String errorMessage) {
			MyTool.makeToast(loanInformation.this, errorMessage);
		}

		public void Success(String result) {
			Loger.v("第一步返回的", result);
			// UtilToos.status must accept the response before anything is parsed.
			if (UtilToos.status(loanInformation.this, result)) {
				JSONObject obj;
				try {
					obj = new JSONObject(result);
					authId = obj.getInt("data");
					app.setLoanId(authId);
					Intent intent = new Intent();
					intent.setAction("action.refreshFriend");
					sendBroadcast(intent);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Runs even if parsing throws, so the toast and status flag follow any accepted
				// response.
				MyTool.makeToast(loanInformation.this, "保存成功");
				
				app.setStatus(true);
				loanInformation.this.finish();
			}
		}
	};
	
	/**
	 * Turns each "data" element into a ProductInfoEntity with Gson, then setview derives the
	 * limits for the current product.
	 */
	private HttpRequest.onServiceResult borrowListServiceResult = new HttpRequest.onServiceResult() {

		public void fild(String errorMessage) {
			MyTool.makeToast(loanInformation.this, errorMessage);
		}

		public void Success(String result) {
			if (UtilToos.status(loanInformation.this, result)) {
				try {
					JSONObject obj1 = new JSONObject(result);
					JSONArray arr1 = obj1.getJSONArray("data");
					for (int i = 0; i < arr1.length(); i++) {
						ProductInfoEntity bean = new Gson().fromJson(arr1.getString(i), ProductInfoEntity.class);
						infolist.add(bean);
					}
					setview();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	};
	
	
	/**
	 * Prefills the form from an existing loan: term, rate, amount, title and description.
	 */
	private HttpRequest.onServiceResult loanListServiceResult = new HttpRequest.onServiceResult() {

		public void fild(String errorMessage) {
			MyTool.makeToast(loanInformation.this, errorMessage);
		}

		public void Success(String result) {
			
			if (UtilToos.status(loanInformation.this, result)) {
				Loger.v("数据",""+result);
				JSONObject obj1;
				try {
					obj1 = new JSONObject(result);
					JSONObject obj= obj1.getJSONObject("data");
					
					int deadline = obj.getInt("deadline") ;
					// A term of 12 selects wheel index 11; a term of 0 or less leaves the wheel
					// unchanged.
					if(deadline > 0)
					  ampm.setCurrentItem(deadline-1);
					
					String describes = obj.getString("describes");
					String rate = obj.getString("rate");
					String reviewAmount = obj.getString("reviewAmount");
					// reviewAmount is passed through MyTool.zhengshu before it fills the amount
					// field.
					String rr= MyTool.zhengshu(reviewAmount);
					String tiltle = obj.getString("tiltle");
					if(!rate.equals("")){
						// Rate is rescaled to control units, e.g. "8.5" × 10 = 85.0, passed
						// through zhengshu and parsed to 85 for initViewParam.
						Double dd = Double.parseDouble(rate)*10;
						int cc = Integer.parseInt(MyTool.zhengshu(""+dd));
						kd.initViewParam(cc, 160, 10);
					}
					edjkyt.setText(""+tiltle);
					edjkms.setText(""+describes);
					// Setting the amount fires the text watcher, so repayments are recomputed with
					// the restored rate and term.
					edjkje.setText(""+rr);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	};

	/**
	 * Products with ids outside 1 to 6 are ignored; a repeated id keeps the last entry in list
	 * order.
	 */
	protected void setview() {
		for (int i = 0; i < infolist.size(); i++) {
			if (infolist.get(i).getId() == 1) {
				zx1 = infolist.get(i).getLowerLines();
				zd1 = infolist.get(i).getCeiliLines();
				js1 = infolist.get(i).getIntroduction();
			}
			if (infolist.get(i).getId() == 2) {
				zx2 = infolist.get(i).getLowerLines();
				zd2 = infolist.get(i).getCeiliLines();
				js2 = infolist.get(i).getIntroduction();
			}
			if (infolist.get(i).getId() == 3) {
				zx3 = infolist.get(i).getLowerLines();
				zd3 = infolist.get(i).getCeiliLines();
				js3 = infolist.get(i).getIntroduction();
			}
			if (infolist.get(i).getId() == 4) {
				zx4 = infolist.get(i).getLowerLines();
				zd4 = infolist.get(i).getCeiliLines();
				js4 = infolist.get(i).getIntroduction();
			}
			if (infolist.get(i).getId() == 5) {
				zx5 = infolist.get(i).getLowerLines();
				zd5 = infolist.get(i).getCeiliLines();
				js5 = infolist.get(i).getIntroduction();
			}
			if (infolist.get(i).getId() == 6) {
				zx6 = infolist.get(i).getLowerLines();
				zd6 = infolist.get(i).getCeiliLines();
				js6 = infolist.get(i).getIntroduction();
			}
		}
		toto();
	}

	/**
	 * Only the lower and upper limits are used; the introductions are stored but not read here.
	 */
	private void toto() {
		switch ((int) productId) {
		case 1:
			zd = zd1;
			zx = zx1;
			break;
		case 2:
			zd = zd2;
			zx = zx2;
			break;
		case 3:
			zd = zd3;
			zx = zx3;
			break;
		case 4:
			zd = zd4;
			zx = zx4;
			break;
		case 5:
			zd = zd5;
			zx = zx5;
			break;
		case 6:
			zd = zd6;
			zx = zx6;
			break;
		}
		// Limits stay 0 when empty, which leaves the minimum at 0 and disables the upper check in
		// onClick.
		if(!UtilToos.isEmptyString(zx))
          zxx = Integer.parseInt(zx);
		if(!UtilToos.isEmptyString(zd))
          zdd = Integer.parseInt(zd);
		// Hint shows the raw limits in ten thousands, e.g. "1-5" for 10000 to 50000.
		edjkje.setHint("金额为" + zx + "-" + zd + "万元整数");
	}
	/**
	 * On an accepted update, sets the status flag and closes without changing the stored loan id.
	 */
	private HttpRequest.onServiceResult upServiceResult = new HttpRequest.onServiceResult() {

		public void fild(String errorMessage) {
			MyTool.makeToast(loanInformation.this, errorMessage);
		}

		public void Success(String result) {
			if (UtilToos.status(loanInformation.this, result)) {
				MyTool.makeToast(loanInformation.this, "修改成功");
				app.setStatus(true);
				finish();
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Session tracking for the analytics library is paired with onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
