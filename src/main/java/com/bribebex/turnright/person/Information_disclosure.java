/*
 * Shows a member's disclosure page, which is loaded once when the views are bound. getData posts
 * the memberId to loadCollectionMessage.action through HttpRequest and AsyncTask. Its Success
 * parses family entries, the name and avatar, and the work and personal field lists. setData then
 * maps each field id onto the matching text view.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.been.HomeMessage;
import com.bribebex.turnright.been.MemberMessage;
import com.bribebex.turnright.been.WorkMessage;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Information_disclosure extends Activity implements View.OnClickListener {
	
	private ImageView ivl;
	private TextView tvtitle;
	private ImageView iv_touxiang;
	private TextView textView2;
	private TextView textView4;
	private TextView geren_1;		//------------------	个人信息
	private TextView geren_2;
	private TextView geren_3;
	private TextView geren_4;
	private TextView jiating_1;		//------------------	家庭情况
	private TextView jiating_2;
	private TextView jiating_3;
	private TextView jiating_4;
	private TextView gongzuo_1;     //------------------	工作信息
	private TextView gongzuo_2;
	private TextView gongzuo_3;
	private TextView gongzuo_4;
	private GridViewForScrollView grid;
	/**
	 * These lists only grow, and getData runs once from initView, so each holds one reply.
	 */
	private List<MemberMessage> memberMessage = new ArrayList<MemberMessage>();
	private List<HomeMessage> homeMessage = new ArrayList<HomeMessage>();
	private List<WorkMessage> workMessage = new ArrayList<WorkMessage>();
	private Appcontext app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_disclosure);		
		app = (Appcontext) getApplication();		
		initView();
		
	}

	private void initView() {
		tvtitle = (TextView) findViewById(R.id.commontitle_str);
		tvtitle.setText("信息披露");
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setImageResource(R.drawable.towards);
		ivl.setOnClickListener(this);
		textView2 = (TextView) findViewById(R.id.textView_2);
		textView4 = (TextView) findViewById(R.id.textView_4);
		// -------------------------------------个人信息
		geren_1 = (TextView) findViewById(R.id.geren_1);
		geren_2 = (TextView) findViewById(R.id.geren_2);
		geren_3 = (TextView) findViewById(R.id.geren_3);
		geren_4 = (TextView) findViewById(R.id.geren_4);
		// -------------------------------------家庭情况
		jiating_1 = (TextView) findViewById(R.id.jiating_1);
		jiating_2 = (TextView) findViewById(R.id.jiating_2);
		jiating_3 = (TextView) findViewById(R.id.jiating_3);
		jiating_4 = (TextView) findViewById(R.id.jiating_4);
		// -------------------------------------工作信息
		gongzuo_1 = (TextView) findViewById(R.id.gongzuo_1);
		gongzuo_2 = (TextView) findViewById(R.id.gongzuo_2);
		gongzuo_3 = (TextView) findViewById(R.id.gongzuo_3);
		gongzuo_4 = (TextView) findViewById(R.id.gongzuo_4);
		iv_touxiang = (ImageView) findViewById(R.id.iv_touxiang);
		grid = (GridViewForScrollView) findViewById(R.id.grid);
		// The request is started only after every view is found, since the reply writes into them.
		getData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {		
		case R.id.ivl:			
			finish();
			UtilToos.back(this);
			break;
		}
	}

	protected void getData() {
		ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
		pair.add(new BasicNameValuePair("memberId", "" + app.getMember().getId()));
		HttpRequest.create(new AsyncTask(this, "loadCollectionMessage.action", "加载中", pair, new HttpRequest.onServiceResult() {
			@Override
			public void Success(String result) {
				try {
					// The reply is a JSON array, and only its first element is read.
					JSONObject obj = new JSONArray(result).getJSONObject(0);
					JSONArray arr1 = obj.getJSONArray("homeMessage");
					for (int i = 0; i < arr1.length(); i++) {//------家庭情况
						HomeMessage bean1 = new Gson().fromJson(arr1.getString(i), HomeMessage.class);
						homeMessage.add(bean1);
					}
					// The first family entry fills jiating_1 and jiating_2, the second fills
					// jiating_3 and jiating_4. Further entries are parsed but not shown.
					if (homeMessage.size() > 0) {
					jiating_1.setText(homeMessage.get(0).getRelationship()+":"+homeMessage.get(0).getName()+
							"("+homeMessage.get(0).getPhone());
					jiating_2.setText("工作单位："+homeMessage.get(0).getWorkUnit());
					}
					if (homeMessage.size() > 1) {
					jiating_3.setText(homeMessage.get(1).getRelationship() + ":" + homeMessage.get(1).getName() + "("
							+ homeMessage.get(1).getPhone());
					jiating_4.setText("工作单位："+homeMessage.get(1).getWorkUnit());
					}
					// A missing key throws into the catch, which shows the parse error toast.
					// Views already filled keep their text and setData is not run.
					JSONObject arr2 = obj.getJSONObject("pathAndName");
					textView2.setText(""+arr2.getString("name"));
					MyTool.setImage(Information_disclosure.this, arr2.getString("path"), iv_touxiang, R.drawable.touxiang, 1);
					JSONArray arr3 = obj.getJSONArray("workMessage");
					for (int i = 0; i < arr3.length(); i++) {
						WorkMessage bean = new Gson().fromJson(arr3.getString(i), WorkMessage.class);
						workMessage.add(bean);
					}
					JSONArray arr4 = obj.getJSONArray("memberMessage");
					for (int i = 0; i < arr4.length(); i++) {
						MemberMessage bean =  new Gson().fromJson(arr4.getString(i), MemberMessage.class);
						memberMessage.add(bean);
					}
					// Runs only after all three lists are filled, since it reads the work and
					// personal lists.
					setData();
				} catch (Exception e) {
					MyTool.makeToast(Information_disclosure.this, "解析时出错");
				}
			}
			@Override
			public void fild(String errorMessage) {
				MyTool.makeToast(Information_disclosure.this, errorMessage);
			}
		}));
	}
	
	public void setData(){
		for (int i = 0; i < memberMessage.size(); i++) {
			// Id 7 is shown as the highest education and id 15 as the residence; other ids are
			// ignored. When an id repeats, the later entry overwrites the earlier text.
			switch (memberMessage.get(i).getFiledId()) {//-----个人信息
			case 7:	
				geren_1.setText("最高学历："+memberMessage.get(i).getContent());			
				break;	
			case 15:				
				String residence = memberMessage.get(i).getContent();				
				// Hyphens are stripped, so "A-B-C" is shown as "ABC".
				geren_3.setText("现居地："+residence.replaceAll("-", ""));	
				break;
			}
		}
		for (int i=0;i<workMessage.size();i++) {//-----------工作信息
			// Id 31 fills the address, with hyphens removed, id 36 the employer and id 61 the
			// position.
			switch (workMessage.get(i).getFiledId()) {
			case 31:
				gongzuo_2.setText("单位地址："+workMessage.get(i).getContent().replaceAll("-", ""));
				break;
			case 36:
				gongzuo_1.setText("单  位："+workMessage.get(i).getContent());
				break;
			case 61:
				gongzuo_3.setText("职  位："+workMessage.get(i).getContent());
				break;
			}
		}
	}
}
