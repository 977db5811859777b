/*
 * Binds Touzi_zaiquanjiaoyi_bean items to rows with title, effective rate, deadline, describes
 * text and an avatar loaded through MyTool.setImage. Each bind also sets a listener on the ivmr
 * image. It opens zhaiquangoumai when Appcontext has a member and LoginActivity otherwise. That
 * Intent carries no extras, so the opened screen receives nothing about the tapped row.
 */
package com.bribebex.turnright.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Touzi_zaiquanjiaoyi_bean;
import com.bribebex.turnright.invest.zhaiquangoumai;
import com.bribebex.turnright.util.MyTool;
import com.pelrinex.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class Touzi_adapter2 extends BaseAdapter {

	private Appcontext app;
	private List<Touzi_zaiquanjiaoyi_bean> list = new ArrayList<Touzi_zaiquanjiaoyi_bean>();
	private Context context;
	private LayoutInflater inflater;
	/*
	 * 构造方法传list
	 */
	public Touzi_adapter2(List<Touzi_zaiquanjiaoyi_bean> list,Context context) {
		super();
		this.list = list;
		this.context=context;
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
 			v = inflater.inflate(R.layout.touzi_item2, null);
			hd.ivtx = (ImageView)v.findViewById(R.id.ivtx);
			hd.ivmr = (ImageView)v.findViewById(R.id.ivmr);
			hd.ivdb = (ImageView)v.findViewById(R.id.ivdb);
			hd.ivsj = (ImageView)v.findViewById(R.id.ivsj);
			hd.tvnln = (TextView)v.findViewById(R.id.tvnln);
			hd.tvname = (TextView)v.findViewById(R.id.tvname);
			hd.tvqx = (TextView)v.findViewById(R.id.tvqx);
			hd.tvzrj = (TextView)v.findViewById(R.id.tvzrj);
			
			v.setTag(hd);
		}  
			else {
			hd = (Holder) v.getTag(); // 否则直接通过getTag取出this.hd对象
		}
		
		// A new listener is set on every bind, replacing the one left from the row's previous
		// item; context must be an Activity because of the cast inside.
		hd.ivmr.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Appcontext application = (Appcontext) ((Activity) context).getApplication();
				if (application.getMember() == null) {
					LoginActivity.entrance(context);
				} else {
					context.startActivity(  new Intent(context, zhaiquangoumai.class));
				}
			
			}
		});
		
		// Each value is prefixed with "" so non-String getters are turned into text by
		// concatenation; a null value becomes the text "null".
		hd.tvname.setText(""+list.get(id).getTiltle());
		hd.tvnln.setText(""+list.get(id).getEffectiveRate());
		hd.tvqx.setText(""+list.get(id).getDeadline());
		hd.tvzrj.setText(""+list.get(id).getDescribes());
		
		MyTool.setImage(context, list.get(id).getPhotoUrl(), hd.ivtx, R.drawable.touxiang,1);
		
		return v;
	}
	
	
	//ViewHolder模式，优化ListView，
	private class Holder{
		private ImageView ivdb,ivsj,ivtx,ivmr;
		private TextView tvnln,tvname,tvqx,tvzrj;
	}
}
