/*
 * Shows the member's tickets in two swipeable tabs, each an XListView on a ViewPager page, with
 * the total and winning counts shown above them. One request, jinzuoquan, fetches the data, and
 * its result is appended to the backing list of whichever page is showing when the response
 * arrives. The tab index and the lists must therefore stay in step. The radio group and the pager
 * drive each other: tapping a tab moves the pager, and swiping checks the matching radio button,
 * which clears that tab and requests again. Pull-to-refresh and load-more on both lists share one
 * listener.
 */
package com.bribebex.turnright.person;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribebex.turnright.Appcontext;
import com.bribebex.turnright.R;
import com.bribebex.turnright.adapter.Jinzuojuan_adapter;
import com.bribebex.turnright.adapter.ViewPager_Adapter;
import com.bribebex.turnright.been.DisableLeftVolumeEntity;
import com.bribebex.turnright.util.AsyncTask;
import com.bribebex.turnright.util.HttpRequest;
import com.bribebex.turnright.util.MyTool;
import com.bribebex.turnright.util.UtilToos;
import com.bribebex.turnright.util.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的禁左券
 *
 */
public class Wodejinzuojuan extends Activity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
		private TextView tvtitle,tvr;
		private ImageView ivl;
		private ViewPager vpg;
		private RadioGroup rg;
		private RadioButton rb1,rb2;
		private TextView jinzuoquan_all,jinzuoquan_zhongjiang;
		/**
		 * Indicator bars under the two tabs; only the bar for the current page is made visible.
		 */
		private View view_left,view_right;
		private ViewPager_Adapter vpad;
		private XListView xlv1,xlv2;
		/**
		 * Backing data for page 0 (ad1, xlv1), while list1 backs page 1 (ad2, xlv2); the adapters
		 * hold these same list objects, so they are cleared and filled in place and never
		 * reassigned.
		 */
		private List<DisableLeftVolumeEntity> list = new ArrayList<DisableLeftVolumeEntity>();
		private List<DisableLeftVolumeEntity> list1 = new ArrayList<DisableLeftVolumeEntity>();
		/**
		 * Pages handed to the ViewPager in tab order: tab 0's list view first, then tab 1's.
		 */
		private List<View> views = new ArrayList<View>();
		private Jinzuojuan_adapter ad1,ad2;
		private LinearLayout l;
		private Appcontext app ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_wodejinzuoquan);
		app = (Appcontext) getApplication();
		initview();
		// Initial load; the checked-change listener is attached only after the first tab is
		// checked, so this is the single request at startup.
		jinzuoquan();
	}
	private void initview() {
		tvtitle=(TextView) findViewById(R.id.commontitle_str);
		tvr = (TextView) findViewById(R.id.tv_right);
		tvtitle.setText("我的禁左券");
		tvr.setText("邀请有礼");
		tvr.setTextColor(getResources().getColor(R.color.black));
		
		ivl = (ImageView) findViewById(R.id.ivl);
		ivl.setVisibility(View.VISIBLE);
		ivl.setOnClickListener(this);
		
		
		jinzuoquan_all = (TextView) findViewById(R.id.jinzuoquan_all);
		jinzuoquan_zhongjiang = (TextView) findViewById(R.id.jinzuoquan_zhongjiang);
		vpg = (ViewPager) findViewById(R.id.vpg);
		rg = (RadioGroup) findViewById(R.id.jinzuoquan_rg);
		rb1 = (RadioButton) findViewById(R.id.jinzuoquan_left);
		rb2 = (RadioButton) findViewById(R.id.jinzuoquan_right);
		view_left = findViewById(R.id.view_left);
		view_right = findViewById(R.id.view_right);
		
		// Both pages inflate the same layout and share listener1, which tells them apart by the
		// pager's current item.
		View v1 = LayoutInflater.from(this).inflate(R.layout.person_xlist, null);
		xlv1 = (XListView) v1.findViewById(R.id.list);
		xlv1.setXListViewListener(listener1);
		ad1 = new Jinzuojuan_adapter(list, this);
		xlv1.setAdapter(ad1);
		views.add(v1);
		
		View v2 = LayoutInflater.from(this).inflate(R.layout.person_xlist, null);
		xlv2 = (XListView) v2.findViewById(R.id.list);
		xlv2.setXListViewListener(listener1);
		ad2 = new Jinzuojuan_adapter(list1, this);
		xlv2.setAdapter(ad2);
		views.add(v2);
		
		vpad = new ViewPager_Adapter(views);
		vpg.setAdapter(vpad);
		vpg.setOnPageChangeListener(viewListener);
		
		rg.setOnClickListener(this);
		// The first tab is checked before the listener is registered, so this selection does not
		// add a second request to the one in onCreate.
		rg.check(R.id.jinzuoquan_left);
		rg.setOnCheckedChangeListener(this);
		rb1.setChecked(true);
		view_left.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivl:
			finish();
			UtilToos.back(Wodejinzuojuan.this);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Paging counters for load-more: refresh resets Nowpage to 1, and each load-more adds one to
	 * it while it does not exceed Allpage.
	 */
	private int Nowpage = 1;
	private int Allpage = 0;
	private ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
			// Checking the radio button fires onCheckedChanged, which clears this page's list and
			// reloads it; when the swipe came from a tab tap, that button is already checked.
			switch (position) {
			case 0:
				rg.check(R.id.jinzuoquan_left);
				view_right.setVisibility(View.INVISIBLE);
				view_left.setVisibility(View.VISIBLE);
				rb1.setChecked(true);
				break;
				
			case 1:
				rg.check(R.id.jinzuoquan_right);
				view_right.setVisibility(View.VISIBLE);
				view_left.setVisibility(View.INVISIBLE);
				rb2.setChecked(true);
				break;

			default:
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
	
	private XListView.IXListViewListener listener1 = new XListView.IXListViewListener() {

		@Override
		public void onRefresh() {
			// Only the visible page's list is emptied, but both adapters are notified because this
			// listener serves both lists.
			if (vpg.getCurrentItem() == 1) {
				list1.clear();
			} else {
				list.clear();
			}
			ad1.notifyDataSetChanged();
			ad2.notifyDataSetChanged();
			Nowpage = 1;
			jinzuoquan();
		}

		@Override
		public void onLoadMore() {
			// Example: with Nowpage 3 and Allpage 2 the no-more-data toast appears; with Nowpage 2
			// and Allpage 2, Nowpage becomes 3 and another request is sent.
			if (Nowpage > Allpage) {
				MyTool.makeToast(Wodejinzuojuan.this, "没有更多数据");
				xlv2.stopLoadMore();
				xlv2.stopRefresh();
			} else {
				Nowpage = Nowpage +1;
				jinzuoquan();
			}
		}
	};
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// Either path, a tab tap or a swipe, ends with the chosen tab's list cleared and a fresh
		// request issued.
		switch (checkedId) {
		case R.id.jinzuoquan_left:
			vpg.setCurrentItem(0);
			if (list != null) {
				list.clear();
			}
			ad1.notifyDataSetChanged();
			jinzuoquan();
			break;

		case R.id.jinzuoquan_right:
			vpg.setCurrentItem(1);
			if (list1 != null) {
				list1.clear();
			}
			ad2.notifyDataSetChanged();
			jinzuoquan();
			break;

		default:
			break;
		}
		
	}
	   /**
	    * Posts the member's id and type with callPort 1, pageIndex 1 and an empty pageSize to
	    * getDisableLeftVolumeApp.action, showing a loading message while the request runs.
	    */
	   public void jinzuoquan(){
			ArrayList<NameValuePair> pair = new ArrayList<NameValuePair>();
			pair.add(new BasicNameValuePair("callPort","1"));
			pair.add(new BasicNameValuePair("memberId",""+app.getMember().getId()));
			pair.add(new BasicNameValuePair("memberType",""+app.getMember().getType()));
			pair.add(new BasicNameValuePair("pageIndex","1"));
			pair.add(new BasicNameValuePair("pageSize",""));
			HttpRequest.create(new AsyncTask(this,"getDisableLeftVolumeApp.action", "加载中", pair, new HttpRequest.onServiceResult() {
				
				@Override
				public void Success(String result) {
					try {
						// Expects a JSON array whose first object holds totalNumber, lotteryNumber
						// and the ticket list; each entry is read back as text and mapped by Gson.
						JSONArray arr1 = new JSONArray(result);
						JSONObject object = arr1.getJSONObject(0);
						jinzuoquan_all.setText(object.getString("totalNumber")+"张");
						jinzuoquan_zhongjiang.setText(object.getString("lotteryNumber")+"张");
						JSONArray arr  = object.getJSONArray("list");
						for (int i = 0; i < arr.length(); i++) {
							Gson gson  = new Gson();
							DisableLeftVolumeEntity bean = gson.fromJson(arr.getString(i), DisableLeftVolumeEntity.class);
							(vpg.getCurrentItem() == 1 ? list1 : list).add(bean);
						}
						// Both lists stop their refresh and load-more indicators, whichever list
						// started the request.
						xlv2.stopLoadMore();
						xlv2.stopRefresh();
						xlv1.stopLoadMore();
						xlv1.stopRefresh();
						ad1.notifyDataSetChanged();
						ad2.notifyDataSetChanged();
					} catch (Exception e) {
						// Any JSON or Gson failure lands here, such as an empty array or a missing
						// key; entries appended before the failure stay in the list, and the
						// indicators are not stopped.
						MyTool.makeToast(Wodejinzuojuan.this, getString(R.string.error));
					}
				}
				
				@Override
				public void fild(String errorMessage) {
					// A failed request only shows the message, leaving the lists and indicators as
					// they were.
					MyTool.makeToast(Wodejinzuojuan.this, errorMessage);
				}
			}));
			
		}

}
