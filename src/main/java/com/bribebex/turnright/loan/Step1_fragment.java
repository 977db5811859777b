/*
 * Shows one of two buttons depending on Appcontext.isStatus(): the completed button when true, the
 * start button when false. The check runs both at creation and on every resume. Either button
 * opens loanInformation with the productId given to the constructor.
 */
package com.bribebex.turnright.loan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;

@SuppressLint("ValidFragment")
public class Step1_fragment extends Fragment implements View.OnClickListener{
	
	private TextView tvywc;
	private TextView tvwwc;
	private Appcontext app;
	/**
	 * The -1 default is overwritten by the only constructor, so loanInformation receives the
	 * caller's value.
	 */
	private long productId=-1;


	@SuppressLint("ValidFragment")
	public Step1_fragment(long productId){
			this.productId = productId;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.step1_layout, container, false);
		// Caches the Application cast to Appcontext; setview reads its status flag, so this must
		// come before initview.
		app=(Appcontext) getActivity().getApplication();
		initview(view);
		return view;
	}
	private void initview(View view) {
		tvwwc=(TextView) view.findViewById(R.id.step1_layout_start);
		tvywc=(TextView) view.findViewById(R.id.step1_layout_over);
		tvwwc.setOnClickListener(this);
		tvywc.setOnClickListener(this);
		setview();
		
	}
	/***
	 *设置资料完善状态
	 */

	private void setview() {
		if(app.isStatus()){//说明已经完善
			tvwwc.setVisibility(View.GONE);
			tvywc.setVisibility(View.VISIBLE);
		}else{//说明没有完善
			tvwwc.setVisibility(View.VISIBLE);
			tvywc.setVisibility(View.GONE);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Re-applies the status on each resume, so a change to Appcontext's flag made while the
		// fragment was paused shows when it returns.
		setview();
	}
	@Override
	public void onClick(View v) {
		// Both buttons start the same screen with the same extra; they differ only in which one is
		// visible.
		switch (v.getId()) {
		case R.id.step1_layout_over:
			startActivity(new Intent(getActivity(),loanInformation.class).putExtra("productId",productId));
			break;
		case R.id.step1_layout_start:
			startActivity(new Intent(getActivity(),loanInformation.class).putExtra("productId",productId));
			break;

		default:
			break;
		}
	}

}
