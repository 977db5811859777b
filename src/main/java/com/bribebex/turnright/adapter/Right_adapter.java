/*
 * Shows a list of titles as collapsible rows: tapping a row's title shows or hides its content
 * view. The type field notes whether the last tap opened (1) or closed (0) one. getView binds the
 * title and hands the click wiring to setData.
 */
package com.bribebex.turnright.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;

import java.util.ArrayList;
import java.util.List;

public class Right_adapter extends BaseAdapter {
	private List<String> list = new ArrayList<String>();
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Last toggle made; each row now toggles by its own content's visibility.
	 */
	private int type = 0;

	public Right_adapter(List<String> list, Context context) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Final so the click listener in setData can capture this row's holder.
		final Holder hd;
		if (null == convertView) {
			hd = new Holder();
			convertView = inflater.inflate(R.layout.right_gonglv, null);
			hd.title = (TextView) convertView.findViewById(R.id.title);
			hd.content = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		hd.title.setText(list.get(position));
		setData(convertView, hd, position);
		return convertView;
	}

	/**
	 * Rebinds the title and attaches a listener that toggles hd.content; no text is set on content
	 * here.
	 */
	private void setData(View convertView, final Holder hd, final int position) {
		hd.title.setText(list.get(position) + "");
		// Looks up the same title view again and stores it back, so hd.title is the view whose
		// listener is set below.
		TextView name = (TextView) convertView.findViewById(R.id.title);
		hd.title = name;
		// 点击标题展开或收起内容
		hd.title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Visibility is read from the view itself, so the expansion state belongs to the
				// recycled row view rather than the list position, and a reused row keeps whatever
				// state its view last had.
				if (hd.content.getVisibility() != View.VISIBLE) {
					hd.content.setVisibility(View.VISIBLE);
					type = 1;
				} else {
					hd.content.setVisibility(View.GONE);
					type = 0;
				}
			}
		});
	}

	private class Holder {
		private TextView title;
		private TextView content;
	}

}
