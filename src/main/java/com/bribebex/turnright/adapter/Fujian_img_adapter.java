/*
 * Grid adapter over spaceCharm_bean entries. An entry with an empty file name shows the add
 * picture and opens PicSelectActivity. Any other entry loads its image from the server address
 * plus its file url, and opens ImageBrowserActivity at that position. The context must be an
 * Activity, since it is cast to one to start the picker.
 */
package com.bribebex.turnright.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.spaceCharm_bean;
import com.bribebex.turnright.util.AppsUrl;
import com.bribebex.turnright.util.MyTool;

import java.io.Serializable;
import java.util.List;

import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;
import org.fireking.app.imagelib.widget.PicSelectActivity;

/**
 * Grid of the files uploaded for one auth item. The entry with an empty file name is the "add"
 * cell: it opens the picker, whose result goes to the hosting activity under REQUSET. The
 * activity's handler reloads the grid itself after a save.
 */
public class Fujian_img_adapter extends BaseAdapter {
	public static final int REQUSET = 1;
	private Context mContext;
	private List<spaceCharm_bean> mThumbIds;
	/**
	 * Passed whole to the browser together with the grid position as its start index, so it must
	 * list the same images in the same order as mThumbIds.
	 */
	private List<ImageBean> imagesList;

	public Fujian_img_adapter(Context mContext, List<spaceCharm_bean> mThumbIds,
			List<ImageBean> imagesList, Handler handler) {
		this.mContext = mContext;
		this.mThumbIds = mThumbIds;
		this.imagesList = imagesList;
	}

	@Override
	public int getCount() {
		return mThumbIds.size();
	}

	@Override
	public Object getItem(int position) {
		return mThumbIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled cells are reused as they are; the image view is looked up on each call,
			// with no holder.
			convertView = View.inflate(mContext, R.layout.photo_item, null);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.child_image);
		// Compared with "".equals, so a null file name does not count as the add cell and is
		// treated as a picture.
		final boolean add = "".equals(mThumbIds.get(position).getFileName());
		if (add) {
			iv.setImageResource(R.drawable.photoadd);
		} else {
			MyTool.setImage(mContext, AppsUrl.getServerUrl() + mThumbIds.get(position).getFileUrl(), iv,
					R.drawable.friends_sends_pictures_no, 1);
		}
		// A fresh listener is set on every bind, capturing add and position as finals, so a
		// recycled cell never keeps its previous entry's action.
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The result comes back to the hosting activity's onActivityResult with request
				// code REQUSET, not to this adapter.
				if (add) {
					((Activity) mContext).startActivityForResult(new Intent(mContext, PicSelectActivity.class), REQUSET);
				} else {
					mContext.startActivity(new Intent(mContext, ImageBrowserActivity.class)
							.putExtra("images", (Serializable) imagesList)
							.putExtra("position", position)
							.putExtra("isdel", false));
				}
			}
		});
		return convertView;
	}
}
