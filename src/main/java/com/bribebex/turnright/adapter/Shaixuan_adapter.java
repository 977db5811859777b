/*
 * Feeds a ListView with one row per string in list, each row showing that text and a tip image
 * whose visibility follows the isChoose flag of the FlagBean at the same index. Both lists are
 * read by position, so flagBeens must have at least as many entries as list. addflagchange swaps
 * in new flags and redraws without touching the strings.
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
import com.bribebex.turnright.been.FlagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * [筛选列表]
 */
public class Shaixuan_adapter extends BaseAdapter {

	private List<String> list = new ArrayList<String>();
	private ArrayList<FlagBean> flagBeens=new ArrayList<>();
	private Context context;

	public Shaixuan_adapter(Context context, List<String> list,ArrayList<FlagBean> flagBeens) {
		super();
		this.context = context;
		this.list = list;
		this.flagBeens=flagBeens;
	}
	/**
	 * Replaces the flag list reference and calls notifyDataSetChanged so visible rows run getView
	 * again and pick up the new choose states.
	 */
	public void addflagchange(ArrayList<FlagBean> flagBeens){
		this.flagBeens=flagBeens;
		notifyDataSetChanged();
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
		Holder hd = new Holder();
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.person_poplist_item,
					null);
			hd.txt = (TextView) v.findViewById(R.id.txt);
			hd.mtip = (ImageView) v.findViewById(R.id.tipimage);
			v.setTag(hd);
		} else {
			hd = (Holder) v.getTag();
		}
		if (flagBeens.get(id).isChoose()) {
			hd.mtip.setVisibility(View.VISIBLE);
		}else {
			hd.mtip.setVisibility(View.GONE);
		}
		hd.txt.setText(list.get(id));
		return v;
	}

	private class Holder {
		private TextView txt;
		private ImageView mtip;
	}
}
