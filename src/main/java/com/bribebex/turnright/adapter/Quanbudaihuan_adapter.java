/*
 * Binds loan beans to rows showing title, this/all periods and amount, with a CheckBox mode
 * controlled by the public ischecked flag. While the flag is true, rows show check boxes and
 * ignore taps. Each user toggle stores the row's state in checkedRows and adds or subtracts its
 * amount in the BigDecimal total init. While it is false, the boxes are gone and a tap opens
 * Zhangdanxiangqing with the row's loanId.
 */
package com.bribebex.turnright.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Allloan_bean;
import com.bribebex.turnright.person.Zhangdanxiangqing;
import com.bribebex.turnright.util.MyTool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 待还adapter
 */
public class Quanbudaihuan_adapter extends BaseAdapter {
	private List<Allloan_bean> list = new ArrayList<Allloan_bean>();
	private Activity context;
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView and not read by any listener, so it only serves the row
	 * currently being bound.
	 */
	private Holder hd = null;
	/**
	 * Read only during binding, so a change shows on screen once rows are redrawn.
	 */
	public boolean ischecked = false;
	/**
	 * The sum of amounts of checked rows; for example, checking 80.0 and 20.0 gives 100.0, and
	 * unchecking the 20.0 row gives 80.0.
	 */
	private BigDecimal init = BigDecimal.valueOf(0);
	/**
	 * Per-position check state; the explicit default of false covers rows never toggled.
	 */
	private SparseBooleanArray checkedRows = new SparseBooleanArray();

	public Quanbudaihuan_adapter(List<Allloan_bean> list, Activity context) {
		this.context = context;
		this.list = list;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			hd = new Holder();
			convertView = inflater.inflate(R.layout.quanbudaihuan_item, null);
			hd.ivr = (ImageView) convertView.findViewById(R.id.ivr);
			hd.cb = (CheckBox) convertView.findViewById(R.id.cb);
			hd.title = (TextView) convertView.findViewById(R.id.title);
			hd.tvje = (TextView) convertView.findViewById(R.id.tvje);
			hd.tvqs = (TextView) convertView.findViewById(R.id.tvqs);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		// INVISIBLE keeps the ivr image's space in selection mode, while GONE hides the CheckBox
		// entirely otherwise.
		if (ischecked) {
			hd.ivr.setVisibility(View.INVISIBLE);
			hd.cb.setVisibility(View.VISIBLE);
		} else {
			hd.ivr.setVisibility(View.VISIBLE);
			hd.cb.setVisibility(View.GONE);
		}
		hd.title.setText(list.get(position).getTitle() + "");
		// The period text is plain "this/all", for example 3/12, with no unit suffix.
		hd.tvqs.setText(list.get(position).getThisPeriods() + "/"
				+ list.get(position).getAllPeriods());
		String AllMoney = list.get(position).getAllMoney();
		// Captured by the listener below, so the add on check and the subtract on uncheck use the
		// same value.
		final float UnitPrice = MyTool.stringToFloat(AllMoney);
		hd.tvje.setText("￥" + UnitPrice + "元");
		// Recycled rows get this row's own check state before the new listener is attached.
		hd.cb.setOnCheckedChangeListener(null);
		hd.cb.setChecked(checkedRows.get(position, false));
		hd.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Stored before the total changes, so the next bind of this position restores the
				// box without firing this listener.
				checkedRows.put(position, isChecked);
				if (isChecked) {
					init = BigDecimal.valueOf(UnitPrice).add(init);
				} else {
					init = init.subtract(BigDecimal.valueOf(UnitPrice));
				}
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Row taps do nothing while check boxes are shown.
				if (!ischecked) {
					context.startActivity(new Intent(context,
							Zhangdanxiangqing.class).putExtra("loanId", list
							.get(position).getLoanid()));
				}
			}
		});
		return convertView;
	}

	private class Holder {
		private TextView title;
		private TextView tvqs;
		private TextView tvje;
		private CheckBox cb;
		private ImageView ivr;
	}
}
