/*
 * Loads the member's Maoyan score and credit figures from the server and shows them as text.
 * onCreate finds the views in initview before getXinyongData starts the request, because the
 * success callback writes straight into those views. The response is parsed with Gson into
 * Maoyan_Xinyong_bean, and tapping the buquanxinxi image opens Renzhengshuju.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.Maoyan_Xinyong_bean;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.ArcPro;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Maoyanpingfen extends Activity implements View.OnClickListener{
	private TextView tvtitle,pingfen,xinyongdj,zonged,keyonged;
	private ImageView ivl,buquanxinxi;
	private ArcPro maoyan;
	private Appcontext app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_maoyanpingfen);
		app = (Appcontext) getApplication();
		initview();
		getXinyongData();
	}
	private void initview(){
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		maoyan = (ArcPro) findViewById(R.id.maoyan);
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		tvtitle.setText("猫眼评分");
		pingfen = (TextView) findViewById(R.id.pingfen);
		xinyongdj = (TextView) findViewById(R.id.xinyongdj);
		zonged = (TextView) findViewById(R.id.zonged);
		keyonged = (TextView) findViewById(R.id.keyonged);
		buquanxinxi = (ImageView) findViewById(R.id.buquanxinxi);
		buquanxinxi.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		     case R.id.ivl:
		    	 finish();
		    	 UtilToos.back(this);
			    break;

		     case R.id.buquanxinxi:
		    	 startActivity(new Intent(this, Renzhengshuju.class));
			    break;
		default:
			break;
		}
	}
	private void getXinyongData(){
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		int callPort =1 ;
		// The request carries callPort fixed at 1 and the member id under the key meberId, exactly
		// as written.
		pair.add(new BasicNameValuePair("callPort",callPort + ""));
		pair.add(new BasicNameValuePair("meberId",app.getMember().getId() +""));
		// Bundles the action name, loading text, parameters and callback into one task, which
		// HttpRequest.create then receives.
		AsyncTask task = new AsyncTask(this, "loadMaoyanScoreApp.action", "加载中", pair, new HttpRequest.onServiceResult() {
			@Override
			public void Success(String result) {
				try {
					Maoyan_Xinyong_bean bean = new Gson().fromJson(result, Maoyan_Xinyong_bean.class);
					setTextData(bean);
				} catch (Exception e) {
					MyTool.makeToast(Maoyanpingfen.this, getString(R.string.error));
				}
			}
			@Override
			public void fild(String errorMessage) {
				MyTool.makeToast(Maoyanpingfen.this, errorMessage);
			}
		});
		HttpRequest.create(task);
	}
	private void setTextData(Maoyan_Xinyong_bean bean){
		// Appending "" forces the CharSequence overload of setText whatever the getter returns;
		// for example, a score of 85 shows as "85" instead of being read as a resource id.
		pingfen.setText(bean.getMaoYanPingFen()+"");
		xinyongdj.setText("信用"+bean.getXinYongDengJi());
		zonged.setText(bean.getXinYongZongEDu()+"");
		keyonged.setText(bean.getKeYongXinYongEDu()+"");
	}
}
