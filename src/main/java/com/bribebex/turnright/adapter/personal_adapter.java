/*
 * Base adapter for single-text rows. Each item of a list of any type becomes a person_poplist_item
 * row, with its text from label(), which subclasses override to pick a field. Rows are reused
 * through a Holder kept in the view's tag.
 */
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
 * Adapter listing the text options of a personal-info choice dialog.
 */
public class personal_adapter extends BaseAdapter {
	private Context context;
	private List<?> list;

	public personal_adapter(Context context, List<?> list) {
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
		return position;
	}

	@Override
	public View getView(final int id, View cv, ViewGroup parent) {
		Holder hd;
		if (cv == null) {
			hd = new Holder();
			cv = LayoutInflater.from(context).inflate(R.layout.person_poplist_item, null);
			hd.txt = (TextView) cv.findViewById(R.id.txt);
			cv.setTag(hd);
		} else {
			hd = (Holder) cv.getTag();
		}
		// Set on every bind, so a recycled row shows the current item rather than the old one.
		hd.txt.setText(label(list.get(id)));
		return cv;
	}

	/** The row's text for an item of the list. */
	protected String label(Object item) {
		// Concatenating with "" calls toString on the item and turns null into the text "null"
		// instead of throwing.
		return "" + item;
	}

	private class Holder {
		private TextView txt;
	}
}
