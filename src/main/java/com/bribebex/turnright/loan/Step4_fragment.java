/*
 * Shows the fourth step of the loan flow; both of its buttons open Charm_improve. It requests the
 * member's step count and turns it into the same Appcontext status flags that Step3_fragment sets.
 * From status3 and status4 it shows a locked, a start or a done state, plus two score texts.
 * setview4 runs on every resume from the flags as they stand, and again when the request answers,
 * so the screen can first show the older state and then switch.
 */
package com.bribebex.turnright.loan;

import android.content.Intent;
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

public class Step4_fragment extends Fragment implements View.OnClickListener {
	private Appcontext app;
	private TextView tvmstj, tvywc, tvbktxtsy, mallscore, mnowsocre;
	private ImageView ivbktx;
	private LinearLayout kstxtsy, ywctsy;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.step4_layout, container, false);
		// app must be set before initview, because getLoanNums reads the member and the token from
		// it.
		app = (Appcontext) getActivity().getApplication();
		initview(v);
		return v;
	}

	private void initview(View v) {
		tvmstj = (TextView) v.findViewById(R.id.step4_layout_start);
		tvywc = (TextView) v.findViewById(R.id.step4_layout_over);
		tvbktxtsy = (TextView) v.findViewById(R.id.tvbktxtsy);
		ivbktx = (ImageView) v.findViewById(R.id.step4_layout_no);
		kstxtsy = (LinearLayout) v.findViewById(R.id.kstxtsy);
		ywctsy = (LinearLayout) v.findViewById(R.id.ywctsy);
		mallscore = (TextView) v.findViewById(R.id.tvdqzf);
		mnowsocre = (TextView) v.findViewById(R.id.tvbxfs);
		tvmstj.setOnClickListener(this);
		tvywc.setOnClickListener(this);
		// Sent once per view creation and not repeated on resume. After returning from
		// Charm_improve, only setview4 reading app's current flags updates the screen.
		getLoanNums();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.step4_layout_start:
			startActivity(new Intent(getActivity(), Charm_improve.class));
			break;

		case R.id.step4_layout_over:
			startActivity(new Intent(getActivity(), Charm_improve.class));
			break;

		}

	}
	@Override
	public void onResume() {
		super.onResume();
		setview4();
	}

	/**
	 * status3 false gives the locked state; status3 with status4 gives the done state; status3
	 * alone gives the start state. Every branch sets all six views, and setScoreView runs after
	 * each of them.
	 */
	protected void setview4() {
		if (app.isStatus3()) { //设置第四步的状态
			if (app.isStatus4()) {
				tvywc.setVisibility(View.VISIBLE);
				ywctsy.setVisibility(View.VISIBLE);
				
				tvbktxtsy.setVisibility(View.GONE);
				ivbktx.setVisibility(View.GONE);
				
				tvmstj.setVisibility(View.GONE);
				kstxtsy.setVisibility(View.GONE);
			} else {
				tvmstj.setVisibility(View.VISIBLE);
				kstxtsy.setVisibility(View.VISIBLE);
				
				tvywc.setVisibility(View.GONE);
				ywctsy.setVisibility(View.GONE);
				
				tvbktxtsy.setVisibility(View.GONE);
				ivbktx.setVisibility(View.GONE);
			} 
		} else {
			tvbktxtsy.setVisibility(View.VISIBLE);
			ivbktx.setVisibility(View.VISIBLE);
			tvmstj.setVisibility(View.GONE);
			tvywc.setVisibility(View.GONE);
			kstxtsy.setVisibility(View.GONE);
			ywctsy.setVisibility(View.GONE);
		}
		setScoreView();
	}

	/**
	 * mnowsocre shows getMlzxfs alone, and mallscore shows the sum of all three getters, e.g. 30 +
	 * 15 + 20 = 65. Unlike Step3_fragment.setview, this does not depend on any flag.
	 */
	public void setScoreView() {
		mnowsocre.setText(""+app.getMlzxfs());
		mallscore.setText(""+(app.getZlfs() + app.getRzfs() + app.getMlzxfs()));
	}
	
	/**
	 * 获取Step信息
	 */
	private void getLoanNums() {
		int memberId = app.getMember().getId();
		HashMap<String, String> map = new HashMap<>();
		map.put("memberId", "" + memberId);

		// The signature is the MD5 of the sorted map, holding only memberId, followed by a key
		// suffix.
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
			boolean status = UtilToos.status(getActivity(), result);
			try {
				if (status) {
					JSONObject object = new JSONObject(result);
					JSONObject data = object.getJSONObject("data");
					int nums = data.getInt("nums");
					Loger.v("步骤", nums + "nums");
					Loger.v("步骤", "------2");
					// Same mapping as Step3_fragment: case 1 may also lower status, while 2 to 4
					// only raise their flag. setview4 then redraws from the updated flags.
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
					setview4();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
}
