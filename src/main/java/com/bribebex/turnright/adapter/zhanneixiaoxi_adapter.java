/*
 * Shows StationMessage entries with their title, date and overview text plus a type icon, and
 * opens the Zhanneixiaoxi screen for the tapped message, passing its id. Row views are recycled
 * through a Holder kept as the view tag.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.StationMessage;
import com.bribebex.turnright.person.Zhanneixiaoxi;

import java.util.ArrayList;
import java.util.List;

public class zhanneixiaoxi_adapter extends BaseAdapter {
	private Context context;
	private List<StationMessage>list =new ArrayList<>();
	private LayoutInflater inflater;
	public zhanneixiaoxi_adapter(List<StationMessage> list,
			Context context) {
		super();
		this.list = list;
		this.context = context;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.xiaoxi_item1, null);
			holder.mail_title=(TextView) convertView.findViewById(R.id.mail_title);
			holder.mail_time=(TextView) convertView.findViewById(R.id.mail_time);
			holder.mail_message=(TextView) convertView.findViewById(R.id.mail_message);
			holder.mail_img=(ImageView) convertView.findViewById(R.id.mail_img);
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
	// String concatenation turns a null field into the text "null" rather than throwing.
	holder.mail_title.setText(""+list.get(position).getTitle()); 
	holder.mail_time. setText(""+list.get(position).getDate());
	holder.mail_message.setText(""+list.get(position).getOverview()); 

	// Types 0 and 1 each pick one of two icons and set it VISIBLE again, because a reused row may
	// have been hidden for an earlier message. Other types hide the icon with INVISIBLE, which
	// still reserves its space in the layout.
	if (list.get(position).getType()==0) {
		holder.mail_img.setImageResource(R.drawable.w1);
		holder.mail_img.setVisibility(View.VISIBLE);
	} else if(list.get(position).getType()==1) {
		holder.mail_img.setImageResource(R.drawable.w2);
		holder.mail_img.setVisibility(View.VISIBLE);
	}else{
		holder.mail_img.setVisibility(View.INVISIBLE);
	}
//点击每条item跳转

convertView.setOnClickListener(new View.OnClickListener() {
	
	// The listener is set on every bind, so a reused row opens the message that is now at this
	// position.
	@Override
	public void onClick(View arg0) {
		context.startActivity(new Intent(context,Zhanneixiaoxi.class).putExtra("id", list.get(position).getId()));
	}
});
		return convertView;
	}
	/**
	 * Caches the four child views so that findViewById runs only on first inflation.
	 */
	private class Holder {
		private TextView mail_title;
		private TextView mail_time;
		private TextView mail_message;
		private ImageView mail_img;
		} 
}
