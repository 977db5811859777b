/*
 * Shows a loan certification screen where the user attaches photos for ten authentication
 * categories, each named by an integer authId and held in its own list of fujianshuliang_bean.
 * getrzdata asks the server for one category's files, and client rebuilds that list and refreshes
 * the grids or, for authId 1, three fixed image slots. A new photo goes from the camera to
 * onActivityResult, then upload fetches an OSS signature, OSSUpload posts the file on a worker
 * thread, baochun registers its URL with the server, and that category is reloaded. On finish,
 * savefen recomputes a score from which lists hold files. The real score is posted only when
 * authId 1 has three files and authIds 3, 4, 10 and 18 each have one; otherwise a dialog lets the
 * user leave by posting a score of 0.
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
 * Registers itself as the click listener for the title bar, example links, ID slots and expand
 * row, so every tap goes through the single onClick switch below.
 */
public class authenData4 extends Activity implements View.OnClickListener {
	private TextView tvtitle;// 标题
	private TextView tvr, tvbt;
	private ImageView ivl;
	private TextView tvslsf, tvslxy, tvslsj, tvslsr, tvsljy, tvslfc, tvslcl, tvslhy, tvsljz, tvslwd;
	private LinearLayout lgd, lzk;
	private EditText edwb;
	private MyGridView gvxy, gvsr, gvsj, gvjy, gvfc, gvcl, gvhy, gvjz, gvwd;
	private ImageView img1, img2, img3;
	private ImageView img1k, img2k, img3k;
	private ImageView ivx1, ivx2, ivx3;
	private Imageadaptersf xyad, sjad, srad, jyad, fcad, clad, hyad, jzad, wdad;
	/**
	 * Files for authId 1. Unlike the other nine lists, client appends no trailing empty bean to
	 * it, so a size of 3 means three files came back from the server.
	 */
	private List<fujianshuliang_bean> sflist = new ArrayList<fujianshuliang_bean>();
	/**
	 * This list and the eight below it each get one trailing bean with an empty fileName after
	 * client loads them. A size above 1 therefore means the server returned at least one file for
	 * that category.
	 */
	private List<fujianshuliang_bean> xylist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> sjlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> srlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> jylist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> fclist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> cllist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> hylist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> jzlist = new ArrayList<fujianshuliang_bean>();
	private List<fujianshuliang_bean> wdlist = new ArrayList<fujianshuliang_bean>();
	private Dialog dialog, mprogressdialog;
	private Appcontext app;
	private int cont = 0;

	private ProgressDialog progressDialog;

	private String mPicturePath;
	/**
	 * Path the camera writes the next photo to. It is set in takePhoto, saved in
	 * onSaveInstanceState and restored in onCreate, so onActivityResult can still find the photo
	 * if the activity was recreated while the camera was open.
	 */
	private File mImageFile;
	private final static int REQUEST_CODE_PICK_PICTURE = 1048577;
	private int memberId = -1;
	private static final int REQUEST_CODE1 = 101;
	private static final int REQUEST_CODE2 = 102;
	private static final int REQUEST_CODE3 = 103;
	List<ImageBean> imagesList = new ArrayList<ImageBean>();

	private int allf;// 在本地获取当前分数

	/**
	 * authId of the last file registered by baochun; saveServiceResult reloads this category once
	 * the server confirms the save.
	 */
	private int mAutherid = 1;
	/**
	 * Category that onRestart reloads. It starts at 1 and each adapter's getAuthId callback
	 * overwrites it.
	 */
	private int mSelectAutherId = 1;
	/**
	 * Passed to app.setStatus3 when the score post succeeds. It becomes false only after the user
	 * confirms leaving in creatdilog, which posts a score of 0.
	 */
	private boolean isVisible = true;
	/**
	 * Restores the pending photo path before anything else, so a camera result that arrives after
	 * the activity was recreated still has a file to upload. memberId stays -1 unless a user is
	 * logged in, and that value goes into every signed request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getString("mImageFile") != null) {
			mImageFile = new File(savedInstanceState.getString("mImageFile"));
		}
		setContentView(R.layout.loan_renzheng4);
		app = (Appcontext) getApplication();
		if (UtilToos.isLogin(this)) {
			memberId = app.getMember().getId();
		}
		// edwb is bound before getweibo runs because weiboServiceResult writes the fetched text
		// into it.
		edwb = (EditText) findViewById(R.id.edwb);
		getweibo();
		initview();

		MobclickAgent.onEvent(this, "TurnRight_Borrow_Certification", "TurnRight_Borrow_Certification");
	}

	/**
	 * Binds views, builds one Imageadaptersf per gallery category with its authId and the shared
	 * handler, clears all ten lists and requests every category from the server. onClick calls it
	 * again when the extra section is expanded, which rebuilds the adapters and reloads
	 * everything.
	 */
	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("认证资料");
		tvtitle.setFocusable(true);
		tvtitle.setFocusableInTouchMode(true);

		tvslsf = (TextView) findViewById(R.id.tvslsf);
		tvslxy = (TextView) findViewById(R.id.tvslxy);
		tvslsj = (TextView) findViewById(R.id.tvslsj);
		tvslsr = (TextView) findViewById(R.id.tvslsr);
		tvsljy = (TextView) findViewById(R.id.tvsljy);
		tvslfc = (TextView) findViewById(R.id.tvslfc);
		tvslcl = (TextView) findViewById(R.id.tvslcl);
		tvslhy = (TextView) findViewById(R.id.tvslhy);
		tvsljz = (TextView) findViewById(R.id.tvsljz);
		tvslwd = (TextView) findViewById(R.id.tvslwd);
		tvbt = (TextView) findViewById(R.id.tvbt);

		tvslsf.setOnClickListener(this);
		tvslxy.setOnClickListener(this);
		tvslsj.setOnClickListener(this);
		tvslsr.setOnClickListener(this);
		tvsljy.setOnClickListener(this);
		tvslfc.setOnClickListener(this);
		tvslcl.setOnClickListener(this);
		tvslhy.setOnClickListener(this);
		tvsljz.setOnClickListener(this);
		tvslwd.setOnClickListener(this);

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
		gvsr = (MyGridView) findViewById(R.id.gvsr);
		gvjy = (MyGridView) findViewById(R.id.gvjy);
		gvfc = (MyGridView) findViewById(R.id.gvfc);
		gvcl = (MyGridView) findViewById(R.id.gvcl);
		gvhy = (MyGridView) findViewById(R.id.gvhy);
		gvjz = (MyGridView) findViewById(R.id.gvjz);
		gvwd = (MyGridView) findViewById(R.id.gvwd);

		// The third argument is the category's authId. The same numbers are passed to takePhoto in
		// the matching callbacks below, and getrzdata uses them to pick the list.
		xyad = new Imageadaptersf(this, xylist, 3, handler);
		sjad = new Imageadaptersf(this, sjlist, 10, handler);
		srad = new Imageadaptersf(this, srlist, 4, handler);
		jyad = new Imageadaptersf(this, jylist, 18, handler);
		fcad = new Imageadaptersf(this, fclist, 5, handler);
		clad = new Imageadaptersf(this, cllist, 6, handler);
		hyad = new Imageadaptersf(this, hylist, 7, handler);
		jzad = new Imageadaptersf(this, jzlist, 12, handler);
		wdad = new Imageadaptersf(this, wdlist, 25, handler);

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
		gvsr.setAdapter(srad);
		gvjy.setAdapter(jyad);
		gvfc.setAdapter(fcad);
		gvcl.setAdapter(clad);
		gvhy.setAdapter(hyad);
		gvjz.setAdapter(jzad);
		gvwd.setAdapter(wdad);
		// Each adapter callback starts the camera with its own authId as the request code, so
		// onActivityResult knows which category the photo belongs to. getAuthId records which
		// category onRestart should reload.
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
		jyad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				takePhoto(18);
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

		wdad.oncallbackclick(new Imageadaptersf.gettakephotoclick() {
			@Override
			public void ontakephoto() {
				Loger.v("------------>", "拍照");
				takePhoto(25);
			}

			@Override
			public void getAuthId(int authId) {
				mSelectAutherId = authId;
			}
		});
		// Lists are emptied before the requests go out, so a re-run from the expand toggle does
		// not briefly show stale entries.
		fclist.clear();
		cllist.clear();
		hylist.clear();
		jzlist.clear();
		wdlist.clear();
		sflist.clear();
		xylist.clear();
		sjlist.clear();
		srlist.clear();
		jylist.clear();

		// Ten independent requests with no ordering between them; each response updates only its
		// own list in client.
		getrzdata(1);// 身份认证
		getrzdata(18);
		getrzdata(3);
		getrzdata(4);
		getrzdata(10);
		getrzdata(5);
		getrzdata(6);
		getrzdata(7);
		getrzdata(12);
		getrzdata(25);
	}

	/**
	 * Coming back from another activity, such as the album picker, reloads just the category in
	 * mSelectAutherId instead of all ten.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		cont = 0;
		getrzdata(mSelectAutherId);
	}

	/**
	 * Messages are read as authIds: msg.what picks the category to fetch again. The same handler
	 * is given to every adapter.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			getrzdata(msg.what);
		}
	};

	/**
	 * Fetches the files stored for one authId and hands the JSON to client. The sign is an MD5
	 * over the sorted memberId and authId pairs plus a fixed key suffix; tokenId is sent but is
	 * not part of the signed string.
	 */
	private void getrzdata(final int authId) {
		System.gc();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", memberId + "");
		map.put("authId", authId + "");
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", memberId + ""));
		pair.add(new BasicNameValuePair("tokenId", tokenId + ""));
		pair.add(new BasicNameValuePair("authId", authId + ""));
		pair.add(new BasicNameValuePair("sign", sign + ""));

		HttpRequest.create(new AsyncTask(authenData4.this, "/API/1.0/commoning/getFileByAuthId.action", pair,
				new HttpRequest.onServiceResult() {

					@Override
					public void Success(String result) {
						// UtilToos.status decides whether the response counts as success. Only
						// then is it parsed; parse errors are printed and the lists keep their old
						// contents.
						if (UtilToos.status(authenData4.this, result)) {
							try {
								client(result, authId);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(authenData4.this, errorMessage);
					}
				}));
	}

	/**
	 * Rebuilds the list for authId from the response's data array, then re-attaches and notifies
	 * all nine gallery adapters, not only the one that changed. Any exception, including a missing
	 * data key, is caught here and leaves the screen as it was.
	 */
	private void client(String result, int authId) {
		try {

			JSONObject obj = new JSONObject(result);
			JSONArray arr1 = obj.getJSONArray("data");

			switch (authId) {
			case 1:

				// For authId 1 the fileName of each entry is the slot number. An entry with
				// fileName "2", for example, loads its URL into img2k, shows ivx2 and hides the
				// add button img2. Names other than 1 to 3 are ignored, and a non-numeric name
				// throws out to the outer catch.
				sflist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					sflist.add(bean);
				}
				for (int i = 0; i < sflist.size(); i++) {
					switch (Integer.valueOf(sflist.get(i).getFileName())) {
					case 1:
						MyTool.setImage(authenData4.this, sflist.get(i).getFileUrl(), img1k,
								R.drawable.friends_sends_pictures_no, 0);
						ivx1.setVisibility(View.VISIBLE);
						img1k.setVisibility(View.VISIBLE);
						img1.setVisibility(View.GONE);
						break;
					case 2:
						MyTool.setImage(authenData4.this, sflist.get(i).getFileUrl(), img2k,
								R.drawable.friends_sends_pictures_no, 0);
						ivx2.setVisibility(View.VISIBLE);
						img2k.setVisibility(View.VISIBLE);
						img2.setVisibility(View.GONE);
						break;
					case 3:
						MyTool.setImage(authenData4.this, sflist.get(i).getFileUrl(), img3k,
								R.drawable.friends_sends_pictures_no, 0);
						ivx3.setVisibility(View.VISIBLE);
						img3k.setVisibility(View.VISIBLE);
						img3.setVisibility(View.GONE);
						break;
					default:
						break;
					}
				}

				break;
			case 3:
				xylist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					xylist.add(bean);
				}

				// This trailing bean with an empty fileName is what makes size() > 1 the test for
				// at least one uploaded file in savefen, onBackPressed and onClick. With no server
				// files the list holds just this bean, so its size is 1.
				fujianshuliang_bean bb2 = new fujianshuliang_bean();
				bb2.setFileName("");
				xylist.add(bb2);
				break;
			case 4:
				srlist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					srlist.add(bean);
				}
				fujianshuliang_bean bb3 = new fujianshuliang_bean();
				bb3.setFileName("");
				srlist.add(bb3);
				break;
			case 5:
				fclist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					fclist.add(bean);
				}
				fujianshuliang_bean bb5 = new fujianshuliang_bean();
				bb5.setFileName("");
				fclist.add(bb5);
				break;
			case 6:
				cllist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					cllist.add(bean);
				}
				fujianshuliang_bean bb6 = new fujianshuliang_bean();
				bb6.setFileName("");
				cllist.add(bb6);
				break;
			case 7:
				hylist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					hylist.add(bean);
				}
				fujianshuliang_bean bb7 = new fujianshuliang_bean();
				bb7.setFileName("");
				hylist.add(bb7);
				break;
			case 10:
				sjlist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					sjlist.add(bean);
				}
				fujianshuliang_bean bb10 = new fujianshuliang_bean();
				bb10.setFileName("");
				sjlist.add(bb10);
				break;
			case 12:
				jzlist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					jzlist.add(bean);
				}
				fujianshuliang_bean bb12 = new fujianshuliang_bean();
				bb12.setFileName("");
				jzlist.add(bb12);
				break;
			case 18:
				jylist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					jylist.add(bean);
				}
				fujianshuliang_bean bb1 = new fujianshuliang_bean();
				bb1.setFileName("");
				jylist.add(bb1);
				break;
			case 25:
				wdlist.clear();
				for (int i = 0; i < arr1.length(); i++) {
					Gson gson = new Gson();
					fujianshuliang_bean bean = gson.fromJson(arr1.getString(i), fujianshuliang_bean.class);
					wdlist.add(bean);
				}
				fujianshuliang_bean bb25 = new fujianshuliang_bean();
				bb25.setFileName("");
				wdlist.add(bb25);
				break;
			default:
				break;
			}

			// Adapters are set again before notifyDataSetChanged, so every grid rebinds to the
			// updated lists.
			gvxy.setAdapter(xyad);
			gvsj.setAdapter(sjad);
			gvsr.setAdapter(srad);
			gvjy.setAdapter(jyad);
			gvfc.setAdapter(fcad);
			gvcl.setAdapter(clad);
			gvhy.setAdapter(hyad);
			gvjz.setAdapter(jzad);
			gvwd.setAdapter(wdad);

			xyad.notifyDataSetChanged();
			sjad.notifyDataSetChanged();
			srad.notifyDataSetChanged();
			jyad.notifyDataSetChanged();
			fcad.notifyDataSetChanged();

			clad.notifyDataSetChanged();
			hyad.notifyDataSetChanged();
			jzad.notifyDataSetChanged();
			wdad.notifyDataSetChanged();

		} catch (Exception e) {

		}

	}

	// =====================================================华丽的分割线：提交数据==================================

	// 调用分数加成接口
	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {

		// Runs after the score post. If the server accepts it, the app's status flag is set from
		// isVisible and the activity finishes; on failure only a toast is shown and the screen
		// stays open.
		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData4.this, result)) {
				Loger.v("分数保存1", "成功");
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
			MyTool.makeToast(authenData4.this, errorMessage);
		}
	};

	/**
	 * Adds a category's points to the running total in allf and stores the new total on the
	 * application object each time. savefen must reset allf first, or totals would pile up across
	 * taps.
	 */
	protected void tofen(int singlef) {
		allf += singlef;
		app.setRzfs(allf);
	}

	/**
	 * Uses the same completeness test as the title-bar back icon but skips savefen, so the stored
	 * score is not recomputed here.
	 */
	@Override
	public void onBackPressed() {
		if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && srlist.size() > 1 && jylist.size() > 1) {
			finish();
		} else {
			creatdilog(1);
		}
	}

	/**
	 * Routes every registered click. Example links open DisplayNetContentActivity with a page URL
	 * and title; the img/imgk/ivx triples handle add, view and delete for the three ID slots; ivl
	 * and tv_right run the finish flow.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvslsf:
			Intent intentsf = new Intent(this, DisplayNetContentActivity.class);
			intentsf.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/ID.html");// 身份证认证
			intentsf.putExtra("title", "身份认证示例");
			startActivity(intentsf);
			break;
		// Codes 111, 222 and 333 stand for slots 1 to 3. showdialog turns them into a fileName,
		// and takePhoto turns them into REQUEST_CODE1 to REQUEST_CODE3.
		case R.id.img1:
			showdialog(111);
			break;
		// grally takes a zero-based slot, so img1k passes 0 and grally looks for fileName "1".
		case R.id.img1k:
			grally(0);
			break;
		// Finds the authId 1 entry whose fileName is "1" and deletes it by its server id. If
		// several entries share that name, each one gets its own delete request.
		case R.id.ivx1:
			if (sflist.size() > 0) {
				for (int i = 0; i < sflist.size(); i++) {
					if (sflist.get(i).getFileName().equals("1")) {
						int fileId = sflist.get(i).getId();// 根据哪个删除图片
						int memberId = app.getMember().getId();
						deleteData(memberId, fileId, img1, ivx1, img1k);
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
						int fileId = sflist.get(i).getId();// 根据哪个删除图片
						int memberId = app.getMember().getId();
						deleteData(memberId, fileId, img2, ivx2, img2k);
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
						int fileId = sflist.get(i).getId();// 根据哪个删除图片
						int memberId = app.getMember().getId();
						deleteData(memberId, fileId, img3, ivx3, img3k);
					}
				}

			}
			break;
		case R.id.tvslxy:
			Intent intentxy = new Intent(this, DisplayNetContentActivity.class);
			intentxy.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/credit_web.html");// 信用认证
			intentxy.putExtra("title", "信用认证示例");

			startActivity(intentxy);
			break;
		case R.id.tvslsj:
			Intent intentsj = new Intent(this, DisplayNetContentActivity.class);
			intentsj.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/phone.html");// 手机
			intentsj.putExtra("title", "手机认证示例");

			startActivity(intentsj);
			break;
		case R.id.tvslsr:
			Intent intentsr = new Intent(this, DisplayNetContentActivity.class);
			intentsr.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/income.html");// 收入
			intentsr.putExtra("title", "收入认证示例");

			startActivity(intentsr);
			break;
		case R.id.tvslfc:
			Intent intentfc = new Intent(this, DisplayNetContentActivity.class);
			intentfc.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/house.html");// 房产
			intentfc.putExtra("title", "房产认证示例");

			startActivity(intentfc);
			break;
		case R.id.tvslcl:
			Intent intentcl = new Intent(this, DisplayNetContentActivity.class);
			intentcl.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/car_assist.html");// 车辆
			intentcl.putExtra("title", "车辆认证示例");

			startActivity(intentcl);
			break;
		case R.id.tvslhy:
			Intent intenthy = new Intent(this, DisplayNetContentActivity.class);
			intenthy.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/marrage.html");// 婚姻
			intenthy.putExtra("title", "婚姻认证示例");

			startActivity(intenthy);
			break;
		case R.id.tvsljz:
			Intent intentjz = new Intent(this, DisplayNetContentActivity.class);
			intentjz.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/live_girl.html");// 居住
			intentjz.putExtra("title", "居住认证示例");

			startActivity(intentjz);
			break;
		case R.id.ivl:
			// savefen runs before the check so the score stored on app matches the current lists,
			// whether the activity then finishes or shows the dialog.
			savefen();
			if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && srlist.size() > 1
					&& jylist.size() > 1) {
				finish();
			} else {
				creatdilog(1);
			}
			break;
		case R.id.tv_right:
			savefen();
			if (sflist.size() == 3 && xylist.size() > 1 && sjlist.size() > 1 && srlist.size() > 1
					&& jylist.size() > 1) {
				// The score just computed by savefen is read back from app. authServiceResult
				// finishes the activity when the server accepts it.
				saveLoanNums(app.getRzfs() + "");
				// 保存微信或者微博
				if (!edwb.getText().toString().trim().equals("")) {
					// The Weibo/WeChat text is saved only when it is not blank, and its request
					// runs alongside the score post with no order between them.
					saveWeibo(edwb.getText().toString().trim());
				}
			} else {
				// Dialog type 2 tells the user the data cannot be submitted yet. Confirming it
				// still posts a score of 0 and leaves.
				creatdilog(2);
			}
			break;
		case R.id.lzk:
			if (lgd.getVisibility() == View.VISIBLE) {
				lgd.setVisibility(View.GONE);
				tvbt.setText("展开更多认证");
			} else {
				lgd.setVisibility(View.VISIBLE);
				tvbt.setText("收起更多认证");
				// Expanding calls initview again, which rebuilds all adapters and reloads all ten
				// categories.
				initview();
			}
			break;
		case R.id.tvsljy:
			Intent intentjy = new Intent(this, DisplayNetContentActivity.class);
			intentjy.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/manage_bgirl.html");// 经营
			intentjy.putExtra("title", "经营认证示例");

			startActivity(intentjy);
			break;
		case R.id.tvslwd:
			Intent intentwd = new Intent(this, DisplayNetContentActivity.class);
			intentwd.putExtra("uri", UrlHeadeStr.getUrl() + "/web/vendorLoanExample/onlineStoreOther.html");// 网店其他
			intentwd.putExtra("title", "网店其他资料认证示例");

			startActivity(intentwd);
			break;
		}
	}

	/**
	 * Recomputes the total from zero on each call. Points per filled category: text 2, authId 1
	 * with three files 6, authId 18 9, authIds 3, 4 and 10 6 each, 7 gives 2, 25 gives 5, and 5, 6
	 * and 12 give 1 each. The maximum is 45. The five required categories plus the text give
	 * 6+9+6+6+6+2 = 35.
	 */
	private void savefen() {
		allf = 0;
		// 保存微信或者微博分数
		if (!edwb.getText().toString().trim().equals("")) {
			tofen(2);
		}
		if (sflist.size() == 3) {
			tofen(6);
		}
		if (jylist.size() > 1) {
			tofen(9);
		}
		if (xylist.size() > 1) {
			tofen(6);
		}
		if (srlist.size() > 1) {
			tofen(6);
		}
		if (fclist.size() > 1) {
			tofen(1);
		}
		if (cllist.size() > 1) {
			tofen(1);
		}
		if (hylist.size() > 1) {
			tofen(2);
		}
		if (sjlist.size() > 1) {
			tofen(6);
		}
		if (jzlist.size() > 1) {
			tofen(1);
		}
		if (wdlist.size() > 1) {
			tofen(5);
		}

	}

	// 图片查看
	public void grally(int position) {
		// Opens the image browser on every authId 1 photo, starting at the one whose fileName is
		// position + 1. With sflist names ["2","1","3"], grally(0) looks for "1" and starts at
		// index 1. If no name matches, it starts at index 0.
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
	 * Deletes one file on the server. On success it resets the slot's three views to the empty
	 * state, clears sflist and reloads authId 1 so the list and size checks match the server
	 * again.
	 */
	protected void deleteData(int memberId, int fileId, final ImageView img, final ImageView ivx, final ImageView ivxk) {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", memberId + ""));
		pair.add(new BasicNameValuePair("fileId", fileId + ""));
		// This call reads the token from SPUtils under "Token", while the other requests in this
		// activity use app.getToken().
		pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(this, "Token", "")));
		HttpRequest.create(new AsyncTask(authenData4.this, "/API/1.0/commoning/delFileById.action", "加载中", pair,
				new HttpRequest.onServiceResult() {

					@Override
					public void Success(String result) {
						if (UtilToos.status(authenData4.this, result)) {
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
						MyTool.makeToast(authenData4.this, errorMessage);
					}
				}));

	}

	/**
	 * Bottom sheet for an ID slot with two choices: take a photo, or open AlbumActivity. Both
	 * first ask for storage and camera permissions. personid 111, 222 or 333 becomes fileName 1, 2
	 * or 3, and any other value becomes 0.
	 */
	private void showdialog(final int personid) {
		final int finalFileName;
		if (personid == 111) {
			finalFileName = 1;

		} else if (personid == 222) {
			finalFileName = 2;

		} else if (personid == 333) {
			finalFileName = 3;

		} else {
			finalFileName = 0;
		}
		dialog = new Dialog(authenData4.this, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.jiekuan_dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.alpha = 0.9f;
		dialog.getWindow().setAttributes(lp);

		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();
		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tvbd = (TextView) dialog.findViewById(R.id.tvbd);
		TextView tvmlkj = (TextView) dialog.findViewById(R.id.tvmlkj);
		tvmlkj.setText("拍照");

		tvqx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		tvbd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The album path uses startActivity, not startActivityForResult, so its outcome
				// does not reach onActivityResult. The list is refreshed through onRestart
				// instead.
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData4.this, new String[] {
						Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA },
						new PermissionsResultAction() {
							@Override
							public void onGranted() {
								dialog.dismiss();
								startActivity(new Intent(authenData4.this, AlbumActivity.class).putExtra("type", 1)
										.putExtra("authId", 1).putExtra("fileName", finalFileName));
							}

							@Override
							public void onDenied(String permission) {
								Toast.makeText(authenData4.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
							}
						});

			}
		});

		tvmlkj.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(authenData4.this, new String[] {
						Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA },
						new PermissionsResultAction() {
							@Override
							public void onGranted() {
								dialog.dismiss();
								// personid is passed through unchanged, so takePhoto maps 111 to
								// 333 onto REQUEST_CODE1 to REQUEST_CODE3.
								takePhoto(personid);
							}

							@Override
							public void onDenied(String permission) {
								Toast.makeText(authenData4.this, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
							}
						});

			}
		});

	}

	// 启动拍照界面，并传入文件名
	private void takePhoto(int peronid) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A new timestamped file in external storage root is picked for each capture, and the
		// camera writes there through EXTRA_OUTPUT. onActivityResult uploads whatever is at
		// mImageFile, so only the latest capture can be uploaded.
		mImageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
				+ System.currentTimeMillis() + ".jpg");
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
		// ID slots map to request codes 101 to 103. Category authIds are used as their own request
		// codes. Any other value starts no activity, though mImageFile has already been replaced.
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

		case 3:
			startActivityForResult(intent, 3);
			break;
		case 4:
			startActivityForResult(intent, 4);
			break;
		case 5:
			startActivityForResult(intent, 5);
			break;
		case 6:
			startActivityForResult(intent, 6);
			break;
		case 7:
			startActivityForResult(intent, 7);
			break;
		case 10:
			startActivityForResult(intent, 10);
			break;
		case 12:
			startActivityForResult(intent, 12);
			break;
		case 18:
			startActivityForResult(intent, 18);
			break;
		case 19:
			startActivityForResult(intent, 19);
			break;
		case 25:
			startActivityForResult(intent, 25);
			break;
		default:
			break;
		}
	}

	/**
	 * Only RESULT_OK triggers an upload. Request codes 101 to 103 upload as authId 1 with fileName
	 * 1 to 3. Other codes are read as an authId and uploaded with fileName 1. Code 19 does
	 * nothing, and codes not listed, such as 1110 from grally, fall through.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 拍照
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
				}break;
			case 3:
				Loger.v("进来", requestCode + "");
				try {
					upload(mImageFile.toString(), 3, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;
			case 4:
				try {
					upload(mImageFile.toString(), 4, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;

			case 10:
				try {
					upload(mImageFile.toString(), 10, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;

			case 5:
				try {
					upload(mImageFile.toString(), 5, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;

			case 6:
				try {
					upload(mImageFile.toString(), 6, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;
			case 7:
				try {
					upload(mImageFile.toString(), 7, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;

			case 12:
				try {
					upload(mImageFile.toString(), 12, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;

			case 18:
				try {
					upload(mImageFile.toString(), 18, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;
			case 19:
				break;
			case 20:
				try {
					upload(mImageFile.toString(), 20, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;
			case 25:
				try {
					upload(mImageFile.toString(), 25, 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}break;
			}

		}
	}

	/**
	 * Shows a loading dialog and asks OssGetData for an upload signature. The actual upload starts
	 * in the callback, and an exception there closes the dialog. The dialog otherwise stays open
	 * until OSSUpload fails or saveServiceResult runs.
	 */
	public void upload(String url, final int authId, final int personid) throws UnsupportedEncodingException {
		mprogressdialog = MyTool.createLoadingDialog(authenData4.this, "");
		mprogressdialog.show();
		OssGetData ossGetData = new OssGetData();
		ossGetData.getOssData(authenData4.this);
		ossGetData.OSSGetSignData(new OssGetData.getSignData() {
			@Override
			public void getsignData(String result) {

				Loger.v("认证OSS签名结果", result);
				try {
					OSSUpload(result, url, authId, personid);
				} catch (Exception e) {
					e.printStackTrace();
					mprogressdialog.dismiss();
				}

			}
		});

	}

	/**
	 * Builds the form fields for a POST to object storage from the signature response, compresses
	 * the photo, and uploads it on a new thread. A status of 200 goes on to baochun; any other
	 * status just closes the dialog.
	 */
	public void OSSUpload(String Json, String url, int authid, int periosid) {
		Gson gson = new Gson();
		final SignJson signJson = gson.fromJson(Json, SignJson.class);
		String base64Policy = signJson.getData().getBase64Policy();
		Map<String, String> params = new HashMap<String, String>();
		// The object key gets ".png" added here, and baochun adds the same suffix when it builds
		// fileUrl, so the saved URL names the uploaded object.
		params.put("key", signJson.getData().getKey() + ".png");
		params.put("policy", base64Policy);
		params.put("signature", signJson.getData().getBase64Signature());
		params.put("success_action_status", "200");
		params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
		params.put("fileName", "111.png");
		params.put("type", "image/png");

		// ComPressFile returns the path of a compressed copy; the original path url is kept so
		// both files can be deleted later.
		String reallurl = ComPressFile.getImageFilePath(url);
		OSSUploadUtil uploadUtil = new OSSUploadUtil(reallurl, signJson.getData().getUrlForPost(), params);
		new Thread(uploadUtil).start();
		uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
			@Override
			public void StatusResutlt(int i) {

				Loger.v("认证OSS回调结果:", i + "");
				// The compressed copy is deleted only after a successful upload. The original
				// camera photo is deleted in both cases.
				if (i == 200) {
					baochun(signJson.getData().getKey(), authid, periosid);
					new File(reallurl).delete();
				} else {
					mprogressdialog.dismiss();
				}
				// 删除拍摄的原图
				new File(url).delete();

			}
		});
	}

	/**
	 * Registers an uploaded file with the server under its authId, slot number (personid) and the
	 * current loanId. mAutherid is stored first so saveServiceResult knows which category to
	 * reload. The sign covers all five fields.
	 */
	private void baochun(String bcurl, int authId, int personid) {
		mAutherid = authId;
		HashMap<String, String> map = new HashMap<String, String>();
		String fileUrl = bcurl + ".png";
		map.put("memberId", memberId + "");
		map.put("authId", authId + "");
		map.put("fileUrl", fileUrl + "");
		map.put("fileName", personid + "");
		map.put("loanId", app.getLoanId() + "");

		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");

		String tokenId = app.getToken() + "";
		NetController.saveFileUpload(this, tokenId, memberId + "", authId + "", fileUrl + "", personid + "",
				app.getLoanId() + "", sign, saveServiceResult);

	}

	/**
	 * Closes the upload dialog on any outcome. After a successful save it fetches the affected
	 * category, so the new photo shows up in its grid or slot.
	 */
	private HttpRequest.onServiceResult saveServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void Success(String result) {
			mprogressdialog.dismiss();
			if (UtilToos.status(authenData4.this, result)) {

				getrzdata(mAutherid);

			}
		}

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData4.this, errorMessage);
			mprogressdialog.dismiss();
		}
	};

	/**
	 * Dialog shown when required categories are missing; id 1 and 2 only change the message.
	 * Confirming sets isVisible to false and posts a score of 0, and authServiceResult then stores
	 * status false and finishes. Cancelling only closes the dialog.
	 */
	private void creatdilog(int id) {
		dialog = new Dialog(authenData4.this, R.style.CustomDialogStyle);

		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		TextView tv_title = (TextView) dialog.findViewById(R.id.tv1);
		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
		tvkaihu.setText("确定");

		if (id == 1) {
			tv_title.setText("您还有未完成的认证是否退出");
		} else if (id == 2) {
			tv_title.setText("您还有未完成的认证不能提交，是否离开");
		}

		dialog.show();
		tvqx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		tvkaihu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				app.setRzfs(app.getRzfs());
				isVisible=false;
				saveLoanNums("0");
			}
		});
	}

	/**
	 * Keeps the pending camera path across process death or recreation; onCreate reads the same
	 * key back.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mImageFile != null) {
			outState.putString("mImageFile", mImageFile.getAbsolutePath());
		}
	}

	/**
	 * Paired with onPause so the analytics library can measure time on this screen.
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

	// 调用分数加成接口
	private void saveLoanNums(String rzzf) {
		// loanId comes from the application object, the same value that baochun attaches to
		// uploaded files.
		String loanId = app.getLoanId() + "";

		// type is fixed at "1". The sign covers loanId, type and score, sorted, plus the key
		// suffix.
		String type = "1";
		String score = "" + rzzf;// 后台奖分数

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("loanId", loanId);
		map.put("type", type);
		map.put("score", score);

		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");

		String token = app.getToken();

		Loger.v("分数保存1", "数据" + map.toString());

		NetController.saveLoanNums(authenData4.this, token, loanId, type, score, sign, authServiceResult);
	}

	/**
	 * Saves the Weibo/WeChat text for the member; the sign covers memberId and weiboCode. A
	 * success response changes nothing on screen.
	 */
	private void saveWeibo(String weiboCode) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", memberId + "");
		map.put("weiboCode", weiboCode + "");
		Loger.v("weiboshuju", map.toString() + "");
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");

		String tokenId = app.getToken() + "";

		NetController.saveWeibo(this, tokenId, memberId + "", weiboCode, sign, saveWeiboServiceResult);

	}

	private HttpRequest.onServiceResult saveWeiboServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData4.this, result)) {

			}
		}

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData4.this, errorMessage);
		}
	};

	// ----------------------------------------------获取微博微信----------------------------------------
	private void getweibo() {
		// Loads the member's saved Weibo/WeChat text at startup; weiboServiceResult puts it into
		// edwb, where savefen checks it for points.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", memberId + "");
		String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=SIGN_KEY_PLACEHOLDER");

		String tokenId = app.getToken() + "";

		NetController.getWeibo(this, tokenId, memberId + "", sign, weiboServiceResult);

	}

	/**
	 * Copies the response's data string into edwb. A missing or non-string data field is printed
	 * and the field is left as it was.
	 */
	private HttpRequest.onServiceResult weiboServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void Success(String result) {
			if (UtilToos.status(authenData4.this, result)) {
				try {
					JSONObject JSONObject = new JSONObject(result);
					String wb = JSONObject.getString("data");
					edwb.setText(wb + "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(authenData4.this, errorMessage);
		}
	};

	/**
	 * Hands permission results to PermissionsManager, which calls back the onGranted or onDenied
	 * handlers registered in showdialog.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}
}
