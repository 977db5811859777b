/*
 * Lists RushLoanCluesEntity clues as rows with HTML text and one image slot. The text prefix
 * depends on getCluType. If the clue has no file, the slot shows an add icon. Tapping it starts
 * PicSelectActivity for a result and sends the row position to the handler from a background
 * thread. Otherwise the slot loads an image whose address is cut out of getCluesFiles.
 */
package com.bribebex.turnright.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.RushLoanCluesEntity;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;
import java.util.List;

import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.PicSelectActivity;

public class Mymsg_adapter extends BaseAdapter{

	private List<RushLoanCluesEntity> list=new ArrayList<RushLoanCluesEntity>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Stored by the constructor but not read by getView.
	 */
	private List<ImageBean> imagesList;
	private Handler handler;
	/**
	 * The request code passed to startActivityForResult for the picture picker.
	 */
	public static final int REQUSET=1;
	public Mymsg_adapter(Context context,List<RushLoanCluesEntity> lists,Handler handler,List<ImageBean> imagesList) {
		super();
		this.context=context;
		this.list=lists;
		this.handler=handler;
		this.imagesList=imagesList;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int id, View cv, ViewGroup parent) {
		ViewHolder holder;
		if(cv==null){
			holder=new ViewHolder();
			cv=inflater.inflate(R.layout.mymsg_adapter_item, null);
			holder.miaoshu=(TextView) cv.findViewById(R.id.miaoshu);
			holder.imageView1=(ImageView) cv.findViewById(R.id.imageView1);
			cv.setTag(holder);
		}else{
			holder=(ViewHolder) cv.getTag();
		}
		// Types 0 and 1 build black-label, gray-content HTML for Html.fromHtml. Other types set
		// nothing, so a recycled row keeps its old text.
		switch (list.get(id).getCluType()) {
		case 0:
			String str="<font  color=\"black\">最新住址："+"</font>"+"<font  color=\"gray\">"+list.get(id).getContent()+"</font>";
			holder.miaoshu.setText(Html.fromHtml(str));
			break;
		case 1:
			String str1="<font  color=\"black\">最新工作单位："+"</font>"+"<font  color=\"gray\">"+list.get(id).getContent()+"</font>";
			holder.miaoshu.setText(Html.fromHtml(str1));
			break;
		default:
			break;
		}
		// An empty files string (length 0) means no picture yet, so the row offers the add icon.
		if(list.get(id).getCluesFiles().length()<1){
				holder.imageView1.setImageResource(R.drawable.meilirensheng_tianjia);
				holder.imageView1.setOnClickListener(new View.OnClickListener() {			
					@Override
					public void onClick(View arg0) {
						System.out.println(id);
						Intent intent=new Intent(context,PicSelectActivity.class);					
						((Activity) context).startActivityForResult(intent,REQUSET);
						// The message carries what=1 and the tapped position, so the handler
						// learns which clue row started the picker. Handler.sendMessage may be
						// called from this worker thread.
						new Thread() {
							@Override
							public void run() {
								super.run();
								Message message = Message.obtain();
								message.obj = id;
								message.what=1;
								handler.sendMessage(message);
							}

						}.start();
					}
				});
		}else{
			// Clears any listener left on a recycled row that earlier showed the add icon.
			holder.imageView1.setOnClickListener(null);
			// the image url sits between the last ',' and the last ';'
			String imgurl=list.get(id).getCluesFiles();
			// Take the text between the last ',' and the last ';'. For "a,b;c,d;" the indexes are
			// 5 and 7, giving "d". If ';' is missing or comes before the last ',', substring
			// throws StringIndexOutOfBoundsException.
			int index=imgurl.lastIndexOf(",");
			int index1=imgurl.lastIndexOf(";");
			String str=imgurl.substring(index+1, index1);
			Log.e("1241414123", str);
			MyTool.setImage(context, str, holder.imageView1,R.drawable.friends_sends_pictures_no,1);
		}
		return cv;
	}

	private class ViewHolder{
		public TextView miaoshu;
		public ImageView imageView1;
	}
	
}
