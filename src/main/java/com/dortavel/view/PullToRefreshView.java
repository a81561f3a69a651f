/*
 * Vertical LinearLayout that watches touches on their way to its first child. When a release ends
 * an upward drag while that child cannot scroll further down, it calls the footer listener once.
 * mRefreshing blocks repeat calls until onFooterRefreshComplete() clears it, and the events still
 * reach the children unchanged.
 */
package com.dortavel.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 上拉加载更多的容器：里面的列表（第一个子视图）已经到底时继续上拉，
 * 松手后回调 OnFooterRefreshListener.onFooterRefresh；加载完调用 onFooterRefreshComplete()。
 */
public class PullToRefreshView extends LinearLayout {

	/** 上拉到底，要加载下一页。 */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private OnFooterRefreshListener mOnFooterRefreshListener;
	private boolean mRefreshing;
	private float mDownY;
	private final int mTouchSlop;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Scaled to the device, so the pull threshold below is the same physical distance on every
		// screen.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	/** 这一页加载完了，可以再次上拉。 */
	public void onFooterRefreshComplete() {
		mRefreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			View content = getChildCount() > 0 ? getChildAt(0) : null;
			// Needs an upward travel of more than twice the touch slop from the press point: with
			// a slop of 8px, the finger must rise more than 16px.
			if (!mRefreshing && content != null && mDownY - ev.getY() > mTouchSlop * 2
					&& !ViewCompat.canScrollVertically(content, 1) && mOnFooterRefreshListener != null) {
				// Set before the callback, so a listener that calls onFooterRefreshComplete()
				// synchronously allows pulling again at once.
				mRefreshing = true;
				mOnFooterRefreshListener.onFooterRefresh(this);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
