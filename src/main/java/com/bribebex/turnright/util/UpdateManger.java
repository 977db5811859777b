/*
 * Checks a server for a newer app version and, if the user agrees, downloads the APK to external
 * storage and hands it to the system installer. selectVa reads the installed versionName and sends
 * a request through HttpRequest and AsyncTask. From the JSON reply it stores versionNum, appPath
 * and sDetail, and bijiao compares the dotted versions to decide whether to show the notice
 * dialog. Confirming opens the progress dialog and starts the single download thread, which
 * streams the file and updates the bar. isUpdate, mProgress and dialogs are shared between the
 * dialog listeners and that thread; a Thread starts only once, so each instance supports one
 * download.
 */
package com.bribebex.turnright.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bribebex.turnright.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class UpdateManger {

	private Activity mContext;
	/**
	 * Static, so it is shared by every instance; the read loop stops between chunks once it is
	 * false.
	 */
	static boolean isDownloading = true;													// 是否继续下载
	private String newbbs="";																//最新版本
	private String oldbbs="";																//旧版本
	private String apkUrl;																		//服务器上的apk路径
	private String nrs="";																			//升级内容
	private ProgressBar mProgress;																//进度条
	private Dialog dialogs;
	private String geturl;
	/**
	 * Checked before the download starts and again before installing, so setting it to 1 on cancel
	 * or failure prevents the install.
	 */
	private int isUpdate = 0;																	//是否升级		1 不升级			0升级
	/**
	 * Holds what getFileFromServer returns, which is null when external storage is not mounted.
	 */
	File fileDownloaded;																		//apk文件
	
	public UpdateManger(Activity context,String geturl) {
		mContext = context;
		this.geturl=geturl;
	}
	/**
	 * 检查是否有新版本
	 */
	public void selectVa(final Activity ac) {
		// oldbbs has to be filled before the reply arrives, because bijiao parses it.
		SelectOldbb(ac);
		// The request carries no parameters.
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		HttpRequest.create(new AsyncTask(ac, geturl, pair,
				new HttpRequest.onServiceResult() {

					@Override
					public void Success(String result) {
						try {
							JSONObject json = new JSONObject(result);
							newbbs = json.getString("versionNum");
							apkUrl = json.getString("appPath");
							nrs = json.getString("sDetail");
						} catch (Exception e) {
							Toast.makeText(ac, "解析出错", 3).show();
						}
						// Runs only when versionNum was read; if a later key failed, the
						// comparison still runs, with apkUrl or nrs left at their previous values.
						if (!TextUtils.isEmpty(newbbs)) {
							bijiao(ac, newbbs);
						}
					}

					@Override
					public void fild(String errorMessage) {
						MyTool.makeToast(ac, errorMessage);
					}

				}));
	}
	/**
	 * 查到old本版
	 * @param ac
	 */
	private void SelectOldbb(Activity ac) {
		PackageInfo info = null;
		PackageManager manager = ac.getPackageManager();
		try {
			info = manager.getPackageInfo(ac.getPackageName(), 0);
		} catch (Exception e) {
		}
		// The concatenation turns a null versionName into the text "null".
		oldbbs = info.versionName + "";
	}
	/**
	 * 比较版本号
	 * 
	 * @param ac
	 */
	private void bijiao(Activity ac, String newapnum) {
		// Both versions need at least three dot-separated numeric parts; fewer throw
		// ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
		int o1 = Integer.parseInt(oldbbs.split("\\.")[0]);
		int o2 = Integer.parseInt(oldbbs.split("\\.")[1]);
		int o3 = Integer.parseInt(oldbbs.split("\\.")[2]);
		int n1 = Integer.parseInt(newapnum.split("\\.")[0]);
		int n2 = Integer.parseInt(newapnum.split("\\.")[1]);
		int n3 = Integer.parseInt(newapnum.split("\\.")[2]);
		// Traced: old 1.2.3 against new 2.0.0 takes the else branch; 1.3.0 passes the minor test;
		// 1.2.4 passes the patch test; 1.2.3 or 1.1.9 shows nothing.
		if (n1 <= o1) {
			if (n2 > o2 && n1 >= o1) {
				// 升级
				showNoticeDialog();
			} else if (n3 > o3 && n2 >= o2 && n1 >= o1) {
				// 升级
				showNoticeDialog();
			}
		} else {
			// 主版本号更高,升级
			showNoticeDialog();
		}
	}

	
	
	
	/****************提醒有更新显示 头尾*****************/
	/**
	 * 显示版本更新头尾
	 */
	private void showNoticeDialog() {
		// nrs, the sDetail text from the server, is shown as the release notes.
		final Dialog dialog = new Dialog(mContext, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.havenewapp_dialog);
		TextView true_or_cancle = (TextView) dialog
				.findViewById(R.id.tv_error);
		true_or_cancle.setText(nrs);
		TextView tv_cancle = (TextView) dialog.findViewById(R.id.cancle);
		TextView tv_sure = (TextView) dialog.findViewById(R.id.sure);
		tv_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tv_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The download dialog is built before the thread starts, so mProgress and dialogs
				// already exist when run reads them.
				showDownloadDialog();
				thread.start();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * 显示下载Dialog
	 */
	protected void showDownloadDialog() {
		dialogs = new Dialog(mContext, R.style.CustomDialogStyle);
		dialogs.setContentView(R.layout.getnewapp_dialog);
		mProgress = (ProgressBar) dialogs.findViewById(R.id.progress);
		Button but_cancle = (Button) dialogs
				.findViewById(R.id.btn_cancle_exit);
		but_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialogs.dismiss();
				// The read loop tests isDownloading, not the interrupt flag, so bytes may keep
				// arriving, but isUpdate = 1 still keeps installApk from running.
				isUpdate = 1;
				thread.interrupt();
			}
		});
		dialogs.show();
	}
	
	/**
	 * 
	 * 下载线程
	 */
	Thread thread = new Thread(new Runnable() {

		@Override
		public void run() {
			// If the user cancelled before the thread ran, nothing is fetched.
			if (isUpdate == 0) {
				try {
					fileDownloaded = getFileFromServer(mProgress);
				} catch (Exception e) {
					e.printStackTrace();
					isUpdate = 1;
					dialogs.dismiss();
					// what = 1 makes the handler show the download-failed toast on the handler's
					// own thread.
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			}
		}
	});

	
	
	/**
	 * 获取服务器上文件
	 */
	private File getFileFromServer(ProgressBar bar) throws Exception {
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			// The full address is the server base URL followed by the appPath from the JSON reply.
			URL urls = new URL(AppsUrl.getServerUrl() + apkUrl);
			HttpURLConnection connection = (HttpURLConnection) urls
					.openConnection();
			// Only the connect timeout is set, at 5000 ms.
			connection.setConnectTimeout(5000);
			// 获取到文件的大小
			int lenth = connection.getContentLength();
			String wenjj = Environment.getExternalStorageDirectory()
					+ "/turnright/apkpage";
			InputStream is = connection.getInputStream();
			File file = null;
			File wjj = new File(wenjj);

			if (!wjj.exists()) {
				try {
					wjj.mkdirs();
				} catch (Exception e) {
				}
			}
			// The name embeds the new version, for example 向右转[1.3.0].apk; an existing copy is
			// deleted so the write starts from an empty file.
			file = new File(wenjj, "向右转" + "[" + newbbs + "].apk");
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			// Reads in 1 KB chunks, and each chunk posts one what = 2 message.
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			while ((len = bis.read(buffer)) != -1) {
				if (!isDownloading) {
					break;

				}
				fos.write(buffer, 0, len);
				total += len;
				// 发送进度消息并更新进度条
				int progress = lenth > 0 ? (int) (total * 100L / lenth) : 0;
				Message msg = new Message();
				msg.arg1 = progress;
				msg.what = 2;
				handler.sendMessage(msg);
				bar.setProgress(progress);
			}
			// With an unknown length the bar stays at 0 during the loop, so a complete read forces
			// it to 100 to pass the install check below.
			if (lenth <= 0 && isDownloading) {
				bar.setProgress(100);
			}
			fos.close();
			bis.close();
			is.close();
			// A break from the loop leaves the bar under 100, so a stopped download is not
			// installed.
			if (bar.getProgress() == 100) {
				if (file != null) {
					if (isUpdate == 0) {
						installApk(file);
					}
				} else {
					isDownloading = false;
				}
			}
			dialogs.dismiss();
			return file;
		} else {
			// Returns without dismissing the download dialog.
			return null;
		}
	}

	
	/**
	 * 下载失败提示
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Progress messages (what = 2) are received but cause no action.
			if (msg.what == 1) {
				MyTool.makeToast(mContext, "下载失败");
			} else if (msg.what == 2) {
			}
		};
	};

	/**
	 * 安装 APK 文件
	 */
	protected void installApk(File file) {
		Intent intent = new Intent();
		// 执行动作
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}

}
