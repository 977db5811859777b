/*
 * Shows the leave-message records as rows of R.layout.liuyan_list_item. Each row shows the name,
 * time, content, a countdown number and an avatar. Replies listed on each message are added
 * beneath it as new TextViews. getView inflates a new row on every call, so the reply container
 * always starts empty.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.LoanLeaveMessager;
import com.bribebex.turnright.been.LoanLeaveMessagerReply;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Liuyan_item_adapter extends BaseAdapter {
	private List<LoanLeaveMessager> list = new ArrayList<LoanLeaveMessager>();
	/**
	 * Stored by the constructor; getView reads replies from each message's own getReplyList
	 * instead.
	 */
	private List<LoanLeaveMessagerReply> lists1 = new ArrayList<LoanLeaveMessagerReply>();
	private LayoutInflater inflater;
	private Context context;

	public Liuyan_item_adapter(List<LoanLeaveMessager> list,
			List<LoanLeaveMessagerReply> lists1, Context context) {
		super();
		this.list = list;
		this.context = context;
		this.lists1 = lists1;
		inflater = LayoutInflater.from(context);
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
	public View getView(int id, View cv, ViewGroup parent) {
		// Ignoring cv and inflating afresh matters because replies are appended with addView. A
		// reused row would still hold the previous row's reply views.
		Holder hd = new Holder();
		cv = inflater.inflate(R.layout.liuyan_list_item,  null);
		hd.ly_name = (TextView) cv.findViewById(R.id.ly_name1);
		hd.ly_tiao = (TextView) cv.findViewById(R.id.ly_tiao);
		hd.ly_time = (TextView) cv.findViewById(R.id.ly_time);
		hd.ly_neirong = (TextView) cv.findViewById(R.id.ly_neirong);
		hd.ly_touxiang = (ImageView) cv.findViewById(R.id.ly_touxiang);
		hd.linl = (LinearLayout) cv.findViewById(R.id.linl);
		hd.zhankai = (TextView) cv.findViewById(R.id.zhankai);
		cv.setTag(hd);

		hd.ly_time.setText(list.get(id).getLeaveTime());
		// Numbers count down from the list size. With 5 messages, position 0 shows 5 and position
		// 4 shows 1.
		hd.ly_tiao.setText((list.size() - id) + "");
		hd.ly_neirong.setText(list.get(id).getMessagerVal() + "");
		hd.ly_name.setText(list.get(id).getMemberName() + "");
		hd.ly_time.setText(list.get(id).getLeaveTime() + "");
		// The avatar path, the target view and R.drawable.touxiang as the default image go to
		// MyTool.setImage.
		MyTool.setImage(context, list.get(id).getPath(),
				hd.ly_touxiang, R.drawable.touxiang, 1);
		// linl is made visible only when there is at least one reply. Otherwise it keeps the
		// visibility set in the layout.
		if(list.get(id).getReplyList().size()>0){
			hd.linl.setVisibility(View.VISIBLE);
			for(int i=0;i<list.get(id).getReplyList().size();i++){
				TextView reply=new TextView(context);
				// Each reply becomes a TextView built in code with a fixed prefix, 5px padding and
				// 14sp text, in list order.
				reply.setText("【主人回复】:"+((LoanLeaveMessagerReply) list.get(id).getReplyList().get(i)).getMessagerVal());
				reply.setPadding(5, 5, 5, 5);
				reply.setTextSize(14);
				hd.linl.addView(reply);
			}
		}
		return cv;
	}

	private class Holder {
		private TextView ly_name, ly_tiao, ly_time, ly_neirong;
		private ImageView ly_touxiang;
		private LinearLayout linl;
		private TextView zhankai;
		private TextView reply;
	}
}
