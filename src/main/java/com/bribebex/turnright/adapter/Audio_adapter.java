/*
 * Adapter showing Audio items in a list view, one row per item with its title and path. Each row
 * is inflated from audio_item once and reused, with its two text views cached in a Holder kept as
 * the view's tag. It keeps the caller's list reference, so changes to that list show only after
 * notifyDataSetChanged.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Audio;

import java.util.List;

/**
 * Adapter listing the device's audio files: title and file path.
 */
public class Audio_adapter extends BaseAdapter {
	private Context context;
	private List<Audio> list;

	public Audio_adapter(Context context, List<Audio> list) {
		super();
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
		// The position doubles as the id, so ids shift whenever items are added or removed.
		return position;
	}

	@Override
	public View getView(final int id, View cv, ViewGroup parent) {
		Holder hd;
		if (cv == null) {
			hd = new Holder();
			// Inflating with a null parent ignores the layout params on the row layout's root.
			cv = LayoutInflater.from(context).inflate(R.layout.audio_item, null);
			hd.name = (TextView) cv.findViewById(R.id.audio_name);
			hd.path = (TextView) cv.findViewById(R.id.audio_path);
			cv.setTag(hd);
		} else {
			// A recycled row already carries its Holder, so the findViewById lookups are skipped.
			hd = (Holder) cv.getTag();
		}
		// Both texts are set on every call, so a reused row never keeps the former item's text.
		hd.name.setText(list.get(id).getTitle());
		hd.path.setText(list.get(id).getPath());
		return cv;
	}

	private class Holder {
		private TextView name;
		private TextView path;
	}
}
