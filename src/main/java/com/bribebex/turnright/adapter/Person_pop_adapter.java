/*
 * Shows a list of strings as CheckBox rows that act as a single choice. The public states map,
 * keyed by position text, records which row is checked. A click clears all entries, stores the
 * clicked box's state and calls notifyDataSetChanged so every row rebinds from the map. Each bind
 * of the checked row posts that row's text to the handler with what=0. A user uncheck posts a
 * fixed label with what=0 instead.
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

public class Person_pop_adapter extends BaseAdapter {
	private Context context;
	private List<String> list;
	Activity activity;
	private Handler handler;
	/**
	 * Keys are String.valueOf(position) and values are the checked flag. getView adds a false
	 * entry for any row it binds that has none.
	 */
	public HashMap<String, Boolean> states = new HashMap<String, Boolean>();
	public Person_pop_adapter(Context context,List<String> list, HashMap<Integer, Boolean> isSelected,Handler handler) {
		super();
		this.context = context;
		this.list = list;
		this.handler =handler;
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
	public View getView(final int id, View cv, ViewGroup parent) {
		// The Holder only carries the CheckBox, which is looked up again on each call and stored
		// in it.
		Holder hd = new Holder();
		if (cv == null) {
			cv = LayoutInflater.from(context).inflate(R.layout.person_pop,  null);
			cv.setTag(hd);
		} else {
			hd = (Holder) cv.getTag();
		}

		final  CheckBox radiobutton = (CheckBox) cv.findViewById(R.id.radiobutton);

		hd.radiobutton = radiobutton;

		hd.radiobutton.setText(""+(String)list.get(id));
		// single choice: clear every state, then keep only the clicked one
		hd.radiobutton.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View view) {
		        // Resetting every known key first leaves at most one true entry after the put
		        // below.
		        for (String i : states.keySet()) {
		            states.put(i, false);
		        }    
		        // By the time onClick runs, the box has already toggled. Clicking a checked row
		        // therefore stores false and leaves nothing selected.
		        states.put(String.valueOf(id), radiobutton.isChecked());
		        notifyDataSetChanged();
		    }
		});
		boolean res = false;
        // A missing entry counts as unchecked and is recorded as false, so the click loop can
        // clear it later.
        if (states.get(String.valueOf(id)) == null
                || states.get(String.valueOf(id)) == false) {
            res = false;
            states.put(String.valueOf(id), false);
        } else
            res = true;
        // The listener is removed before setChecked so that this programmatic change, or one left
        // on a recycled view, doesn't trigger the uncheck message.
        hd.radiobutton.setOnCheckedChangeListener(null);
        hd.radiobutton.setChecked(res);
     
		if(hd.radiobutton.isChecked()){
			radiobutton.setTextColor(Color.parseColor("#F94369"));
			Message msg =Message.obtain();
			msg.what=0;
			msg.obj=radiobutton.getText().toString();	
			// Sent on every bind of the checked row, including each rebind after
			// notifyDataSetChanged. The handler may therefore receive the same text more than
			// once.
			handler.sendMessageDelayed(msg, 2);
		}else{
			radiobutton.setTextColor(Color.parseColor("#564957"));
		}
		// Attached only after the row state is set, so it reacts just to later toggles. Unchecking
		// sends the fixed label in place of an item's text.
		hd.radiobutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!isChecked) {
					Message msg=Message.obtain();
					msg.what=0;

					msg.obj="全部";
					handler.sendMessage(msg);

				}
				
			}
		});
		return cv;
	}

	private class Holder {
		private CheckBox radiobutton;

	}
}
