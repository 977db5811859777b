/*
 * Fills rows for loan listings: amount, deadline, title, a rate split over two text views, the
 * funded percentage as text and as progress, a borrower photo, and a tag shown only for loan type
 * 1. The invest button leads to login, the trade screen or an account dialog, depending on the
 * stored login flag and the application's isDisanfang value. Tapping the row opens the detail
 * screen. Both clicks use the member id and listing id captured for the row's position.
 */
package com.bribebex.turnright.adapter;

import SPUutil.SPUtils;

import android.app.Activity;
import android.content.Intent;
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
import com.bribebex.turnright.been.Jinxuan_bean;
import com.bribebex.turnright.invest.Biaodexiangqing;
import com.bribebex.turnright.invest.Toubiaojiaoyi;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.view.RoundImageView;
import com.pelrinex.android.sdk.util.PicassoUtil;
import com.pelrinex.android.sdk.util.StringUtil;
import com.pelrinex.ui.activity.LoginActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Jinxuan_adapter extends BaseAdapter {
	private Activity context;
	private LayoutInflater inflater;
	private List<Jinxuan_bean> list = new ArrayList<>();

	/**
	 * Clears the caller's list and then keeps that same list object. The adapter therefore starts
	 * empty, and whatever the caller adds to the list later is what getCount and getView see.
	 */
	public Jinxuan_adapter(List<Jinxuan_bean> list, Activity context) {
		super();
		list.clear();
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
	public View getView(final int position, View convertView, final ViewGroup parent) {
		Holder hd;
		if (convertView == null) {
			hd = new Holder();
			convertView = inflater.inflate(R.layout.jinxuan_item, null);
			hd.iv_riqi = (TextView) convertView.findViewById(R.id.iv_riqi);
			hd.iv_touxiang = (RoundImageView) convertView.findViewById(R.id.iv_tx);
			hd.toubiao = (ImageView) convertView.findViewById(R.id.toubiao);
			hd.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			hd.iv_baifenbi = (TextView) convertView.findViewById(R.id.iv_baifenbi);
			hd.sbbb = (ProgressBar) convertView.findViewById(R.id.sbbb);
			hd.iv_describle = (TextView) convertView.findViewById(R.id.iv_describle);
			hd.iv_lilv = (TextView) convertView.findViewById(R.id.iv_lilv);
			hd.tv_sellerloarn = (TextView) convertView.findViewById(R.id.tip_sellerloarn);
			hd.iv_lilv2 = (TextView) convertView.findViewById(R.id.iv_lilv2);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		// Held in final locals so the click listeners below carry this row's ids.
		final int jkrid = list.get(position).getMemberId();
		final int jkbid = list.get(position).getId();
		hd.iv_riqi.setText(list.get(position).getDeadline() + "");
		Loger.v("jingxuan_adapter",list.get(position).getReviewAmount());
		hd.tv_money.setText(StringUtil.getCashStr(list.get(position).getReviewAmount()));

		PicassoUtil.loadImage(context,list.get(position).getPhotoUrl(),R.drawable.touxiang,hd.iv_touxiang);
		hd.iv_describle.setText(list.get(position).getTiltle() + "");
		Loger.v("loantype",list.get(position).getLoanType()+"");
		// Visibility is set in both branches so a recycled row does not keep the tag state of its
		// previous item.
		if (list.get(position).getLoanType()==1){
			hd.tv_sellerloarn.setVisibility(View.VISIBLE);
		}else {
			hd.tv_sellerloarn.setVisibility(View.GONE);
		}
		// Only the first entry of the formatted percentage is shown.
		hd.iv_baifenbi.setText(StringUtil.getRateStr(list.get(position).getPercentage())[0]+ "");
		hd.iv_lilv.setTextSize(18);
		// getRateStr must return at least two entries. When the second is empty, iv_lilv2 is
		// cleared so a recycled row loses its old suffix. Otherwise the two entries go into
		// iv_lilv and iv_lilv2.
		if (StringUtil.getRateStr(list.get(position).getEffectiveRate())[1].equals("")){
			hd.iv_lilv.setText(StringUtil.getRateStr(list.get(position).getEffectiveRate())[0]);
			hd.iv_lilv2.setText("");
		}else {
			hd.iv_lilv.setText(StringUtil.getRateStr(list.get(position).getEffectiveRate())[0]);
			hd.iv_lilv2.setText(StringUtil.getRateStr(list.get(position).getEffectiveRate())[1]);
		}
		// The percentage is a numeric string, and one that does not parse throws
		// NumberFormatException. bre rounds it for the progress bar, while iii truncates it for
		// the full check. For example, 99.6 gives bre 100 but iii 99, so the bar looks full while
		// the invest button stays active.
		DecimalFormat df = new DecimalFormat("0");
		int bre = Integer.parseInt(df.format(Double.valueOf(list.get(position).getPercentage())));
		int iii = (int) Double.parseDouble((list.get(position).getPercentage()));
		hd.sbbb.setProgress(bre);
		hd.sbbb.setEnabled(false);
		// At exactly 100 the button takes the toubiao2 image and is made non-clickable. Below 100
		// it takes toubiao3 and gets the invest listener.
		if (iii == 100) {
			hd.toubiao.setImageResource(R.drawable.toubiao2);
			hd.toubiao.setClickable(false);
		} else {
			hd.toubiao.setImageResource(R.drawable.toubiao3);
			hd.toubiao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// ISLOGIN is read with false as the default, so a missing entry counts as
					// logged out and opens the login screen.
					if (!(Boolean) SPUtils.get(context, "ISLOGIN", false)) {
						LoginActivity.entrance(context);
					}else {
						if(((Appcontext)context.getApplication()).isDisanfang()) {
							// lid and reviewAmount are sent as strings and loanMerId as an int, so
							// the receiving screen has to read each extra with the matching type.
							context.startActivity(new Intent(context, Toubiaojiaoyi.class)
									.putExtra("loanMerId", jkrid).putExtra("lid", jkbid + "")
											.putExtra("reviewAmount", list.get(position).getReviewAmount() + "")
							);
							Log.e("lid", jkbid + "");
						}else {
							MyTool.showKaiHudialog(context);
						}
					}
				}
			});
		}
		// A new row listener is set on every bind, replacing the one left from the recycled row's
		// previous item. The detail screen gets both ids as ints.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				context.startActivity(new Intent(context, Biaodexiangqing.class)
						.putExtra("jkrid", jkrid).putExtra("jkbid", jkbid));
			}
		});
		return convertView;
	}

	private class Holder {
		private ImageView toubiao;
		private TextView iv_describle, iv_lilv, iv_baifenbi, iv_riqi, tv_money, iv_xinyong,iv_lilv2;
		private RoundImageView iv_touxiang;
		private ProgressBar sbbb ;
		private TextView tv_sellerloarn;
	}
}
