/*
 * Shows members in rows of the zuoyoulianmeng_item layout. Each row has an avatar loaded through
 * MyTool.setImage, with R.drawable.touxiang as the default, plus the member name, the first ten
 * characters of the registration date, and a sentence stating the member's total income. Rows
 * reuse a view holder kept in the view's tag. The list is held by reference.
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
import com.bribebex.turnright.been.Zuoyoulianmeng_bean;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Zuoyoulianmeng_adapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Zuoyoulianmeng_bean> list = new ArrayList<Zuoyoulianmeng_bean>();

	public Zuoyoulianmeng_adapter(List<Zuoyoulianmeng_bean> list,Context context) {
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Empties the caller's list itself. The ListView changes only after notifyDataSetChanged is
	 * called.
	 */
	public void clearAll() {
		list.clear();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int id, View cv, ViewGroup arg2) {
		Holder hd = null;
		if (cv == null) {
			hd = new Holder();
			cv = inflater.inflate(R.layout.zuoyoulianmeng_item, null);
			hd.iv_touxiang = (ImageView) cv.findViewById(R.id.iv_touxiang);
			hd.tvname = (TextView) cv.findViewById(R.id.tvname);
			hd.tvrq = (TextView) cv.findViewById(R.id.tvrq);
			hd.tvyj = (TextView) cv.findViewById(R.id.tvyj);
			cv.setTag(hd);
		} else {
			hd = (Holder) cv.getTag();
		}
		MyTool.setImage(context, list.get(id).getPath(), hd.iv_touxiang, R.drawable.touxiang, 0);
		hd.tvname.setText("" + list.get(id).getMemberName());
		// Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". A date
		// string shorter than ten characters throws StringIndexOutOfBoundsException.
		String bb = list.get(id).getRegDate().substring(0,10);
		hd.tvrq.setText("" + bb);
		// The income is placed between fixed Chinese text that begins with a yuan sign, so an
		// income of 30 is shown as ¥30 inside that sentence.
		hd.tvyj.setText("已为您带来¥"+list.get(id).getAllIncome() + "佣金收入");
		return cv;
	}

	private class Holder {
		private ImageView iv_touxiang;
		private TextView tvname;
		private TextView tvrq;
		private TextView tvyj;
	}
}
