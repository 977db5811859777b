/*
 * Feeds a list of video covers in which position 0 is a fixed add-video tile and the other
 * positions load their cover images from Meilishiping_bean entries. Tapping the tile opens the
 * upload screen, and a long press on any row asks in a bottom dialog whether to delete that video.
 * Confirming sends a delete request to the server. On a reply of 0, the matching entry is removed
 * from the shared list and a message to the adapter's Handler triggers notifyDataSetChanged.
 */
package com.bribebex.turnright.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Meilishiping_bean;
import com.bribebex.turnright.person.Shangchuanyinpin;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class yingpinOfVideoadapter extends BaseAdapter {

	private Activity mContext;
private Dialog dialog;
	/**
	 * The caller owns this list. The adapter removes entries from this same list object after a
	 * successful delete, so the caller's list shrinks as well.
	 */
	private List<Meilishiping_bean> imagesList;

	/**
	 * 提供素材
	 * 
	 * @param imagesList
	 */
	public yingpinOfVideoadapter(Activity mContext,
			List<Meilishiping_bean> imagesList) {
		this.mContext = mContext;
		this.imagesList = imagesList;
	}

	@Override
	public int getCount() {
		return imagesList.size();
	}

	@Override
	public Object getItem(int position) {
		return imagesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.photo_item, null);
			viewHolder.mImageView = (ImageView) convertView
					.findViewById(R.id.child_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
	
		// Position 0 never shows its own cover, but its bean still supplies the id used by a
		// long-press delete on that tile.
		if(position==0){
			viewHolder.mImageView
			.setImageResource(R.drawable.meilikongjian_shipintianjia);
		}else{
			MyTool.setImage(mContext, imagesList.get(position).getCover(), viewHolder.mImageView,
					R.drawable.friends_sends_pictures_no, 0);
		}
		
		
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			if(position==0){
				Intent playIntent = new Intent(mContext,
						Shangchuanyinpin.class);
					playIntent.putExtra("type", 3);
				mContext.startActivity(playIntent);
			}else{
				MyTool.makeToast(mContext, "");
			}
			}
		});
		// Returning true consumes the long press, so the click listener does not also fire.
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				showdialog("删除该视频？",imagesList.get(position).getId());
			
				return true;
			}
		});
		return convertView;
	}

	public static class ViewHolder {
		public ImageView mImageView;
	}
	/**
	 * Posts id and type as form pairs to deleteVideoApp.action, then parses the reply body as an
	 * integer result code.
	 */
	protected void deleteData(final int id,int type) {
			ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
			pair.add(new BasicNameValuePair("id",""+ id));
			pair.add(new BasicNameValuePair("type",""+type));
			HttpRequest.create(new AsyncTask(mContext,
					"deleteVideoApp.action","加载中",pair,
					new HttpRequest.onServiceResult() {
						@Override
						public void fild(String errorMessage) {
							MyTool.makeToast(mContext, "网络不稳定，请检查网络");
						}
						@Override
						public void Success(String result) {	
							try {
								// A non-numeric reply throws a NumberFormatException here and ends
								// in the parse-error toast. Codes that are not listed fall to
								// default and show nothing.
								int res=Integer.valueOf(result);
								switch (res) {
								case 0:
									MyTool.makeToast(mContext, "删除成功");
									// Removes only the first entry whose id matches and then
									// stops. If no entry matches, the list is unchanged but the
									// refresh message is still sent.
									for (int i = 0; i < imagesList.size(); i++) {
										if (imagesList.get(i).getId() == id) {
											imagesList.remove(i);
											break;
										}
									}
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
								default:
									break;
								}
							} catch (Exception e) {
								MyTool.makeToast(mContext, "解析时出错");
							}
						}
					}));
		
	}
	private void showdialog(String title , final int id) {
		// Each call replaces the dialog field, so the cancel and delete listeners dismiss the
		// dialog that was shown most recently.
		dialog = new Dialog(mContext, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The dialog window is made 90% opaque and pinned to the bottom edge before it is shown.
		lp.alpha = 0.9f;
		dialog.getWindow().setAttributes(lp);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();

		final	TextView	tv1 = (TextView) dialog.findViewById(R.id.tv1);
		tv1.setText(title);
		final TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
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
			public void onClick(View arg0) {
				// deleteData only starts the request. The item is removed and the list refreshed
				// once the server confirms the deletion.
				deleteData(id, 1);
				dialog.dismiss();
			}
		});
	}
	/**
	 * Refreshes the list only for what 0, which deleteData sends after removing an item.
	 */
	Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			if(msg.what==0){
				notifyDataSetChanged();
			}
		};
	};
	
}
