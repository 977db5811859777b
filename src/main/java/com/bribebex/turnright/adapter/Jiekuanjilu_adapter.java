/*
 * Lists a user's loan applications, one recycled row each, showing a bracketed status label,
 * title, id, auth time, rate with a percent sign, deadline and reviewed amount. The status label
 * comes from a switch over the application's integer state. Views are looked up once per inflated
 * row and kept in a Holder on the row's tag.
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
import com.bribebex.turnright.been.LoanApplicationApp;

import java.util.ArrayList;
import java.util.List;

public class Jiekuanjilu_adapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<LoanApplicationApp> list = new ArrayList<>();

	public Jiekuanjilu_adapter(List<LoanApplicationApp> list, Context context) {
		super();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflate-and-find work runs only for new rows. Recycled rows reuse the Holder stored
		// in their tag.
		Holder hd;
		if (convertView == null) {
			hd = new Holder();
			convertView = inflater.inflate(
					R.layout.person_jiekuanjilu_item, null);
			hd.jk_shehezhuangtai = (TextView) convertView.findViewById(R.id.jk_shehezhuangtai);
			hd.jk_title = (TextView) convertView.findViewById(R.id.jk_title);
			hd.jk_ID = (TextView) convertView.findViewById(R.id.jk_ID);
			hd.jk_date = (TextView) convertView.findViewById(R.id.jk_date);
			hd.jk_lilv = (TextView) convertView.findViewById(R.id.jk_lilv);
			hd.jk_qishu = (TextView) convertView.findViewById(R.id.jk_qishu);
			hd.jk_zonge = (TextView) convertView.findViewById(R.id.jk_zonge);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		// Each state from 0 to 11 has its own label. A value outside that range matches no case,
		// so a recycled row keeps the status label of the item it showed before.
		switch (list.get(position).getState()) {
			case 0:
				hd.jk_shehezhuangtai.setText("【申请中】");
				break;
			case 1:
				hd.jk_shehezhuangtai.setText("【初审中】");
				break;
			case 2:
				hd.jk_shehezhuangtai.setText("【复审中】");
				break;
			case 3:
				hd.jk_shehezhuangtai.setText("【申请成功】");
				break;
			case 4:
				hd.jk_shehezhuangtai.setText("【申请失败】");
				break;
			case 5:
				hd.jk_shehezhuangtai.setText("【投资中】");
				break;
			case 6:
				hd.jk_shehezhuangtai.setText("【流标】");
				break;
			case 7:
				hd.jk_shehezhuangtai.setText("【满标】");
				break;
			case 8:
				hd.jk_shehezhuangtai.setText("【还款中】");
				break;
			case 9:
				hd.jk_shehezhuangtai.setText("【还款完成】");
				break;
			case 10:
				hd.jk_shehezhuangtai.setText("【坏账】");
				break;
			case 11:
				hd.jk_shehezhuangtai.setText("【放款中】");
				break;
		}
		hd.jk_title.setText(list.get(position).getTitle() + "");
		hd.jk_ID.setText(list.get(position).getId() + "");
		hd.jk_date.setText(list.get(position).getAuthTime() + "");
		// An effective rate of 12.5 shows as 12.5%. The trailing empty string adds nothing to the
		// text.
		hd.jk_lilv.setText(list.get(position).getEffectiveRate() +"%"+ "");
		hd.jk_qishu.setText(list.get(position).getDeadline() + "");
		hd.jk_zonge.setText(list.get(position).getReviewAmount() + "");
		return convertView;
	}


	private class Holder {
		private TextView jk_shehezhuangtai,jk_title,jk_ID,jk_date,jk_lilv,jk_qishu,jk_zonge;
		private ImageView iv_type;
	}
}
