/*
 * Shows a fixed confirmation screen after a report is accepted. It sets the shared title bar text,
 * shows the back icon, and closes the screen when that icon is tapped.
 */
package com.bribebex.turnright.invest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;

/**
 * @Description:举报成功
 * 
 */
public class JuBaoChenggong extends Activity implements View.OnClickListener {
	// 初始化控件
	private TextView tvtitle;
	private ImageView ivl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jubaochenggong);
		initView();
	}

	private void initView() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("举报");

		ivl = (ImageView) findViewById(R.id.ivl);// 返回
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			// finish() only schedules the close, so the UtilToos.back call below still runs on
			// this activity afterwards.
			this.finish();
			UtilToos.back(this);
			break;

		}
	}
}
