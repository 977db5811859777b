/*
 * Shows the right-turn strategy screen: a title, a back arrow, and a ListView of eight fixed
 * question titles. initview fills the shared list with addData before building Right_adapter on
 * it, so the adapter starts with all rows and needs no change notification.
 */
package com.bribebex.turnright.jinxuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Right_adapter;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.List;

//右转攻略
public class Youzhuangonglve extends Activity implements View.OnClickListener{
	
	private ImageView ivl;
	private LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7,ll8,l1,l2,l3,l4,l5,l6,l7,l8;
	private TextView commontitle_str;
	private Right_adapter adapter;
	private ListView right_gonglv;
	private boolean ischecked1 = true;
	private boolean ischecked2 = true;
	private boolean ischecked3 = true;
	private boolean ischecked4 = true;
	private boolean ischecked5 = true;
	private boolean ischecked6 = true;
	private boolean ischecked7 = true;
	private boolean ischecked8 = true;
	private List<String> list = new ArrayList<String>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jinxuan_yzgl);
		initview();
	}
	
	private void initview() {
		
		commontitle_str = (TextView) findViewById(R.id.commontitle_str);//标题
		commontitle_str.setText("右转攻略");
		ivl = (ImageView) findViewById(R.id.ivl);//返回
		ivl.setOnClickListener(this);
		ivl.setVisibility(View.VISIBLE);
		// The back icon is swapped for the towards drawable on this screen only.
		ivl.setImageResource(R.drawable.towards);
		right_gonglv = (ListView) findViewById(R.id.right_gonglv);
		// Must run before the adapter is built so that the list already holds the rows when it is
		// attached.
		addData();
		adapter = new Right_adapter(list, this);
		right_gonglv.setAdapter(adapter);
	}

	/**
	 * Only the back arrow has a listener, so the single case covers every click this screen
	 * receives.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;
		}
	}
	/**
	 * The numbering is part of each string, so reordering the entries means renumbering the text
	 * by hand.
	 */
	private void addData(){
		list.add("1.投标前需要注意哪些事项");
		list.add("2.商家标是什么？");
		list.add("3.担保标有什么不同");
		list.add("4.债券转让需要注意什么？");
		list.add("5.分散投资有什么好处");
		list.add("6.查看借款人的认证类型数量");
		list.add("7.借款人提前还款怎么办？");
		list.add("8.自动投标是什么？");
		
	}
}
