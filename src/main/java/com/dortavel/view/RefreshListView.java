/*
 * A ListView with pull-to-refresh, whose header is a text label hidden by a negative top padding
 * equal to its own measured height. Moves that start while the first visible item is at the top
 * are tracked, and a third of the finger's travel sets how far the header is shown. That distance
 * drives the state through DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING. The view is
 * its own scroll listener, so it learns the first visible position, and it passes each scroll
 * callback on to the listener a caller sets.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新的 ListView：列表在顶部时往下拉，头部提示“下拉刷新”，拉过头部高度后“松开刷新”，
 * 松手进入“正在刷新”并回调 OnRefreshListener.onRefresh()；加载完调用 onRefreshComplete() 收起头部。
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉刷新回调。 */
	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * REFRESHING lasts until onRefreshComplete is called, and touch moves do not change the state
	 * while it holds.
	 */
	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;
	/** 拉动距离与头部移动距离之比 */
	private static final int RATIO = 3;

	private TextView headView;
	private int headHeight;
	private int state = DONE;
	private boolean isRecorded;
	private float startY;
	private int firstItemIndex;
	private OnRefreshListener refreshListener;
	private AbsListView.OnScrollListener outerScrollListener;

	public RefreshListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		headView = new TextView(context);
		headView.setGravity(Gravity.CENTER);
		headView.setText("下拉刷新");
		headView.measure(0, 0);
		// measure(0, 0) asks for the unconstrained size. This gives the height needed to hide the
		// header fully before any layout pass.
		headHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headHeight, 0, 0);
		addHeaderView(headView, null, false);
		// This goes through super because setOnScrollListener is overridden below. Calling the
		// override would store this view as the outer listener, and the list itself would get no
		// listener.
		super.setOnScrollListener(this);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/** 外部的滚动监听（翻页用）与下拉刷新自己的监听并存。 */
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		outerScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (outerScrollListener != null) {
			outerScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
		if (outerScrollListener != null) {
			outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (firstItemIndex == 0) {
				isRecorded = true;
				startY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!isRecorded && firstItemIndex == 0) {
				isRecorded = true;
				startY = ev.getY();
			}
			if (isRecorded && state != REFRESHING) {
				// Example with headHeight 60: a 150 px drag gives pull 50, PULL_TO_REFRESH and top
				// padding -10. A 200 px drag gives pull 66, RELEASE_TO_REFRESH and padding 6, so
				// the header follows the finger down.
				int pull = (int) ((ev.getY() - startY) / RATIO);
				if (pull > 0) {
					changeState(pull >= headHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
					headView.setPadding(0, pull - headHeight, 0, 0);
				} else if (state != DONE) {
					changeState(DONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing past the header height starts the refresh; releasing short of it hides the
			// header again.
			if (state == RELEASE_TO_REFRESH) {
				changeState(REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else if (state == PULL_TO_REFRESH) {
				changeState(DONE);
			}
			isRecorded = false;
			break;
		}
		// ListView always gets the event too, so the list keeps scrolling normally while the
		// header is pulled.
		return super.onTouchEvent(ev);
	}

	/** 刷新完成，收起头部。 */
	public void onRefreshComplete() {
		changeState(DONE);
	}

	private void changeState(int newState) {
		state = newState;
		switch (state) {
		// The pull states change only the text; the caller sets the padding afterwards from the
		// current drag.
		case PULL_TO_REFRESH:
			headView.setText("下拉刷新");
			break;
		case RELEASE_TO_REFRESH:
			headView.setText("松开刷新");
			break;
		case REFRESHING:
			headView.setText("正在刷新...");
			headView.setPadding(0, 0, 0, 0);
			break;
		default:
			headView.setText("下拉刷新");
			headView.setPadding(0, -headHeight, 0, 0);
			break;
		}
	}
}
