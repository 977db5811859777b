/*
 * Binds loan beans to rows showing title, amount and this/all periods, with a selection mode
 * switched through the public ischecked flag. In selection mode each row shows a CheckBox.
 * Toggling one records the position in checkedPositions and adds or removes that row's amount from
 * the BigDecimal total init. Outside selection mode a row tap opens Zhangdanxiangqing for the
 * row's loan id.
 */
package com.bribebex.turnright.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Qiridaihuan_bean;
import com.bribebex.turnright.person.Zhangdanxiangqing;
import com.bribebex.turnright.util.MyTool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Qiridaihuan_adapter extends BaseAdapter {
	private List<Qiridaihuan_bean> list = new ArrayList<Qiridaihuan_bean>();
	private Activity context;
	private LayoutInflater inflater;
	/**
	 * Shared across calls and overwritten by each getView; the listeners never read it, so only
	 * the row being bound uses it.
	 */
	private Holder hd = null;
	/**
	 * The value is read only while binding, so visible rows switch between image and CheckBox only
	 * after they are redrawn.
	 */
	public boolean ischecked = false;
	/**
	 * The running sum of checked amounts. For example, checking rows of 100.0 and 50.5 gives
	 * 150.5, and unchecking the 100.0 row leaves 50.5.
	 */
	private BigDecimal init = BigDecimal.valueOf(0);
	/**
	 * Keyed by list position, not by loan; positions never toggled read as false.
	 */
	private SparseBooleanArray checkedPositions = new SparseBooleanArray();

	public Qiridaihuan_adapter(List<Qiridaihuan_bean> list, Activity context) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			hd = new Holder();
			convertView = inflater.inflate(R.layout.qiridaihuan_item, null);
			hd.ivr = (ImageView) convertView.findViewById(R.id.ivr);
			hd.cb = (CheckBox) convertView.findViewById(R.id.cb);
			hd.tvtitle = (TextView) convertView.findViewById(R.id.tvtitle);
			hd.tvje = (TextView) convertView.findViewById(R.id.tvje);
			hd.tvqs = (TextView) convertView.findViewById(R.id.tvqs);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		// In selection mode the ivr image keeps its space (INVISIBLE), while outside it the
		// CheckBox takes none (GONE).
		if (ischecked) {
			hd.ivr.setVisibility(View.INVISIBLE);
			hd.cb.setVisibility(View.VISIBLE);
		} else {
			hd.ivr.setVisibility(View.VISIBLE);
			hd.cb.setVisibility(View.GONE);
		}
		hd.tvtitle.setText(list.get(position).getTitle() + "");
		String AllMoney = list.get(position).getAllMoney();
		// Parsed once per bind and captured by the listener, so a row adds and later subtracts the
		// same amount.
		final float UnitPrice = MyTool.stringToFloat(AllMoney);
		// If stringToFloat yields 1200f, the row shows ￥1200.0元, because the float is concatenated
		// as text.
		hd.tvje.setText("￥" + UnitPrice + "元");
		hd.tvqs.setText(list.get(position).getThisPeriods() + "/"
				+ list.get(position).getAllPeriods() + "期");
		// A recycled CheckBox gets this position's checked state with no listener attached, so
		// init only changes when the user toggles a box.
		hd.cb.setOnCheckedChangeListener(null);
		hd.cb.setChecked(checkedPositions.get(position));
		hd.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Recorded on every user toggle, so a row scrolled away and back gets its box
				// restored from here.
				checkedPositions.put(position, isChecked);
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
				// Taps are ignored in selection mode. Otherwise the row's loanId is passed to
				// Zhangdanxiangqing under the key loanId.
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
		private TextView tvtitle;
		private TextView tvqs;
		private TextView tvje;
		private CheckBox cb;
		private ImageView ivr;
	}
}
