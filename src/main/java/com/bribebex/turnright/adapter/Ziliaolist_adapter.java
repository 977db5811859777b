/*
 * Lists loan-application authentication items. Each row shows the item's name, a status label and
 * color, and an action label, all chosen from the item's state. Tapping the action label opens
 * Renzhengxiang with the item's infoId and names, so that screen knows which item to show. The
 * list is kept by reference, and rows reuse a holder stored in each view's tag.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.LoanApplicationAuthEntity;
import com.bribebex.turnright.person.Renzhengxiang;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Ziliaolist_adapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<LoanApplicationAuthEntity> list = new ArrayList<LoanApplicationAuthEntity>();
	/**
	 * A single field shared across calls. Each getView overwrites it with the holder of the row
	 * being bound before it is used.
	 */
	private Holder hd = null;

	public Ziliaolist_adapter(List<LoanApplicationAuthEntity> taglist,
								   Context context) {
		this.list = taglist;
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

	public boolean ischecked = false;
	private BigDecimal init = BigDecimal.valueOf(0);

	@Override
	public View getView(final int id, View cv, ViewGroup arg2) {

		if (cv == null) {
			hd = new Holder();
			cv = inflater.inflate(R.layout.renzheng_item, null);
			hd.tvtitle = (TextView) cv.findViewById(R.id.renzhengxiang);
			hd.tvje = (TextView) cv.findViewById(R.id.zhuangtai);
			hd.tvqs = (TextView) cv.findViewById(R.id.caozuo);
			cv.setTag(hd);
		} else {
			hd = (Holder) cv.getTag();
		}
		hd.tvtitle.setText(list.get(id).getNames());
		// Only states -1, 0 and 1 are handled. Any other value sets nothing, so a recycled row
		// keeps the status text, color and action label of the item it last showed.
		switch (list.get(id).getState()) {
			case -1://未提交
				hd.tvje.setText("未提交");
				// Each case sets its own color because recycled rows would otherwise keep another
				// state's color.
				hd.tvje.setTextColor(Color.parseColor("#e00729"));
				hd.tvqs.setText("去认证");
				break;
			case 0://待审核
				hd.tvje.setText("审核中");
				hd.tvje.setTextColor(Color.parseColor("#000000"));
				hd.tvqs.setText("继续上传");
				break;
			case 1://已审核
				hd.tvje.setText("已审核");
				hd.tvje.setTextColor(Color.parseColor("#AADD77"));
				hd.tvqs.setText("查看");
				break;
		}
		// Reattached on every bind so the captured id matches the item the recycled row now shows.
		hd.tvqs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, Renzhengxiang.class)
						.putExtra("infoId", list.get(id).getInfoId())
						.putExtra("names",list.get(id).getNames()));
			}
		});
		return cv;

	}

	private class Holder {

		private CheckBox cb;
		private TextView tvje;
		private TextView tvqs;
		private TextView tvtitle;
		private ImageView ivr;

	}

}
