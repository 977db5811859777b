/*
 * Shows a loan applicant's authentication documents grouped by authId, lets them add photos by
 * camera or album, uploads each photo to object storage, and reports a completeness score when
 * they leave. Each category is fetched with getrzdata, and client turns the reply into a list. The
 * identity list sflist fills three fixed image slots, while the other eight lists back grid
 * adapters and, once loaded, end with one empty placeholder entry. A camera shot flows through
 * takePhoto, onActivityResult, upload, OSSUpload and baochun, then back to getrzdata for the same
 * authId through mAutherid. Leaving runs savefen to total points from list sizes: back and the
 * left icon finish at once when the required categories are complete, while the right button and
 * the warning dialog's confirm send a score through saveLoanNums, whose success finishes the
 * screen.
 */
package com.bribebex.turnright.loan;

import SPUutil.SPUtils;

import UrlHeader.UrlHeadeStr;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.bribebex.imagepicselect.AlbumActivity;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil;
import com.bribebex.turnright.SerViceOSS.OssGetData;
import com.bribebex.turnright.SerViceOSS.SignJson;
import com.bribebex.turnright.adapter.Imageadaptersf;
import com.bribebex.turnright.been.fujianshuliang_bean;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.ComPressFile;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click on this screen itself through onClick; dialogs and adapters use their own
 * listeners.
 */
public class authenData1 extends Activity implements OnClickListener{

	private TextView tvtitle,tvr,tvslsf,tvslxy,tvslsj,tvslsr,tvslgz,tvslfc,tvslcl,tvslhy,tvsljz,tvslwb,tvbt;
	private ImageView ivl,img1,img2,img3,ivx1,ivx2,ivx3,img1k,img2k,img3k;
	private LinearLayout lgd,lzk;
	private ScrollView mscrollview;
	private Appcontext app;
	private MyGridView gvxy,gvsj,gvsr,gvgz,gvfc,gvcl,gvhy,gvjz;
	/**
	 * Logged-in member id; it stays -1 when UtilToos.isLogin is false, and that -1 is then sent in
	 * every request and signature that uses this field.
	 */
	private int memberId=-1;
	private EditText edwb;
	private Dialog mprogressdialog,dialog;
	private ProgressDialog progressDialog;
	private String mPicturePath;
	/**
	 * One adapter per grid category; the third constructor argument is its authId (3 credit, 10
	 * phone, 4 income, 2 work, 5 property, 6 car, 7 marriage, 12 residence), matching the table in
	 * getrzdata's doc.
	 */
	private Imageadaptersf xyad,sjad,srad,gzad,fcad,clad,hyad,jzad;//分类适配器
	private int cont = 0;
	/**
	 * Identity files (authId 1); counted as complete only when it holds exactly three entries, one
	 * per fileName 1, 2 and 3.
	 */
	private List<fujianshuliang_bean> sflist = new ArrayList<fujianshuliang_bean>();
	/**
	 * Grid lists; after a load each holds the server's entries plus one trailing bean with an
	 * empty fileName, so a size above 1 means at least one file was uploaded in that category.
	 */
	private List<fujianshuliang_bean> xylist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> sjlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> srlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> gzlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> fclist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> cllist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> hylist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> jzlist = new ArrayList<fujianshuliang_bean>();
	/**
	 * Buffer of identity image URLs handed to the image browser by grally; cleared and refilled on
	 * each call.
	 */
	List<ImageBean> imagesList = new ArrayList<ImageBean>();

	/**
	 * authId of the last upload, set in baochun and read by saveServiceResult so only that
	 * category is reloaded.
	 */
	private int mAutherid =1;
	/**
	 * authId last reported by a grid adapter's getAuthId callback and reloaded in onRestart; it
	 * defaults to 1, the identity category.
	 */
	private int mSelectAutherId =1;
	/**
	 * Becomes false only when the user confirms leaving with incomplete items; authServiceResult
	 * copies it into app.setStatus3.
	 */
	private boolean isVisible = true;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera app can outlive this activity, so the pending photo path saved in
		// onSaveInstanceState is restored here; onActivityResult uploads mImageFile and would have
		// no file without it.
		if (savedInstanceState != null && savedInstanceState.getString("mImageFile") != null) {
			mImageFile = new File(savedInstanceState.getString("mImageFile"));
		}
		setContentView(R.layout.loan_renzheng1);
		app=(Appcontext)getApplication();
		if (UtilToos.isLogin(this)) {
			memberId=app.getMember().getId();
		}
		// edwb is bound before getweibo so the asynchronous reply has a field to write the saved
		// code into.
		edwb=(EditText)findViewById(R.id.edwb);
		getweibo();
		initview();
		
		// Records an analytics event each time this screen is created.
		MobclickAgent.onEvent(this, "TurnRight_Borrow_Certification", "TurnRight_Borrow_Certification");
	}
	
	/**
	 * Binds views, builds the eight adapters and their callbacks, clears every list and requests
	 * all nine categories. It also runs again when the extra section is expanded, which replaces
	 * the adapters and refetches everything.
	 */
	private void initview() {
		tvtitle=(TextView)findViewById(R.id.commontitle_str);
		tvtitle.setText("认证资料");
		// The title takes focus, which together with losttip keeps the grids from holding it.
		tvtitle.setFocusable(true);
		tvtitle.setFocusableInTouchMode(true);
		
		tvr=(TextView)findViewById(R.id.tv_right); 
		tvr.setVisibility(View.VISIBLE);
		tvr.setTextColor(getResources().getColor(R.color.red_bg));
		tvr.setText("完成");
		tvr.setOnClickListener(this);
		
		ivl=(ImageView)findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		
		tvslsf=(TextView)findViewById(R.id.tvslsf);
		tvslxy=(TextView)findViewById(R.id.tvslxy);
		tvslsj=(TextView)findViewById(R.id.tvslsj);
		tvslsr=(TextView)findViewById(R.id.tvslsr);
		tvslgz=(TextView)findViewById(R.id.tvslgz);
		tvslfc=(TextView)findViewById(R.id.tvslfc);
		tvslcl=(TextView)findViewById(R.id.tvslcl);
		tvslhy=(TextView)findViewById(R.id.tvslhy);
		tvsljz=(TextView)findViewById(R.id.tvsljz);
		tvslwb=(TextView)findViewById(R.id.tvslwb);
		tvbt=(TextView)findViewById(R.id.tvbt);
		
		tvslsf.setOnClickListener(this);
		tvslxy.setOnClickListener(this);
		tvslsj.setOnClickListener(this);
		tvslsr.setOnClickListener(this);
		tvslgz.setOnClickListener(this);
		tvslfc.setOnClickListener(this);
		tvslcl.setOnClickListener(this);
		tvslhy.setOnClickListener(this);
		tvsljz.setOnClickListener(this);
		tvslwb.setOnClickListener(this);
		
		lgd=(LinearLayout)findViewById(R.id.lgd);
		lzk=(LinearLayout)findViewById(R.id.lzk);
		lzk.setOnClickListener(this);
		mscrollview=(ScrollView) findViewById(R.id.loan_renzheng1_Activity_scrollview);
		mscrollview.scrollTo(0, 0);
		
		gvxy=(MyGridView)findViewById(R.id.gvxy);
		gvsj=(MyGridView)findViewById(R.id.gvsj);
		gvsr=(MyGridView)findViewById(R.id.gvsr);
		gvgz=(MyGridView)findViewById(R.id.gvgz);
		gvfc=(MyGridView)findViewById(R.id.gvfc);
		gvcl=(MyGridView)findViewById(R.id.gvcl);
		gvhy=(MyGridView)findViewById(R.id.gvhy);
		gvjz=(MyGridView)findViewById(R.id.gvjz);
		
		//===================身份证=====================
		img1k=(ImageView)findViewById(R.id.img1k);
		img2k=(ImageView)findViewById(R.id.img2k);
		img3k=(ImageView)findViewById(R.id.img3k);
		
		img1k.setOnClickListener(this);
		img2k.setOnClickListener(this);
		img3k.setOnClickListener(this);
		//---gridview失去焦点
		losttip();
		// client refills these same list objects and then notifies every adapter; handler lets an
		// adapter ask for a reload by sending its authId as msg.what.
		xyad=new Imageadaptersf(this, xylist,3,handler);
		sjad=new Imageadaptersf(this, sjlist,10,handler);
		srad=new Imageadaptersf(this, srlist,4,handler);
		gzad=new Imageadaptersf(this, gzlist,2,handler);
		fcad=new Imageadaptersf(this, fclist,5,handler);
		clad=new Imageadaptersf(this, cllist,6,handler);
		hyad=new Imageadaptersf(this, hylist,7,handler);
		jzad=new Imageadaptersf(this, jzlist,12,handler);
		
		//---获得authid
		xyad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				takePhoto(3);
			}
			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		
		
		sjad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				
				takePhoto(10);
				
			}
			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		
		
		srad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				takePhoto(4);

			}
			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		
		
		gzad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				takePhoto(2);

			}
			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		
		fcad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				takePhoto(5);

			}
			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		
		
		clad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {

				takePhoto(6);

			}
			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		
		
		hyad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				takePhoto(7);

			}
			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		
		jzad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				
				takePhoto(12);

			}
			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		
		//======身份证
		img1=(ImageView)findViewById(R.id.img1);
		img2=(ImageView)findViewById(R.id.img2);
		img3=(ImageView)findViewById(R.id.img3);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		ivx1=(ImageView)findViewById(R.id.ivx1);
		ivx2=(ImageView)findViewById(R.id.ivx2);
		ivx3=(ImageView)findViewById(R.id.ivx3);
		ivx1.setOnClickListener(this);
		ivx2.setOnClickListener(this);
		ivx3.setOnClickListener(this);
		gvxy.setAdapter(xyad);
		gvsj.setAdapter(sjad);
		gvsr.setAdapter(srad);
		gvgz.setAdapter(gzad);
		gvfc.setAdapter(fcad);
		gvcl.setAdapter(clad);
		gvhy.setAdapter(hyad);
		gvjz.setAdapter(jzad);
		
		// Lists start empty before the loads; until a reply arrives a grid list has no
		// placeholder, and a failed load leaves it empty, which counts as not uploaded.
		sflist.clear();
		xylist.clear();
		sjlist.clear();
		srlist.clear();
		gzlist.clear();
		fclist.clear();
		cllist.clear();
		hylist.clear();
		jzlist.clear();
		
		// One request per category; replies may arrive in any order because client handles each
		// authId on its own.
		getrzdata(1);
		getrzdata(2);
		getrzdata(3);
		getrzdata(4);
		getrzdata(10);
		getrzdata(5);
		getrzdata(6);
		getrzdata(7);
		getrzdata(12);
	}

	/**
	 * Appends one empty-named placeholder bean to each of the eight grid lists, the same entry
	 * client adds after every load; the identity list gets none.
	 */
	private void setData(){
		fujianshuliang_bean bb1 = new fujianshuliang_bean();
		bb1.setFileName("");
		gzlist.add(bb1);
		fujianshuliang_bean bb2 = new fujianshuliang_bean();
		bb2.setFileName("");
		xylist.add(bb2);
		fujianshuliang_bean bb3 = new fujianshuliang_bean();
		bb3.setFileName("");
		srlist.add(bb3);
		fujianshuliang_bean bb4 = new fujianshuliang_bean();
		bb4.setFileName("");
		sjlist.add(bb4);
		fujianshuliang_bean bb5 = new fujianshuliang_bean();
		bb5.setFileName("");
		fclist.add(bb5);
		fujianshuliang_bean bb6 = new fujianshuliang_bean();
		bb6.setFileName("");
		cllist.add(bb6);
		fujianshuliang_bean bb7 = new fujianshuliang_bean();
		bb7.setFileName("");
		hylist.add(bb7);
		fujianshuliang_bean bb12 = new fujianshuliang_bean();
		bb12.setFileName("");
		jzlist.add(bb12);

	}

	
	/**
	 * Created while the activity is constructed on the main thread, so reloads requested through
	 * it run there.
	 */
	Handler  handler =new Handler(){
	    @Override
	    public void handleMessage(Message msg) {
	        // msg.what carries the authId to reload
	        getrzdata(msg.what);
	    }
	};
	@Override
	protected void onRestart() {
		super.onRestart();
		getrzdata(mSelectAutherId);
	}
	
	
	/**getFileByAuthId.action
 * 获取图片 Auth(1.身份证认证，2.工作认证，3.信用承载，4.收入认证，5.房产认证，6.车辆认证，7.婚姻认证，10.手机，12居住地址证明)
	 */
	
	private void getrzdata(int authId) {
		// Fetches the files of one category. The signature is the MD5 of the sorted memberId and
		// authId pairs plus a fixed key suffix, while tokenId is sent alongside unsigned. A
		// transport failure only shows a toast and leaves the lists as they were.
		System.gc();
		HashMap<String, String> map = new HashMap<>();
		map.put("memberId", "" + memberId);
		map.put("authId", "" + authId);

		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");

		String tokenId = app.getToken();
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", "" + memberId));
		pair.add(new BasicNameValuePair("tokenId", "" + tokenId));
		pair.add(new BasicNameValuePair("authId", "" + authId));
		pair.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(this, "/API/1.0/commoning/getFileByAuthId.action", pair,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						// UtilToos.status decides whether the reply counts as success; otherwise
						// client is not called.
						if (UtilToos.status(authenData1.this, result)) {
							try {
								Loger.v("认证资料的数据回填", result);
								// authId is the captured argument, so the reply is routed to the
								// category that was requested.
								client(result, authId);
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(authenData1.this, errorMessage);
					}
				}));
	}
	
	/**
	 * Rebuilds one category from the reply's data array. Any exception, such as a missing data key
	 * or a non-numeric identity fileName, is swallowed and skips the rest, adapter refresh
	 * included.
	 */
	private void client(String result, int authId) {
		try {
			JSONObject obj = new JSONObject(result);
			JSONArray arr1 = obj.getJSONArray("data");
			switch (authId) {
			case 1://身份证
				
				// Identity entries get no placeholder. Each fileName 1, 2 or 3 fills its slot,
				// showing the image and its delete mark and hiding the add button, and other
				// values match no case. Slots without an entry are not hidden here; deleteData
				// does that.
				sflist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					sflist.add(bean);
				}
				for (int i = 0; i < sflist.size(); i++) {
					Loger.v("------------->dd", Integer.valueOf(sflist.get(i).getFileName()) + "");
					
				// Integer.valueOf throws on an empty or non-numeric name, which ends client at the
				// outer catch before the adapters are refreshed.
				switch (Integer.valueOf(sflist.get(i).getFileName())) {
					case 1://身份证正面 
						MyTool.setImage(this, sflist.get(i).getFileUrl(), img1k, R.drawable.friends_sends_pictures_no, 0);
						ivx1.setVisibility(View.VISIBLE);
						img1k.setVisibility(View.VISIBLE);
						img1.setVisibility(View.GONE);
						break;
					case 2://反面
						MyTool.setImage(this, sflist.get(i).getFileUrl(), img2k, R.drawable.friends_sends_pictures_no, 0);
						ivx2.setVisibility(View.VISIBLE);
						img2k.setVisibility(View.VISIBLE);
						img2.setVisibility(View.GONE);
						break;
					case 3://手持照 
						MyTool.setImage(this, sflist.get(i).getFileUrl(), img3k, R.drawable.friends_sends_pictures_no, 0);
						ivx3.setVisibility(View.VISIBLE);
						img3k.setVisibility(View.VISIBLE);
						img3.setVisibility(View.GONE);
						break;
					}
			}
				break;
			case 2://工作认证
				Loger.v("______>", arr1.length() + "");
				gzlist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					gzlist.add(bean);
				}
				
				// Trailing empty-named bean after the server's items; savefen and the completeness
				// test rely on it, so a category with one upload has size 2.
				fujianshuliang_bean bb1 = new fujianshuliang_bean();
				bb1.setFileName("");
				gzlist.add(bb1);
				break;
			case 3://信用承载
				xylist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					xylist.add(bean);
				}
				
				fujianshuliang_bean bb2 = new fujianshuliang_bean();
				bb2.setFileName("");
				xylist.add(bb2);
				break;
			case 4://收入认证
				srlist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					srlist.add(bean);
				}
				
				fujianshuliang_bean bb3 = new fujianshuliang_bean();
				bb3.setFileName("");
				srlist.add(bb3);
				
				break;
			case 5://房产认证
				fclist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					fclist.add(bean);
				}
				
				fujianshuliang_bean bb5 = new fujianshuliang_bean();
				bb5.setFileName("");
				fclist.add(bb5);
				
				break;
			case 6://车辆认证
				cllist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					cllist.add(bean);
				}
				
				fujianshuliang_bean bb6 = new fujianshuliang_bean();
				bb6.setFileName("");
				cllist.add(bb6);
				
				break;
			case 7://婚姻认证
				hylist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					hylist.add(bean);
				}
				
				fujianshuliang_bean bb7 = new fujianshuliang_bean();
				bb7.setFileName("");
				hylist.add(bb7);
				
				break;
					case 10://手机
						sjlist.clear();
						for (int i = 0; i < arr1.length(); i++) {
							fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
							sjlist.add(bean);
						}
						
						fujianshuliang_bean bb4 = new fujianshuliang_bean();
						bb4.setFileName("");
						sjlist.add(bb4);
						break;
					case 12:
						jzlist.clear();
						for (int i = 0; i < arr1.length(); i++) {
							fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
							jzlist.add(bean);
						}
						
						fujianshuliang_bean bb12 = new fujianshuliang_bean();
						bb12.setFileName("");
						jzlist.add(bb12);
						
						break;
					}
					
					//通知适配器
					gvxy.setAdapter(xyad);
					gvsj.setAdapter(sjad);
					gvsr.setAdapter(srad);
					gvgz.setAdapter(gzad);
					gvfc.setAdapter(fcad);
					gvcl.setAdapter(clad);
					gvhy.setAdapter(hyad);
					gvjz.setAdapter(jzad);
					
					xyad.notifyDataSetChanged();
					sjad.notifyDataSetChanged();
					srad.notifyDataSetChanged();
					gzad.notifyDataSetChanged();
					fcad.notifyDataSetChanged();
					clad.notifyDataSetChanged();
					hyad.notifyDataSetChanged();
					jzad.notifyDataSetChanged();
				
		} catch (Exception e) {
			
		}
	
	
	}

	@Override
	public void onBackPressed() {
		// Back behaves like the left title icon. The score is recomputed, then the screen closes
		// only when identity has all three files and credit, phone, income and work each have an
		// upload; otherwise a dialog asks first.
		savefen();
		if((sflist.size()==3)&&(xylist.size()>1)&&(sjlist.size()>1)&&(srlist.size()>1)&&(gzlist.size()>1)){
			finish();
		}else{
			creatdilog("您还有未完成的认证是否退出");
		}
		
	}
	
	/**
	 * Confirm dialog: cancel only dismisses, while confirm marks the exit as incomplete and sends
	 * a score of 0. authServiceResult finishes after the server accepts it, and a failed save
	 * leaves the screen open with a toast.
	 */
	private void creatdilog(String str) {
		dialog = new Dialog(this,R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		TextView tv_title=(TextView)dialog.findViewById(R.id.tv1);
		TextView tvqx=(TextView)dialog.findViewById(R.id.tvqx);
		TextView tvkaihu=(TextView)dialog.findViewById(R.id.kaihu);
		tvkaihu.setText("确定");
		tv_title.setText(str);
		dialog.show();
		tvqx.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvkaihu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				app.setRzfs(app.getRzfs());
				isVisible=false;
				// Score 0 is sent on this path, whatever savefen computed.
				saveLoanNums("0");
			}
		});
		
	}
	
	/**
	 * Running total of points; savefen resets it to 0 before adding, so repeated calls do not
	 * accumulate.
	 */
	private int allf;
	/**
	 * Adds points and pushes the new total into app each time, so app.getRzfs holds the full sum
	 * once savefen returns.
	 */
	protected void tofen(int singlef) {
		allf+=singlef;
		app.setRzfs(allf);
	}
	@Override
	public void onClick(View arg0) {
		// Sample links open a web page under UrlHeadeStr.getUrl(); the identity controls route
		// add, view and delete for fileName 1 to 3.
		switch (arg0.getId()) {
		case R.id.tvslsf:
			//身份认证示例
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/ID.html")
			.putExtra("title", "身份认证示例")
			);
			break;
		case R.id.img1:
			showdialog(111);
			break;
		case R.id.img1k:
			grally(0);
			break;
			
		case R.id.ivx1:
			// Every identity entry named "1" gets a delete request; the view reset and reload
			// happen in deleteData's success callback.
			if(sflist.size()>0){
				
                for (int i = 0; i < sflist.size(); i++) {
                    if(sflist.get(i).getFileName().equals("1")){
                    	int fileId1 = sflist.get(i).getId();
            			int memberId1 = app.getMember().getId();
            			deleteData(memberId1, fileId1, img1, ivx1,img1k);
                    }
                }
			}
			break;
		case R.id.img2:
			showdialog(222);
			break;
		case R.id.img2k:
			grally(1);
			break;	
		case R.id.ivx2:
			if(sflist.size()>0){
				
                for (int i = 0; i < sflist.size(); i++) {
                    if(sflist.get(i).getFileName().equals("2")){
                    	int fileId1 = sflist.get(i).getId();
            			int memberId1 = app.getMember().getId();
            			deleteData(memberId1, fileId1, img2, ivx2,img2k);
                    }
                }
			}
			break;	
		case R.id.img3:
			showdialog(333);
			break;
		case R.id.img3k:
			grally(2);
			break;
			
		case R.id.ivx3:
			if(sflist.size()>0){
				
                for (int i = 0; i < sflist.size(); i++) {
                    if(sflist.get(i).getFileName().equals("3")){
                    	int fileId1 = sflist.get(i).getId();
            			int memberId1 = app.getMember().getId();
            			deleteData(memberId1, fileId1, img3, ivx3,img3k);
                    }
                }
			}
			break;
		case R.id.tvslxy:
			//信用认证示例
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/credit_web.html")
			.putExtra("title", "信用认证示例"));
			break;
		case R.id.tvslsj:
			//手机认证示例
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/phone.html")
			.putExtra("title", "手机认证示例"));
			break;
		case R.id.tvslsr:
			//收入认证示例
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/income.html")
			.putExtra("title", "收入认证示例")
			);
			break;
		case R.id.tvslgz:
			//工作认证示例
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/work.html")
			.putExtra("title", "工作认证示例")
			);
			break;
		case R.id.tvslfc:
			//房产认证示例
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/house.html")
			.putExtra("title", "房产认证示例")
			);
			break;
		case R.id.tvslcl:
			//车辆认证示例
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/car_assist.html")
			.putExtra("title", "车辆认证示例")
			);
			break;
		case R.id.tvslhy:
			//婚姻认证示例
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/marrage.html")
			.putExtra("title", "婚姻认证示例")
			);
			break;
		case R.id.tvsljz:
			//居住地址
			startActivity(new Intent(this,DisplayNetContentActivity.class)
			.putExtra("uri", UrlHeadeStr.getUrl()+"/web/vendorLoanExample/live.html")
			.putExtra("title", "居住认证示例")
			);
			break;
			
		case R.id.ivl:
			savefen();
			// Same completeness rule as onBackPressed.
			if((sflist.size()==3)&&(xylist.size()>1)&&(sjlist.size()>1)&&(srlist.size()>1)&&(gzlist.size()>1)){
				finish();
			}else{
				creatdilog("您还有未完成的认证是否退出");
			}
			break;
			
		case R.id.tv_right:
			// savefen runs first so saveLoanNums below sends the fresh total from app.getRzfs.
			// Example: the five required categories plus a Weibo code give 2+6+8+6+8+6 = 36, and
			// all four optional ones raise it to 45.
			savefen();
			Loger.v("认证资料", sflist.size()+","+xylist.size()+","+sjlist.size()+","+srlist.size()+","+gzlist.size());
			if((sflist.size()==3)&&(xylist.size()>1)&&(sjlist.size()>1)&&(srlist.size()>1)&&(gzlist.size()>1)){
				
				saveLoanNums(""+app.getRzfs());
				// The Weibo code is saved only when non-blank and is sent right after the score
				// request; the screen finishes on the score reply.
				if (!edwb.getText().toString().trim().equals("")) {
					saveWeibo(edwb.getText().toString().trim());
				}
			
				
			}else{
			
				// Incomplete: nothing is submitted unless the user confirms, and then the score
				// sent is 0.
				creatdilog("您还有未完成的认证项不能提交，是否离开");
			}
			
			break;
			
		case R.id.lzk:
			// Toggles the extra section; expanding it also reruns initview, which clears all lists
			// and reloads every category.
			if (lgd.getVisibility() == View.VISIBLE) {
				lgd.setVisibility(View.GONE);
				tvbt.setText("展开更多认证");
			} else {
				lgd.setVisibility(View.VISIBLE);
				tvbt.setText("收起更多认证");
				
				 initview();
			}
			
			break;
		}
		
	}

	/**
	 * Points per category: Weibo code 2, identity 6 when all three files exist, work 8, credit 6,
	 * income 8, phone 6, property, car and marriage 2 each, residence 3. A grid scores once its
	 * size exceeds the placeholder, whatever the number of files.
	 */
	private void savefen() {
		allf = 0;
		//加一个微博的
		if (!edwb.getText().toString().trim().equals("")) {
			tofen(2);
		}
		//身份证有三张所以加6分
		if (sflist.size()==3) {
			tofen(6);
		}
		if (gzlist.size()>1) {
			tofen(8);
		}
		if (xylist.size()>1) {
			tofen(6);
		}
		if (srlist.size()>1) {
			tofen(8);
		}
		if (sjlist.size()>1) {
			tofen(6);
		}
		if (fclist.size()>1) {
			tofen(2);
		}
		if (cllist.size()>1) {
			tofen(2);
		}
		if (hylist.size()>1) {
			tofen(2);
		}
		if (jzlist.size()>1) {
			tofen(3);
		}
	}
	
	/**
	 * 调用大图 
	 * @param position
	 */
public void grally(int position) {
		
		// Opens the image browser over all identity images, starting at the one whose fileName is
		// position + 1. For example, grally(1) starts at the entry named "2", and with no match
		// the index stays 0. Images follow sflist's order from the server, not slot order.
		Intent intent = new Intent(this,  ImageBrowserActivity.class);
		imagesList.clear();
		int index = 0;
        for (int i = 0; i < sflist.size(); i++) {
        	imagesList.add(new ImageBean("" + sflist.get(i).getFileUrl()));
			if (("" + (position + 1)).equals(sflist.get(i).getFileName())) {
				index = i;
			}
		}
		
		intent.putExtra("images", (Serializable) imagesList);
		intent.putExtra("position", index);
		intent.putExtra("isdel", true);
		// Request code 1110 matches none of the branches in onActivityResult.
		startActivityForResult(intent, 1110);
	}
	
	/**
	 * 图片删除
	 */
	protected void deleteData(int memberId1, int fileId1, final ImageView img,final ImageView ivx,final ImageView ivxk) {
		// Deletes one identity file by id. The token is read from SPUtils under "Token" and no
		// sign is sent. On success the given slot returns to its add image with the preview and
		// delete mark hidden, and identity is reloaded, because client never hides slots itself.
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", "" + memberId1));
		pair.add(new BasicNameValuePair("fileId", "" + fileId1));
		pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(this, "Token", "")));
		HttpRequest.create(new AsyncTask(this, "/API/1.0/commoning/delFileById.action",
				"加载中", pair, new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						if (UtilToos.status(authenData1.this, result)) {
							//===刷新===========
							img.setImageResource(R.drawable.photoadd);
							img.setVisibility(View.VISIBLE);
							ivxk.setVisibility(View.GONE);
							ivx.setVisibility(View.GONE);
							// Cleared before the reload, so the completeness test sees the removal
							// even if the reload fails.
							sflist.clear();
							getrzdata(1);
						}
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(authenData1.this, errorMessage);
					}
				}));
	}
	/**
	 * Bottom sheet for an identity slot. The codes 111, 222 and 333 become fileName 1, 2 and 3 for
	 * the album path, while the camera path passes the code itself to takePhoto, which maps it to
	 * REQUEST_CODE1 to 3.
	 */
	private void showdialog(final int personid) {
		
		int fileName = 0;
		if (personid==111) {
			fileName=1;
		}else if (personid==222) {
			fileName=2;
		}else if (personid==333) {
			fileName=3;
		}
		
		dialog = new Dialog(this,	R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.jiekuan_dialog);
		
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.alpha = 0.9f;
		dialog.getWindow().setAttributes(lp);
		
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();
		
		TextView tvqx,tvbd,tvmlkj; 
		tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		tvbd = (TextView) dialog.findViewById(R.id.tvbd);
		tvmlkj = (TextView) dialog.findViewById(R.id.tvmlkj);
		tvmlkj.setText("拍照");
		tvqx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final int finalFileName = fileName;
		tvbd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both options need storage and camera permission; PermissionsManager learns the
				// result through onRequestPermissionsResult, which forwards it.
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData1.this, new String[] {
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.CAMERA}, new PermissionsResultAction() {
					@Override
					public void onGranted() {
						dialog.dismiss();
						// The album screen gets authId 1 and the slot's fileName. On return,
						// onRestart reloads mSelectAutherId, which points to identity only while
						// no grid has set another category.
						startActivity(new Intent(authenData1.this,AlbumActivity.class).putExtra("type", 1).putExtra("authId", 1)
								.putExtra("fileName", finalFileName));
					}
					@Override
					public void onDenied(String permission) {
						Toast.makeText(authenData1.this,"请在设置中打开权限",Toast.LENGTH_SHORT).show();
					}
				});
			}
		});

		tvmlkj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData1.this, new String[] {
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.CAMERA}, new PermissionsResultAction() {
					@Override
					public void onGranted() {
						dialog.dismiss();
						takePhoto(personid);
					}
					@Override
					public void onDenied(String permission) {
						Toast.makeText(authenData1.this,"请在设置中打开权限",Toast.LENGTH_SHORT).show();
					}
				});
			}
		});

	}
	/**
	 * Maps the camera request code to the upload's authId and fileName: 101, 102 and 103 upload
	 * identity with fileName 1, 2 and 3, and each grid code, equal to its authId, uploads with
	 * fileName 1. A cancelled shot uploads nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE1 && resultCode == RESULT_OK) {
			try {
				upload(mImageFile.toString(), 1,1);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		if (requestCode == REQUEST_CODE2 && resultCode == RESULT_OK) {
			try {
				upload(mImageFile.toString(), 1,2);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (requestCode == REQUEST_CODE3 && resultCode == RESULT_OK) {
			try {
				upload(mImageFile.toString(), 1,3);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}


		// Grid codes 2 to 12 never equal 101 to 103, so at most one branch uploads per result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:
				try {
					upload(mImageFile.toString(), 2,1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				Loger.v("进来", "" + requestCode);
				try {
					
					upload(mImageFile.toString(), 3,1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 4:
				try {
					upload(mImageFile.toString(), 4,1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 5:
				try {
					upload(mImageFile.toString(), 5,1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 6:
				try {
					upload(mImageFile.toString(), 6,1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 7:
				try {
					upload(mImageFile.toString(), 7,1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 10:
				try {
					upload(mImageFile.toString(), 10,1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 12:
				try {
					upload(mImageFile.toString(), 12,1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * Identity slot request codes; grid requests use the authId itself as the code.
	 */
	private static final int REQUEST_CODE1 = 101;
	private static final int REQUEST_CODE2 = 102;
	private static final int REQUEST_CODE3 = 103;
	private static final int REQUEST_CODE_PICK_PICTURE = 1048577;
	/**
	 * File the camera writes into; kept across recreation via onSaveInstanceState.
	 */
	private File mImageFile;
	/**
	 * Starts the camera with output to a new file at the external storage root, named by the
	 * current time in milliseconds. An unknown code still sets mImageFile but opens nothing.
	 */
	private void takePhoto(int peronid) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		mImageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
		switch (peronid) {
			case 2://工作
				startActivityForResult(intent, 2);
				break;
			case 3://信用
				startActivityForResult(intent, 3);
				break;
			case 4://收入
				startActivityForResult(intent, 4);
				break;
			case 111://身份证（正面）
				startActivityForResult(intent, REQUEST_CODE1);
				break;
			case 222://身份证（反面）
				startActivityForResult(intent, REQUEST_CODE2);
				break;
			case 333://手持身份证
				startActivityForResult(intent, REQUEST_CODE3);
				break;
			case 5://房产
				startActivityForResult(intent, 5);
				break;
			case 6://车辆
				startActivityForResult(intent, 6);
				break;
			case 7://婚姻
				startActivityForResult(intent, 7);
				break;
			case 10://手机
				startActivityForResult(intent, 10);
				break;
			case 12://居住
				startActivityForResult(intent, 12);
				break;
		}
	}
	
	
	/*
	 * 上传图片至阿里
	 * */
	public void upload(final String url, final int authId,final int personid)
			throws UnsupportedEncodingException {

		// Shows a loading dialog, then asks OssGetData for upload signature data, which the
		// callback hands to OSSUpload. The dialog is closed on an exception here, on a non-200
		// upload, or by saveServiceResult.
		mprogressdialog = MyTool.createLoadingDialog(this, "");
		mprogressdialog.show();

		OssGetData ossGetData = new OssGetData();
		ossGetData.getOssData(this);

		ossGetData.OSSGetSignData(new OssGetData.getSignData() {

			@Override
			public void getsignData(String result) {
				Loger.v("认证OSS签名结果", result);
				try {
					
					OSSUpload(result, url,authId,personid);
				} catch (Exception e) {
					e.printStackTrace();
					mprogressdialog.dismiss();
				}

			}
		});
	}

	/**
	 * Posts the compressed photo as a form upload using the signed policy from the JSON. The
	 * object key gets ".png" appended, and baochun appends the same suffix, so the saved fileUrl
	 * names the stored object.
	 */
	public void OSSUpload(String Json, String url,final int authid,final int periosid) {
		Gson gson = new Gson();
	    final SignJson signJson = gson.fromJson(Json, SignJson.class);

		String base64Policy = signJson.getData().getBase64Policy();

		Map<String, String> params = new HashMap<String, String>();
		params.put("key", signJson.getData().getKey() + ".png");
		params.put("policy", base64Policy);
		params.put("signature", signJson.getData().getBase64Signature());
		// Asks the storage service to answer 200 on success, the only status StatusResutlt below
		// treats as success.
		params.put("success_action_status", "200");
		params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
		params.put("fileName", "111.png");
		params.put("type", "image/png");

		// Compression yields a separate file path, so the compressed copy is deleted on success
		// and the camera original after every attempt.
		final String reallurl = ComPressFile.getImageFilePath(url);
		OSSUploadUtil uploadUtil = new OSSUploadUtil(reallurl, signJson.getData().getUrlForPost(), params);
		new Thread(uploadUtil).start();
		uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
			@Override
			public void StatusResutlt(int i) {
				Loger.v("认证OSS回调结果:", i + "");
				// On success the dialog stays open until the save reply; on failure it closes and
				// nothing is recorded with the server.
				if (i == 200) {//上传成功
			       baochun(signJson.getData().getKey(),authid,periosid);
					File filew = new File(reallurl);
					filew.delete();// 删除文件
				} else {
					mprogressdialog.dismiss();
					
				}
				// 删除拍摄的原图
				new File(url).delete();
			}
		});
	}

	/**
	 * Records the uploaded file with the server under the current loan; fileName is the identity
	 * slot 1 to 3, or 1 for grid uploads. mAutherid is set first so saveServiceResult reloads this
	 * category.
	 */
	private void baochun(String bcurl,int authId, int personid) {
		mAutherid = authId;
		//Auth(1.身份证认证，2.工作认证，3.信用承载，4.收入认证，5.房产认证，6.车辆认证，7.婚姻认证，10.手机，12居住地址证明)
		HashMap<String, String> map = new HashMap<>();

		String fileUrl = bcurl + ".png";

		map.put("memberId", "" + memberId);
		map.put("authId", "" + authId);
		map.put("fileUrl", fileUrl);
		map.put("fileName", "" + personid);
		map.put("loanId", "" + app.getLoanId());

		Loger.v("shangchan--", "" + map.toString());
		// Signed over all five map entries; tokenId is sent separately, as in the other requests.
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
		String tokenId = "" + app.getToken();
		NetController.saveFileUpload(this, tokenId, "" + memberId, "" + authId, fileUrl, ""+personid, "" + app.getLoanId(), sign, saveServiceResult);
	}

	/**
	 * Closes the loading dialog on either outcome; on success reloads the category stored in
	 * mAutherid.
	 */
	private HttpRequest.onServiceResult saveServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void Success(String result) {
			mprogressdialog.dismiss();
			if (UtilToos.status(authenData1.this, result)) {
				Loger.v("认证OSS签名结果:",result);
				getrzdata(mAutherid);
			}
		}

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData1.this, errorMessage);
			mprogressdialog.dismiss();
		}
	};
	/**
	 * 认证分数保存
	 * @param numb
	 */
	private void saveLoanNums(String numb) {
		// Sends the score with type "1" for the current loan, signed over loanId, type and score.
		// Closing the screen happens in authServiceResult.
		String loanId = "" + app.getLoanId();
		String type = "1";
		String score = "" + numb;
		HashMap<String, String> map = new HashMap<>();

		map.put("loanId", loanId);
		map.put("type", type);
		map.put("score", score);

		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
		String token = app.getToken();
		Loger.v("分数保存1", "数据"+map.toString());
		NetController.saveLoanNums(this, token, loanId, type, score, sign, authServiceResult);
	}
	/**
	 * On success stores whether the exit was a full submission (isVisible true) or a confirmed
	 * incomplete leave, then finishes; on failure the screen stays with a toast.
	 */
	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData1.this, result)) {

				Loger.v("分数保存1","成功");
					if (isVisible) {
						app.setStatus3(true);
					} else {
						app.setStatus3(false);
					}
					finish();
			}
		}
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData1.this, errorMessage);
		}
	};
	/**
	 * Makes the grids listed here non-focusable in both normal and touch mode.
	 */
	public void losttip() {
					gvxy.setFocusable(false);
					gvxy.setFocusableInTouchMode(false);
					gvsj.setFocusable(false);
					gvsj.setFocusableInTouchMode(false);
					gvgz.setFocusable(false);
					gvgz.setFocusableInTouchMode(false);
					gvfc.setFocusable(false);
					gvfc.setFocusableInTouchMode(false);
					gvcl.setFocusable(false);
					gvcl.setFocusableInTouchMode(false);
					gvhy.setFocusable(false);
					gvhy.setFocusableInTouchMode(false);
					gvjz.setFocusable(false);
					gvjz.setFocusableInTouchMode(false);
	}
	/**
	 * 获得微博代码
	 */
	private void getweibo() {
		// Loads the member's saved Weibo code into edwb, signed over memberId only.
		HashMap<String, String> map = new HashMap<>();

		map.put("memberId", "" + memberId);

		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
		String tokenId = "" + app.getToken();
		NetController.getWeibo(this, tokenId, "" + memberId, sign,weiboServiceResult);
	}
	private HttpRequest.onServiceResult weiboServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData1.this, result)) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					// data is read as a string; a missing key only logs and leaves edwb unchanged.
					String wb = jsonObject.getString("data");
					edwb.setText("" + wb);
				} catch (JSONException e) {
					e.printStackTrace();
					Loger.v("printStackTrace", "weibo");
				}
			}
		}

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData1.this, errorMessage);
		}
	};
	/**
	 * 微博代码保存
	 */
	private void saveWeibo(String weiboCode1) {
		// Saves the trimmed code; a success reply does nothing further here.
		HashMap<String, String> map = new HashMap<>();

		map.put("memberId", "" + memberId);
		map.put("weiboCode", "" + weiboCode1);
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
		String tokenId = "" + app.getToken();
		NetController.saveWeibo(this, tokenId, "" + memberId,weiboCode1, sign, saveWeiboServiceResult);
	}
	private HttpRequest.onServiceResult saveWeiboServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData1.this, result)) {
			}
		}
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData1.this, errorMessage);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the photo path is saved; the lists are refetched by initview when the activity is
		// recreated.
		if (mImageFile != null) {
			outState.putString("mImageFile", mImageFile.getAbsolutePath());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Required for PermissionsManager to call the onGranted or onDenied actions registered in
		// showdialog.
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}
}
