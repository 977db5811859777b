/*
 * Lists DisableLeftVolumeEntity items, one recycled row each, showing period, serial number,
 * source, lottery time and a marker image for entries whose lottery flag is set. A Holder on the
 * row's tag caches the looked-up views.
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
import com.bribebex.turnright.been.DisableLeftVolumeEntity;

import java.util.ArrayList;
import java.util.List;

public class Jinzuojuan_adapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<DisableLeftVolumeEntity> list = new ArrayList<>();
	public Jinzuojuan_adapter(List<DisableLeftVolumeEntity> list, Context context) {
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
		// New rows are inflated and their views looked up once. Recycled rows return their Holder
		// from the tag.
		Holder hd;
		if (convertView == null) {
			hd = new Holder();
			convertView = inflater.inflate(
					R.layout.person_jinzuojuan_item, null);
			hd.jinzuoquan_date = (TextView) convertView.findViewById(R.id.jinzuoquan_date);
			hd.jinzuoquan_bianhao = (TextView) convertView.findViewById(R.id.jinzuoquan_bianhao);
			hd.jinzuoquan_tujing = (TextView) convertView.findViewById(R.id.jinzuoquan_tujing);
			hd.jinzuoquan_title = (TextView) convertView.findViewById(R.id.jinzuoquan_title);
			hd.jinzuoquan_shijian = (TextView) convertView.findViewById(R.id.jinzuoquan_shijian);
			hd.jinzuoquan_zhongjiang = (ImageView) convertView.findViewById(R.id.jinzuoquan_zhongjiang);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		hd.jinzuoquan_date.setText(list.get(position).getNper()+"");
		// The serial number is prefixed with a label, so a null value shows as the text null after
		// it.
		hd.jinzuoquan_bianhao.setText("编号："+list.get(position).getSerNumber());
		// Type 0 shows the registration source label, and every other type value shows the
		// promotion label.
		if(list.get(position).getType()==0){
			hd.jinzuoquan_tujing.setText("途径:注册");
		}else{
			hd.jinzuoquan_tujing.setText("途径：推广");
		}
		hd.jinzuoquan_shijian.setText(list.get(position).getLotteryTime()+"");
		// Is_Lottery 0 hides the image with INVISIBLE, which keeps its space so the row layout
		// does not shift. Any other value shows the image.
		if (list.get(position).getIs_Lottery()==0){
			hd.jinzuoquan_zhongjiang.setVisibility(View.INVISIBLE);
        }else{
			hd.jinzuoquan_zhongjiang.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	private class Holder {
		private TextView jinzuoquan_date,jinzuoquan_bianhao,jinzuoquan_tujing,jinzuoquan_title,jinzuoquan_shijian;
		private ImageView jinzuoquan_zhongjiang;
	}
}
