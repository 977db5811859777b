/*
 * Shows a loan step with a maximum score (20 when the stored Type is 2, otherwise 25), a current
 * total summed from three Appcontext scores, and the getZlfs score alone. On creation and on each
 * resume it posts a signed loan-progress request. The reply's nums updates Appcontext status
 * flags, and setview2 then chooses which completed or incomplete views are shown. Tapping either
 * action button opens a basic-info screen chosen by productId.
 */
package com.bribebex.turnright.loan;

import SPUutil.SPUtilsScore;

import android.annotation.SuppressLint;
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

@SuppressLint("ValidFragment")
public class Step2_fragment extends Fragment implements View.OnClickListener {

	private TextView tvdqzf;
	private TextView tvfs;
	private TextView tvbxdf;
	private TextView tvywc;
	private TextView tvwwc;
	private Appcontext app;
	private ImageView ivwwc;
	private TextView tvwwcts;
	private LinearLayout ywctsy,llwwc;
	private TextView scoreall;
	private long productId;

	/**
	 * productId is read only in onClick, where each value from 1 to 6 maps to one info screen.
	 */
	public Step2_fragment(long productId){
		this.productId = productId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.step2_layout, null);
		app = (Appcontext) getActivity().getApplication();
		initview(view);
		return view;
	}

	private void initview(View view) {
		scoreall=(TextView) view.findViewById(R.id.step_layout_scoreall);
		tvwwc = (TextView) view.findViewById(R.id.step2_layout_start);
		tvwwcts = (TextView) view.findViewById(R.id.tvwwcts);
		tvywc = (TextView) view.findViewById(R.id.step2_layout_over);
		tvfs = (TextView) view.findViewById(R.id.tvfs);
		tvbxdf = (TextView) view.findViewById(R.id.fragment_step2_tvbxdf);
		tvdqzf = (TextView) view.findViewById(R.id.tvdqzf);
		ivwwc = (ImageView) view.findViewById(R.id.step2_layout_no);
		llwwc = (LinearLayout) view.findViewById(R.id.llwwc);
		ywctsy = (LinearLayout) view.findViewById(R.id.ywctsy);
		tvywc.setOnClickListener(this);
		tvwwc.setOnClickListener(this);
		/**
		 * 第一次进来 的时候请求一次网络
		 */
		getLoanNums();
		// Type defaults to 0 when absent, so only a stored 2 lowers the maximum to 20; the large
		// number and the "/N" suffix are always set together.
		int type=(int) SPUtilsScore.get(getActivity(),"Type",0);
		if(type==2){
			tvfs.setText(20 + "");//共20分
			scoreall.setText("/20");
		}else{
			scoreall.setText("/25");
			tvfs.setText(25+"");//共25分
		}
		Loger.v("资料分数",app.getZlfs()+"");
		// The ints are added before the empty string is appended, so the text is their numeric
		// sum: 10 + 5 + 3 shows "18", not "1053".
		tvdqzf.setText(app.getZlfs() + app.getRzfs() + app.getMlzxfs() +"" );
		tvbxdf.setText(app.getZlfs() + "");
		
		
	}
	@Override
	public void onResume() {
		super.onResume();
		/**
		 * onResume 的时候请求一次网络
		 */
		getLoanNums();
		// Scores are re-read on every resume so changes in Appcontext show up. Because initview
		// also calls getLoanNums, the first display sends two requests.
		Loger.v("资料分数：","第二步时候：--->"+app.getZlfs()+",认证分数"+app.getRzfs()+",魅力增信分数"+app.getMlzxfs());
		tvdqzf.setText(app.getZlfs() + app.getRzfs() + app.getMlzxfs() + "");
		tvbxdf.setText(app.getZlfs() + "");
		
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.step2_layout_start:
		case R.id.step2_layout_over:

			// productId is narrowed to int for the switch; any value outside 1 to 6 starts no
			// screen.
			switch ((int) productId){
				case 1:
					startActivity(new Intent(getActivity(), PersonalInformation1.class));
					break;
				case 2:
					startActivity(new Intent(getActivity(), Basic_info_nvsheng.class));
					break;
				case 3:
					startActivity(new Intent(getActivity(), Basic_info_nvren.class));
					break;
				case 4:
					startActivity(new Intent(getActivity(), Basic_info_meiren.class));
					break;
				case 5:
					startActivity(new Intent(getActivity(), Baisic_info_fengcheche.class));
					break;
				case 6:
					startActivity(new Intent(getActivity(), Basic_info_mami.class));
					break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shared by every getLoanNums call: failures show errorMessage as a toast, and successes are
	 * parsed only if UtilToos.status accepts the result.
	 */
	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult(){
		@Override
		public void fild(String errorMessage) {
			MyTool.makeToast(getActivity(), errorMessage);
		}

		@Override
		public void Success(String result)
		{
			if (UtilToos.status(getActivity(), result)) {
				try {
					// Reads data.nums. A missing key or non-object data throws JSONException,
					// which is only printed, so setview2 is skipped and the views keep their
					// previous state.
					int nums = new JSONObject(result).getJSONObject("data").getInt("nums");
					Loger.v("步骤", nums + "nums");
					Loger.v("步骤", "------2");
					switch (nums) {
						case 1://有待认证资料

							// For nums 1, Appcontext's loanId decides the status: 0 sets it false,
							// any other value sets it true.
							if(app.getLoanId()==0){
								app.setStatus(false);
							}
							else{
								app.setStatus(true);
							}
							break;
						case 2://待复审 终审 已拨付等状态
							// Cases 2 to 4 only set their flags to true. An unknown nums changes
							// no flag but still refreshes the views.
							app.setStatus2(true);
							break;
						case 3://已还款
							app.setStatus3(true);
							break;
						case 4://逾期

							app.setStatus4(true);
							break;
						default:
							break;
					}
					setview2();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	private void getLoanNums() {
		// Requires Appcontext's member to be set; the member id is the only signed parameter.
		int memberId = app.getMember().getId();
		HashMap<String, String> paramMap = new HashMap<>();
		paramMap.put("memberId",""+memberId);
		// The sign is the CheckUserByMD5.getMD5 hash of MyTool.sort's output for the map with a
		// fixed key suffix appended; it is sent with the token and member id.
		String sign = CheckUserByMD5.getMD5(MyTool.sort(paramMap) + "&key=MD5_SIGN_KEY_PLACEHOLDER");
		String tokenId = app.getToken();
		NetController.getLoanNums(getActivity(),tokenId,""+memberId,sign,authServiceResult);
	}
	/**
	 * Status2 takes priority: if both flags are true, the completed views are shown. The status
	 * branch shows llwwc and tvwwc, and the last branch shows the not-completed hint and image
	 * instead.
	 */
	private void setview2() {
		if (app.isStatus2()) {
			tvywc.setVisibility(View.VISIBLE);
			ywctsy.setVisibility(View.VISIBLE);
			tvwwc.setVisibility(View.GONE);
			tvwwcts.setVisibility(View.GONE);
			ivwwc.setVisibility(View.GONE);
			// Only this branch refreshes the total; the other two keep the value set by initview
			// or onResume.
			tvdqzf.setText(app.getZlfs() + app.getRzfs()
					+ app.getMlzxfs() + "");
		}
		else if(app.isStatus()){
			llwwc.setVisibility(View.VISIBLE);
			tvwwc.setVisibility(View.VISIBLE);
			tvwwcts.setVisibility(View.GONE);
			tvywc.setVisibility(View.GONE);
			ivwwc.setVisibility(View.GONE);
			ywctsy.setVisibility(View.GONE);
		} else {
			ivwwc.setVisibility(View.VISIBLE);
			tvwwcts.setVisibility(View.VISIBLE);
			tvywc.setVisibility(View.GONE);
			ywctsy.setVisibility(View.GONE);
			llwwc.setVisibility(View.GONE);
		}
	}
}
