/*
 * Shows the static membership introduction page, with a back button that finishes it.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;

public class Huiyuanjieshao extends Activity implements View.OnClickListener{
	private TextView tvtitle;
	private ImageView ivl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_huiyuanjieshao);
		initview();
	}
	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("会员介绍");
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			// Called after finish, as on the other member screens.
			UtilToos.back(this);
		break;

		default:
			break;
		}
	}
}
