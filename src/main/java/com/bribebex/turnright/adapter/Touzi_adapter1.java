/*
 * Binds Touzi_quanmingtoubiao_bean items to bid rows with title, a rate split over two text views,
 * deadline, formatted amount, percentage, progress bar and avatar. getView fills a row through its
 * Holder, then wires the bid image and the whole row. The bid image gets a listener only when the
 * truncated percentage is not 100. On click it checks the ISLOGIN flag, then
 * Appcontext.isDisanfang, and opens LoginActivity or Toubiaojiaoyi, or calls
 * MyTool.showKaiHudialog. Tapping the row opens Biaodexiangqing with the ids and the item's
 * position.
 */
package com.bribebex.turnright.adapter;

import SPUutil.SPUtils;

import android.app.Activity;
import android.content.Context;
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
import com.bribebex.turnright.been.Touzi_quanmingtoubiao_bean;
import com.bribebex.turnright.invest.Biaodexiangqing;
import com.bribebex.turnright.invest.Toubiaojiaoyi;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.view.RoundImageView;
import com.pelrinex.android.sdk.util.PicassoUtil;
import com.pelrinex.android.sdk.util.StringUtil;
import com.pelrinex.ui.activity.LoginActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 全名投标的列表
 * 
 */
public class Touzi_adapter1 extends BaseAdapter {
	private List<Touzi_quanmingtoubiao_bean> list = new ArrayList<Touzi_quanmingtoubiao_bean>();
	private Context context;
	private LayoutInflater inflater;

	/*
	 * 构造方法传list
	 */
	public Touzi_adapter1(List<Touzi_quanmingtoubiao_bean> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Clears the very list object passed to the constructor, so the caller's list is emptied too,
	 * then refreshes the ListView.
	 */
	public void clearllAll() {
		list.clear();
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

		Holder hd; // 将所有可见组件对象封装在ViewHolder对象中
		if (v == null) {

			hd = new Holder();
			v = inflater.inflate(R.layout.touzi_item1, null);
			hd.ivtx = (ImageView) v.findViewById(R.id.ivtx);
			hd.ivtb = (ImageView) v.findViewById(R.id.ivtb);
			hd.ivdb = (ImageView) v.findViewById(R.id.ivdb);
			hd.ivsj = (ImageView) v.findViewById(R.id.ivsj);
			hd.iv_touxiang = (RoundImageView) v.findViewById(R.id.iv_touxiang1);
			hd.tvnln = (TextView) v.findViewById(R.id.tvnln);
			hd.tvname = (TextView) v.findViewById(R.id.tvname);
			hd.tvqx = (TextView) v.findViewById(R.id.tvqx);
			hd.tvje = (TextView) v.findViewById(R.id.tvje);
			hd.invest_percentage = (TextView) v
					.findViewById(R.id.invest_percentage);
			hd.sbbb = (ProgressBar) v.findViewById(R.id.sbbb);
			hd.tv_inverstloarn = (TextView) v
					.findViewById(R.id.inverst_sellerloarn);
			hd.tvnln2 = (TextView) v.findViewById(R.id.tvnln2);
			v.setTag(hd);

		} else {
			hd = (Holder) v.getTag(); // 否则直接通过getTag取出this.hd对象
		}

		/**
		 * 借款者ID
		 */
		final int jkrid = list.get(id).getMemberId();
		final int loanId = list.get(id).getId();
		// getRateStr returns an array; here only element 0 is shown, followed by "% ".
		hd.invest_percentage
				.setText(StringUtil.getRateStr(
						list.get(id).getPercentage())[0] + "% ");
		hd.tvname.setText("" + list.get(id).getTiltle());
		hd.tvnln.setTextSize(18);
		// A loanType of 1 shows the extra loan label, and any other value hides it, which also
		// resets the label on recycled rows.
		if (list.get(id).getLoanType() == 1) {
			hd.tv_inverstloarn.setVisibility(View.VISIBLE);
		} else {
			hd.tv_inverstloarn.setVisibility(View.GONE);
		}
		// When the second part of the split rate is empty, tvnln2 is set to an empty string so a
		// recycled row does not keep the previous item's suffix; otherwise both parts are shown.
		if (StringUtil.getRateStr(
				list.get(id).getEffectiveRate())[1]
				.equals("")) {
			hd.tvnln.setText(StringUtil
					.getRateStr(list.get(id).getEffectiveRate())[0]);
			hd.tvnln2.setText("");
		} else {
			hd.tvnln.setText(StringUtil
					.getRateStr(list.get(id).getEffectiveRate())[0]);
			hd.tvnln2.setText(StringUtil
					.getRateStr(list.get(id).getEffectiveRate())[1]);
		}
		hd.tvqx.setText("" + list.get(id).getDeadline());
		hd.tvje.setText(StringUtil
				.getCashStr(list.get(id).getReviewAmount()));
		// The bar value rounds with DecimalFormat pattern "0" (half-even), while overpercentage
		// truncates with a cast: for "99.6" the bar shows 100 but overpercentage is 99, so the bid
		// image stays on its clickable branch.
		DecimalFormat df = new DecimalFormat("0");
		int percentage = Integer.parseInt(df.format(Double.valueOf(list.get(id)
				.getPercentage())));
		int overpercentage = (int) Double.parseDouble(list.get(id)
				.getPercentage());

		hd.sbbb.setProgress(percentage);
		hd.sbbb.setEnabled(false);
		PicassoUtil.loadImage(context, list.get(id).getPhotoUrl(),
				R.drawable.touxiang, hd.iv_touxiang);

		Log.e("percentage", "" + percentage);

		// The comparison is made on the truncated value; at 100 the image switches and clickable
		// is turned off, and below 100 the other image is set and a new listener attached.
		if (overpercentage == 100) {
			hd.ivtb.setImageResource(R.drawable.toubiao2);
			hd.ivtb.setClickable(false);
		} else {
			hd.ivtb.setImageResource(R.drawable.toubiao3);

			hd.ivtb.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The login state is read through SPUtils under the ISLOGIN key, with false as
					// the default when nothing is stored.
					boolean isLogin = (Boolean) SPUtils.get(context,
							"ISLOGIN", false);
					if (!isLogin) {
						LoginActivity.entrance(context);
					}else {						
						if (((Appcontext) ((Activity) context).getApplication())
								.isDisanfang()) {
							// reviewAmount is looked up by position when the click happens, not
							// captured at bind time like jkrid and loanId.
							context.startActivity(new Intent(context,Toubiaojiaoyi.class)
						    .putExtra("loanMerId", jkrid)
						    .putExtra("lid", "" + loanId)
						    .putExtra("reviewAmount", list.get(id).getReviewAmount())
						);
	
						} else {
							MyTool.showKaiHudialog((Activity) context);
						}
					}
				}
			});
		}
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, Biaodexiangqing.class);
				// The position extra is sent as a String by concatenating with "", while both ids
				// travel as ints.
				context.startActivity(i
						.putExtra("jkbid", loanId)
						.putExtra("jkrid", jkrid)
						.putExtra("position",
								""
										+ list.get(id)
												.getPosition()));
				System.out.println(loanId + "loanId");
			}
		});

		return v;
	}

	// ViewHolder模式，优化ListView，
	private class Holder {
		private ImageView ivdb, ivsj, ivtx, ivtb;
		private TextView tvnln, tvname, tvqx, tvje, tvnln2,
				invest_percentage, tv_inverstloarn;
		private ProgressBar sbbb;
		private RoundImageView iv_touxiang;
	}
}
