/*
 * Shows the membership benefits page, whose right-hand title button opens Huiuanzhifu. The "type"
 * extra chooses both the button label and the title passed on.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;

public class Huiyuan_qyxj extends Activity implements View.OnClickListener{
	private ImageView ivl;
	private TextView tvtitle;
	private TextView tvr;
	/**
	 * Stays -1 when the intent carries no "type" extra.
	 */
	private int type = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_huiyuan_qyxj);
		type = getIntent().getIntExtra("type", -1);
		initview();
	}
	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvr = (TextView) findViewById(R.id.tv_right);
		tvr.setText("开通会员");
		tvr.setVisibility(View.VISIBLE);
		tvr.setOnClickListener(this);
		tvtitle.setText("会员权益详解");
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		if(type==1){
			tvr.setText("会员续费");
		}else{
			tvr.setText("开通会员");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;
		case R.id.tv_right:
			// Type 1 opens the renewal flow and type 2 the diamond flow. Any other value shows the
			// open label, but tapping it does nothing.
			if(type==1){
				startActivity(new Intent(this,Huiuanzhifu.class).putExtra("title", "会员续费"));
			}else if(type==2){
				startActivity(new Intent(this,Huiuanzhifu.class).putExtra("title", "钻石会员"));
			}

			break;
		default:
			break;
		}
	}
}
