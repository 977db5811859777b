/*
 * Turns a list of DisableLeftVolumeEntity records into rows of R.layout.person_jinzuojuan_item for
 * a list view. getCount and getItem read the list handed to the constructor, so the adapter shows
 * that same list object. getView reuses recycled rows through a Holder kept in the view tag, then
 * fills each row's fields from the record at that position.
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

public class Jinzuojuan_adapter1 extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with its argument, so the default is never used
	 * once an instance exists.
	 */
	private List<DisableLeftVolumeEntity> list = new ArrayList<DisableLeftVolumeEntity>();
	private Context context;
	private LayoutInflater inflater;
	
	public Jinzuojuan_adapter1(List<DisableLeftVolumeEntity> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		inflater=LayoutInflater.from(context);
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
		// The row id is the position itself, so ids move whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int id, View cv, ViewGroup parent) {
		Holder hd;
		// Inflation and the findViewById lookups run only for a fresh row; recycled rows get their
		// cached views back from the tag.
		if(cv==null){
			hd=new Holder();
			cv=inflater.inflate(R.layout.person_jinzuojuan_item, null);
			hd.jinzuoquan_date = (TextView) cv.findViewById(R.id.jinzuoquan_date);
			hd.jinzuoquan_bianhao = (TextView) cv.findViewById(R.id.jinzuoquan_bianhao);
			hd.jinzuoquan_tujing = (TextView) cv.findViewById(R.id.jinzuoquan_tujing);
			hd.jinzuoquan_title = (TextView) cv.findViewById(R.id.jinzuoquan_title);
			hd.jinzuoquan_shijian = (TextView) cv.findViewById(R.id.jinzuoquan_shijian);
			hd.jinzuoquan_zhongjiang=(ImageView) cv.findViewById(R.id.jinzuoquan_zhongjiang);
			cv.setTag(hd);
		}else{
			hd=(Holder) cv.getTag();
		}
		
		// Views are filled for every item; the winner icon shows only when getIs_Lottery() is
		// not 0.
		{
			hd.jinzuoquan_date.setText(""+list.get(id).getNper());
			hd.jinzuoquan_bianhao.setText("编号："+list.get(id).getSerNumber());
			// Type 0 selects one source label and any other value selects the second, so every row
			// gets a label.
			if(list.get(id).getType()==0){
				hd.jinzuoquan_tujing.setText("途径:注册");
			}else{
				hd.jinzuoquan_tujing.setText("途径：推广");
			}
			hd.jinzuoquan_shijian.setText(""+list.get(id).getLotteryTime());
			if(list.get(id).getIs_Lottery()==0){
				// INVISIBLE rather than GONE keeps the icon's space, so row widths stay the same
				// whether the icon shows or not.
				hd.jinzuoquan_zhongjiang.setVisibility(View.INVISIBLE);
			}else{
				hd.jinzuoquan_zhongjiang.setVisibility(View.VISIBLE);
			}			
		}		
		return cv;
	}
	private class Holder{
		private TextView jinzuoquan_date,jinzuoquan_bianhao,jinzuoquan_tujing,jinzuoquan_title,jinzuoquan_shijian;
		private ImageView jinzuoquan_zhongjiang;
	}
}
