/*
 * Lists the device's MediaStore images in a grid, newest first, lets the member tick up to max of
 * them, and then uploads the ticked ones one at a time. Each picture goes through one chain: fetch
 * an OSS signature (uploadNext), post a compressed copy to OSS (OSSUpload), then record the stored
 * key on the server (save). The success callback of save calls uploadNext again, so the chain
 * moves on only after a picture is saved. The steps share the queue, the loading dialog and the
 * disabled 完成 button; an empty queue closes the screen, and any failure stops the chain in failed.
 * The grid fills only after storage read permission is granted.
 */
package com.bribebex.imagepicselect;

import SPUutil.SPUtils;

import UrlHeader.UrlBean;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.SerViceOSS.OSSUploadUtil;
import com.bribebex.turnright.SerViceOSS.OssGetData;
import com.bribebex.turnright.SerViceOSS.SignJson;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.ComPressFile;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own picker over the device's MediaStore images. The chosen pictures are uploaded
 * (OSS) and saved here, the way the caller's own camera path saves them; the callers reload in
 * onRestart. type 1 with authId: saveFileUpload.action under that authId and fileName (default 1);
 * type 1 without authId: the member's portrait; type 2: a 魅力增信 photo of the current loan.
 */
public class AlbumActivity extends Activity implements View.OnClickListener {

	/**
	 * Read once from the intent, defaulting to 1, and checked by save before authId.
	 */
	private int type;
	/**
	 * Is 0 when the caller passes none, which with type 1 means the portrait route and a limit of
	 * one picture.
	 */
	private int authId;
	/**
	 * Sent as text with each certification save and signed with it; defaults to 1 when absent.
	 */
	private int fileName;
	/**
	 * Limit on ticked pictures, fixed in onCreate and shown in the 完成(n/max) label.
	 */
	private int max;
	private Appcontext app;
	private TextView tvr;
	/**
	 * File paths from MediaStore, newest first; grid positions index straight into this list.
	 */
	private List<String> paths = new ArrayList<String>();
	/**
	 * Ticked paths in the order they were ticked; uploading does not empty it, so the ticks
	 * survive a failure.
	 */
	private List<String> chosen = new ArrayList<String>();
	/**
	 * Working copy of chosen that uploadNext consumes from its head.
	 */
	private List<String> queue = new ArrayList<String>();
	private AlbumAdapter adapter;
	/**
	 * Created on each 完成 press and shown until the queue empties or fails.
	 */
	private Dialog mprogressdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		app = (Appcontext) getApplication();
		type = getIntent().getIntExtra("type", 1);
		authId = getIntent().getIntExtra("authId", 0);
		fileName = getIntent().getIntExtra("fileName", 1);
		// An ID-card side or the portrait takes one picture; the charm grid holds 5, the
		// certification grids at least 10.
		if (getIntent().hasExtra("fileName") || (type == 1 && authId == 0)) {
			// Example: a fileName extra with type 2 still gives a limit of 1.
			max = 1;
		} else {
			// Example: type 1 with authId 7 and no fileName gives 10; type 2 without fileName
			// gives 5.
			max = type == 2 ? 5 : 10;
		}
		((TextView) findViewById(R.id.commontitle_str)).setText("相册");
		ImageView ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		tvr = (TextView) findViewById(R.id.tv_right);
		tvr.setVisibility(View.VISIBLE);
		tvr.setTextColor(getResources().getColor(R.color.red_bg));
		tvr.setOnClickListener(this);
		setRightText();
		GridView grid = (GridView) findViewById(R.id.activity_album_grid);
		grid.setEmptyView(findViewById(R.id.activity_album_empty));
		adapter = new AlbumAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A ticked path can always be unticked, even at the limit; a new one is added only
				// while fewer than max are ticked.
				String path = paths.get(position);
				if (chosen.contains(path)) {
					chosen.remove(path);
				} else if (chosen.size() < max) {
					chosen.add(path);
				} else {
					MyTool.makeToast(AlbumActivity.this, "最多选择" + max + "张");
				}
				// Label and grid are refreshed together so the count and the checkboxes agree.
				setRightText();
				adapter.notifyDataSetChanged();
			}
		});
		// A denial closes the screen, so the grid is never shown without access; results reach
		// this callback through onRequestPermissionsResult below.
		PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsResultAction() {
					@Override
					public void onGranted() {
						loadImages();
					}

					@Override
					public void onDenied(String permission) {
						MyTool.makeToast(AlbumActivity.this, "请在设置中打开权限");
						finish();
					}
				});
	}

	private void setRightText() {
		tvr.setText("完成(" + chosen.size() + "/" + max + ")");
	}

	/** Newest first. */
	private void loadImages() {
		// Cleared first so a second load does not duplicate entries.
		paths.clear();
		// Only the file path column is read, sorted by DATE_ADDED descending.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				// Rows with a null path or a file that no longer exists are skipped, so each entry
				// pointed to a real file when loaded.
				if (path != null && new File(path).exists()) {
					paths.add(path);
				}
			}
			cursor.close();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivl:
				finish();
				break;
			case R.id.tv_right:
				if (chosen.isEmpty()) {
					MyTool.makeToast(this, "请选择图片");
					return;
				}
				// Disabled so a second tap cannot start a parallel queue; failed enables it again.
				tvr.setClickable(false);
				queue.clear();
				// Pressing again after a failure re-queues every ticked picture, including those
				// already saved.
				queue.addAll(chosen);
				mprogressdialog = MyTool.createLoadingDialog(this, "上传中");
				mprogressdialog.show();
				uploadNext();
				break;
		}
	}

	/** Uploads the queued pictures one after another and closes when all are saved. */
	private void uploadNext() {
		// Reached after the last queued picture was saved, since each save success calls back
		// here.
		if (queue.isEmpty()) {
			mprogressdialog.dismiss();
			finish();
			return;
		}
		// Taken off before uploading, so a picture that fails is not retried within this chain.
		final String path = queue.remove(0);
		OssGetData ossGetData = new OssGetData();
		// getOssData runs before OSSGetSignData registers the callback that receives the signature
		// JSON.
		ossGetData.getOssData(this);
		ossGetData.OSSGetSignData(new OssGetData.getSignData() {
			@Override
			public void getsignData(String result) {
				// Any exception while building the upload, such as a reply that cannot be parsed
				// as SignJson, stops the chain.
				try {
					OSSUpload(result, path);
				} catch (Exception e) {
					failed("上传失败");
				}
			}
		});
	}

	private void OSSUpload(String json, final String path) {
		final SignJson signJson = new Gson().fromJson(json, SignJson.class);
		Map<String, String> params = new HashMap<String, String>();
		// The object key is the server key plus ".png", and save records that same string, so the
		// server entry and the OSS object match.
		params.put("key", signJson.getData().getKey() + ".png");
		params.put("policy", signJson.getData().getBase64Policy());
		params.put("signature", signJson.getData().getBase64Signature());
		// Asks OSS to answer 200 on success, which is the status StatusResutlt checks.
		params.put("success_action_status", "200");
		params.put("OSSAccessKeyId", signJson.getData().getAccessKeyId());
		params.put("fileName", "111.png");
		params.put("type", "image/png");
		// A compressed temporary copy is uploaded and then removed; the album keeps its picture.
		final String reallurl = ComPressFile.getImageFilePath(path);
		if (reallurl == null) {
			failed("图片无法读取");
			return;
		}
		OSSUploadUtil uploadUtil = new OSSUploadUtil(reallurl, signJson.getData().getUrlForPost(), params);
		new Thread(uploadUtil).start();
		uploadUtil.OSSUploadResult(new OSSUploadUtil.getResultStr() {
			@Override
			public void StatusResutlt(int i) {
				// The temporary copy is removed on every outcome, success or failure.
				new File(reallurl).delete();
				if (i == 200) {
					save(signJson.getData().getKey() + ".png");
				} else {
					failed("上传失败");
				}
			}
		});
	}

	private void save(String fileUrl) {
		// The Integer default means a missing member id is sent as "-1".
		String memberId = "" + SPUtils.get(this, "MemberId", -1);
		String token = app.getToken();
		// type 2 is checked first, so a type 2 caller that also passes an authId still takes the
		// charm route.
		if (type == 2) {
			OkHttpUtils.post().url(UrlBean.ChargeImproveSave)
					.addParams("loanId", "" + app.getLoanId())
					.addParams("flag", "0")
					.addParams("fileUrl", fileUrl)
					.addParams("memberId", memberId)
					.addParams("fileName", "111.png")
					.addParams("tokenId", token)
					.build().execute(okCallback);
		} else if (authId == 0) {
			OkHttpUtils.post().url(UrlBean.OSSSaveProtrait)
					.addParams("tokenId", token)
					.addParams("memberId", memberId)
					.addParams("path", fileUrl)
					.build().execute(okCallback);
		} else {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("memberId", memberId);
			map.put("authId", "" + authId);
			map.put("fileUrl", fileUrl);
			map.put("fileName", "" + fileName);
			map.put("loanId", "" + app.getLoanId());
			// The MD5 covers MyTool.sort over exactly these five values plus the key suffix, and
			// saveFileUpload sends the same five, so a change on one side must be made on the
			// other.
			String sign = CheckUserByMD5.getMD5(MyTool.sort(map) + "&key=YOUR_SIGN_KEY");
			NetController.saveFileUpload(this, token, memberId, "" + authId, fileUrl, "" + fileName,
					"" + app.getLoanId(), sign, new HttpRequest.onServiceResult() {
						@Override
						public void Success(String result) {
							// A rejected reply stops the chain without a toast from here.
							if (UtilToos.status(AlbumActivity.this, result)) {
								uploadNext();
							} else {
								failed(null);
							}
						}

						@Override
						public void fild(String errorMessage) {
							failed(errorMessage);
						}
					});
		}
	}

	/**
	 * Shared by the charm and portrait routes: a network error shows R.string.error, and a
	 * rejected reply stops the chain with no message.
	 */
	private StringCallback okCallback = new StringCallback() {
		@Override
		public void onError(Request request, Exception e) {
			failed(getString(R.string.error));
		}

		@Override
		public void onResponse(String response) {
			if (UtilToos.status(AlbumActivity.this, response)) {
				uploadNext();
			} else {
				failed(null);
			}
		}
	};

	/** Stops the queue; what was saved so far stays saved. */
	private void failed(String message) {
		// The screen stays open and the ticks are kept, so the member can press 完成 again.
		mprogressdialog.dismiss();
		tvr.setClickable(true);
		if (message != null) {
			MyTool.makeToast(this, message);
		}
	}

	private class AlbumAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			// Rows are recycled and only inflated when no old view is given, so the image and the
			// checkbox are set again on every call.
			if (v == null) {
				v = View.inflate(AlbumActivity.this, R.layout.item_album, null);
			}
			ImageView image = (ImageView) v.findViewById(R.id.item_album_image);
			CheckBox check = (CheckBox) v.findViewById(R.id.item_album_check);
			MyTool.setImage(AlbumActivity.this, "file://" + paths.get(position), image,
					R.drawable.friends_sends_pictures_no, 0);
			// The tick comes from chosen, not from the CheckBox, so recycled rows show the right
			// state.
			check.setChecked(chosen.contains(paths.get(position)));
			return v;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the result to PermissionsManager, which then calls onGranted or onDenied from
		// onCreate.
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}
}
