/*
 * Shows and edits the signed-in member's personal profile: identity, address, education, marriage,
 * income, housing, car, school and head photo. On creation it reads cached member data from the
 * application object. Then initview binds the views and fires four background requests, which load
 * the province list, the education options, the saved profile and the head photo path. Each
 * selector opens a dialog whose choice is written to a label and sent at once through saveData,
 * and the two free-text fields save when they lose focus. Addresses travel as
 * "province-city_detail" strings, built in the city dialog and the detail field and split apart
 * again in getData.
 */
package com.bribebex.turnright.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.imagepicselect.AlbumActivity;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Chengshi_adapter;
import com.bribebex.turnright.adapter.personal_adapter;
import com.bribebex.turnright.been.LocationProvinceEntity;
import com.bribebex.turnright.been.Personal_Info;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.tools.Config;
import org.json.JSONArray;
import org.json.JSONObject;

public class Gerenxinxi extends Activity implements View.OnClickListener{
//	省市
	private TextView tvdz;
//	详细地址
	private EditText tvdzxq;
//	头像
	private ImageView ivtx;
//	头像
	private TextView tvtx;
//	婚姻
	private TextView tvhy;
//	学历
	private TextView tvxl;
	private TextView tvname;
	private TextView tvphone;
	private TextView tvsex;
	private TextView tvidcard;
	private TextView month_loan;
	private TextView home_message;
	private TextView car_message;
	private TextView zhiwei1;
	private LinearLayout relative;
//	单位性质
	private TextView tvdwxz;
	private TextView commontitle_str;
	private ImageView ivl;
	private RelativeLayout ewm;
	private Dialog dialog;
	private ProgressDialog progressDialog;
	public static final String IMAGES="images";
	public static final int REQUSET = 1;
	private List<String> stringList = new ArrayList<String>();
	private List<LocationProvinceEntity> slist = new ArrayList<LocationProvinceEntity>();
	/**
	 * Cities of the currently selected province; getchengshi appends to it and the adapter ada
	 * reads it directly, so each caller clears it before a new fetch.
	 */
	private List<LocationProvinceEntity> cslist = new ArrayList<LocationProvinceEntity>();
	private List<LocationProvinceEntity> xllist = new ArrayList<LocationProvinceEntity>();
	private EditText xuexiao;
	/**
	 * Only createDialog2(TextView, List) writes it; it stores the id of the province whose radio
	 * button was checked, which is then passed to getchengshi.
	 */
	private int isMarry = -1;
	/**
	 * Cached member sex code. In initview, 0 shows the female label and 1 the male label; any
	 * other value leaves the label as laid out.
	 */
	private int sex = -1;
	private int type = -1;
	/**
	 * Id of the signed-in member, set in onCreate and sent by gettouxiang; the other requests read
	 * the id from app again.
	 */
	private int memberId;
	private String txuri = "";
	private String name = "";
	private String phone = "";
	private String idcard = "";
	private String gongsiname = "";
	private String danweixingzhi = "";
	private String zhiwei = "";
	private String ruzhishijian = "";
	private Appcontext app;
	/**
	 * Holds the chosen address in "province-city" form; the detail field's focus handler joins it
	 * with "_" and the detail text to rebuild the full address string.
	 */
	private TextView tv_gone;
	String dirPath = Environment.getExternalStorageDirectory().getPath()+Config.getSavePath();
	/**
	 * Image reference passed in by the starting intent under "two_str", shown in the card dialog
	 * next to the head photo.
	 */
	private String two_str = "";
	/**
	 * Shared option list reused by every single-choice dialog. Each dialog clears and refills it,
	 * and its item click reads the tapped entry back by position, so the contents must stay
	 * unchanged while that dialog is open.
	 */
	private List<String> list = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_gerenxinxi);
		// If no member is signed in, the login screen is opened and finish() with return stops
		// setup. Android then goes straight to onDestroy, so onResume never runs initview without
		// app and memberId set.
		if (UtilToos.isLogin(this)) {
			app=(Appcontext) getApplication();
			memberId=app.getMember().getId();
		} else {
			LoginActivity.entrance(this);
			finish();
			return;
		}
		// Copies the cached member fields that prefill the name, phone, sex and id card labels
		// until getData replaces them with server values.
		if (UtilToos.isLogin(this)) {
			txuri=app.getMember().getPath();
			name=app.getMember().getName();
			phone=app.getMember().getPhone();
			sex=app.getMember().getSex();
			idcard=app.getMember().getCardNum();
			type=app.getMember().getType();
		} 
		two_str = getIntent().getStringExtra("two_str");
		// initview runs here and again from onResume, which Android calls right after onCreate, so
		// on first display the views are bound and the four request methods are called twice.
		initview();
	}
	private void initview() {
		tvtx=(TextView) findViewById(R.id.tvtx1);
		tvhy=(TextView) findViewById(R.id.tvhy);
		tvxl=(TextView) findViewById(R.id.tvxl);
		tvdzxq=(EditText) findViewById(R.id.tvdzxq);
		tvdz=(TextView) findViewById(R.id.tvdz);
		tvname=(TextView) findViewById(R.id.tvname);
		tvphone=(TextView) findViewById(R.id.tvphone);
		tvsex=(TextView) findViewById(R.id.tvsex);
		tvidcard=(TextView) findViewById(R.id.tvidcard);
		tvdwxz=(TextView) findViewById(R.id.tvdwxz);
		commontitle_str=(TextView) findViewById(R.id.commontitle_str);
		ivl= (ImageView) findViewById(R.id.ivl);
		ivtx= (ImageView) findViewById(R.id.iv_touxiang);
		ivl.setVisibility(View.VISIBLE);
		ivl.setImageResource(R.drawable.towards);
		ivl.setOnClickListener(this);
		commontitle_str.setText("个人信息");
		
		ewm = (RelativeLayout) findViewById(R.id.ewm);
		month_loan = (TextView) findViewById(R.id.month_loan);
		home_message = (TextView) findViewById(R.id.home_message);
		car_message = (TextView) findViewById(R.id.car_message);
		tv_gone = (TextView) findViewById(R.id.tv_gone);
		xuexiao = (EditText) findViewById(R.id.xuexiao);
		month_loan.setOnClickListener(this);
		home_message.setOnClickListener(this);
		car_message.setOnClickListener(this);
		
		zhiwei1 = (TextView) findViewById(R.id.zhiwei);
		ewm.setOnClickListener(this);
		tvhy.setOnClickListener(this);
		tvxl.setOnClickListener(this);
		tvtx.setOnClickListener(this);
		tvdz.setOnClickListener(this);
		tvsex.setOnClickListener(this);
		tvname.setText(""+name);
		tvphone.setText(""+phone);
		if (sex==0) {
			tvsex.setText("女");
		} else if(sex==1){
			tvsex.setText("男");
		}
 		tvidcard.setText(""+idcard);
		
 		// Leaving the detail-address field saves the full address: the dash-form province and city
 		// from tv_gone, an underscore, then the typed detail. For "A-B" and "12 Road" that is
 		// "A-B_12 Road", sent with type 1.
 		tvdzxq.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if (!arg1) {
					Runnable delayRun = new Runnable() {
						
						@Override
						public void run() {
							saveData(tv_gone.getText().toString()+"_"+tvdzxq.getText().toString(),1);
						}
					};
					// Posting to a Handler on the main thread runs the save in a later message of
					// the loop, after this focus callback has returned.
					Handler handler1 = new Handler();
					if (delayRun != null) {
						handler1.removeCallbacks(delayRun);
					}
					handler1.post(delayRun);    
				} 
			}
		});
 		relative = (LinearLayout) findViewById(R.id.relative);
 		// Touching the page background makes the container focusable and gives it focus, so an
 		// edit field being typed in loses focus and its save fires. Returning false lets the touch
 		// continue to the other handlers.
 		relative.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				relative.setFocusable(true);
			    relative.setFocusableInTouchMode(true);
			    relative.requestFocus();
			    return false;
			}
		});
 		
 		
 		
 		// The school field saves its raw text with type 1 whenever it loses focus, in the same way
 		// as the address detail.
 		xuexiao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if (!arg1) {
					Runnable delayRun = new Runnable() {
						
						@Override
						public void run() {
							saveData(xuexiao.getText().toString(),1);
						}
					};
					Handler handler = new Handler();
					if (delayRun != null) {
						handler.removeCallbacks(delayRun);
					}
					handler.post(delayRun);    
				} 
			}
		});
 		// These requests run independently. The province and education lists must finish loading
 		// before their dialogs are opened, or those dialogs show no choices.
 		getsheng();
 		getxuli();
 		getData();
 		gettouxiang();
	}
	/**
	 * Looks up the member's head photo path, shows it in ivtx and stores it in the application
	 * object, where the card dialog reads it. If parsing fails, uri stays empty and the image call
	 * still runs with that empty path and the default drawable.
	 */
	private void gettouxiang() {
		 ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		 pair.add(new BasicNameValuePair("memberId", ""+memberId));
		
		HttpRequest.create(new AsyncTask(this, "getMemberHeadPath.action", "查询中",pair,
				new HttpRequest.onServiceResult() {
					
					@Override
					public void Success(String result) {
						String uri = "";
						try {
							JSONArray arr2 = new JSONArray(result);
							 uri = arr2.getJSONObject(0).getString("path");
							
						} catch (Exception e) {
							MyTool.makeToast(Gerenxinxi.this, getString(R.string.error));
						}
						MyTool.setImage(Gerenxinxi.this, uri, ivtx,
								R.drawable.touxiang, 1);
						app.setPhotouri(uri);
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Gerenxinxi.this, errorMessage);
					}
				}));
	}
	/**
	 * Reloads the lists and profile when the user returns. onResume then runs initview, which
	 * requests them again along with the head photo.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		getsheng();
 		getxuli();
 		getData();
	}
	@Override
	protected void onResume() {
		super.onResume();
		initview();
	}
	private void getxuli() {
		// The list is cleared before the request and again in the callback before it appends. Repeated loads
		// from onResume would otherwise duplicate the entries.
		if (xllist!=null) {
			xllist.clear();
		}
		
		 ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		
		// Education options come back as a JSON array of objects, each parsed into
		// LocationProvinceEntity; MyTool.createDialog1 later shows them for tvxl.
		HttpRequest.create(new AsyncTask(this, "workMs.action", "查询中",pair,
				new HttpRequest.onServiceResult() {
					
					@Override
					public void Success(String result) {
						
						try {
							JSONArray arr2 = new JSONArray(result);
							xllist.clear();
							for (int i = 0; i < arr2.length(); i++) {
								LocationProvinceEntity bean=new Gson().fromJson(arr2.getString(i), LocationProvinceEntity.class);
								xllist.add(bean);
							}
						} catch (Exception e) {
							MyTool.makeToast(Gerenxinxi.this, getString(R.string.error));
						}
						
						
						
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Gerenxinxi.this, errorMessage);
					}
				}));
	}
	/**
	 * Loads all provinces into slist for the address dialog. Like the education list, it is
	 * cleared before the request and again before the callback fills it.
	 */
	private void getsheng() {
		if (slist!=null) {
			slist.clear();
		}
		
		 ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		
		HttpRequest.create(new AsyncTask(this, "getProvince.action", "查询中",pair,
				new HttpRequest.onServiceResult() {
					
					@Override
					public void Success(String result) {
						
						try {
							JSONArray arr2 = new JSONArray(result);
							slist.clear();
							for (int i = 0; i < arr2.length(); i++) {
								LocationProvinceEntity bean=new Gson().fromJson(arr2.getString(i), LocationProvinceEntity.class);
								slist.add(bean);
							}
						} catch (Exception e) {
							MyTool.makeToast(Gerenxinxi.this, getString(R.string.error));
						}
						
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Gerenxinxi.this, errorMessage);
					}
				}));
	}
	
	
	
	/**
	 * Routes taps from the back arrow and the selector labels to their dialogs; each dialog saves
	 * its own choice.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
//		左箭头
		case R.id.ivl:
			finish();
			// finish() only marks the activity to close, so UtilToos.back still runs afterward
			// with this activity as context.
			UtilToos.back(this);
			break;
		case R.id.tvhy:
//			婚姻
			createDialog2();
			break;
		case R.id.tvxl:
//			学历
			MyTool.createDialog1(this,tvxl,xllist);
			break;
		case R.id.tvtx1:
			// The head photo label opens the album picker with type 1; gettouxiang reloads the
			// photo when this activity resumes and initview runs.
			startActivity(new Intent(this,AlbumActivity.class).putExtra("type",1));
			break;
		case R.id.ewm:
			createDialog();
			break;
		case R.id.tvsex:
			createDialog6();
			break;
		case R.id.tvdz:
			// The address label opens the province and city dialog with the province list; that
			// dialog writes its result to tvdz and tv_gone.
			createDialog2(tvxl,slist);
			break;
		case R.id.month_loan:
			createDialog3();
			break;
		case R.id.home_message:
			createDialog4();
			break;
		case R.id.car_message:
			createDialog5();
			break;
		default:
			break;
		}
	}
	
	private RadioButton rb; 
    @SuppressLint("ResourceAsColor")
	private void createDialog2(final TextView tv,final List<LocationProvinceEntity> list) {
		dialog = new Dialog(Gerenxinxi.this,
				R.style.dialog);
		dialog.setContentView(R.layout.shenghechengshi);
		RadioGroup rgd = (RadioGroup) dialog.findViewById(R.id.rgd);
		for (int i = 0; i <list.size(); i++) {
			rb = new RadioButton(this);
			rb.setText(""+list.get(i).getName());
			rb.setButtonDrawable(android.R.color.transparent);//RadioButton可点击的图片
	        rb.setTextSize(18);//安卓sp
	        rb.setPadding(15, 20, 20, 15);
	        rb.setBackgroundResource(R.drawable.radio);
			rgd.addView(rb,i,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			if (i==0) {
				rb.setChecked(true);
				rb_in = rb.getText().toString().trim();
				cslist.clear();
				getchengshi(list.get(0).getId());
			}
		}
		rgd.invalidate();
		rgd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// Checking another province finds its id by matching the button text against the
				// list names, stores it in isMarry, clears cslist and fetches that province's
				// cities. Every matching name triggers its own clear and fetch.
				RadioButton rb_inter= (RadioButton) dialog.findViewById(arg1);
				rb_inter.setTextColor(getResources().getColor(R.color.color_selector));
				rb_in = rb_inter.getText().toString().trim();
				for (int i = 0; i < list.size(); i++) {
					if(rb_in.equals(list.get(i).getName()))
					{
						isMarry=list.get(i).getId();
						cslist.clear();
						getchengshi(isMarry);
					}
				}
				
			}
		});
		
		ListView listView = (ListView) dialog.findViewById(R.id.lvd);
		 ada = new Chengshi_adapter(this, cslist);
		listView.setAdapter(ada);
		dialog.show();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Picking a city shows province and city joined without a separator in tvdz and
				// keeps the dash form in tv_gone. It then saves "province-city_detail" with type
				// 1; for province A, city B and detail C the saved string is "A-B_C".
				tvdz.setText(rb_in+cslist.get(arg2).getName()+"  ");
				tv_gone.setText(rb_in+"-"+cslist.get(arg2).getName());
				saveData(rb_in+"-"+cslist.get(arg2).getName()+"_"+tvdzxq.getText().toString(),1);
				dialog.dismiss();
			}
		});
	}
    /**
     * Adapter for the open address dialog's city list; it is recreated each time that dialog
     * opens, and getchengshi notifies it after appending.
     */
    private Chengshi_adapter ada;
    
    
	/**
	 * Name of the province currently checked in the address dialog; it is prefixed to the city
	 * name when a city is picked.
	 */
	String rb_in="";
	/**
	 * Appends the cities of one province to cslist and refreshes ada. It does not clear the list
	 * itself; each caller clears it first.
	 */
	protected void getchengshi(int id) {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("provinceId", ""+id));
		
		HttpRequest.create(new AsyncTask(this, "getCity.action", "查询中",pair,
				new HttpRequest.onServiceResult() {
					
					@Override
					public void Success(String result) {
						
						try {
							JSONArray arr2 = new JSONArray(result);
							for (int i = 0; i < arr2.length(); i++) {
								LocationProvinceEntity bean=new Gson().fromJson(arr2.getString(i), LocationProvinceEntity.class);
								cslist.add(bean);
							}
							ada.notifyDataSetChanged();
						} catch (Exception e) {
							MyTool.makeToast(Gerenxinxi.this, getString(R.string.error));
						}
						
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Gerenxinxi.this, errorMessage);
					}
				}));
	}

    /**
     * Shows a card with the cached member name and phone, the photo path stored by gettouxiang and
     * the image from two_str. Because it reads app.getPhotouri, the photo shown depends on that
     * request having finished.
     */
    private void createDialog() {
		dialog = new Dialog(Gerenxinxi.this,
				R.style.CustomDialogStyle);
		View da= LayoutInflater.from(Gerenxinxi.this).inflate( R.layout.person_alertdialog, null);
		ImageView iv_touxiang = (ImageView) da.findViewById(R.id.iv_touxiang);
		ImageView iv_two = (ImageView) da.findViewById(R.id.iv_two);
		
		 TextView tv_name = (TextView) da.findViewById(R.id.tv_name);
		 tv_name.setText(""+app.getMember().getName());
		 TextView tv_phone = (TextView) da.findViewById(R.id.tv_phone);
		 tv_phone.setText(""+app.getMember().getPhone());
		 
		 MyTool.setImage(Gerenxinxi.this, app.getPhotouri(),
				 iv_touxiang, R.drawable.touxiang, 1);
		 MyTool.setImage(Gerenxinxi.this, two_str,
				 iv_two, R.drawable.touxiang, 1);
		dialog.setContentView(da);
		dialog.show();
	} 
	/**
	 * Marriage picker with two fixed options; unlike the other pickers it saves the chosen text
	 * with type 3.
	 */
	private void createDialog2() {
		
		dialog = new Dialog(Gerenxinxi.this,
				R.style.CustomDialogStyle);
		View da= LayoutInflater.from(Gerenxinxi.this).inflate( R.layout.hunyin, null);
		list.clear();
		ListView tv_name = (ListView) da.findViewById(R.id.dialog_list);
		list.add("已婚");
		list.add("未婚");
		
		 personal_adapter	 adapter = new personal_adapter(Gerenxinxi.this, list);
		tv_name.setAdapter(adapter);
		tv_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				tvhy.setText(list.get(arg2)+" ");
				saveData(list.get(arg2),3);
				
				dialog.dismiss();
			}
		});
		dialog.setContentView(da);
		dialog.show();
	}
	private void createDialog3() {
		dialog = new Dialog(Gerenxinxi.this,
				R.style.CustomDialogStyle);
		View da= LayoutInflater.from(Gerenxinxi.this).inflate( R.layout.hunyin, null);
		list.clear();
		ListView tv_name = (ListView) da.findViewById(R.id.dialog_list);
		list.add("3000-5000元/月");
		list.add("5000-8000元/月");
		list.add("8000-10000元/月");
		list.add("10000-15000元/月");
		list.add("15000元/月以上");
		
		 personal_adapter	 adapter = new personal_adapter(Gerenxinxi.this, list);
		tv_name.setAdapter(adapter);
		tv_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
				
				month_loan.setText(list.get(arg2)+" ");
				// Only the text before the currency character is saved: "3000-5000元/月" saves
				// "3000-5000", and "15000元/月以上" saves "15000".
				String str = list.get(arg2).substring(0, list.get(arg2).indexOf("元"));
				saveData(str,1);
				
				dialog.dismiss();
			}
		});
		dialog.setContentView(da);
		dialog.show();
	}
	/**
	 * Housing picker; the chosen text is shown and saved with type 1. getData shows the rent
	 * option when the stored housing array is empty.
	 */
	private void createDialog4() {
		dialog = new Dialog(Gerenxinxi.this,
				R.style.CustomDialogStyle);
		View da= LayoutInflater.from(Gerenxinxi.this).inflate( R.layout.hunyin, null);
		list.clear();
		ListView tv_name = (ListView) da.findViewById(R.id.dialog_list);
		list.add("全款房");
		list.add("按揭房");
		list.add("租房");
		
		 personal_adapter	 adapter = new personal_adapter(Gerenxinxi.this, list);
		tv_name.setAdapter(adapter);
		tv_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				home_message.setText(list.get(arg2)+" ");
				saveData(list.get(arg2),1);
				dialog.dismiss();
			}
		});
		dialog.setContentView(da);
		dialog.show();
	}
	/**
	 * Car picker, same pattern; getData shows the no-car option for an empty stored car array.
	 */
	private void createDialog5() {
		dialog = new Dialog(Gerenxinxi.this,
				R.style.CustomDialogStyle);
		View da= LayoutInflater.from(Gerenxinxi.this).inflate( R.layout.hunyin, null);
		list.clear();
		ListView tv_name = (ListView) da.findViewById(R.id.dialog_list);
		list.add("有车");
		list.add("无车");
		
		 personal_adapter	 adapter = new personal_adapter(Gerenxinxi.this, list);
		tv_name.setAdapter(adapter);
		tv_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				car_message.setText(list.get(arg2)+" ");
				saveData(list.get(arg2),1);
				
				dialog.dismiss();
			}
		});
		dialog.setContentView(da);
		dialog.show();
	}
	/**
	 * Sex picker; the chosen label text itself is saved with type 1, not the numeric code read at
	 * start-up.
	 */
	private void createDialog6() {
		dialog = new Dialog(Gerenxinxi.this,
				R.style.CustomDialogStyle);
		View da= LayoutInflater.from(Gerenxinxi.this).inflate( R.layout.hunyin, null);
		list.clear();
		ListView tv_name = (ListView) da.findViewById(R.id.dialog_list);
		list.add("男");
		list.add("女");
		
		 personal_adapter	 adapter = new personal_adapter(Gerenxinxi.this, list);
		tv_name.setAdapter(adapter);
		tv_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				tvsex.setText(list.get(arg2)+" ");
				saveData(list.get(arg2),1);
				dialog.dismiss();
			}
		});
		dialog.setContentView(da);
		dialog.show();
	}
	/**
	 * 1个人信息更新
	 * 3婚姻更新
	 */
	protected void saveData(String updatestr,int type) {
		// Sends memberId, the update text and the type code. The reply must be an integer: 0 shows
		// success, 1 shows failure, any other number is silent, and non-numeric text shows the
		// generic error toast.
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", ""+app.getMember().getId()));
		pair.add(new BasicNameValuePair("updateStr", ""+updatestr));
		pair.add(new BasicNameValuePair("type", ""+type));
		
		 HttpRequest.create(new AsyncTask(this, "savePersonalBaseInfoApp.action", "保存中...", pair,
				 new HttpRequest.onServiceResult() {
					
					@Override
					public void Success(String result) {
						
						try {
							switch (Integer.valueOf(result)) {
							case 0:
								MyTool.makeToast(Gerenxinxi.this, "修改成功");
								break;
								
							case 1:
									MyTool.makeToast(Gerenxinxi.this, "修改失败");
								break;
							default:
								break;
							}
						} catch (Exception e) {
							MyTool.makeToast(Gerenxinxi.this, getString(R.string.error));
						}
						
						
					}
					
					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Gerenxinxi.this, errorMessage);
					}
				}));
	}
	
	 /**
	  * Loads the saved profile. The first array element carries "member", a JSON object of profile
	  * keys each holding an array, and "memberInfo", parsed into Personal_Info for the name, sex
	  * and id card labels. Each present key fills one label from its first array element, and each
	  * absent key clears that label.
	  */
	 protected void getData() {
		 final ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		 pair.add(new BasicNameValuePair("memberId", ""+app.getMember().getId()));
		 
		 HttpRequest.create(new AsyncTask(this, "loadTheirProfileApp.action", "加载中",pair,
				 new HttpRequest.onServiceResult() {
					
					@Override
					public void Success(String result) {
						
						try {
							JSONArray arr2 = new JSONArray(result);

							JSONObject obj = arr2.getJSONObject(0);
							JSONObject  profiles = obj.getJSONObject("member");
							String member = obj.getString("member");
							String meminfo = obj.getString("memberInfo");
							Personal_Info bean=new Gson().fromJson(meminfo, Personal_Info.class);
							settext(bean);
							// Key presence is tested with contains on the serialized member text,
							// so it is a substring match. The address is expected as
							// "province-city_detail": "A-B_C" gives tvdz "AB", tv_gone "A-B" and
							// detail "C". Without an underscore, substring throws and the catch
							// shows the error toast.
							if (member.contains("profile15")) {
								JSONArray arr5 = profiles.getJSONArray("profile15");
								String addr = arr5.getString(0);
								String addr1 = addr.replaceAll("-", "");
								tvdz.setText(addr1.substring(0, addr1.indexOf("_")));
								tv_gone.setText(addr.substring(0, addr.indexOf("_")));
								String str = addr.substring(addr.indexOf("_"));
								tvdzxq.setText(str.replaceAll("_", ""));
							} else { 
								tvdzxq.setText("");
							}
							if (member.contains("profile7")) {
								JSONArray arr8 = profiles.getJSONArray("profile7");
								tvxl.setText(""+arr8.getString(0));
							} else {
								tvxl.setText("");
							}
							if (member.contains("profile17")) {
								JSONArray arr4 = profiles.getJSONArray("profile17");
								tvhy.setText(""+arr4.getString(0));
							} else {
								tvhy.setText("");
							}
							if (member.contains("profile33")) {
								JSONArray arr = profiles.getJSONArray("profile33");
								tvdwxz.setText(""+arr.getString(0));
							} else {
								tvdwxz.setText("");
							}
							if (member.contains("profile9")) {
								JSONArray arr6 = profiles.getJSONArray("profile9");
								xuexiao.setText(""+arr6.getString(0));
							} else {
								xuexiao.setText("");
							}
							if (member.contains("profile30")) {
								JSONArray arr7 = profiles.getJSONArray("profile30");
								month_loan.setText(""+arr7.getString(0));
							} else {
								month_loan.setText("");
							}
							
							if (member.contains("profile49")) {
								// An empty car array shows the no-car text rather than a blank
								// label; the housing key below does the same with the rent text.
								if (profiles.getJSONArray("profile49").length()<1) {
									car_message.setText("无车");
								} else {
									JSONArray arr9 = profiles.getJSONArray("profile49");
									car_message.setText(""+arr9.getString(0));
								}
							} else {
								car_message.setText("");
							}
							
							if (member.contains("profile48")) {
								if (profiles.getJSONArray("profile48").length()<1) {
									home_message.setText("租房");
								} else {
									JSONArray arr10 = profiles.getJSONArray("profile48");
									home_message.setText(""+arr10.getString(0));
								}
							} else {
								home_message.setText("");
							}
							if (member.contains("profile29")) {
								JSONArray arr11 = profiles.getJSONArray("profile29");
								zhiwei1.setText(""+arr11.getString(0));
							} else {
								zhiwei1.setText("");
							}
							
						} catch (Exception e) {
							MyTool.makeToast(Gerenxinxi.this, getString(R.string.error));
						}
						
						
					}
					
					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(Gerenxinxi.this, errorMessage);
					}
				}));
	}
	
	/**
	 * Overwrites the name, sex and id card labels with server values. Sex is shown in its returned
	 * string form, not mapped through the 0/1 labels used in initview.
	 */
	private void settext(Personal_Info bean) {
		tvname.setText(""+bean.getName());
		tvsex.setText(""+bean.getSex());
		tvidcard.setText(bean.getCardNum());
	}

}
