/*
 * Shows a list of LoanLeaveMessagerApp messages, each row with a colored type label, its title and
 * its loan number, and opens the Touziliuyan screen for the tapped message. Row views are recycled
 * through a Holder that is stored as the view tag.
 */
package com.bribebex.turnright.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.LoanLeaveMessagerApp;
import com.bribebex.turnright.person.Touziliuyan;

import java.util.ArrayList;
import java.util.List;

public class jiaoliuxinxi_adapter extends BaseAdapter {
	private Context context;
	private List<LoanLeaveMessagerApp>list =new ArrayList<>();
	private LayoutInflater inflater;
	public jiaoliuxinxi_adapter(List<LoanLeaveMessagerApp> list,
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
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.xiaoxi_item2, null);
			holder.exchangeinfo_touzi=(TextView) convertView.findViewById(R.id.exchangeinfo_touzi);
			holder.exchangeinfo_title=(TextView) convertView.findViewById(R.id.exchangeinfo_title);
			holder.exchangeinfo_ID=(TextView) convertView.findViewById(R.id.exchangeinfo_ID);
			holder.exchangeinfo_message=(TextView) convertView.findViewById(R.id.exchangeinfo_message);
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
		// Type 1 gets the first label in #AFC5CE. Every other type, including 0 or an unexpected
		// value, gets the second label in #B1856B.
		if (list.get(position).getType() ==1) {
			holder.exchangeinfo_touzi.setText("【借款】");
			holder.exchangeinfo_touzi.setTextColor(Color.parseColor("#AFC5CE"));
		} else {
			holder.exchangeinfo_touzi.setText("【投资】");
holder.exchangeinfo_touzi.setTextColor(Color.parseColor("#B1856B"));
		}
// Concatenating with an empty string turns a null title or loan number into the text "null"
// instead of throwing.
holder.exchangeinfo_title.setText(""+list.get(position).getTitle());
holder.exchangeinfo_ID.setText(""+list.get(position).getLoanNum());

//点击每条item跳转

convertView.setOnClickListener(new View.OnClickListener() {
	
	// The listener is replaced on every bind, so a recycled row always opens the message at its
	// current position, passing that item's id under the key loanmID.
	@Override
	public void onClick(View arg0) {
		context.startActivity(new Intent(context,Touziliuyan.class).putExtra("loanmID",list.get(position).getId()));
	}
});
		return convertView;
	}
	/**
	 * Caches the row's views so that findViewById runs only when a row is first inflated.
	 */
	private class Holder {
		private TextView exchangeinfo_touzi;
		private TextView exchangeinfo_title;
		private TextView exchangeinfo_ID;
		private TextView exchangeinfo_message;
		} 
}
