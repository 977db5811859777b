/*
 * About screen that sets its title and shows the app's version name. It also registers click
 * handling on the back icon and two rows. Only ll2, which opens Lianxiwomen, and the back icon
 * act; ll1 clicks reach the default branch and do nothing.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;
import com.pelrinex.android.sdk.util.MetaUtil;

public class Guanyuwomen extends Activity implements View.OnClickListener{
	private LinearLayout ll1,ll2;
	private TextView tvtitle;
	private ImageView ivl;
	private TextView mversionname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_guanyuwomen);
		initview();
	}

	private void initview() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("关于我们");

		mversionname=(TextView)findViewById(R.id.aboutus_versionname);
		// The version text is read at runtime through MetaUtil.getVersionName rather than fixed in
		// the layout.
		mversionname.setText("版本：正式版本 v"+ MetaUtil.getVersionName(this));

		ll1=(LinearLayout)findViewById(R.id.ll1);
		ll2=(LinearLayout)findViewById(R.id.ll2);
		ivl=(ImageView)findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll2:
			startActivity(new Intent(this, Lianxiwomen.class));
			break;
		case R.id.ivl:
			// Finishes this screen first, then hands it to UtilToos.back.
			Guanyuwomen.this.finish();
			UtilToos.back(Guanyuwomen.this);
			break;
		default:
			break;
		}
	}

}
