/*
 * Backs a three-column picture grid whose list ends with one placeholder entry that is drawn as an
 * add tile. getView binds each cell: real entries load their file URL through MyTool.setImage, a
 * tap on the add tile opens AlbumActivity, and a long press on any cell opens a confirmation
 * dialog. Confirming calls deleteData, which posts the entry id to the delete endpoint. When the
 * endpoint returns 0, deleteData sends message 0 to the handler passed in by the caller.
 */
package com.bribebex.turnright.adapter;

import SPUutil.SPUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.imagepicselect.AlbumActivity;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.spaceCharm_bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.HttpRequest.onServiceResult;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.fireking.app.imagelib.entity.ImageBean;

public class Imageadapter extends BaseAdapter {
	private Activity mContext;
	/**
	 * The last element is treated as the add tile, not a picture, so getCount includes it; an
	 * empty list yields no cells at all, not even the add tile.
	 */
	private List<spaceCharm_bean> mThumbIds;
	private List<ImageBean> imagesList;
	private List<String> imgurl;
	public static final int REQUSET = 1;

	private Dialog dialog;
	private Point mPoint = new Point(0, 0);
	private Handler handler;
	private Appcontext app;
	
	public Imageadapter(Activity activity, List<spaceCharm_bean> pics,List<ImageBean> imagesList,List<String> imgurl,Handler handler) {
		mContext = activity;
		this.mThumbIds = pics;
		this.imagesList = imagesList;
		this.imgurl = imgurl;
		 app=(Appcontext) mContext.getApplicationContext();
		 this.handler = handler;
	}

	public int getCount() {
		return mThumbIds.size();
	}

	public Object getItem(int index) {
		return mThumbIds.get(index);
	}
	public long getItemId(int position) {
		return 0;
	}
	
	
	static public class ViewHolder {
		public ImageView mImageView;
	}
	
	/**
	 * A recycled view carries its ViewHolder in its tag. Both listeners are replaced on every bind
	 * so that they capture the position currently shown.
	 */
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder viewHolder;
		if (v == null) {
			viewHolder = new ViewHolder();
			v = View.inflate(mContext, R.layout.photo_item, null);

			// Each cell is a third of the grid width and one pixel narrower than it is tall. For
			// example, a 900-pixel parent gives cells 299 by 300.
			v.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth()/3-1,parent.getWidth()/3));
			viewHolder.mImageView = (ImageView) v.findViewById(R.id.child_image);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		// Only the final position gets the add image. With four entries, positions 0 to 2 load
		// pictures and position 3 shows the add drawable.
		if(position==mThumbIds.size()-1){
			viewHolder.mImageView.setImageResource(R.drawable.photoadd);
		}else{
			MyTool.setImage(mContext, mThumbIds.get(position).getFileUrl(), viewHolder.mImageView, R.drawable.friends_sends_pictures_no,1);
		}
		viewHolder.mImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps on picture cells do nothing; only the add tile reacts.
				if (position == mThumbIds.size()-1) {
					Intent intent =new Intent(mContext ,AlbumActivity.class);
					intent.putExtra("type",2);
					mContext.startActivity(intent);
				}
			}
		});
		viewHolder.mImageView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				// This reads the id of whatever entry sits at this position, including the
				// placeholder at the end. Returning true keeps the long press from also producing
				// a click.
				showdialog("删除该图片？", mThumbIds.get(position).getId());
				
				return true;
			}
		});
		

		
		return v;
	}
	
	/**
	 * Posts the id, the type and the stored token to the delete endpoint, then parses the returned
	 * text as an integer status.
	 */
	protected void deleteData(int id, int type) {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("id", id+""));
		pair.add(new BasicNameValuePair("type", type+""));
		pair.add(new BasicNameValuePair("tokenId", (String) SPUtils.get(mContext, "Token", "")));

		HttpRequest.create(new AsyncTask(mContext,"/API/1.0/commoning/deletePictureApp.action","加载中", pair, new onServiceResult() {
			
			@Override
			public void Success(String result) {
				try{
					// Only status 0 notifies the handler. Statuses -1, -3 and -4 show their own
					// messages, any other number shows nothing, and text that is not an integer
					// falls into the catch below.
					switch (Integer.valueOf(result)) {
					case 0:
						MyTool.makeToast(mContext, "删除成功");
						handler.sendEmptyMessage(0);
						break;
					case -1:
						MyTool.makeToast(mContext, "删除失败");
						break;
					case -3:
						MyTool.makeToast(mContext, "传入参数有误");
						break;
					case -4:
						MyTool.makeToast(mContext, "该文件不存在");
						break;
					}
				}catch(Exception e){
					MyTool.makeToast(mContext, "解析时出错");
				}
			}
			@Override
			public void fild(String errorMessage) {
				MyTool.makeToast(mContext, errorMessage);
				
			}
		}));
	}
	
	/**
	 * Builds a new dialog on each call and keeps it in the field so the button listeners can
	 * dismiss it. The cancel label only closes the dialog; the other label is relabelled as delete
	 * and sends type 1 before closing.
	 */
	private void showdialog(String string,final int id){
		dialog = new Dialog(mContext,
				R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		dialog.show();
		TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
		tv1.setText(string);
		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
		tvkaihu.setText("删除");
		tvqx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		tvkaihu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteData(id, 1);
				dialog.dismiss();
			}
		});
		
	}
}
