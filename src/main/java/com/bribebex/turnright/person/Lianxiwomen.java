/*
 * Contact screen: tapping the first row asks for CALL_PHONE through the grant library and, once it
 * is granted, dials a fixed number with ACTION_CALL. Tapping the third row shows a message dialog.
 * Permission results reach the library only because onRequestPermissionsResult forwards them to
 * PermissionsManager.
 */
package com.bribebex.turnright.person;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.UtilToos;

public class Lianxiwomen extends Activity implements View.OnClickListener{
	private TextView tvtitle;
	private ImageView ivl;
	private LinearLayout ll1,ll2,ll3;
	private Dialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_lianxiwomen);
		initview();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Without this forwarding, the PermissionsResultAction passed in onClick would never
		// receive onGranted or onDenied.
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}
	private void initview(){
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		ivl = (ImageView) findViewById(R.id.ivl);
		ll1 = (LinearLayout) findViewById(R.id.ll1);
		ll2 = (LinearLayout) findViewById(R.id.ll2);
		ll3 = (LinearLayout) findViewById(R.id.ll3);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);
		tvtitle.setText("联系我们");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll1:
			PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(Lianxiwomen.this,
					new String[]{Manifest.permission.CALL_PHONE},
					new PermissionsResultAction() {
						@Override
						public void onGranted() {
							// ACTION_CALL places the call directly instead of opening the dialer,
							// which is why the permission must be granted first.
							Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
							startActivity(intent);
						}
						@Override
						public void onDenied(String permission) {
							// A denial only shows a toast asking the user to enable the permission
							// in settings; no call is made.
							Toast.makeText(Lianxiwomen.this, "请在设置中打开所需权限", Toast.LENGTH_SHORT).show();
						}
					}
			);

			break;
		case R.id.ll3:
			showdialog("打开微信关注“示例公众号”");
			break;
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a new dialog on each call and keeps it in the dialog field. Both buttons only
	 * dismiss, and they reach the dialog through that field, so they close whichever dialog was
	 * created last.
	 */
	private void showdialog(String message){
		dialog = new Dialog(this, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.person_alertdilog_chongzhi);
		dialog.show();
		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
		TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
		tvkaihu.setText("确定");
		tv1.setText(message);
		tvqx.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
              dialog.dismiss();			
				
			}
		});
		tvkaihu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
	}
}
