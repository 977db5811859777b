/*
 * Backs a four-column grid of uploaded files for one authId; the last list entry is drawn as an
 * add tile that disappears once the picture count passes a cap chosen from authId. Picture taps
 * open ImageBrowserActivity, and badge taps delete the file for the current member. The add tile
 * opens a bottom dialog whose album and camera options both first request storage and camera
 * permission through PermissionsManager. A successful delete sends authId as the handler message
 * code. The gettakephotoclick listener set by oncallbackclick receives camera requests and the
 * authId of album requests, so it must be registered before either option is tapped.
 */
package com.bribebex.turnright.adapter;

import SPUutil.SPUtils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bribebex.imagepicselect.AlbumActivity;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.fujianshuliang_bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.HttpRequest.onServiceResult;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;

public class Imageadaptersf extends BaseAdapter {
	private Activity mContext;
	private List<fujianshuliang_bean> fjlist;
	private gettakephotoclick listener;
	public static final int REQUSET = 1;
	private Dialog dialog;
	private Handler handler;
	private Appcontext app;
	private int authId;
	List<ImageBean> imagesList = new ArrayList<>();
	/**
	 * The highest index at which the add tile may still be shown.
	 */
	private int num;

	public Imageadaptersf(Activity activity, List<fujianshuliang_bean> fjlist, int authId, Handler handler) {
		super();
		mContext = activity;
		this.fjlist = fjlist;
		this.authId = authId;
		this.handler = handler;
		app = (Appcontext) mContext.getApplication();
        // An authId of 4, 10 or 18 raises the cap to 19: the add tile shows while up to 19
        // pictures precede it and vanishes at 20. Any other authId uses 9, so the tile shows up to
        // 9 pictures and vanishes at 10.
        if(authId==4||authId==10||authId==18){
        	num=19;
        }else{
        	num=9;
        }
	}

	public int getCount() {
		return fjlist.size();
	}

	public Object getItem(int index) {
		return fjlist.get(index);
	}

	public long getItemId(int position) {
		return 0;
	}

	static public class ViewHolder {
		public ImageView mImageView;
		public ImageView ivx;
	}

	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder viewHolder;
		if (v == null) {
			viewHolder = new ViewHolder();
			v = View.inflate(mContext, R.layout.photo_item, null);

			// Quarter-width cells, one pixel narrower than they are tall.
			v.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth() / 4 - 1, parent.getWidth() / 4));
			viewHolder.mImageView = (ImageView) v.findViewById(R.id.child_image);
			viewHolder.ivx = (ImageView) v.findViewById(R.id.ivx);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		// Resets visibility first, because a recycled view may come from an add tile that was
		// hidden.
		viewHolder.mImageView.setVisibility(View.VISIBLE);
		if (position == fjlist.size() - 1) {
			viewHolder.mImageView.setImageResource(R.drawable.photoadd);
			viewHolder.ivx.setVisibility(View.GONE);
			// The tile is hidden here once the cap is passed; every bind first makes the image
			// visible again.
			if (position > num) {
				viewHolder.mImageView.setVisibility(View.GONE);
				viewHolder.ivx.setVisibility(View.GONE);
			}

		}  else {
			// A recycled add-tile view has its badge hidden, so picture cells must show the badge
			// again here.
			viewHolder.ivx.setVisibility(View.VISIBLE);
			MyTool.setImage(mContext, fjlist.get(position).getFileUrl(), viewHolder.mImageView, R.drawable.friends_sends_pictures_no, 0);

		}
		viewHolder.ivx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int fileId = fjlist.get(position).getId();
				// The member id is taken from the application's current member at click time,
				// along with the file id at this position.
				int memberId = app.getMember().getId();
				deleteData(memberId, fileId);

			}
		});
		viewHolder.mImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (position == fjlist.size() - 1) {
					showdialog();

				} else {
					grally(position);

				}
			}
		});
		viewHolder.mImageView.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				return true;
			}
		});

		return v;
	}

	/**
	 * Uses a different endpoint and different parameter names, memberId and fileId, from the
	 * adapters that send id and type.
	 */
	protected void deleteData(int memberId, int fileId) {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", memberId + ""));
		pair.add(new BasicNameValuePair("fileId", fileId + ""));
		pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(mContext, "Token", "")));
		HttpRequest.create(new AsyncTask(mContext, "/API/1.0/commoning/delFileById.action", "加载中", pair, new onServiceResult() {

			@Override
			public void Success(String result) {
				if (UtilToos.status(mContext, result)) {
					// The message code is authId rather than a fixed value, so the receiving
					// handler can tell which group of files changed.
					handler.sendEmptyMessage(authId);
				}
			}

			@Override
			public void fild(String errorMessage) {
				MyTool.makeToast(mContext, errorMessage);

			}
		}));

	}

	public void grally(int position) {
		Intent intent = new Intent(mContext, ImageBrowserActivity.class);
		imagesList.clear();
		// Excludes the add tile, so the browser positions match the grid positions of the
		// pictures.
		for (int i = 0; i < fjlist.size() - 1; i++) {
			imagesList.add(new ImageBean("" + fjlist.get(i).getFileUrl()));
		}
		intent.putExtra("images", (Serializable) imagesList);
		intent.putExtra("position", position);
		intent.putExtra("isdel", true);
		mContext.startActivity(intent);
	}

	private void showdialog() {
		dialog = new Dialog(mContext, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.jiekuan_dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

		// 设置透明度为0.9
		lp.alpha = (float) 0.9;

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
				// The dialog is dismissed only once permission is granted. On denial, a toast
				// appears and the dialog stays open.
				Loger.v("authId--imageadapter",""+authId);
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mContext,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.CAMERA},
						new PermissionsResultAction() {
							@Override
							public void onGranted() {
								dialog.dismiss();
								// The album opens with type 1 and authId, and the listener is also
								// handed authId, so the host knows which group the album choice
								// belongs to.
								mContext.startActivity(new Intent(mContext, AlbumActivity.class).putExtra("type",1).putExtra("authId", authId));
								listener.getAuthId(authId);
							}
					
							@Override
							public void onDenied(String permission) {
								Toast.makeText(mContext, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
							}
						});
			}
		});
		tvmlkj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera option requests the same two permissions before handing off to the
				// listener.
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mContext,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA },
						new PermissionsResultAction() {
							@Override
							public void onGranted() {

								dialog.dismiss();
								listener.ontakephoto();
							}
					
							@Override
							public void onDenied(String permission) {
								Toast.makeText(mContext, "请在设置中打开权限", Toast.LENGTH_SHORT).show();
							}
						});
				
				
			}
		});
	}

	/**
	 * Host callbacks: ontakephoto for the camera choice, and getAuthId for the album choice after
	 * AlbumActivity has been started.
	 */
	public interface gettakephotoclick {
		void ontakephoto();

		void getAuthId(int authId);
	}

	public void oncallbackclick(gettakephotoclick listener) {
		this.listener = listener;
	}
}
