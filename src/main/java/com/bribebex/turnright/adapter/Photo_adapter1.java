/*
 * Fills a photo grid from a list of beans whose last entry is drawn as an add tile. A tap on the
 * add tile starts PicSelectActivity for a result with request code 1. A tap on a photo opens
 * ImageBrowserActivity with imagesList and the tapped index. A long press opens a confirm dialog;
 * on 删除 it posts a delete request for that bean's id, and on a 0 reply it sends empty message 0 to
 * the Handler. Every Activity cast here assumes mContext is an Activity.
 */
package com.bribebex.turnright.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.spaceCharm_bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;
import org.fireking.app.imagelib.widget.PicSelectActivity;

/**
 * 
 * 空间魅力中的图片显示
 * 
 * 
 */
public class Photo_adapter1 extends BaseAdapter {
	/**
	 * The result of the picker comes back to the Activity behind mContext tagged with this code.
	 */
	public static final int REQUSET = 1;
	private Point mPoint = new Point(0, 0);
	private Context mContext;
	/**
	 * The last entry is shown as the add tile rather than a photo, so a list of n beans shows n-1
	 * photos.
	 */
	private List<spaceCharm_bean> mThumbIds = null;
	private List<ImageBean> imagesList = null;
	private List<String> imgurl;
	private Appcontext app;
	private Handler handler;
	private Dialog dialog;

	public Photo_adapter1(Context mContext, List<spaceCharm_bean> mThumbIds2,
			List<ImageBean> imagesList, List<String> imgurl, Handler handler) {
		this.mContext = mContext;
		this.mThumbIds = mThumbIds2;
		this.imagesList = imagesList;
		this.imgurl = imgurl;
		// deleteData reads getMember().getId() from this application object for the memberId
		// field.
		app = (Appcontext) mContext.getApplicationContext();
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return mThumbIds.size();
	}

	public Object getItem(int position) {
		return this.mThumbIds.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(this.mContext, R.layout.photo_item, null);
			viewHolder.mImageView = (ImageView) convertView
					.findViewById(R.id.child_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// With 3 beans, positions 0 and 1 load their file URLs with the placeholder drawable, and
		// position 2 shows photoadd.
		if (position == mThumbIds.size() - 1) {
			viewHolder.mImageView.setImageResource(R.drawable.photoadd);
		} else {
			MyTool.setImage(mContext, this.mThumbIds.get(position).getFileUrl(),
					viewHolder.mImageView, R.drawable.friends_sends_pictures_no,
					1);
		}

		viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast throws if the adapter was built with a context that is not an Activity.
				if (position == mThumbIds.size() - 1) {
					((Activity) mContext).startActivityForResult(new Intent(
							mContext, PicSelectActivity.class), REQUSET);
				} else {
					Intent intent = new Intent(mContext,
							ImageBrowserActivity.class);
					// The cast to Serializable needs imagesList's runtime type, such as ArrayList,
					// to implement it; the index sent along is the mThumbIds position.
					intent.putExtra("images", (Serializable) imagesList);
					intent.putExtra("position", position);
					intent.putExtra("isdel", true);
					mContext.startActivity(intent);
				}
			}
		});
		// 长按弹出删除提示框
		viewHolder.mImageView
				.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// The long press is wired on every tile, including the add tile, which
						// reads the last bean's id. Returning true consumes the press, so no click
						// follows it.
						showdialog("删除该图片？", mThumbIds.get(position).getId());
						return true;
					}
				});
		return convertView;
	}

	/**
	 * 删除图片
	 * 
	 * @param id
	 * @param type
	 */
	protected void deleteData(int id, String type) {
		// Builds the form fields for delCluesFileApp.action: the member id, the file id and the
		// source type passed in (showdialog passes "1").
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", "" + app.getMember()
				.getId()));
		pair.add(new BasicNameValuePair("cluesFileId", "" + id));
		pair.add(new BasicNameValuePair("cluesSrc", "" + type));
		HttpRequest.create(new AsyncTask((Activity) mContext,
				"delCluesFileApp.action", "加载中", pair,
				new HttpRequest.onServiceResult() {
					@Override
					public void Success(String result) {
						try {
							// The reply must be a bare integer; anything else, including null,
							// throws in Integer.valueOf and ends in the catch. Codes other than
							// -3, -4, -1 and 0 match no case and show nothing.
							switch (Integer.valueOf(result)) {
							case -3:// 传入参数有误
								MyTool.makeToast((Activity) mContext, "传入参数有误");
								break;
							case -4:// 该文件不存在
								MyTool.makeToast((Activity) mContext, "该文件不存在");
								break;
							case -1:// 删除失败
								MyTool.makeToast((Activity) mContext, "删除失败");
								break;
							case 0:// 删除成功
								MyTool.makeToast((Activity) mContext, "删除成功");
								// Only success notifies the owner. The adapter's own lists and
								// views are left unchanged here.
								handler.sendEmptyMessage(0);
								break;
							}

						} catch (Exception e) {
							MyTool.makeToast((Activity) mContext, "解析时出错");
						}
					}

					@Override
					public void fild(String errorMessage) {
						// A request failure shows the message supplied by HttpRequest as a toast.
						MyTool.makeToast((Activity) mContext, errorMessage);
					}
				}));
	}

	/**
	 * 删除图片提示框
	 * 
	 * @param string
	 * @param id
	 */
	private void showdialog(String string, final int id) {
		// A new Dialog is made on each long press and kept in the field, so both button listeners
		// dismiss this same one.
		dialog = new Dialog(mContext, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		dialog.show();
		TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
		tv1.setText(string);
		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		// The layout's kaihu view is relabelled 删除 and becomes the confirm action, while tvqx only
		// dismisses.
		TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
		tvkaihu.setText("删除");
		tvqx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvkaihu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteData(id, "1");
				dialog.dismiss();
			}
		});

	}

	/**
	 * Caches the single ImageView so recycled tiles skip findViewById.
	 */
	public static class ViewHolder {
		public ImageView mImageView;

	}
}
