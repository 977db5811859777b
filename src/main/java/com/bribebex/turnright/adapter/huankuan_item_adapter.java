/*
 * Lists loan applications for repayment. Each row shows the title, the state text in corner
 * brackets, the reviewed amount, the rate with a percent sign, and the deadline. Rows reuse a view
 * holder stored in the view's tag. The list passed to the constructor is kept by reference.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.LoanApplication;

import java.util.ArrayList;
import java.util.List;

public class huankuan_item_adapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<LoanApplication> list = new ArrayList<LoanApplication>();

	public huankuan_item_adapter(List<LoanApplication> list,
			Context context) {
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int id, View cv, ViewGroup arg2) {
		Holder hd = null;
		if (cv == null) {
			hd = new Holder();
			cv = inflater.inflate(R.layout.person_huankuan_item, null);
			hd.hk_title = (TextView) cv.findViewById(R.id.hk_title);
			hd.huankuanzhuangtai = (TextView) cv
					.findViewById(R.id.huankuanzhuangtai);
			hd.hk_jine = (TextView) cv.findViewById(R.id.hk_jine);
			hd.hk_lilv = (TextView) cv.findViewById(R.id.hk_lilv);
			hd.hk_qixian = (TextView) cv.findViewById(R.id.hk_qixian);
			cv.setTag(hd);
		} else {
			hd = (Holder) cv.getTag();
		}
		hd.hk_title.setText("" + list.get(id).getTiltle());
		// The state text is wrapped in 【】 brackets, so a state string S displays as 【S】.
		hd.huankuanzhuangtai.setText("【"+list.get(id).getStateString()
				+ "】");
		hd.hk_jine.setText("" + list.get(id).getReviewAmount());
		// A percent sign is appended to the raw rate, so a rate of 12.5 shows as "12.5%".
		hd.hk_lilv.setText(""+list.get(id).getRate()+"%");
		hd.hk_qixian.setText("" + list.get(id).getDeadline());

		return cv;
	}

	private class Holder {
		private TextView hk_title;
		private TextView huankuanzhuangtai;
		private TextView hk_jine;
		private TextView hk_lilv;
		private TextView hk_qixian;

	}

}
