/*
 * Binds StandardEntity items to rows showing title, rate, deadline, amount, avatar, and a
 * percentage label with a progress bar. Each getView fills a reused or freshly inflated row
 * through its Holder, then attaches two click handlers that open Biaodexiangqing with the item's
 * louid and id as jkrid and jkbid. The rebid button first checks the Appcontext member and sends
 * the user to LoginActivity when none is set. Tapping the row itself opens Biaodexiangqing without
 * that check. context must be an Activity for the rebid click's cast to succeed.
 */
package com.bribebex.turnright.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.StandardEntity;
import com.bribebex.turnright.invest.Biaodexiangqing;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.view.RoundImageView;
import com.pelrinex.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * [标的列表]
 */
public class Toubiaozhong_adapter extends BaseAdapter {

	private List<StandardEntity> list = new ArrayList<StandardEntity>();
	private Context context;
	private LayoutInflater inflater;

	/*
	 * 构造方法传list
	 */
	public Toubiaozhong_adapter(List<StandardEntity> list, Context context) {
		super();
		this.list = list;
		this.context = context;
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
	public View getView(final int id, View v, ViewGroup parent) {

		Holder hd; // 将所有可见组件对象封装在ViewHolder对象中
		if (v == null) {

			hd = new Holder();
			v = inflater.inflate(R.layout.touzi_toubiaozhong_item, null);
			hd.title = (TextView) v.findViewById(R.id.title);
			hd.bid_lilv = (TextView) v.findViewById(R.id.bid_lilv);
			hd.bid_qixian = (TextView) v.findViewById(R.id.bid_qixian);
			hd.bid_jine = (TextView) v.findViewById(R.id.bid_jine);
			hd.bid_percentage = (TextView) v.findViewById(R.id.bid_percentage);
			hd.bid_rebid = (ImageView) v.findViewById(R.id.bid_rebid);
			// Keeps the layout's original rebid drawable once per inflated row, so a recycled row
			// that showed the full-progress image can get its first image back when bound to an
			// item below 100.
			hd.defaultRebid = hd.bid_rebid.getDrawable();
			hd.photo_head = (RoundImageView) v.findViewById(R.id.photo_head);
			hd.progressBar = (ProgressBar) v.findViewById(R.id.pb_percentage);

			v.setTag(hd);

		} else {
			hd = (Holder) v.getTag(); // 否则直接通过getTag取出this.hd对象
		}
		// Captured as final so the click listeners created below keep this position's ids, even
		// after the row is later rebound to another item.
		final int jkrid = list.get(id).getLouid();
		final int jkbid = list.get(id).getId();
		hd.title.setText(list.get(id).getsName());
		hd.bid_lilv.setText(list.get(id).getEffectiveRate());
		hd.bid_qixian.setText(list.get(id).getDeadline());
		hd.bid_jine.setText(MyTool.zhengshu(list.get(id).getReviewAmount()));
		MyTool.setImage(context, list.get(id).getPath(), hd.photo_head,
				R.drawable.touxiang, 0);
		hd.bid_percentage.setText(list.get(id).getIdentification() + "%");
		Log.e("进度数字", "进度数字" + list.get(id).getIdentification());
		// An empty identification means zero progress, and it is tested first because
		// Double.parseDouble throws on an empty string; otherwise "87.6" parses to 87.6 and the
		// cast truncates it to 87.
		if (list.get(id).getIdentification().equals("")) {
			hd.progressBar.setProgress(0);
		} else {
			hd.progressBar.setProgress((int) Double.parseDouble(list.get(id)
					.getIdentification()));
		}

		// The empty check short-circuits before parsing; only a value whose integer part is 100,
		// such as "100" or "100.4", switches to the toubiaozhong6 image, and every other value
		// restores the saved default.
		if (!list.get(id).getIdentification().equals("")
				&& (int) Double.parseDouble(list.get(id).getIdentification()) == 100) {
			hd.bid_rebid.setImageResource(R.drawable.toubiaozhong6);
		} else {
			hd.bid_rebid.setImageDrawable(hd.defaultRebid);
		}
		hd.bid_rebid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				/**
				 * 判断是否登录
				 */
				Appcontext application = (Appcontext) ((Activity) context)
						.getApplication();
				if (application.getMember() == null) {
					LoginActivity.entrance(context);
				} else {
					context.startActivity(new Intent(context,
							Biaodexiangqing.class).putExtra("jkrid",jkrid)
							.putExtra("jkbid",jkbid));
				}
			}
		});

		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				context.startActivity(new Intent(context,
						Biaodexiangqing.class).putExtra("jkrid", jkrid).putExtra("jkbid",
						jkbid));
				System.out.println("jkbid--->"+jkbid);
			}
		});

		return v;
	}

	// ViewHolder模式，优化ListView，
	private class Holder {
		private TextView bid_lilv, bid_qixian, bid_jine,
				bid_percentage, title;
		private ImageView bid_rebid;
		private RoundImageView photo_head;
		private ProgressBar progressBar;
		private Drawable defaultRebid;

	}
}
