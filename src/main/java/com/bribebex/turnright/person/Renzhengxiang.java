/*
 * Manages the image files for one authentication item, using the item's "names" and "infoId"
 * intent extras. photoDate loads the files already uploaded into photoList and imagesList, which
 * the grid adapter shares. onActivityResult collects picked image paths into imgpath. submit posts
 * those paths joined by semicolons. On a success code it clears imgpath and sends message 0 to the
 * handler, which empties both lists and reloads them from the server.
 */
package com.bribebex.turnright.person;

import SPUutil.SPUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Fujian_img_adapter;
import com.bribebex.turnright.been.spaceCharm_bean;
import com.bribebex.turnright.util.AppsUrl;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;
import org.json.JSONArray;

public class Renzhengxiang extends Activity implements View.OnClickListener {
	/**
	 * Grid rows. After each load this holds the server files plus one trailing blank entry.
	 */
	private List<spaceCharm_bean> photoList = new ArrayList<spaceCharm_bean>();
	private List<String> imgurl = new ArrayList<String>();
	/**
	 * These are the paths actually submitted. They build up across picks and are cleared only
	 * after a successful save.
	 */
	private List<String> imgpath = new ArrayList<String>();
	private GridView gridv;
	private Fujian_img_adapter adapter;
	/**
	 * Matches the request code that onActivityResult accepts.
	 */
	public static final int REQUSET = 1;
	private ImageView ivl;
	private TextView tvtitle, renzheng_notice, example, tvtb1;
	private Appcontext app;
	public static final String IMAGES = "images";
	/**
	 * Holds one ImageBean with a full server URL per loaded file. It is the list handed to
	 * ImageBrowserActivity.
	 */
	List<ImageBean> imagesList = new ArrayList<>();
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renzhengxiang);
		app = (Appcontext) getApplication();
		initeview();
	}

	private void initeview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText(getIntent().getStringExtra("names") + "");
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setImageResource(R.drawable.towards);
		ivl.setOnClickListener(this);
		renzheng_notice = (TextView) findViewById(R.id.renzheng_notice);
		example = (TextView) findViewById(R.id.example);
		tvtb1 = (TextView) findViewById(R.id.tvtb1);
		example.setOnClickListener(this);
		tvtb1.setOnClickListener(this);
		gridv = (GridView) findViewById(R.id.gridv);
		setNoticeMsg();
		photoDate();
		adapter = new Fujian_img_adapter(Renzhengxiang.this, photoList, imagesList, handler);
		gridv.setAdapter(adapter);
	}

	/**
	 * Message 0 clears both lists before photoDate runs, so a reload doesn't append duplicates.
	 * photoDate refills them asynchronously and notifies the adapter again when the response
	 * arrives.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				photoList.clear();
				imagesList.clear();
				photoDate();
				adapter.notifyDataSetChanged();
				break;

			}
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvtb1:
			// Submit is only allowed when imgpath is non-empty; onActivityResult fills it.
			if (imgpath.size() < 1) {
				MyTool.makeToast(Renzhengxiang.this, "请先选择图片");
			} else {
				submit();
			}

			break;
		case R.id.ivl:
			finish();
			UtilToos.back(Renzhengxiang.this);
			break;
		}

	}

	private void setNoticeMsg() {
		renzheng_notice.setText("房屋租赁合同、水电缴费单、房产证至少上传一张");
	}

	public void grally() {
		Intent intent = new Intent(Renzhengxiang.this, ImageBrowserActivity.class);
		intent.putExtra("images", (Serializable) imagesList);
		intent.putExtra("position", 2);
		intent.putExtra("isdel", true);
		// Request code 1110 does not pass the requestCode check in onActivityResult, so results
		// from this browser are not read there.
		startActivityForResult(intent, 1110);
	}

	protected void photoDate() {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("callPort", 1 + ""));
		pair.add(new BasicNameValuePair("memberId", app.getMember().getId() + ""));
		// If the "infoId" extra is missing, authId falls back to -1.
		pair.add(new BasicNameValuePair("authId", getIntent().getIntExtra("infoId", -1) + ""));
		// The token is read from stored preferences under "Token" and defaults to an empty string.
		pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(Renzhengxiang.this, "Token", "")));
		HttpRequest.create(new AsyncTask(Renzhengxiang.this, "/API/1.0/commoning/getFileByAuthId.action", "加载中", pair, new HttpRequest.onServiceResult() {

			@Override
			public void Success(String result) {
				try {
					// The response must be an array whose first object holds a "row" array. Any
					// other shape is caught below.
					JSONArray arr1 = new JSONArray(result).getJSONObject(0).getJSONArray("row");
					for (int i = 0; i < arr1.length(); i++) {
						spaceCharm_bean bean = new Gson().fromJson(arr1.getString(i), spaceCharm_bean.class);
						// File URLs are relative, so the server base URL is prepended.
						imagesList.add(new ImageBean(AppsUrl.getServerUrl() + bean.getFileUrl()));
						photoList.add(bean);
					}
					// empty trailing entry for the grid
					spaceCharm_bean bb = new spaceCharm_bean();
					bb.setFileName("");
					photoList.add(bb);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					MyTool.makeToast(Renzhengxiang.this, getString(R.string.error));
				}
			}

			@Override
			public void fild(String errorMessage) {
				MyTool.makeToast(Renzhengxiang.this, errorMessage);
			}
		}));
	}

	protected void submit() {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("callPort", 1 + ""));
		pair.add(new BasicNameValuePair("memberId", app.getMember().getId() + ""));
		pair.add(new BasicNameValuePair("authId", getIntent().getIntExtra("infoId", -1) + ""));
		// This sends every picked path with a trailing separator, e.g. "a.jpg;b.jpg;".
		pair.add(new BasicNameValuePair("authFile", getimgpath() + ""));
		HttpRequest.create(new AsyncTask(Renzhengxiang.this, "saveFileUpload.action", "加载中", pair, new HttpRequest.onServiceResult() {

			@Override
			public void Success(String result) {
				try {
					// The result must be a bare integer code. A non-numeric body goes to the
					// catch, and a number not listed below shows nothing.
					switch (Integer.valueOf(result)) {
					case 0:
						MyTool.makeToast(Renzhengxiang.this, "保存成功");
						imgpath.clear();
						// A background thread posts message 0, and handleMessage then runs the
						// reload on the thread that owns the handler.
						new Thread() {
							@Override
							public void run() {
								handler.sendEmptyMessage(0);
							}
						}.start();

						break;
					case -1:
						MyTool.makeToast(Renzhengxiang.this, "数据出错");
						break;
					case 1:
						MyTool.makeToast(Renzhengxiang.this, "保存失败");

						break;
					case -2:
						MyTool.makeToast(Renzhengxiang.this, "登录失效");
						break;
					case -3:
						MyTool.makeToast(Renzhengxiang.this, "不存在认证项");
						break;
					}
				} catch (Exception e) {
					MyTool.makeToast(Renzhengxiang.this, getString(R.string.error));
				}
			}

			@Override
			public void fild(String errorMessage) {
				MyTool.makeToast(Renzhengxiang.this, errorMessage);
			}
		}));
	}

	private String getimgpath() {
		String path = null;
		for (int i = 0; i < imgpath.size(); i++) {
			// The null start is replaced on the first pass, so ["a","b"] gives "a;b;". An empty
			// imgpath returns null, which the check in onClick prevents.
			path = (path == null ? "" : path) + imgpath.get(i) + ";";
		}
		Log.e("path", path);
		return path;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Picked images are appended, not replaced, so several picks before one submit send every
		// chosen path.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			List<ImageBean> beans = (List<ImageBean>) data.getSerializableExtra("images");
			for (int i = 0; i < beans.size(); i++) {
				imgurl.add(beans.get(i).path);
				imgpath.add(beans.get(i).path);
				Log.e("000000000", imgurl.get(i) + "");
			}
		}
	}
}
