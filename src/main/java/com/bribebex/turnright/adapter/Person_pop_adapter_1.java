/*
 * Shows a list of strings as check boxes in a popup that behave as a single choice, and reports
 * the choice to the supplied Handler with what 1. The public states map, keyed by the position
 * written as a decimal string, holds the selection. A click clears every entry, stores the clicked
 * row's new state and redraws, and getView then restyles each row from the map. A row drawn as
 * checked posts its position and label, and a user uncheck posts 全部 instead.
 */
package com.bribebex.turnright.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bribebex.turnright.R;

import java.util.HashMap;
import java.util.List;

public class Person_pop_adapter_1 extends BaseAdapter {

	Activity activity;
	/**
	 * A missing key means unchecked; for example, position 3 is stored under "3".
	 */
	public HashMap<String, Boolean> states = new HashMap<String, Boolean>();
	private Context context;
	private List<String> list;
	private Handler handler;

	public Person_pop_adapter_1(Context context, List<String> list,
			HashMap<Integer, Boolean> isSelected, Handler handler) {
		this.context = context;
		this.list = list;
		this.handler = handler;
		System.gc();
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

		// The fresh holder is kept only when a row is inflated; a recycled row uses the one stored
		// in its tag instead.
		Holder hd = new Holder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.person_pop, null);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		final CheckBox radiobutton = (CheckBox) convertView
				.findViewById(R.id.radiobutton);
		hd.radiobutton = radiobutton;
		hd.radiobutton.setText(list.get(position) + "");
		hd.radiobutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing all stored entries before writing this row leaves at most one true
				// value, and notifyDataSetChanged redraws every row from the map.
				for (String key : states.keySet()) {
					states.put(key, false);
				}
				states.put(String.valueOf(position), radiobutton.isChecked());
				notifyDataSetChanged();
			}
		});
		boolean res;
		// A null entry and a false entry both give an unchecked row, and the null case is stored
		// as false.
		if (states.get(String.valueOf(position)) == null
				|| states.get(String.valueOf(position)) == false) {
			res = false;
			states.put(String.valueOf(position), false);
		} else
			res = true;
		// Detaching first keeps setChecked from firing the uncheck branch below while a recycled
		// box is restored.
		hd.radiobutton.setOnCheckedChangeListener(null);
		hd.radiobutton.setChecked(res);
		if (hd.radiobutton.isChecked()) {
			// 选中颜色
			radiobutton.setTextColor(Color.parseColor("#F94369"));
			// Posted after 2 ms on every redraw of the checked row, with arg1 set to the position
			// and obj set to the label.
			Message msg = Message.obtain();
			msg.what = 1;
			msg.arg1 = position;
			msg.obj = radiobutton.getText().toString();
			handler.sendMessageDelayed(msg, 2);
		} else {// 没选中默认颜色
			radiobutton.setTextColor(Color.parseColor("#564957"));
		}
		hd.radiobutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Only user toggles reach this, since the listener is detached during binding.
				if (isChecked == false) {// 全部
					Message msg = Message.obtain();
					msg.what = 1;
					msg.arg1 = position;
					msg.obj = "全部";
					handler.sendMessageDelayed(msg, 0);
				}
			}
		});
		return convertView;

	}

	private class Holder {
		private CheckBox radiobutton;
	}

}
