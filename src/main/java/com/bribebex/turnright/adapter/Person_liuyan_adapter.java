/*
 * Binds LoanLeaveMessagerReply1 replies to rows of R.layout.liuyan_item, each with text, reply
 * time and avatar. Position 0 is reported as its own view type and all other rows share the second
 * type. Both types inflate the same layout and are filled the same way.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.LoanLeaveMessagerReply1;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Person_liuyan_adapter extends BaseAdapter {

	private Context context ;
	private List<LoanLeaveMessagerReply1> list=new ArrayList<LoanLeaveMessagerReply1>();
	
	/**
	 * Must match the number of distinct values getItemViewType returns, which is two: 0 and 1.
	 */
	final int VIEW_TYPE = 2 ;  
    final int TYPE_1 = 0 ;   
    final int TYPE_2 = 1 ;
	public Person_liuyan_adapter(Context context,List<LoanLeaveMessagerReply1> list) {
		this.context = context;
		this.list=list;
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
	public int getItemViewType(int position) {  
          // Only position 0 returns TYPE_1. The list view then recycles row 0's view only for row
          // 0 and pools every other row together.
          int p=0;
          if(position==p){
        	  return TYPE_1;   
          }else{
        	  return TYPE_2;   
          }
          
    }  

    @Override  
    public int getViewTypeCount() {  
        return VIEW_TYPE;  
    }  

	@Override
	public View getView(final int p, View cv, ViewGroup parent) {
		// A new Holder is made per call but discarded in favour of the tagged one when cv is
		// recycled.
		Holder hd = new Holder();
		if (cv == null) {
			cv = LayoutInflater.from(context).inflate(R.layout.liuyan_item, null);
			hd.message = (TextView) cv.findViewById(R.id.message);
			hd.time = (TextView) cv.findViewById(R.id.time);
			hd.xiaoxi_touxiang1 = (ImageView) cv.findViewById(R.id.xiaoxi_touxiang1);
			cv.setTag(hd);
		} else {
			hd = (Holder) cv.getTag();
		}
		hd.message.setText(""+list.get(p).getMessagerVal());
		hd.time.setText(""+list.get(p).getReplyTime());
		// The avatar path, the target view and the default R.drawable.touxiang go to
		// MyTool.setImage.
		MyTool.setImage(context, list.get(p).getPath(), hd.xiaoxi_touxiang1, R.drawable.touxiang, 1);
		return cv;
	}

	private class Holder {
		private TextView message,time;
		private ImageView xiaoxi_touxiang1;
		
	}
}
