package com.bribebex.turnright.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-down-to-refresh header (row 0, so data rows start at position 1) and a
 * "查看更多" footer that loads the next page when tapped or pulled up at the end of the list.
 */
public class XListView extends ListView {

	/**
	 * Resistance of the pull: the header grows by a third of the finger's travel.
	 */
	private static final float OFFSET_RADIO = 3f;

	private TextView mHeaderView;
	private TextView mFooterView;
	private int mReadyHeight;
	/**
	 * -1 means no gesture is in progress; a MOVE that arrives without a DOWN starts counting from
	 * its own position.
	 */
	private float mLastY = -1;
	/**
	 * Upward travel in pixels during this gesture while the last row shows. It is reset on every
	 * down and every release.
	 */
	private float mPullUp;
	private boolean mRefreshing;
	private boolean mLoading;
	private IXListViewListener mListViewListener;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// 60dp in pixels (e.g. 120 at density 2). It is the release threshold for both refresh and
		// load-more; the footer is two thirds of it.
		mReadyHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// a ListView measures a row of height 0 by its content: the cap keeps the header collapsed until pulled
		mHeaderView.setMaxHeight(0);
		mHeaderView.setText("下拉刷新");
		// false: the header row can't be selected or clicked.
		addHeaderView(mHeaderView, null, false);

		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mReadyHeight * 2 / 3));
		mFooterView.setText("查看更多");
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooterView, null, false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	public void stopRefresh() {
		mRefreshing = false;
		mHeaderView.setText("下拉刷新");
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooterView.setText("查看更多");
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		// Clamped at 0, so pushing an open header back up closes it without going negative.
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
	}

	private void startLoadMore() {
		// Only one request runs at a time, and none during a refresh. A tap at such a time is
		// dropped, not queued.
		if (mLoading || mRefreshing) {
			return;
		}
		mLoading = true;
		mFooterView.setText("正在加载...");
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int height = mHeaderView.getLayoutParams().height;
			// Applies only at the top and when not refreshing. A pull down opens the header, and
			// once it is open any move resizes it. The event is consumed so the list doesn't
			// scroll. A 90px drag adds 30px, and a move under 3px adds nothing.
			if (!mRefreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
				setHeaderHeight(height + (int) (dy / OFFSET_RADIO));
				// The text follows the height from before this move, so it can lag one event
				// behind.
				mHeaderView.setText(height > mReadyHeight ? "松开刷新数据" : "下拉刷新");
				return true;
			}
			// getCount() includes header and footer, so this means the footer row is visible.
			if (getLastVisiblePosition() == getCount() - 1 && dy < 0) {
				mPullUp -= dy;
			}
			break;
		// Up, cancel and, since getAction() keeps the pointer index, second-finger events all end
		// the gesture here.
		default:
			mLastY = -1;
			// A release past the ready height refreshes. Otherwise the header snaps shut, unless a
			// refresh is already showing.
			if (!mRefreshing && mHeaderView.getLayoutParams().height > mReadyHeight) {
				mRefreshing = true;
				setHeaderHeight(mReadyHeight);
				mHeaderView.setText("正在刷新...");
				if (mListViewListener != null) {
					mListViewListener.onRefresh();
				}
			} else if (!mRefreshing) {
				setHeaderHeight(0);
			}
			// An upward pull of more than 60dp at the end of the list loads more, as a tap on the
			// footer does.
			if (mPullUp > mReadyHeight) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Told when the header is released past its height (refresh) and when the footer asks for the
	 * next page; the caller ends each with stopRefresh / stopLoadMore.
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
