/*
 * Shows the signed-in member's authentication data and score breakdown, loaded once from
 * "loadMaoyanMessage.action" when the screen is created. The response's "authList" entries are
 * parsed into the list shared with the list adapter, and their scores are summed as they are read.
 * Items 13 to 15 are also totalled on their own. The review score shown is the overall total minus
 * that sub-total. Repayment counts and scores come straight from top-level response fields, and
 * tapping the first header shows or hides the entry list.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Ziliaolist_adapter;
import com.bribebex.turnright.been.LoanApplicationAuthEntity;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Renzhengshuju extends Activity implements View.OnClickListener{
private Appcontext app;
private ImageView ivl,img_jt,img_jt1,img_jt2;
private TextView tvtitle;
private ListViewForScrollView ziliao_list;
/**
 * For rl1, true means the entry list is currently hidden and the arrow shows the collapsed icon.
 * The flag starts false, so the first tap hides the list.
 */
private boolean ischecked=false;
private boolean ischecked1=false;
private boolean ischecked2=false;
private RelativeLayout rl1,rl2,rl3;
private Ziliaolist_adapter adapter;
private LinearLayout qitaziliao,turnright_jilu;
private TextView cishu1,cishu2,cishu3,core1,core2,core3,other_fenhsu,jilu_fenshu,shenhe_fenshu,xiangce_fenshu,shipin_fenshu,yinpin_fenshu;
private List<LoanApplicationAuthEntity> list=new ArrayList<LoanApplicationAuthEntity>();
private TextView tvxy;
private int core = 0;
private int all_core;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.setContentView(R.layout.person_renzhengshuju);
	 app=(Appcontext)this.getApplication();
	 initView();
	
}

private void initView() {
	tvtitle=(TextView)findViewById(R.id.commontitle_str);
	tvtitle.setText("认证数据");
	ivl=(ImageView)findViewById(R.id.ivl);
	ivl.setVisibility(View.VISIBLE);
	ivl.setImageResource(R.drawable.towards);
	ivl.setOnClickListener(this);
	
	img_jt=(ImageView)findViewById(R.id.img_jt);
	img_jt1=(ImageView)findViewById(R.id.img_jt1);
	img_jt2=(ImageView)findViewById(R.id.img_jt2);
	ziliao_list=(ListViewForScrollView)findViewById(R.id.ziliao_list);
	rl1=(RelativeLayout)findViewById(R.id.rl1);
	rl2=(RelativeLayout)findViewById(R.id.rl2);
	rl3=(RelativeLayout)findViewById(R.id.rl3);
	rl1.setOnClickListener(this);
	rl2.setOnClickListener(this);
	rl3.setOnClickListener(this);
	qitaziliao=(LinearLayout)findViewById(R.id.qitaziliao);
	turnright_jilu=(LinearLayout)findViewById(R.id.turnright_jilu);
	adapter=new Ziliaolist_adapter(list, this);
	ziliao_list.setAdapter(adapter);
	cishu1=(TextView)findViewById(R.id.cishu1);
	cishu2=(TextView)findViewById(R.id.cishu2);
	cishu3=(TextView)findViewById(R.id.cishu3);
	core3=(TextView)findViewById(R.id.core3);
	core2=(TextView)findViewById(R.id.core2);
	core1=(TextView)findViewById(R.id.core1);
	other_fenhsu=(TextView)findViewById(R.id.other_fenhsu);
	jilu_fenshu=(TextView)findViewById(R.id.jilu_fenshu);
	shenhe_fenshu=(TextView)findViewById(R.id.shenhe_fenshu);
	xiangce_fenshu=(TextView)findViewById(R.id.xiangce_fenshu);
	shipin_fenshu=(TextView)findViewById(R.id.shipin_fenshu);
	yinpin_fenshu=(TextView)findViewById(R.id.yinpin_fenshu);
	getdata();
}

@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.ivl:
		finish();
		UtilToos.back(Renzhengshuju.this);
		break;
	case R.id.rl1:
		// Each tap flips both the list visibility and the arrow icon, so the icon always matches
		// the list state.
		if(ischecked){
			img_jt.setImageResource(R.drawable.maoyanpingfen_icon_4);
			ziliao_list.setVisibility(View.VISIBLE);
			ischecked=false;
		}else if(!ischecked){
			img_jt.setImageResource(R.drawable.maoyanpingfen_icon_2);
			ziliao_list.setVisibility(View.GONE);
			ischecked=true;
		}
		break;
	}
	
}

private void getdata() {
	ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
	// The member id comes from the application object, so app.getMember() must return a member
	// before this screen opens.
	pair.add(new BasicNameValuePair("memberId", app.getMember().getId() + ""));
	HttpRequest.create(new AsyncTask(Renzhengshuju.this,"loadMaoyanMessage.action", "加载中", pair, new HttpRequest.onServiceResult() {
		
		@Override
		public void Success(String result) {
			try {
				JSONObject obj = new JSONObject(result);
				JSONArray arr = obj.getJSONArray("authList");
				// The loop reads list.get(i) to mean the entry just added, which holds only while
				// list was empty before this response. That is the case here because getdata runs
				// once from initView. Example: entries scoring 10 (infoId 13), 5 (infoId 14) and
				// 20 (infoId 3), in that order, give all_core 35 and core 15.
				for(int i=0;i<arr.length();i++){
					LoanApplicationAuthEntity bean = new Gson().fromJson(arr.getString(i), LoanApplicationAuthEntity.class);
					list.add(bean);
					all_core += list.get(i).getFenshu();
					// auth items 13, 14 and 15 count towards the "other" score
					if(list.get(i).getInfoId()==13){
						xiangce_fenshu.setText(list.get(i).getFenshu()+"");
						core =  list.get(i).getFenshu();
					}
					if(list.get(i).getInfoId()==14){
						shipin_fenshu.setText(list.get(i).getFenshu()+"");
						core +=  list.get(i).getFenshu();
					}
					if(list.get(i).getInfoId()==15){
						yinpin_fenshu.setText(list.get(i).getFenshu()+"");
						core +=  list.get(i).getFenshu();
					}
					// This is set on every pass, so the view ends up showing core after the last
					// entry.
					other_fenhsu.setText(core+"");
				}
				// The subtraction binds before the string concatenation. With the example above
				// this shows 20.
				shenhe_fenshu.setText(all_core-core+"");
				cishu1.setText(obj.getString("zhengChangHuanKuanCiShu")+"");
				cishu2.setText(obj.getString("yuQiCiShu")+"");
				cishu3.setText(obj.getString("yanZhengYuQiCiShu")+"");
				core1.setText(obj.getString("zhengChangHuanKuanFenShu")+"");
				core2.setText(obj.getString("yuQiFenShu")+"");
				core3.setText(obj.getString("yanZhengYuQiFenShu")+"");
				// The three server scores are summed as integers before being turned into text,
				// e.g. 30+0+0 shows "30". A missing or non-numeric field throws into the catch
				// below.
				jilu_fenshu.setText(obj.getInt("zhengChangHuanKuanFenShu")+obj.getInt("yuQiFenShu")+obj.getInt("yanZhengYuQiFenShu")+"");
				
			} catch (Exception e) {
				MyTool.makeToast(Renzhengshuju.this, getString(R.string.error));
			}
			
		}
		
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(Renzhengshuju.this, errorMessage);
			
		}
	}));
	
}

}
