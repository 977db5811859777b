/*
 * Adapter for a grid of LoanApplicationAuthEntity items. Each cell shows the item's names and a
 * state label whose text and colour follow the state code. Cells are inflated from shenhe_item
 * once and reused through a Holder kept in the view's tag.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.LoanApplicationAuthEntity;

import java.util.List;

/**
 * Grid of a borrower's review items in the loan detail popup: item name and its review state.
 */
public class ShenHe_adapter extends BaseAdapter {
	private List<LoanApplicationAuthEntity> list;
	private LayoutInflater inflater;

	public ShenHe_adapter(List<LoanApplicationAuthEntity> list, Context context) {
		this.list = list;
		// The inflater is obtained once here, so getView does not fetch it again for each cell.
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
	public View getView(int position, View cv, ViewGroup parent) {
		Holder hd;
		if (cv == null) {
			hd = new Holder();
			cv = inflater.inflate(R.layout.shenhe_item, null);
			hd.name = (TextView) cv.findViewById(R.id.shenhe_name);
			hd.state = (TextView) cv.findViewById(R.id.shenhe_state);
			cv.setTag(hd);
		} else {
			hd = (Holder) cv.getTag();
		}
		// The item is read once and used for both the name and the state.
		LoanApplicationAuthEntity item = list.get(position);
		hd.name.setText(item.getNames());
		// Same states as the review list: -1 not submitted, 0 under review, 1 passed.
		switch (item.getState()) {
			case 1:
				hd.state.setText("已审核");
				// Text and colour are both set in every branch, so a reused cell never keeps the
				// previous item's colour.
				hd.state.setTextColor(Color.parseColor("#AADD77"));
				break;
			case 0:
				hd.state.setText("审核中");
				hd.state.setTextColor(Color.parseColor("#000000"));
				break;
			// Catches -1 and every code other than 0 and 1, so any unknown state also gets the
			// not-submitted label.
			default:
				hd.state.setText("未提交");
				hd.state.setTextColor(Color.parseColor("#e00729"));
				break;
		}
		return cv;
	}

	private class Holder {
		private TextView name, state;
	}
}
