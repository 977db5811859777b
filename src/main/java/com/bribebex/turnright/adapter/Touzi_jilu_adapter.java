/*
 * Binds Touzijilu_bean investment records to rows showing an avatar, a shortened name, the
 * invested amount and the time. Rows are inflated once and reused through the Holder, and each
 * bind rewrites the avatar, amount and time from the item at that position.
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
import com.bribebex.turnright.been.Touzijilu_bean;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资记录的listview的适配器
 * 
 */
public class Touzi_jilu_adapter extends BaseAdapter {

	private List<Touzijilu_bean> list = new ArrayList<Touzijilu_bean>();
	private Context context;
	private LayoutInflater inflater;

	/*
	 * 构造方法传list
	 */
	public Touzi_jilu_adapter(List<Touzijilu_bean> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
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
	public View getView(final int id, View v, ViewGroup parent) {

		Holder hd; // 将所有可见组件对象封装在ViewHolder对象中

		if (v == null) {
			hd = new Holder();
			v = inflater.inflate(R.layout.touzi_jiluitem,null);
			hd.ivtx = (ImageView) v.findViewById(R.id.ivtx);
			hd.tvname = (TextView) v.findViewById(R.id.tvname);
			hd.tvtbje = (TextView) v.findViewById(R.id.tvtbje);
			hd.tvtime = (TextView) v.findViewById(R.id.tvtime);
			v.setTag(hd);
		} else {
			hd = (Holder) v.getTag(); // 否则直接通过getTag取出this.hd对象
		}

		MyTool.setImage(context, list.get(id).getHeadUrl(), hd.ivtx, R.drawable.touxiang,0);

		// Only the first character of memberName is kept, with a title chosen by memberSex
		// appended; codes 0 and 1 are handled, and any other value leaves tvname as it was.
		// substring(0, 1) requires a non-empty name.
		if (list.get(id).getMemberSex() == 0) {
			hd.tvname.setText(list.get(id).getMemberName().substring(0, 1)+"女士");
		} else if (list.get(id).getMemberSex() == 1) {
			hd.tvname.setText(list.get(id).getMemberName().substring(0, 1)+"先生");
		}
		// Concatenating with "" turns the amount and time into text whatever their getter types
		// are.
		hd.tvtbje.setText("" + list.get(id).getInvestAmount());
		hd.tvtime.setText("" + list.get(id).getInvestTime());

		return v;
	}

	// ViewHolder模式，优化ListView，
	private class Holder {
		private ImageView ivtx;
		private TextView tvname, tvtbje, tvtime;
	}
}
