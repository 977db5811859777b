/*
 * Lets the signed-in member view and edit automatic-bid settings. onCreate binds the views, then
 * yue loads the available balance into keyong and getData loads any saved settings. settext turns
 * saved settings back into the same display labels the pickers produce, and getData records in
 * value whether a saved record exists. Each picker row fills its option list, shows it in a dialog
 * and writes the chosen label into its TextView. saveData parses those labels back into numbers
 * and posts them with value as autoId, so the label formats in the getdate methods, settext and
 * saveData must stay in step.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Person_altDialog_adapter;
import com.bribebex.turnright.been.AutomaticEntity;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Zidongtoubiao extends Activity implements View.OnClickListener {
	private ImageView ivl,jiantou_x;
	private TextView tvtitle;
	private Appcontext app;
	private LinearLayout gz,ll3,tvgz;
	private TextView auto_deadline,validity;
	private EditText bid_money,reserved_amount;
	private TextView auto_lilv;
	private TextView complete;
	private Dialog dialog;
	private TextView tv3,keyong;
	/**
	 * Option lists for the four pickers. Each starts empty, is filled by its getdate method when
	 * its row is tapped, and is cleared after an item is picked, so the next tap refills it from
	 * scratch.
	 */
	private List<String> Options = new ArrayList<String>();
	private List<String> Options1 = new ArrayList<String>();
	private List<String> Options2 = new ArrayList<String>();
	private List<String> Options3= new ArrayList<String>();
	private CheckBox isauto_readmessge;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_zidongtoubiao);
		app=(Appcontext) getApplication();

		initview();
		getData();

	}
	/**
	 * True while the rules panel tvgz is collapsed; it starts true, so the first tap on gz expands
	 * the panel.
	 */
	private boolean ischecked=true;
	private void initview() {
		tvtitle=(TextView) findViewById(R.id.commontitle_str);
		tvgz=(LinearLayout) findViewById(R.id.tvgz);
		tv3=(TextView) findViewById(R.id.tv3);
		ivl=(ImageView) findViewById(R.id.ivl);
		jiantou_x=(ImageView) findViewById(R.id.jiantou_x);
		gz=(LinearLayout) findViewById(R.id.gz);
		ll3=(LinearLayout) findViewById(R.id.ll3);
		ll3.setOnClickListener(this);
		gz.setOnClickListener(this);
		tvtitle.setText("自动投标");
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		auto_lilv=(TextView) findViewById(R.id.auto_lilv);
		auto_deadline=(TextView) findViewById(R.id.auto_deadline);
		validity=(TextView)findViewById(R.id. validity);
		validity.setOnClickListener(this);
		auto_deadline.setOnClickListener(this);
		auto_lilv.setOnClickListener(this);
		bid_money=(EditText) findViewById(R.id.bid_money);
		reserved_amount=(EditText) findViewById(R.id.reserved_amount);
		complete=(TextView) findViewById(R.id.complete);
		complete.setOnClickListener(this);
		isauto_readmessge=(CheckBox) findViewById(R.id.isauto_readmessge);
		// The checkbox mirrors the "ischecked" extra from the launching intent, and is unchecked
		// when that extra is absent.
		isauto_readmessge.setChecked(getIntent().getBooleanExtra("ischecked", false));
		keyong=(TextView) findViewById(R.id.keyong);
		// The balance request starts during view binding; its result is written into keyong, which
		// is looked up just above this call.
		yue();
	}

	/**
	 * Maximum-amount options are plain digits; saveData only strips a trailing 元, so these go to
	 * the server exactly as listed.
	 */
	private void getdate(){
		Options.add("10000");
		Options.add("30000");
		Options.add("50000");
		Options.add("100000");
		Options.add("500000");
	}
	/**
	 * For deadline labels, saveData keeps only the text before 个, so "18个月以内" is sent as 18.
	 */
	private void getdate1(){
		Options1.add("3个月以内");
		Options1.add("6个月以内");
		Options1.add("9个月以内");
		Options1.add("12个月以内");
		Options1.add("18个月以内");
	}
	/**
	 * For rate labels, saveData drops the three-character prefix 不低于 and the trailing %, so
	 * "不低于12%" is sent as 12.
	 */
	private void getdate2(){
		Options2.add("不低于8%");
		Options2.add("不低于9%");
		Options2.add("不低于10%");
		Options2.add("不低于12%");
		Options2.add("不低于14%");
	}
	/**
	 * Validity labels mix days (天) and months (月); saveData derives the unit type from these
	 * characters and the period from the digits.
	 */
	private void getdate3(){
		Options3.add("5天");
		Options3.add("10天");
		Options3.add("15天");
		Options3.add("20天");
		Options3.add("30天");
		Options3.add("3个月");
		Options3.add("6个月");
		Options3.add("9个月");
		Options3.add("12个月");
		Options3.add("24个月");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll3:
			getdate();
			createDialog1(tv3,Options);
			break;
			
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;
		case R.id.validity:
			getdate3();
			createDialog4(validity,Options3);
			break;
		case R.id.auto_deadline:
			getdate1();
			createDialog2(auto_deadline,Options1);
			break;
		case R.id.auto_lilv:
			getdate2();
			createDialog3(auto_lilv, Options2);
			break;
		case R.id.complete:
			saveData();
			break;
		case R.id.gz:
			// The first tap shows the rules panel and hides the arrow; the next tap collapses the
			// panel with GONE and shows the arrow again.
			if (ischecked) {
				tvgz.setVisibility(View.VISIBLE);
				jiantou_x.setVisibility(View.INVISIBLE);
				ischecked = false;
			}else if(!ischecked){
				tvgz.setVisibility(View.GONE);
				jiantou_x.setVisibility(View.VISIBLE);
				ischecked=true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the list in a dialog using layout person_alertdialog4; the four createDialog methods
	 * differ only in that layout. The dialog field holds the newest dialog, and the item listener
	 * dismisses that one.
	 */
	private void createDialog1(final TextView tv, final List<String> list) { 
		dialog = new Dialog(this, R.style.dialog); 
		dialog.setContentView(R.layout.person_alertdialog4);
		ListView listView=(ListView) dialog.findViewById(R.id.lst);
		Person_altDialog_adapter ada=new Person_altDialog_adapter  (this,list);
		listView.setAdapter(ada);
		ada.notifyDataSetChanged();
		dialog.show();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				tv.setText(""+list.get(position));
				dialog.dismiss();
				// Clearing the shared list after a pick stops the next tap from appending the same
				// options a second time.
				list.clear();
			}
		});
	}

	private void createDialog2(final TextView tv, final List<String> list) {
		dialog = new Dialog(this, R.style.dialog); 
		dialog.setContentView(R.layout.person_alertdialog1);
		ListView listView=(ListView) dialog.findViewById(R.id.lst);
		Person_altDialog_adapter ada=new Person_altDialog_adapter  (this,list);
		listView.setAdapter(ada);
		ada.notifyDataSetChanged();
		dialog.show();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				tv.setText(""+list.get(position));
				dialog.dismiss();
				list.clear();
			}
		});
	}

	//利率
	private void createDialog3(final TextView tv, final List<String> list) {
		dialog = new Dialog(this, R.style.dialog); 
		dialog.setContentView(R.layout.person_alertdialog2);
		ListView listView=(ListView) dialog.findViewById(R.id.lst);
		Person_altDialog_adapter ada=new Person_altDialog_adapter  (this,list);
		listView.setAdapter(ada);
		ada.notifyDataSetChanged();
		dialog.show();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				tv.setText(""+list.get(position));
				dialog.dismiss();
				list.clear();
			}
		});
	}
	//有效期
	private void createDialog4(final TextView tv, final List<String> list) {
		dialog = new Dialog(this, R.style.dialog); 
		dialog.setContentView(R.layout.person_alertdialog3);
		ListView listView=(ListView) dialog.findViewById(R.id.lst);
		Person_altDialog_adapter ada=new Person_altDialog_adapter  (this,list);
		listView.setAdapter(ada);
		ada.notifyDataSetChanged();
		dialog.show();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				tv.setText(""+list.get(position));
				dialog.dismiss();
				list.clear();
			}
		});
	}
	public void getData(){
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", ""+app.getMember().getId()));
		HttpRequest.create(new AsyncTask(this,
				"getAutoSetApp.action", "加载中", pair,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String re) {
						try {
							// The reply is a JSON array whose first element is a string holding
							// the settings object as JSON; an empty string or the text "null"
							// means nothing is saved yet.
							JSONArray ja=new JSONArray(re);
							String login=ja.getString(0);

							if (login!=null&&!login.equals("")&&!login.equals("null")) {
								AutomaticEntity entity=new Gson().fromJson(login, AutomaticEntity.class);
								settext(entity);
								// value records whether saved settings were found; saveData sends
								// it unchanged as autoId.
								value=1;
							}else {
								value=0;
							}

						} catch (Exception e) {
							Log.e("Exception", ""+e);
							MyTool.makeToast(Zidongtoubiao.this,getString(R.string.error));
						}
					}

					@Override
					public void fild(String re) {
						MyTool.makeToast(Zidongtoubiao.this, re);
					}
				}));
	}
	public void yue(){
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("loanId", "8"));
		pair.add(new BasicNameValuePair("memberId", ""+app.getMember().getId()));
		HttpRequest.create(new AsyncTask(this,
				"loanIdForBorrowMemberName.action", "加载中", pair,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String re) {
						try {
							JSONArray ja=new JSONArray(re);
							JSONObject jobj=ja.getJSONObject(0);
							// kyMoney is read from the first object in the array; a missing key
							// throws a JSONException, which the catch turns into the generic error
							// toast.
							keyong.setText(""+jobj.getString("kyMoney"));

						} catch (Exception e) {
							Log.e("Exception", ""+e);
							MyTool.makeToast(Zidongtoubiao.this,getString(R.string.error));
						}
					}

					@Override
					public void fild(String re) {
						MyTool.makeToast(Zidongtoubiao.this, re);
					}
				}));
	}
	public void saveData(){
		int i = 0;
		// The unit type comes from the validity label: 天 gives 1 and 月 gives 0, so "3个月" gives 0.
		// Anything else, such as an unset field, gives 2.
		if(validity.getText().toString().contains("天")){
			i=1;
		}
		else if(validity.getText().toString().contains("月")){
			i=0;
		}
		else {
			i = 2;
		}
		// Only the two amount fields are checked for emptiness; when either is empty, no request
		// is sent and a toast is shown instead.
		if(!reserved_amount.getText().toString().equals("")&&!bid_money.getText().toString().equals("")) {
			ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
			pair.add(new BasicNameValuePair("memberId", "" + app.getMember().getId()));
			pair.add(new BasicNameValuePair("autoId", "" + value));
			pair.add(new BasicNameValuePair("effectiveType", i + ""));
			// Keeps only the digits, so "10天" becomes "10" and "24个月" becomes "24".
			pair.add(new BasicNameValuePair("effectivePeriod", "" + validity.getText().toString().replaceAll("[^0-9]", "")));
			pair.add(new BasicNameValuePair("everyAmount", "" + bid_money.getText().toString()));
			pair.add(new BasicNameValuePair("lowerBowwor", "0"));
			// tv3 holds "10000" when set by the picker or "10000元" when set by settext, and both
			// forms are sent as "10000".
			pair.add(new BasicNameValuePair("hightBowwor", "" + tv3.getText().toString().replace("元", "")));
			pair.add(new BasicNameValuePair("lowerRate", "0"));
			// Takes the text from index 3, just after 不低于, up to the last %, so "不低于14%" gives
			// "14". The label must contain %, as both the picker and settext produce it.
			pair.add(new BasicNameValuePair("hightRate", "" + auto_lilv.getText().toString()
					.substring(3, auto_lilv.getText().toString().lastIndexOf("%"))));
			pair.add(new BasicNameValuePair("lowerDeadline", "0"));
			// Takes the text before the last 个, so "6个月以内" gives "6".
			pair.add(new BasicNameValuePair("hightDeadline", "" + auto_deadline.getText().toString().
					substring(0, auto_deadline.getText().toString().lastIndexOf("个"))));
			pair.add(new BasicNameValuePair("keepBlance", "" + reserved_amount.getText().toString()));
			pair.add(new BasicNameValuePair("lowerLevelId", "0"));
			pair.add(new BasicNameValuePair("hightLevelId", "0"));
			HttpRequest.create(new AsyncTask(this,
					"saveOrUpdateAutoSetApp.action", "加载中", pair,
					new HttpRequest.onServiceResult() {
						@Override
						public void Success(String re) {
							try {
								// The reply is read as an integer status code: -2 login failed, -1
								// data error, 0 success, 1 failure. Other numbers show nothing,
								// and a non-numeric reply lands in the catch.
								switch (Integer.valueOf(re)) {
								case -2:
									MyTool.makeToast(Zidongtoubiao.this, "登录失败");
									break;
								case -1:
									MyTool.makeToast(Zidongtoubiao.this, "数据出错");
									break;
								case 0:
									MyTool.makeToast(Zidongtoubiao.this, "操作成功");
									break;
								case 1:
									MyTool.makeToast(Zidongtoubiao.this, "操作失败");
									break;
								}
							} catch (Exception e) {
								Log.e("Exception111", "" + e);
								MyTool.makeToast(Zidongtoubiao.this, getString(R.string.error));
							}
						}

						@Override
						public void fild(String re) {
							MyTool.makeToast(Zidongtoubiao.this, re);
						}
					}));
		}else{
			MyTool.makeToast(this,"输入金额不可以为空");
		}
	}
	/**
	 * Set only by getData's success path, and 0 until a saved record is found.
	 */
	private int value=0;
	private void settext(AutomaticEntity entity) {
		// Rebuilds each label in the format its picker uses, so saveData can parse it back.
		// effectiveType 0 gives months and 1 gives days; any other type leaves validity as it was.
		if (entity.getEffectiveType()==0) {
			validity.setText(entity.getEffectivePeriod()+"月");
		}else if (entity.getEffectiveType()==1) {
			validity.setText(entity.getEffectivePeriod()+"天");
		}
		bid_money.setText(""+entity.getEveryAmount());
		tv3.setText(entity.getHightBowwor()+"元");
		auto_deadline.setText(entity.getHightDeadline()+"个月以内");
		auto_lilv.setText("不低于"+entity.getHightRate()+"%");
		reserved_amount.setText(""+entity.getKeepBlance());

	}
}
