/*
 * Shows the third step of a loan flow for one product. It asks the server how many steps the
 * member has done and stores that as status flags on the shared Appcontext. From those flags it
 * switches the screen between a locked, a start and a done state. A receiver for the
 * "action.refreshf3" broadcast redraws the same views from the flags and the three score getters
 * without sending a request. Because the flags live on app, another screen that changes them also
 * changes what this one shows on its next redraw.
 */
package com.bribebex.turnright.loan;

import SPUutil.SPUtilsScore;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's check for fragments without a default constructor is suppressed because productId is
 * passed in through the constructor.
 */
@SuppressLint("ValidFragment")
public class Step3_fragment extends Fragment implements View.OnClickListener{
	private Appcontext app;
	private TextView  tvbxzf,tvdqzf,tvbxfs,tvwwc1,tvywc,tvwwc2,scoreall;
	private ImageView ivwwc;
	/**
	 * Selects which authenData screen onClick opens. Only 1 to 6 map to a screen, so 0 or any
	 * other value makes both buttons do nothing; the long is cast to int before the switch.
	 */
	private long productId=0;
	private LinearLayout  wwctsy,ywctsy;
	public Step3_fragment(long productId){
		this.productId=productId;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.step3_layout, container, false);
		// app must be set before initview, since initview calls getLoanNums, which reads the
		// member and the token from it.
		app = (Appcontext) getActivity().getApplication();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.refreshf3");
		// Stays registered until onDestroy, so broadcasts redraw this view even while the fragment
		// is paused.
		getActivity().registerReceiver(mRefreshBroadcastReceiver, filter);
		initview(v);
		return v;
	}

	private void initview(View v) {
		scoreall=(TextView)v.findViewById(R.id.step3_layout_scoreall);
		ivwwc=(ImageView)v.findViewById(R.id.step3_layout_no);
		wwctsy=(LinearLayout)v.findViewById(R.id.wwctsy);
		ywctsy=(LinearLayout)v.findViewById(R.id.ywctsy);
		tvwwc1=(TextView)v.findViewById(R.id.step3_layout_start);
		tvwwc2=(TextView)v.findViewById(R.id.tvwwc2);
		tvbxzf=(TextView)v.findViewById(R.id.tvbxzf);
		tvywc=(TextView)v.findViewById(R.id.step3_layout_over);
		tvdqzf=(TextView)v.findViewById(R.id.tvdqzf);
		tvbxfs=(TextView)v.findViewById(R.id.tvbxfs);
		tvwwc1.setOnClickListener(this);
		tvywc.setOnClickListener(this);
		// The stored "Type" (default 0) sets the maximum shown for this step: 2 gives "/50" and
		// 50, and any other value, including a missing entry, gives "/45" and 45.
		if ((Integer) SPUtilsScore.get(getActivity(), "Type", 0)==2) {
			scoreall.setText("/50");
			tvbxzf.setText("50");
		}else {
			scoreall.setText("/45");
			tvbxzf.setText("45");
		}
		getLoanNums();
		Loger.v("步骤", "------1");
	}
	@Override
	public void onResume() {
		super.onResume();
		// Refetches on every resume, so returning from an authenData screen picks up a step the
		// server has since recorded. On first display this follows the request already sent from
		// initview.
		getLoanNums();
	}
	/**
	 * Shows exactly one of three states: status2 false gives the locked image and text; status2
	 * and status3 give the done button and text, with scores from setview; status2 without status3
	 * gives the start button and text. Each branch sets all six views, so the result does not
	 * depend on the previous state.
	 */
	protected void setview2() {
		Loger.v("步骤", "------3");
		if (!app.isStatus2()) { //设置第三步的状态
			ivwwc.setVisibility(View.VISIBLE);
			tvwwc2.setVisibility(View.VISIBLE);
			tvywc.setVisibility(View.GONE);
			ywctsy.setVisibility(View.GONE);
			tvwwc1.setVisibility(View.GONE);
			wwctsy.setVisibility(View.GONE);
		} else if (app.isStatus3()){
			Loger.v("步骤", "------4");
			setview();
			tvywc.setVisibility(View.VISIBLE);
			ywctsy.setVisibility(View.VISIBLE);
			tvwwc1.setVisibility(View.GONE);
			wwctsy.setVisibility(View.GONE);
			ivwwc.setVisibility(View.GONE);
			tvwwc2.setVisibility(View.GONE);

		}else {
			tvwwc1.setVisibility(View.VISIBLE);
			wwctsy.setVisibility(View.VISIBLE);
			tvywc.setVisibility(View.GONE);
			ywctsy.setVisibility(View.GONE);
			ivwwc.setVisibility(View.GONE);
			tvwwc2.setVisibility(View.GONE);
		}
	}
	/**
	 * With status4, the current total is getZlfs + getRzfs + getMlzxfs (e.g. 30 + 15 + 20 = 65).
	 * With only status3, it is getZlfs + getRzfs (30 + 15 = 45). tvbxfs shows getRzfs in both
	 * cases, and with neither flag set both texts keep what they held.
	 */
	protected void setview() {
		Loger.v("资料分数：", "第二步时候：--->" + app.getZlfs() + ",认证分数" + app.getRzfs() + ",魅力增信分数"
				+ app.getMlzxfs());
		if (app.isStatus4()) {
			Loger.v("step3：", "staus4");
			tvdqzf.setText(""+(app.getZlfs() + app.getRzfs() + app.getMlzxfs()));//当前总分
			tvbxfs.setText(""+app.getRzfs());//补选分数
		}else if (app.isStatus3()) {
			Loger.v("step3：", "staus3");
			tvdqzf.setText(""+(app.getZlfs() + app.getRzfs()));
			tvbxfs.setText(""+app.getRzfs());
		}
		Loger.v("女士贷款的分数", ""+app.getRzfs());
	}
	

	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Runs setview and then setview2. In the status3 case, setview2 calls setview again,
			// which only rewrites the same two texts.
			if (action.equals("action.refreshf3")) {
				//这是我们自定义的广播所要执行的动作，比如，刷新界面等
				setview();
				setview2();
			}
		}        
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//解除广播接收器
		this.getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// The start and done buttons open the same screen for a given productId, so a finished
		// step can be opened again.
		case R.id.step3_layout_start:
			switch ((int)productId) {
			case 1:
				startActivity(new Intent(getActivity(), authenData1.class));
				break;
			case 2:
				startActivity(new Intent(getActivity(), authenData2.class));
				break;
			case 3:
				startActivity(new Intent(getActivity(), authenData3.class));
				break;
			case 4:
				startActivity(new Intent(getActivity(), authenData4.class));
				break;
			case 5:
				startActivity(new Intent(getActivity(), authenData5.class));
				break;
			case 6:
				startActivity(new Intent(getActivity(), authenData6.class));
				break;
			}
			break;
		case R.id.step3_layout_over:
			switch ((int)productId) {
			case 1:
				startActivity(new Intent(getActivity(), authenData1.class));
				break;
			case 2:
				startActivity(new Intent(getActivity(), authenData2.class));
				break;
			case 3:
				startActivity(new Intent(getActivity(), authenData3.class));
				break;
			case 4:
				startActivity(new Intent(getActivity(), authenData4.class));
				break;
			case 5:
				startActivity(new Intent(getActivity(), authenData5.class));
				break;
			case 6:
				startActivity(new Intent(getActivity(), authenData6.class));
				break;
			}
			break;
		}
	}
	/**
	 * 获取Step信息
	 */
	private void getLoanNums() {
		// The MD5 signature covers the sorted parameter map plus a key suffix, and is computed
		// over the same memberId that is sent.
		int memberId = app.getMember().getId();
		HashMap<String, String> map = new HashMap<>();
		map.put("memberId", "" + memberId);

		String sign = CheckUserByMD5
				.getMD5(MyTool
						.sort(map)
						+ "&key=YOUR_SIGN_KEY");
		String tokenId = app.getToken();
		NetController.getLoanNums(getActivity(), tokenId, "" + memberId, sign,
				authServiceResult);
	}
	
	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(getActivity(), errorMessage);
		}

		@Override
		public void Success(String result) {
			// UtilToos.status decides from the raw response whether to go on. When it returns
			// false, nothing is parsed and the views keep their current state.
			boolean status = UtilToos.status(getActivity(), result);
			try {
				if (status) {
					JSONObject object = new JSONObject(result);
					JSONObject data = object.getJSONObject("data");
					int nums = data.getInt("nums");
					Loger.v("步骤", nums + "nums");
					Loger.v("步骤", "------2");
					// Maps the step count to flags: 1 sets status from whether a loan id exists (0
					// gives false), and 2 to 4 set status2 to status4 true. Lower flags are not
					// set, so nums = 3 raises status3 but leaves status2 as it was. Any other
					// value changes no flag before setview2 redraws.
					switch (nums) {
					case 1:
						if (app.getLoanId() == 0) {
							app.setStatus(false);
						} else {
							app.setStatus(true);
						}
						break;
					case 2:
						app.setStatus2(true);
						break;
					case 3:
						app.setStatus3(true);
						break;
					case 4:
						app.setStatus4(true);
						break;
					}
					setview2();

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

}
