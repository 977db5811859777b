/*
 * Runs the loan "more authentication" screen, where a member attaches photos to nine
 * authentication types (ids 1, 2, 3, 5, 6, 7, 10, 12, 24) and the screen reports a completeness
 * score. getrzdata fetches one type's files and client rebuilds that type's list and refreshes the
 * grids. A captured photo goes through onActivityResult, upload, OSSUpload, baochun and
 * saveServiceResult, which calls getrzdata again for that type. The per-type lists are the shared
 * state: savefen turns their sizes into the score, and leaving or submitting needs three type-1
 * files plus at least one file each for types 3, 10 and 6.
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
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.bribebex.imagepicselect.AlbumActivity;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil.getResultStr;
import com.bribebex.turnright.SerViceOSS.OssGetData;
import com.bribebex.turnright.SerViceOSS.OssGetData.getSignData;
import com.bribebex.turnright.SerViceOSS.SignJson;
import com.bribebex.turnright.adapter.Imageadaptersf;
import com.bribebex.turnright.been.fujianshuliang_bean;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.ComPressFile;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.HttpRequest.onServiceResult;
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

/******
 * 更多认证
 */
public class authenData5 extends Activity implements OnClickListener {

	private TextView tvtitle;
	private ImageView ivl;
	private TextView tvr;
	private LinearLayout lgd;
	private LinearLayout lzk;
	/**
	 * One grid per non-identity type; each grid is bound to the adapter of the same suffix in
	 * initview.
	 */
	private MyGridView gvxy, gvsj, gvcl, gvfc, gvgz, gvhy, gvjz, gvbx;
	/**
	 * The tvsl* views open sample pages in onClick; tvbt holds the expand/collapse label for the
	 * lgd section.
	 */
	private TextView tvslsf, tvslbx, tvslgz, tvslxy, tvslhy, tvslsj, tvslfc, tvslcl, tvsljz, tvbt;
	/**
	 * Three slots for the type-1 files named "1", "2" and "3": imgN is the empty "add" slot, imgNk
	 * shows the uploaded image, and ivxN deletes it. client and deleteData switch between the two
	 * states.
	 */
	private ImageView img1, img2, img3, img1k, img2k, img3k, ivx1, ivx2, ivx3;
	private Dialog dialog;
	private static final int REQUEST_CODE_PICK_PICTURE = 0x100001;
	/**
	 * Path the camera writes to. onSaveInstanceState stores it and onCreate restores it, so
	 * onActivityResult can still find the photo if the activity is recreated while the camera is
	 * open.
	 */
	private File mImageFile;
	private String mPicturePath;
	private Dialog mprogressdialog;
	private EditText edwb;
	/**
	 * Stays -1 when no member is logged in; every signed request sends this value.
	 */
	private int memberId = -1;
	private int cont = 0;
	private Appcontext app;

	/**
	 * Adapters and lists are paired by suffix. Auth-id mapping: gz=2, xy=3, fc=5, cl=6, hy=7,
	 * sj=10, jz=12, bx=24. sflist (id 1) has no adapter and is shown through the img* views.
	 */
	private Imageadaptersf xyad, sjad, clad, fcad, hyad, gzad, jzad, bxad;
	private List<fujianshuliang_bean> xylist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> sjlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> cllist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> fclist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> hylist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> jzlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> bxlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> gzlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> sflist = new ArrayList<fujianshuliang_bean>();
	/**
	 * Running score built by savefen through tofen.
	 */
	private int allf;
	/**
	 * Auth id of the most recent baochun save; saveServiceResult reloads only that type.
	 */
	private int mAutherid = 1;
	private static final int REQUEST_CODE1 = 101;
	private static final int REQUEST_CODE2 = 102;
	private static final int REQUEST_CODE3 = 103;
	/**
	 * Last auth id an adapter reported through getAuthId; onRestart reloads that type when the
	 * user comes back from another screen. It starts at 1.
	 */
	private int mSelectAutherId = 1;
	private ProgressDialog progressDialog;
	List<ImageBean> imagesList = new ArrayList<ImageBean>();
	/**
	 * Cleared only when the user confirms leaving with unfinished items, so authServiceResult
	 * stores status3 as false instead of true.
	 */
	private boolean isVisible = true;

	/**
	 * Reads the token and member id from the Application, restores the pending photo path, and
	 * loads the saved weibo text before building the views. edwb is looked up before getweibo so
	 * the response callback has a field to fill.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getString("mImageFile") != null) {
			mImageFile = new File(savedInstanceState.getString("mImageFile"));
		}
		setContentView(R.layout.loan_renzheng5);
		app = (Appcontext) getApplication();
		if (UtilToos.isLogin(this)) {
			memberId = app.getMember().getId();
		}
		edwb = (EditText) findViewById(R.id.edwb);
		getweibo();

		initview();
		MobclickAgent.onEvent(this, "TurnRight_Borrow_Certification", "TurnRight_Borrow_Certification");// 借款模块

	}

	/**
	 * Binds views and adapters, then reloads every type. onClick calls it again when the lgd
	 * section is expanded, so expanding also re-fetches all nine types.
	 */
	private void initview() {

		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("认证资料");
		tvtitle.setFocusable(true);
		tvtitle.setFocusableInTouchMode(true);
		tvslsf = (TextView) findViewById(R.id.tvslsf);
		tvslxy = (TextView) findViewById(R.id.tvslxy);
		tvslsj = (TextView) findViewById(R.id.tvslsj);
		tvslcl = (TextView) findViewById(R.id.tvslcl);
		tvslfc = (TextView) findViewById(R.id.tvslfc);
		tvslgz = (TextView) findViewById(R.id.tvslgz);
		tvslhy = (TextView) findViewById(R.id.tvslhy);
		tvsljz = (TextView) findViewById(R.id.tvsljz);
		tvslbx = (TextView) findViewById(R.id.tvslbx);
		tvbt = (TextView) findViewById(R.id.tvbt);

		tvslsf.setOnClickListener(this);
		tvslxy.setOnClickListener(this);
		tvslsj.setOnClickListener(this);
		tvslcl.setOnClickListener(this);
		tvslfc.setOnClickListener(this);
		tvslgz.setOnClickListener(this);
		tvslhy.setOnClickListener(this);
		tvsljz.setOnClickListener(this);
		tvslbx.setOnClickListener(this);

		tvr = (TextView) findViewById(R.id.tv_right);
		tvr.setVisibility(View.VISIBLE);
		tvr.setTextColor(getResources().getColor(R.color.red_bg));

		tvr.setText("完成");
		tvr.setOnClickListener(this);

		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);

		lgd = (LinearLayout) findViewById(R.id.lgd);
		lzk = (LinearLayout) findViewById(R.id.lzk);
		lzk.setOnClickListener(this);
		gvxy = (MyGridView) findViewById(R.id.gvxy);
		gvsj = (MyGridView) findViewById(R.id.gvsj);
		gvcl = (MyGridView) findViewById(R.id.gvcl);
		gvfc = (MyGridView) findViewById(R.id.gvfc);
		gvgz = (MyGridView) findViewById(R.id.gvgz);
		gvhy = (MyGridView) findViewById(R.id.gvhy);
		gvjz = (MyGridView) findViewById(R.id.gvjz);
		gvbx = (MyGridView) findViewById(R.id.gvbx);

		// The third argument is the auth id each adapter serves; handler is passed so the adapter
		// can ask for a reload of a type.
		xyad = new Imageadaptersf(this, xylist, 3, handler);
		sjad = new Imageadaptersf(this, sjlist, 10, handler);
		clad = new Imageadaptersf(this, cllist, 6, handler);
		fcad = new Imageadaptersf(this, fclist, 5, handler);
		gzad = new Imageadaptersf(this, gzlist, 2, handler);
		hyad = new Imageadaptersf(this, hylist, 7, handler);
		jzad = new Imageadaptersf(this, jzlist, 12, handler);
		bxad = new Imageadaptersf(this, bxlist, 24, handler);

		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img1k = (ImageView) findViewById(R.id.img1k);
		img2k = (ImageView) findViewById(R.id.img2k);
		img3k = (ImageView) findViewById(R.id.img3k);
		img1k.setOnClickListener(this);
		img2k.setOnClickListener(this);
		img3k.setOnClickListener(this);

		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		ivx1 = (ImageView) findViewById(R.id.ivx1);
		ivx2 = (ImageView) findViewById(R.id.ivx2);
		ivx3 = (ImageView) findViewById(R.id.ivx3);
		ivx1.setOnClickListener(this);
		ivx2.setOnClickListener(this);
		ivx3.setOnClickListener(this);

		gvxy.setAdapter(xyad);
		gvsj.setAdapter(sjad);
		gvcl.setAdapter(clad);
		gvfc.setAdapter(fcad);
		gvgz.setAdapter(gzad);
		gvhy.setAdapter(hyad);
		gvjz.setAdapter(jzad);
		gvbx.setAdapter(bxad);

		// Every adapter callback does two things: a take-photo request starts the camera with the
		// adapter's auth id as request code, and getAuthId records which type the user is working
		// on.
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

		bxad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				takePhoto(24);

			}

			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});

		// Lists are emptied before the nine requests are sent; each response refills only its own
		// list, so grids stay empty until their type answers.
		xylist.clear();
		sjlist.clear();
		cllist.clear();
		fclist.clear();
		hylist.clear();
		jzlist.clear();
		bxlist.clear();
		gzlist.clear();
		sflist.clear();

		/*************************** 加载认证状态 *********************************************/

		getrzdata(1);
		getrzdata(2);
		getrzdata(3);
		getrzdata(5);
		getrzdata(6);
		getrzdata(7);
		getrzdata(10);
		getrzdata(12);
		getrzdata(24);

	}

	/**
	 * A message's what field is treated as an auth id and reloads that type. For example, what = 6
	 * re-fetches the type-6 files.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			getrzdata(msg.what);
		}
	};

	/**
	 * Only the type last chosen through an adapter is refreshed, not all nine.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		cont = 0;
		getrzdata(mSelectAutherId);

	}

	/***************************** 获取认证信息 id 代表 认证id 1 是身份 2 是工作 。。以此类推 *******************************/

	private void getrzdata(final int authId) {

		// Signs memberId and authId: the pairs are sorted by MyTool.sort, the key suffix is
		// appended, and the result is hashed with MD5. tokenId is sent but not signed. client runs
		// only when UtilToos.status accepts the response.
		System.gc();
		Map<String, String> signMap = new HashMap<String, String>();
		signMap.put("memberId", "" + memberId);
		signMap.put("authId", "" + authId);
		String md5 = MyTool.sort(signMap);
		String sign = CheckUserByMD5.getMD5(md5
				+ "&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", "" + memberId));
		pair.add(new BasicNameValuePair("tokenId", "" + tokenId));
		pair.add(new BasicNameValuePair("authId", "" + authId));
		pair.add(new BasicNameValuePair("sign", "" + sign));
		HttpRequest.create(new AsyncTask(authenData5.this, "/API/1.0/commoning/getFileByAuthId.action", pair,
				new onServiceResult() {

					@Override
					public void Success(String result) {
						if (UtilToos.status(authenData5.this, result)) {
							try {
								client(result, authId);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(authenData5.this, errorMessage);

					}
				}));
	}

	/***************************** 处理网络请求的数据 *******************************/
	private void client(String result, int authId) {

		// Fills the list matching authId from the "data" array. Non-identity lists always get an
		// extra entry with an empty file name, so a type with two server files ends at size 3 and
		// a type with none at size 1. That is why the rest of the class tests size > 1. Type 1
		// gets no extra entry, and its files drive the img* views instead.
		try {
			JSONObject obj = new JSONObject(result);
			JSONArray arr1 = obj.getJSONArray("data");
			switch (authId) {
			case 1:
				sflist.clear();

				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					sflist.add(bean);
				}
				for (int i = 0; i < sflist.size(); i++) {
					// A file name parsed as 1, 2 or 3 picks the slot to show; any other number
					// leaves the views unchanged.
					switch (Integer.valueOf(sflist.get(i).getFileName())) {
					case 1:
						MyTool.setImage(this, sflist.get(i).getFileUrl(), img1k, R.drawable.friends_sends_pictures_no,
								0);
						ivx1.setVisibility(View.VISIBLE);
						img1k.setVisibility(View.VISIBLE);
						img1.setVisibility(View.GONE);
						break;
					case 2:
						MyTool.setImage(this, sflist.get(i).getFileUrl(), img2k, R.drawable.friends_sends_pictures_no,
								0);
						ivx2.setVisibility(View.VISIBLE);
						img2k.setVisibility(View.VISIBLE);
						img2.setVisibility(View.GONE);
						break;
					case 3:
						MyTool.setImage(this, sflist.get(i).getFileUrl(), img3k, R.drawable.friends_sends_pictures_no,
								0);
						ivx3.setVisibility(View.VISIBLE);
						img3k.setVisibility(View.VISIBLE);
						img3.setVisibility(View.GONE);
						break;
					}

				}
				break;
			case 2:
				gzlist.clear();

				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					gzlist.add(bean);
				}
				fujianshuliang_bean bb2 = new fujianshuliang_bean();
				bb2.setFileName("");
				gzlist.add(bb2);
				break;
			case 3:
				xylist.clear();

				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					xylist.add(bean);
				}
				fujianshuliang_bean bb3 = new fujianshuliang_bean();
				bb3.setFileName("");
				xylist.add(bb3);
				break;
			case 5:
				fclist.clear();

				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					fclist.add(bean);
				}
				fujianshuliang_bean bb5 = new fujianshuliang_bean();
				bb5.setFileName("");
				fclist.add(bb5);
				break;
			case 6:
				cllist.clear();

				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					cllist.add(bean);
				}
				fujianshuliang_bean bb6 = new fujianshuliang_bean();
				bb6.setFileName("");
				cllist.add(bb6);
				break;
			case 7:
				hylist.clear();

				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					hylist.add(bean);
				}
				fujianshuliang_bean bb7 = new fujianshuliang_bean();
				bb7.setFileName("");
				hylist.add(bb7);
				break;
			case 10:
				Loger.v("疯狂认证的数据回填", "手机认证");
				sjlist.clear();

				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					sjlist.add(bean);
				}
				fujianshuliang_bean bb10 = new fujianshuliang_bean();
				bb10.setFileName("");
				sjlist.add(bb10);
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
			case 24:
				Loger.v("疯狂认证的数据回填", "手机认证");
				bxlist.clear();

				for (int i = 0; i < arr1.length(); i++) {
					fujianshuliang_bean bean = new Gson().fromJson(arr1.getString(i), fujianshuliang_bean.class);
					bxlist.add(bean);
				}
				fujianshuliang_bean bb24 = new fujianshuliang_bean();
				bb24.setFileName("");
				bxlist.add(bb24);
				break;
			}
			// Every grid is rebound and notified, not only the one for authId, so all grids redraw
			// after any single response.
			gvxy.setAdapter(xyad);
			gvsj.setAdapter(sjad);
			gvcl.setAdapter(clad);
			gvfc.setAdapter(fcad);
			gvgz.setAdapter(gzad);
			gvhy.setAdapter(hyad);
			gvjz.setAdapter(jzad);
			gvbx.setAdapter(bxad);
			xyad.notifyDataSetChanged();
			sjad.notifyDataSetChanged();
			clad.notifyDataSetChanged();
			fcad.notifyDataSetChanged();
			gzad.notifyDataSetChanged();
			hyad.notifyDataSetChanged();
			jzad.notifyDataSetChanged();
			bxad.notifyDataSetChanged();
		} catch (Exception e) {
		}

	}

	/**
	 * Also writes the running total into the Application after each addition; getRzfs later reads
	 * it as the score to submit.
	 */
	protected void tofen(int singlef) {
		allf += singlef;
		app.setRzfs(allf);
	}

	/**
	 * Leaves directly only when the required types are filled: type 1 has exactly three files and
	 * types 3, 10 and 6 each have at least one. Otherwise it asks through the type-1 dialog.
	 */
	@Override
	public void onBackPressed() {
		if ((sflist.size() == 3) && (xylist.size() > 1) && (sjlist.size() > 1) && (cllist.size() > 1)) {
			finish();
		} else {
			creatdilog(1);
		}
	}

	/**
	 * Sample links open a web page built from the server base URL. The img*, img*k and ivx* views
	 * handle the three identity slots. ivl, tv_right and lzk handle back, submit and expand.
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.tvslsf:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/ID.html").putExtra("title", "身份认证示例"));
			break;
		case R.id.img1:
			showdialog(111);
			break;
		case R.id.img1k:
			grally(0);
			break;
		case R.id.ivx1:
			// Finds the type-1 file named "1" and deletes it by server id. If there are several
			// matches, each one is deleted.
			if (sflist.size() > 0) {
				for (int i = 0; i < sflist.size(); i++) {
					if (sflist.get(i).getFileName().equals("1")) {
						int fileId2 = sflist.get(i).getId();
						int memberId2 = app.getMember().getId();
						deleteData(memberId2, fileId2, img1, ivx1, img1k);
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
			if (sflist.size() > 0) {
				for (int i = 0; i < sflist.size(); i++) {
					if (sflist.get(i).getFileName().equals("2")) {
						int fileId2 = sflist.get(i).getId();
						int memberId2 = app.getMember().getId();
						deleteData(memberId2, fileId2, img2, ivx2, img2k);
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
			if (sflist.size() > 0) {
				for (int i = 0; i < sflist.size(); i++) {
					if (sflist.get(i).getFileName().equals("3")) {
						int fileId2 = sflist.get(i).getId();
						int memberId2 = app.getMember().getId();
						deleteData(memberId2, fileId2, img3, ivx3, img3k);
					}
				}
			}
			break;

		case R.id.tvslxy:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/credit_web.html")
					.putExtra("title", "信用认证示例"));
			break;
		case R.id.tvslsj:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/phone.html")
					.putExtra("title", "手机认证示例"));
			break;
		case R.id.tvslgz:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/work.html")
					.putExtra("title", "工作认证示例"));
			break;
		case R.id.tvslfc:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/house.html")
					.putExtra("title", "房产认证示例"));
			break;
		case R.id.tvslcl:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/car_crazy.html")
					.putExtra("title", "车辆认证示例"));
			break;
		case R.id.tvslhy:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/marrage.html")
					.putExtra("title", "婚姻认证示例"));
			break;
		case R.id.tvsljz:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/live_girl.html")
					.putExtra("title", "居住认证示例"));
			break;
		case R.id.ivl:

			// The score is recomputed first so the Application total is current, even though only
			// the completeness check decides whether to leave.
			savefen();
			if ((sflist.size() == 3) && (xylist.size() > 1) && (sjlist.size() > 1) && (cllist.size() > 1)) {
				finish();
			} else {
				creatdilog(1);
			}

			break;
		case R.id.tv_right:
			// On success the computed score is submitted; authServiceResult finishes the screen.
			// The weibo text is saved separately and only when not blank.
			savefen();
			if ((sflist.size() == 3) && (xylist.size() > 1) && (sjlist.size() > 1) && (cllist.size() > 1)) {
				saveLoanNums(app.getRzfs());
				if (!edwb.getText().toString().trim().equals("")) {
					saveWeibo(edwb.getText().toString().trim());
				}
			} else {
				creatdilog(2);
			}
			break;

		case R.id.lzk:
			// Toggles the extra section. Expanding calls initview, which re-binds the views and
			// re-fetches every type.
			if (lgd.getVisibility() == View.VISIBLE) {
				lgd.setVisibility(View.GONE);
				tvbt.setText("展开更多认证");
			} else {
				lgd.setVisibility(View.VISIBLE);
				tvbt.setText("收起更多认证");
				initview();
			}
			break;
		case R.id.tvslbx:
			startActivity(new Intent(this, DisplayNetContentActivity.class)
					.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/car_assist.html")
					.putExtra("title", "商业保险单认证"));
			break;

		}

	}

	/**
	 * Points per filled item: weibo text 2, type 1 (three files) 6, type 2 4, type 3 6, type 5 2,
	 * type 6 12, type 7 2, type 10 6, type 12 2, type 24 3, up to 45. With only the required types
	 * plus weibo filled, the total is 6+6+6+12+2 = 32. If nothing qualifies, tofen never runs and
	 * the Application keeps its previous score.
	 */
	private void savefen() {
		allf = 0;
		if (!edwb.getText().toString().trim().equals("")) {
			tofen(2);
		}
		if (sflist.size() == 3) {
			tofen(6);
		}
		if (gzlist.size() > 1) {
			tofen(4);

		}

		if (xylist.size() > 1) {
			tofen(6);

		}

		if (fclist.size() > 1) {
			tofen(2);

		}

		if (cllist.size() > 1) {
			tofen(12);

		}

		if (hylist.size() > 1) {
			tofen(2);

		}

		if (sjlist.size() > 1) {
			tofen(6);

		}

		if (jzlist.size() > 1) {
			tofen(2);

		}

		if (bxlist.size() > 1) {
			tofen(3);

		}

	}

	/**
	 * Opens the browser on every type-1 image, starting at the file whose name equals position +
	 * 1. For example, grally(1) looks for "2"; if no file matches, it starts at index 0.
	 */
	public void grally(int position) {
		Intent intent = new Intent(this, ImageBrowserActivity.class);
		imagesList.clear();
		int index = 0;
		for (int i = 0; i < sflist.size(); i++) {
			imagesList.add(new ImageBean(sflist.get(i).getFileUrl() + ""));
			if (("" + (position + 1)).equals(sflist.get(i).getFileName())) {
				index = i;
			}
		}
		intent.putExtra("images", (Serializable) imagesList);
		intent.putExtra("position", index);
		intent.putExtra("isdel", true);

		startActivityForResult(intent, 1110);
	}

	/**
	 * Sends the token from preferences under "Token", or "" if missing. On success it restores the
	 * slot's add image, hides the preview and delete icon, and reloads type 1 so sflist matches
	 * the server.
	 */
	protected void deleteData(int memberId, int fileId, final ImageView img, final ImageView ivx, final ImageView ivxk) {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", "" + memberId));
		pair.add(new BasicNameValuePair("fileId", "" + fileId));
		pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(this, "Token", "")));
		HttpRequest.create(new AsyncTask(this, "/API/1.0/commoning/delFileById.action", "加载中", pair,
				new onServiceResult() {

					@Override
					public void Success(String result) {
						if (UtilToos.status(authenData5.this, result)) {
							img.setImageResource(R.drawable.photoadd);
							img.setVisibility(View.VISIBLE);
							ivxk.setVisibility(View.GONE);
							ivx.setVisibility(View.GONE);
							sflist.clear();
							getrzdata(1);
						}

					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(authenData5.this, errorMessage);
					}
				}));
	}

	/**
	 * Maps the slot codes 111, 222 and 333 to file names 1, 2 and 3. The album choice passes that
	 * file name with auth id 1 to AlbumActivity. The camera choice passes the slot code itself to
	 * takePhoto, so the request code still identifies the slot.
	 */
	private void showdialog(final int personid) {
		final int finalFileName;
		int fileName = 0;
		if (personid == 111) {
			fileName = 1;
		} else if (personid == 222) {
			fileName = 2;
		} else if (personid == 333) {
			fileName = 3;
		}
		finalFileName = fileName;
		dialog = new Dialog(this, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.jiekuan_dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.alpha = 0.9f; // 透明度
		dialog.getWindow().setAttributes(lp);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();

		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tvbd = (TextView) dialog.findViewById(R.id.tvbd);
		TextView tvmlkj = (TextView) dialog.findViewById(R.id.tvmlkj);
		tvmlkj.setText("拍照");
		tvqx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvbd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both storage and camera permission are requested; the outcome arrives through
				// onRequestPermissionsResult, which forwards to PermissionsManager.
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData5.this,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA },
						new PermissionsResultAction() {

							@Override
							public void onGranted() {
								dialog.dismiss();
								startActivity(new Intent(authenData5.this, AlbumActivity.class).putExtra("type", 1)
										.putExtra("authId", 1).putExtra("fileName", finalFileName));
							}

							@Override
							public void onDenied(String permission) {
								Toast.makeText(authenData5.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
							}
						});
			}
		});

		tvmlkj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData5.this,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA },
						new PermissionsResultAction() {

							@Override
							public void onGranted() {
								dialog.dismiss();
								takePhoto(personid);
							}

							@Override
							public void onDenied(String permission) {
								Toast.makeText(authenData5.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
							}
						});
			}
		});
	}

	/**
	 * Writes to a new timestamped JPEG in external storage and records it in mImageFile. The
	 * argument becomes the request code: slot codes 111–333 map to 101–103, and auth ids are used
	 * unchanged. Any other value starts nothing.
	 */
	private void takePhoto(int peronid) {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		mImageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
				+ System.currentTimeMillis() + ".jpg");
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
		switch (peronid) {
		case 111:
			startActivityForResult(intent, REQUEST_CODE1);
			break;
		case 222:
			startActivityForResult(intent, REQUEST_CODE2);
			break;
		case 333:
			startActivityForResult(intent, REQUEST_CODE3);
			break;
		case 2:
			startActivityForResult(intent, 2);
			break;
		case 7:
			startActivityForResult(intent, 7);
			break;
		case 12:
			startActivityForResult(intent, 12);
			break;
		case 5:
			startActivityForResult(intent, 5);
			break;
		case 10:
			startActivityForResult(intent, 10);
			break;
		case 24:
			startActivityForResult(intent, 24);
			break;
		case 3:
			startActivityForResult(intent, 3);
			break;
		case 6:// 车辆
			startActivityForResult(intent, 6);
			break;
		default:

			break;
		}
	}

	/**
	 * Requests 101–103 upload as type 1 with file names 1–3. Requests equal to an auth id upload
	 * as that type with file name 1. The two groups use different codes, so at most one branch
	 * runs. Cancelled captures upload nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE1 && resultCode == RESULT_OK) {
			try {
				upload(mImageFile.toString(), 1, 1);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (requestCode == REQUEST_CODE2 && resultCode == RESULT_OK) {
			try {
				upload(mImageFile.toString(), 1, 2);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (requestCode == REQUEST_CODE3 && resultCode == RESULT_OK) {
			try {
				upload(mImageFile.toString(), 1, 3);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:
				try {
					upload(mImageFile.toString(), 2, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				Loger.v("进来", requestCode + "");
				try {
					upload(mImageFile.toString(), 3, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 5:
				try {
					upload(mImageFile.toString(), 5, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 6:
				try {
					upload(mImageFile.toString(), 6, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 7:
				try {
					upload(mImageFile.toString(), 7, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 10:
				try {
					Loger.v("选择认证", "sj认证");
					upload(mImageFile.toString(), 10, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 12:
				try {
					upload(mImageFile.toString(), 12, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case 24:
				try {
					Loger.v("选择认证", "bx认证");
					upload(mImageFile.toString(), 24, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			}
		}

	}

	/***********************************************
	 * oss 流程
	 **************************************** 第一部获取文件签名
	 ********************************/
	public void upload(final String url, final int authId, final int personid) throws UnsupportedEncodingException {
		// Shows the loading dialog before fetching the upload signature. The dialog is dismissed
		// on signature-step failure, on a non-200 upload, or after the save request answers.
		mprogressdialog = MyTool.createLoadingDialog(this, "");
		mprogressdialog.show();
		// 获取签名的请求参数
		// OSS获取数据
		/***********************************************
		 * 获取OSS权限
		 **************************************** 获取文件签名
		 ********************************/
		OssGetData ossGetData = new OssGetData();
		ossGetData.getOssData(authenData5.this);
		// Upload starts only once the signature callback returns, because OSSUpload needs the key,
		// policy and signature from that result.
		ossGetData.OSSGetSignData(new getSignData() {
			@Override
			public void getsignData(String result) {

				// 这边是获取到认证的签名结果
				Loger.v("认证OSS签名结果", result);
				// 成功 执行上传
				try {
					OSSUpload(result, url, authId, personid);
				} catch (Exception e) {
					e.printStackTrace();
					mprogressdialog.dismiss();
					MyTool.makeToast(authenData5.this, "上传失败");
				}
			}
		});

	}

	/******************************************** 上传文件 **********************************/
	public void OSSUpload(String Json, String url, final int authid, final int periosid) {
		// Builds the form fields for a signed POST upload. The object name is the signed key plus
		// ".png", and the same suffix is added again in baochun, so both must change together.
		Gson gson = new Gson();
		final SignJson signJson = gson.fromJson(Json, SignJson.class);
		String base64Policy = signJson.getData().getBase64Policy();
		// 传递的参数为固定模式 后缀名用.png
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", signJson.getData().getKey() + ".png"); // 这是上传到OSS的文件名
		params.put("policy", base64Policy); // 签名策略
		params.put("signature", signJson.getData().getBase64Signature());
		params.put("success_action_status", "200"); // 上传成功时服务器响应的http code
		params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
		params.put("fileName", "111.png");
		params.put("type", "image/png");
		Loger.v("上传的文件类型:", url);
		// The upload uses the file path returned by ComPressFile.getImageFilePath, not the
		// original photo. Both files are deleted afterwards.
		final String reallurl = ComPressFile.getImageFilePath(url);
		OSSUploadUtil uploadUtil = new OSSUploadUtil(reallurl, signJson.getData().getUrlForPost(), params);
		new Thread(uploadUtil).start();
		// 返回状态码 200 成功 其他失败
		uploadUtil.OSSUploadResult(new getResultStr() {

			@Override
			public void StatusResutlt(int i) {
				Loger.v("认证OSS回调结果:", i + "");
				// Only HTTP 200 counts as success, matching success_action_status; then the server
				// record is saved and the uploaded file removed. The captured original is deleted
				// in either case.
				if (i == 200) {
					baochun(signJson.getData().getKey(), authid, periosid);
					File file = new File(reallurl);
					file.delete();
				} else {
					mprogressdialog.dismiss();
				}
				// 删除拍摄的原图
				new File(url).delete();

			}
		});

	}

	/*************** 保存认证文件 *******************/
	private void baochun(String bcurl, int authId, int personid) {
		// Registers the uploaded object with the server and records authId so the save callback
		// reloads that type. The signed fields are memberId, authId, fileUrl, fileName and loanId;
		// the token is sent alongside.
		mAutherid = authId;
		Map<String, String> map = new HashMap<String, String>();
		String fileUrl = bcurl + ".png";
		map.put("memberId", "" + memberId);
		map.put("authId", "" + authId);
		map.put("fileUrl", fileUrl);
		map.put("fileName", "" + personid);
		map.put("loanId", "" + app.getLoanId());
		String md5 = MyTool.sort(map);
		String sign = CheckUserByMD5.getMD5(md5
				+ "&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = "" + app.getToken();
		NetController.saveFileUpload(this, tokenId, "" + memberId, "" + authId, fileUrl, "" + personid,
				"" + app.getLoanId(), sign, saveServiceResult);

	}

	/**
	 * The loading dialog is dismissed whether or not UtilToos.status accepts the response; the
	 * list is reloaded only when it does.
	 */
	private onServiceResult saveServiceResult = new onServiceResult() {

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData5.this, errorMessage);
			mprogressdialog.dismiss();

		}

		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData5.this, result)) {
				getrzdata(mAutherid);
			}
			mprogressdialog.dismiss();
		}
	};

	/***************************************** 未完成认证提示弹窗 ****************************************************/

	private void creatdilog(int type) {
		// Type 1 asks whether to leave with unfinished items, and type 2 says submission is
		// blocked. Cancel keeps the user here. Confirm submits a score of 0 with isVisible
		// cleared, and authServiceResult then finishes the screen.
		dialog = new Dialog(this, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);

		TextView tv_title = (TextView) dialog.findViewById(R.id.tv1);

		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);

		tvkaihu.setText("确定");
		if (type == 1) {
			tv_title.setText("您还有未完成的认证是否退出");
		} else if (type == 2) {
			tv_title.setText("您还有未完成的认证不能提交，是否离开");
		}

		dialog.show();

		tvqx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 停留在当前页
				dialog.dismiss();

			}
		});

		tvkaihu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				app.setRzfs(app.getRzfs());
				isVisible = false;
				saveLoanNums(0);
			}
		});

	}

	/**
	 * Submits the score for the current loan with type "1", signed over loanId, type and score.
	 */
	private void saveLoanNums(int rzzf) {
		String loanId = "" + app.getLoanId();
		String type = "1";
		String score = "" + rzzf;
		Map<String, String> map = new HashMap<String, String>();
		map.put("loanId", loanId);
		map.put("type", type);
		map.put("score", score);
		String md5 = MyTool.sort(map);
		String sign = CheckUserByMD5.getMD5(md5
				+ "&key=SIGN_KEY_PLACEHOLDER");
		String token = app.getToken();
		Loger.v("分数保存1", "数据" + map.toString());

		NetController.saveLoanNums(this, token, loanId, type, score, sign, authServiceResult);
	}

	/**
	 * After an accepted response it records completion in the Application (true on a normal
	 * submit, false after confirming an exit) and closes the screen. A failed response shows a
	 * toast and keeps the screen open.
	 */
	private onServiceResult authServiceResult = new onServiceResult() {

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData5.this, errorMessage);
		}

		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData5.this, result)) {
				Loger.v("分数保存1", "成功");
				if (isVisible) {
					app.setStatus3(true);
				} else {
					app.setStatus3(false);
				}

				finish();
			}
		}
	};

	/****************************** 保存微博 ************************************/
	private void saveWeibo(String weiboCode) {
		// Signed over memberId and the trimmed weibo text; the response only goes through the
		// status check.
		Map<String, String> map = new HashMap<String, String>();
		map.put("memberId", "" + memberId); // 会员id
		map.put("weiboCode", "" + weiboCode); // 微博号
		Loger.v("weiboshuju", "" + map.toString());
		String md5 = MyTool.sort(map);
		String sign = CheckUserByMD5.getMD5(md5
				+ "&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = "" + app.getToken();
		NetController.saveWeibo(this, tokenId, "" + memberId, weiboCode, sign, saveWeiboServiceResult);
	}

	private onServiceResult saveWeiboServiceResult = new onServiceResult() {

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData5.this, errorMessage);
		}

		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData5.this, result)) {
			}
		}
	};

	/****************************** 获取微博 ************************************/
	private void getweibo() {
		// Loads the saved weibo text into edwb. Signed over memberId only.
		Map<String, String> map = new HashMap<String, String>();
		map.put("memberId", "" + memberId); // 会员id
		String md5 = MyTool.sort(map);
		String sign = CheckUserByMD5.getMD5(md5
				+ "&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = "" + app.getToken();
		NetController.getWeibo(this, tokenId, "" + memberId, sign, weiboServiceResult);
	}

	private onServiceResult weiboServiceResult = new onServiceResult() {

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData5.this, errorMessage);
		}

		@Override
		public void Success(String result) {
			// Fills the field from the response's "data" string. A missing field is logged and the
			// field is left as it was.
			if (UtilToos.status(authenData5.this, result)) {
				try {
					String wb = new JSONObject(result).getString("data");
					edwb.setText("" + wb);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Keeps the camera output path across recreation. onCreate reads it back only when the key is
	 * present.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mImageFile != null) {
			outState.putString("mImageFile", mImageFile.getAbsolutePath());
		}
	}

	/**
	 * Analytics sessions are paired with onPause.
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

	/**
	 * Forwarding the result lets the PermissionsResultAction callbacks set up in showdialog run.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}
}
