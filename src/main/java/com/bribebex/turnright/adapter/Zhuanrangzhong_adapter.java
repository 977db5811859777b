/*
 * Shows one row per Zhuanrangzhong_bean using the zhuanrangzhong_item layout and a view holder
 * kept in the row's tag. The list passed in is kept by reference, so a caller that changes it must
 * call notifyDataSetChanged for the rows to update. Each bind writes the title, effective rate and
 * transfer principal values as text.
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
import com.bribebex.turnright.been.Zhuanrangzhong_bean;

import java.util.ArrayList;
import java.util.List;

public class Zhuanrangzhong_adapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<Zhuanrangzhong_bean> list=new ArrayList<Zhuanrangzhong_bean>();
	public Zhuanrangzhong_adapter(List<Zhuanrangzhong_bean> list,Context context){
		this.list=list;
		this.context=context;
		this.inflater=LayoutInflater.from(context);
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
		Holder hd=null;
		// A new row inflates the layout and caches its views in a holder. A recycled row reuses
		// the holder from its tag, which avoids repeated findViewById calls.
		if(cv==null){
			hd=new Holder() ;
			cv=inflater.inflate(R.layout.zhuanrangzhong_item, null);
			hd.ivtx=(ImageView) cv.findViewById(R.id.ivtx);
			hd.tvtitle=(TextView)cv.findViewById(R.id.tvtitle);
			hd.tvnln=(TextView)cv.findViewById(R.id.tvnln);
			hd.tvzrjg=(TextView)cv.findViewById(R.id.tvzrjg);
			hd.tvdsbj=(TextView)cv.findViewById(R.id.tvdsbj);
			hd.tvsysj=(TextView)cv.findViewById(R.id.tvsysj);
			cv.setTag(hd);
		}else{
			hd = (Holder) cv.getTag();
		}
		// Concatenating with "" turns numbers into text and a null value into the word "null". The
		// image and the remaining two text views are not written here, so they keep what the
		// layout or a recycled row holds.
		hd.tvtitle.setText(""+list.get(id).getTiltle());
		hd.tvnln.setText(""+list.get(id).getEffectiveRate());
		hd.tvzrjg.setText(""+list.get(id).getTransPrin());
		return cv;
	}
	private class Holder{
		private ImageView ivtx;
		private TextView tvtitle;
		private TextView tvnln;
		private TextView tvzrjg;
		private TextView tvdsbj;
		private TextView tvsysj;
	
	}

}
