/*
 * Builds one child per adapter item, sizes each to the full view and lays them side by side,
 * showing page n by scrolling x to n widths. Drags move the scroll directly; on release
 * snapToScreen picks the page and animates there with the Scroller, which computeScroll advances.
 * A DataSetObserver rebuilds the pages whenever the adapter changes, and every scroll change is
 * passed to the FlowIndicator.
 */
package com.dortavel.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * 横向翻页的图片流：适配器的每一项占满一屏，左右拖动后停在最近的一页，翻页时通知 FlowIndicator。
 */
public class ViewFlow extends AdapterView<Adapter> {

	/**
	 * 翻到某一页时回调
	 */
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private Adapter mAdapter;
	private FlowIndicator mIndicator;
	/**
	 * Index of the current page; snapToScreen keeps it within 0..childCount-1, and it is 0 when
	 * there are no pages.
	 */
	private int mCurrentScreen;
	private float mLastMotionX;
	private float mDownX;
	private final Scroller mScroller;

	/**
	 * Both kinds of change are handled the same way, by rebuilding every page.
	 */
	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			resetViews();
		}

		@Override
		public void onInvalidated() {
			resetViews();
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		resetViews();
	}

	/**
	 * 当前显示的那一页，没有内容时为 null
	 */
	@Override
	public View getSelectedView() {
		// Returns null for an empty adapter.
		return mCurrentScreen < getChildCount() ? getChildAt(mCurrentScreen) : null;
	}

	@Override
	public void setSelection(int position) {
		snapToScreen(position, false);
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		mIndicator = flowIndicator;
		// Links in both directions, so the indicator holds a reference to this view.
		mIndicator.setViewFlow(this);
	}

	// 按适配器重建全部页面，当前页超出时退回最后一页
	private void resetViews() {
		// Every page is rebuilt each time and getView receives null, so no views are reused.
		removeAllViewsInLayout();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			View child = mAdapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			if (lp == null) {
				lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
			// With preventRequestLayout set to true, adding a child triggers no layout of its own;
			// requestLayout runs once at the end.
			addViewInLayout(child, -1, lp, true);
		}
		// Example: on page 4 when the adapter shrinks to 3 items, the page becomes 2; with 0 items
		// it becomes 0.
		snapToScreen(Math.min(mCurrentScreen, Math.max(count - 1, 0)), false);
		if (mIndicator != null) {
			// 页数变了，指示器重画
			mIndicator.onScrolled(getScrollX(), getScrollY(), getScrollX(), getScrollY());
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++) {
			// Page i spans i to i+1 widths: with a width of 1080, page 2 starts at x 2160.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, bottom - top);
		}
		if (changed) {
			// Runs only on a size change, so an ordinary layout pass does not undo a drag or an
			// animation in progress.
			scrollTo(mCurrentScreen * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Runs the touch handling during interception as well, so the press and the drag are
		// recorded before a child consumes them; the gesture is taken over on the first move.
		return onTouchEvent(ev) && ev.getAction() == MotionEvent.ACTION_MOVE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages, the touch is left unhandled.
		if (getChildCount() == 0) {
			return false;
		}
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			mDownX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive dx and scrolls toward later pages.
			int dx = (int) (mLastMotionX - x);
			int max = (getChildCount() - 1) * getWidth();
			// Clamped to 0..(pages-1)·width: with 3 pages 1080 wide, x stays within 0..2160.
			int to = Math.max(0, Math.min(max, getScrollX() + dx));
			scrollTo(to, 0);
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 拖过三分之一屏宽翻到相邻一页，否则回到原页
			float moved = mDownX - x;
			int screen = mCurrentScreen;
			// Example: with a width of 900, releasing 350 left of the press gives moved 350 > 300,
			// so the view moves to the next page; 250 returns to the same page.
			if (moved > getWidth() / 3f) {
				screen++;
			} else if (moved < -getWidth() / 3f) {
				screen--;
			}
			snapToScreen(screen, true);
			break;
		}
		return true;
	}

	private void snapToScreen(int screen, boolean animate) {
		// Clamps first, so a flick past either end stays on the end page; with no children, max
		// returns 0.
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		boolean switched = screen != mCurrentScreen;
		mCurrentScreen = screen;
		int to = screen * getWidth();
		if (animate) {
			// Animates from the present offset over 300 ms; computeScroll carries the animation
			// on.
			mScroller.startScroll(getScrollX(), 0, to - getScrollX(), 0, 300);
			invalidate();
		} else {
			scrollTo(to, 0);
		}
		// The indicator hears only about real page changes, and it hears before the animation
		// finishes.
		if (switched && mIndicator != null) {
			mIndicator.onSwitched(getSelectedView(), screen);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (mIndicator != null) {
			// Every offset change, from drags or from the animation, is passed on to the
			// indicator.
			mIndicator.onScrolled(h, v, oldh, oldv);
		}
	}
}
