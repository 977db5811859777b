/*
 * Backs a four-column grid of attachment pictures; the last list entry is an add tile and every
 * other entry has a delete badge. Tapping a picture opens ImageBrowserActivity on all real
 * entries, and tapping the add tile opens a bottom dialog offering album selection or a camera
 * shot. Tapping a badge sends a delete request, and a successful result is reported to the
 * caller's handler as message 0. The camera choice goes back to the host through the
 * gettakephotoclick listener. Only oncallbackclick assigns that listener, so the host must
 * register it before the camera option is used.
 */
package com.bribebex.turnright.adapter;

import SPUutil.SPUtils;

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

import com.bribebex.imagepicselect.AlbumActivity;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.fujianshuliang_bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.HttpRequest.onServiceResult;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;

public class Imageadapter_step4 extends BaseAdapter {
	private Activity mContext;
	/**
	 * The constructor replaces this with the caller's list. The final element is always drawn as
	 * the add tile, never as a picture.
	 */
	private List<fujianshuliang_bean> fjlist = new ArrayList<>();
	private gettakephotoclick listener;
	public static final int REQUSET = 1;

	private Dialog dialog;
	private Handler handler;
	private Appcontext app;
	private int authId;
	/**
	 * A buffer reused for the browser intent; grally clears it on each call.
	 */
	List<ImageBean> imagesList = new ArrayList<>();

	public Imageadapter_step4(Activity activity, List<fujianshuliang_bean> fjlist, int authId,Handler handler) {
		mContext = activity;
		this.fjlist = fjlist;
		this.authId = authId;
		this.handler =handler;
		app = (Appcontext) mContext.getApplication();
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
		public ImageView ivl;
	}

	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder viewHolder;
		if (v == null) {
			viewHolder = new ViewHolder();
			v = View.inflate(mContext, R.layout.photo_item, null);

			// Cells are a quarter of the grid width and one pixel narrower than tall. For example,
			// an 800-pixel parent gives 199 by 200.
			v.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth() / 4 - 1, parent.getWidth() / 4));
			viewHolder.mImageView = (ImageView) v.findViewById(R.id.child_image);
			viewHolder.ivx = (ImageView) v.findViewById(R.id.ivx);
			viewHolder.ivl = (ImageView) v.findViewById(R.id.ivl);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		// Once the add tile sits past index 4, meaning five or more pictures precede it, the tile
		// is hidden so no more can be added. Views are recycled, so both views are made visible
		// again before each cell is bound.
		viewHolder.mImageView.setVisibility(View.VISIBLE);
		viewHolder.ivx.setVisibility(View.VISIBLE);
		if (position == fjlist.size() - 1) {
			viewHolder.mImageView.setImageResource(R.drawable.photoadd);
			// The add tile never shows a delete badge, even while it is still visible.
			viewHolder.ivx.setVisibility(View.GONE);

			if (position > 4) {
				viewHolder.ivx.setVisibility(View.GONE);
				viewHolder.mImageView.setVisibility(View.GONE);
			}

		} else if (position == 0) {
			// Only the first picture cell sets ivl visible.
			viewHolder.ivl.setVisibility(View.VISIBLE);
			MyTool.setImage(mContext, fjlist.get(position).getFileUrl(), viewHolder.mImageView, R.drawable.friends_sends_pictures_no, 0);
		} else {
			MyTool.setImage(mContext, fjlist.get(position).getFileUrl(), viewHolder.mImageView, R.drawable.friends_sends_pictures_no, 0);
		}
		viewHolder.ivx.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The id is read from the list at click time, so the entry at this position at
				// that moment is the one deleted.
				int fileId = fjlist.get(position).getId();
				deleteData(fileId);
			}
		});
		viewHolder.mImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same last-position test used in binding decides between the picker dialog
				// and the picture browser.
				if (position == fjlist.size() - 1) {
					showdialog();

				}else{
				 grally(position);

				}
			}
		});
		viewHolder.mImageView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				// Consumes long presses, so they produce neither a click nor any other action.
				return true;
			}
		});

		return v;
	}

	/**
	 * Sends a fixed type of 0 with the file id and token. UtilToos.status judges the response, and
	 * only a passing result notifies the handler.
	 */
	protected void deleteData(int fileId) {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("id", fileId+""));
		pair.add(new BasicNameValuePair("type", "0"));
		pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(mContext, "Token", "")));
		HttpRequest.create(new AsyncTask(mContext, "/API/1.0/commoning/deletePictureApp.action",pair,
				new onServiceResult() {
			
			@Override
			public void Success(String result) {
				if(UtilToos.status(mContext, result)){
					handler.sendEmptyMessage(0);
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
		// Stops one short of the end so the add tile is left out. With entries [a, b, add], the
		// browser gets two images, and the tapped position indexes them directly because pictures
		// come before the tile.
		for (int i = 0; i < fjlist.size() - 1; i++) {
			imagesList.add(new ImageBean("" + fjlist.get(i).getFileUrl()));
		}
		// The cast holds because imagesList is an ArrayList, which implements Serializable.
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
		
		// The window attributes are read, changed and written back before the dialog is shown, and
		// the dialog sits at the bottom of the screen.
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
				dialog.dismiss();
				// The album screen receives authId together with type 2.
				mContext.startActivity(new Intent(mContext, AlbumActivity.class).putExtra("authId", authId).putExtra("type", 2));
			}
		});
		tvmlkj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the host callback runs, so the host starts from a
				// closed dialog.
				dialog.dismiss();
				listener.ontakephoto();
			}
		});
		
	}
	public interface gettakephotoclick {
		void ontakephoto();
	}
	
	public void oncallbackclick(gettakephotoclick listener) {
		this.listener = listener;
	}
}
