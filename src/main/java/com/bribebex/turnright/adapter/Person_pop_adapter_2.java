/*
 * Presents a list of strings as check boxes in a popup that act as a single choice. The choice
 * goes to the supplied Handler with what 2 and the label as obj, without the position. The public
 * states map, keyed by String.valueOf(position), is what getView reads. A click resets every entry
 * to false, stores the clicked row's state and calls notifyDataSetChanged. A checked row posts its
 * label each time it is drawn, and a user uncheck posts 全部 at once.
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

public class Person_pop_adapter_2 extends BaseAdapter {

	Activity activity;
	/**
	 * A position with no key is treated as unchecked.
	 */
	public HashMap<String, Boolean> states = new HashMap<String, Boolean>();
	private Context context;
	private List<String> list;
	private Handler handler;

	public Person_pop_adapter_2(Context context, List<String> list,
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
				// The reset loop plus one write keeps at most one true value, so checking a row
				// clears the previous choice on the next redraw.
				for (String key : states.keySet()) {
					states.put(key, false);
				}
				states.put(String.valueOf(position), radiobutton.isChecked());
				notifyDataSetChanged();
			}
		});
		boolean res;
		if (states.get(String.valueOf(position)) == null
				|| states.get(String.valueOf(position)) == false) {
			res = false;
			states.put(String.valueOf(position), false);
		} else
			res = true;
		// Removing the listener before setChecked stops the restored state of a recycled box from
		// sending 全部.
		hd.radiobutton.setOnCheckedChangeListener(null);
		hd.radiobutton.setChecked(res);
		if (hd.radiobutton.isChecked()) {
			radiobutton.setTextColor(Color.parseColor("#F94369"));
			Message msg = Message.obtain();
			// Sent 2 ms late on each bind of the checked row; arg1 is not set in this message.
			msg.what = 2;
			msg.obj = radiobutton.getText().toString();
			handler.sendMessageDelayed(msg, 2);
		} else {
			radiobutton.setTextColor(Color.parseColor("#564957"));
		}
		hd.radiobutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Only user toggles reach this. Unchecking sends 全部 through sendMessage, with no
				// delay.
				if (isChecked == false) {
					Message msg = Message.obtain();
					msg.what = 2;
					msg.obj = "全部";
					handler.sendMessage(msg);
				}
			}
		});
		return convertView;

	}

	private class Holder {
		private CheckBox radiobutton;

	}

}
