package com.bribebex.turnright.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;

import java.util.List;

/**
 * Text rows of the auto-bid option dialogs.
 */
public class Person_altDialog_adapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public Person_altDialog_adapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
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
		if (cv == null) {
			cv = LayoutInflater.from(context).inflate(R.layout.person_poplist_item, null);
		}
		((TextView) cv.findViewById(R.id.txt)).setText("" + list.get(id));
		return cv;
	}
}
