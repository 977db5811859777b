/*
 * Lists audio entries loaded by AudioProvider in a ListView and opens an upload dialog when an
 * entry is long-pressed. The list is read once in initView. The long-press handler looks up the
 * entry's path in that same list by position, so the adapter and the list must stay in step.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Audio_adapter;
import com.bribebex.turnright.been.Audio;
import com.bribebex.turnright.util.AbstructProvider;
import com.bribebex.turnright.util.UtilToos;

import java.util.List;

public class Local_Audio extends Activity implements View.OnClickListener{
	private TextView title;
	private ImageView ivl;
	private ListView audio_list;
	private Audio_adapter adapter;
	private ProgressDialog progressDialog;
	private List<Audio> list;
	private Dialog dialog;
	private Appcontext app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audio);
		app = (Appcontext) getApplication();
		initView();
	}
	private void initView(){
		title = (TextView) findViewById(R.id.commontitle_str);
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		title.setText("音频列表");
		audio_list = (ListView) findViewById(R.id.audio_list);
		AbstructProvider provider = new AudioProvider(this);
		// The provider result is cast to a list of Audio, so the provider must return Audio items
		// or reading an element here fails with a ClassCastException.
		list = (List<Audio>) provider.getList();
		adapter = new Audio_adapter(this, list);
		audio_list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		audio_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				showdialog(list.get(position).getPath());
				// Returning false reports the long press to the ListView as not consumed.
				return false;
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(this);
			break;

		default:
			break;
		}
	}
	/**
	 * 显示音频上传对话框
	 * */
	private void showdialog(final String uri){
		// A new dialog replaces the field each time. Its EditText is looked up, and both the
		// cancel and confirm views only dismiss the dialog.
		dialog = new Dialog(this, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.upload_dialog);
		dialog.show();
		EditText text = (EditText) dialog.findViewById(R.id.tv1);
		TextView tvqx = (TextView) dialog.findViewById(R.id.tvqx);
		TextView tvkaihu = (TextView) dialog.findViewById(R.id.kaihu);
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
