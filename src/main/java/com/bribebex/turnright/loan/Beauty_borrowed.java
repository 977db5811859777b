/*
 * Hosts the four-step loan application for one product. The product id from the launching intent
 * picks the title, the tagline and the product name and type stored in SPUtilsScore. A ViewPager
 * holds the four step fragments, and a radio group acts as tabs that stay in sync with it. After
 * setup, the screen asks the server how many steps the member has finished and writes the answer
 * into the step flags on the shared Appcontext. setbutton then opens the next step's page, and the
 * submit button is enabled once step three is done.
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
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.MyViewpage;
import com.bribebex.turnright.util.CheckUserByMD5;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.NetController;
import com.bribebex.turnright.util.UtilToos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 贷款产品的分步申请界面
 */
@SuppressLint("CutPasteId")
public class Beauty_borrowed extends FragmentActivity implements
		View.OnClickListener {
	private RadioGroup loanrg;
	private RadioButton loanr1, loanr2, loanr3, loanr4;
	private Appcontext app;
	private LinearLayout container;
	private TextView tvtitle, tvtj, tvtsy, tvdescribe;
	/**
	 * Pages in order: the list index equals the pager position and the radio tab (0 to 3), and the
	 * adapter below reads it directly.
	 */
	List<Fragment> fragmentList;
	// 编号 ：
	private long productId = -1;
	Step1_fragment oneFragment;
	Step2_fragment twoFragment;
	Step3_fragment threeFragment;
	Step4_fragment fourFragment;
	ViewPager mViewPager;
	private Intent intent = new Intent();
	/**
	 * Last pager position seen by the adapter's finishUpdate; it stays -1 until the first update.
	 */
	int currenttab = -1;
	private int memberId = -1;
	private ImageView ivl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beautyborrowed_layout);
		IntentFilter filter= new IntentFilter();
		filter.addAction("action.refreshFriend");
		// Registered here and unregistered in onDestroy, so each create is paired with exactly one
		// unregister.
		registerReceiver(mRefreshBroadcastReceiver, filter);
		// Falls back to -1 when the launcher passes no productId; that value matches no case in
		// initView's switch, so the title and stored name are left unset.
		productId = getIntent().getLongExtra("productId", -1);
		app = (Appcontext) getApplication();
		memberId = app.getMember().getId();
		intent.setAction("action.refreshf3");
		initView();
	}

	private void initView() {
		loanrg = (RadioGroup) findViewById(R.id.loanrg);

		loanr1 = (RadioButton) findViewById(R.id.loanr1);
		loanr2 = (RadioButton) findViewById(R.id.loanr2);
		loanr3 = (RadioButton) findViewById(R.id.loanr3);
		loanr4 = (RadioButton) findViewById(R.id.loanr4);

		loanr1.setOnClickListener(this);
		loanr2.setOnClickListener(this);
		loanr3.setOnClickListener(this);
		loanr4.setOnClickListener(this);
		loanrg.setOnClickListener(this);

		container = (LinearLayout) findViewById(R.id.container);
		tvtitle = (TextView) findViewById(R.id.commontitle_str);

		tvtj = (TextView) findViewById(R.id.submit_request);
		tvtj.setOnClickListener(this);
		// Submit starts disabled; the server reply handled in authServiceResult makes it clickable
		// only when nums is 3 or 4.
		tvtj.setClickable(false);
		tvtsy = (TextView) findViewById(R.id.tvtsy);

		tvdescribe = (TextView) findViewById(R.id.tvdescribe);
		ivl = (ImageView) findViewById(R.id.ivl);
		// 这里需要做好对应关系，一一对应
		switch ((int) productId) {
		case 1:
			tvtitle.setText("丽人贷");
			tvdescribe.setText("嗨！职场女超人，我是你最好的选择！");
			SPUtilsScore.put(this, "name","丽人贷");
			SPUtilsScore.put(this, "Type", 1);
			break;
		case 2:
			tvtitle.setText("女生贷");
			SPUtilsScore.put(this, "name","女生贷");
			tvdescribe.setText("嗨 ! 校园小女神，我是你最好的选择！");
			SPUtilsScore.put(this, "Type", 2);
			break;

		case 3:
			tvtitle.setText("女人贷");
			SPUtilsScore.put(this, "name","女人贷");
			tvdescribe.setText("嗨！企业女老板 , 我是你最好的选择！");
			SPUtilsScore.put(this, "Type", 3);
			break;

		case 4:
			tvtitle.setText("美人贷");
			SPUtilsScore.put(this, "name", "美人贷");
			tvdescribe.setText("嗨！网店美红人，我是你最好的选择！");
			SPUtilsScore.put(this, "Type", 4);
			break;

		case 5:
			tvtitle.setText("疯车车");
			SPUtilsScore.put(this, "name", "疯车车");
			tvdescribe.setText("嗨 ! 有车女大侠，我是你最好的选择！");
			SPUtilsScore.put(this, "Type", 5);
			break;

		case 6:
			tvtitle.setText("妈咪贷");
			SPUtilsScore.put(this, "name", "妈咪贷");
			tvdescribe.setText("嗨 ! 家庭美辣妈，我是你最好的选择！");
			SPUtilsScore.put(this, "Type", 6);
			break;

	
		
		}
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		
		fragmentList = new ArrayList<Fragment>();
		// Steps one to three receive the product id; step four is built without it.
		oneFragment = new Step1_fragment(productId);
		twoFragment = new Step2_fragment(productId);
		threeFragment = new Step3_fragment(productId);
		fourFragment = new Step4_fragment();


		fragmentList.add(oneFragment);
		fragmentList.add(twoFragment);
		fragmentList.add(threeFragment);
		fragmentList.add(fourFragment);

		mViewPager.setAdapter(new MyFrageStatePagerAdapter(
				getSupportFragmentManager()));
		// With four pages, a limit of 3 keeps every step fragment alive whichever page is shown.
		mViewPager.setOffscreenPageLimit(3);
	
		mViewPager.setPageMargin(70);
		mViewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);

		mViewPager.setPageTransformer(true, new MyViewpage());

		// 在布局layout中添加ontouch事件，把触摸事件传递给viewpager
		container.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return mViewPager.dispatchTouchEvent(motionEvent);
			}
		});
		mViewPager.setOnPageChangeListener(viewListener);
		// Runs last so the pager and submit button already exist when the asynchronous reply calls
		// setbutton.
		getLoanNums();

	}

	/**
	 * Reads the four Appcontext step flags as a leading run of completed steps and shows the first
	 * unfinished one. Example: status and status2 true with status3 and status4 false takes the
	 * second branch, checking the third tab and showing page 2. When all four flags are true, the
	 * last page stays selected. Any other combination, including all false, falls to the else
	 * branch, shows page 0 and leaves tvtsy as it is.
	 */
	public void setbutton() {
		if (app.isStatus() && !app.isStatus2() && !app.isStatus3()
				&& !app.isStatus4()) {
			// 1
			loanr2.setChecked(true);
			mViewPager.setCurrentItem(1);
			tvtsy.setVisibility(View.GONE);
		} else if (app.isStatus() && app.isStatus2() && !app.isStatus3()
				&& !app.isStatus4()) {
			// 2
			loanr3.setChecked(true);
			mViewPager.setCurrentItem(2);
			tvtsy.setVisibility(View.GONE);
		} else if (app.isStatus() && app.isStatus2() && app.isStatus3()
				&& !app.isStatus4()) {
			loanr4.setChecked(true);
			mViewPager.setCurrentItem(3);
			tvtsy.setVisibility(View.GONE);
		} else if (app.isStatus() && app.isStatus2() && app.isStatus3()
				&& app.isStatus4()) {
			// 4
			loanr4.setChecked(true);
			mViewPager.setCurrentItem(3);
			tvtsy.setVisibility(View.GONE);
		} else {
			// 初始
			loanr1.setChecked(true);
			mViewPager.setCurrentItem(0);
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Rebuilds every view binding, the four fragments and the adapter, and sends a fresh
		// getLoanNums request, so returning to the screen reflects the server's current step
		// count.
		initView();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loanr1:
			changeView(0);
			break;

		case R.id.loanr2:
			changeView(1);
			break;

		case R.id.loanr3:
			changeView(2);
			break;

		case R.id.loanr4:
			changeView(3);
			break;

		case R.id.submit_request:
			startActivity(new Intent(Beauty_borrowed.this, Submit_loan.class));
			break;

		case R.id.ivl:
			finish();
			break;
		}
	}

	/**
	 * Changing the page fires viewListener.onPageSelected, which checks the matching radio button,
	 * so the tab and the page stay in step.
	 */
	private void changeView(int desTab) {
		mViewPager.setCurrentItem(desTab, true);
	}

	// 切换页面完成后，改变底部获取焦点的tab按钮
	private ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// Positions map one-to-one to the four radio ids; with four pages, no position outside
			// 0 to 3 can occur.
			switch (position) {
			case 0:
				loanrg.check(R.id.loanr1);
				break;
			case 1:
				loanrg.check(R.id.loanr2);
				break;
			case 2:
				loanrg.check(R.id.loanr3);
				break;
			case 3:
				loanrg.check(R.id.loanr4);
				break;
		
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		unregisterReceiver(mRefreshBroadcastReceiver);//注销广播
		
	}

	/**
	 * 
	 * @Description: 接收刷新界面的广播
	 */
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Loger.v("------->完成之后，广播刷新界面", "");
			String action = intent.getAction();

			if (action.equals("action.refreshFriend")) {

			}

		}

	};

	/**
	 * super is not called, so nothing is written to outState and no view or fragment state is
	 * saved for recreation.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 不保存界面状态
	}

	/**
	 * Serves pages straight from fragmentList, so the count and order follow that list.
	 */
	class MyFrageStatePagerAdapter extends FragmentPagerAdapter {
		public MyFrageStatePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
			// Records the position after each pager update; this is the only place currenttab
			// changes.
			int theCurrenttab = mViewPager.getCurrentItem();
			if (theCurrenttab != currenttab) {
				currenttab = mViewPager.getCurrentItem();

			}
		}
	}

	/**
	 * Signs the request. The parameter map is turned into a sorted string by MyTool.sort, the key
	 * is appended after "&key=", and the MD5 of the result is sent along with the session token
	 * and member id. The reply arrives through authServiceResult.
	 */
	private void getLoanNums() {
		int memberId = app.getMember().getId();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", memberId + "");

		String key = "YOUR_SIGN_KEY";

		String dataStr = MyTool.sort(map);

		String mySign = CheckUserByMD5.getMD5(dataStr + "&key=" + key);
		String mToken = app.getToken();

		NetController.getLoanNums(Beauty_borrowed.this, mToken, "" + memberId,
				mySign, authServiceResult);

	}

	private HttpRequest.onServiceResult authServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void fild(String result) {
			// On failure the raw result text is shown as a toast, and the flags, pages and button
			// are left as they were.
			MyTool.makeToast(Beauty_borrowed.this, result);
		}

		@Override
		public void Success(String result) {
			JSONObject job;
			// UtilToos.status gates the parsing; when it returns false, nothing below runs.
			if (UtilToos.status(Beauty_borrowed.this, result)) {
				Loger.v("-------》保存之后的返回值步骤===", result);
				try {
					job = new JSONObject(result);
					job = job.getJSONObject("data");
					// nums is the number of steps the server counts as done for this member.
					int nums = job.getInt("nums");
					Loger.v("步骤===", nums + "");
					switch (nums) {
					case 1:
						// For one reported step, the first flag also depends on the stored loan
						// id. An id of 0 clears every flag, so setbutton shows page 0; any other
						// id marks step one done, so setbutton shows page 1.
						if (app.getLoanId() == 0) {
							app.setStatus4(false);
							app.setStatus3(false);
							app.setStatus2(false);
							app.setStatus(false);

						} else {
							app.setStatus4(false);
							app.setStatus3(false);
							app.setStatus2(false);
							app.setStatus(true);

						}
						tvtj.setVisibility(View.VISIBLE);
						tvtj.setBackgroundColor(getResources().getColor(
								R.color.greyloan));
						tvtj.setClickable(false);
						break;

					case 2:
						tvtj.setVisibility(View.VISIBLE);

						tvtj.setBackgroundColor(getResources().getColor(
								R.color.greyloan));
						tvtj.setClickable(false);

						app.setStatus4(false);
						app.setStatus3(false);

						app.setStatus2(true);
						app.setStatus(true);
						break;

					// Example: nums 3 sets flags one to three, makes the submit button red and
					// clickable, and setbutton then checks the fourth tab and shows page 3.
					case 3:
						tvtj.setVisibility(View.VISIBLE);
						tvtj.setBackgroundColor(getResources().getColor(
								R.color.red));
						tvtj.setClickable(true);
						
						app.setStatus4(false);
						app.setStatus3(true);
						app.setStatus2(true);
						app.setStatus(true);
						break;

					case 4:
						tvtj.setVisibility(View.VISIBLE);
						tvtj.setBackgroundColor(getResources().getColor(
								R.color.red));
						tvtj.setClickable(true);
						app.setStatus4(true);
						app.setStatus3(true);
						app.setStatus2(true);
						app.setStatus(true);
						break;

					// Any other value keeps the existing flags and button, but setbutton still
					// runs with them.
					default:
						break;
					}
					setbutton();
				} catch (JSONException e) {
					// A reply missing the data object or the nums field lands here, and setbutton
					// is skipped.
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Sets the submit button to red_bg and reattaches the click listener, but only when step three
	 * is flagged done.
	 */
	private void setview() {
		if (app.isStatus3()) {
			tvtj.setBackgroundColor(getResources().getColor(R.color.red_bg));
			tvtj.setOnClickListener(this);
		}

	}

}
