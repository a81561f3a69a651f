/*
 * Stacks its children vertically, sizes each one to the full container, and scrolls the container
 * between page 0 at scrollY 0 and page 1 at scrollY equal to its height. onInterceptTouchEvent
 * takes over a vertical drag only when canDrag allows it for the current page. onTouchEvent then
 * moves the scroll directly, and on release smoothTo animates with the Scroller, which
 * computeScroll advances. Horizontal swipes are reported separately through reportSwipe, depending
 * on whether the popup window is showing.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.dortavel.widget.pulltorefresh.PullToRefreshBase;

/**
 * 商品详情的上下两页：第一个子视图是商品信息，第二个是图文详情/参数。
 * 第一页滚到底再往上拉翻到第二页，第二页在顶部往下拉回到第一页；翻过去时告诉
 * BottomVisiableListener（1 第二页显示，2 回到第一页）。
 * 横向滑动告诉 OnScollViewListener：动作 ACTION_MOVE(2)，方向 3 向左（打开浏览历史），4 向右（关掉它）。
 */
public class ScrollViewContainer extends RelativeLayout {
	/** 页面：第二页显示 */
	public static final int BOTTOM = 1;
	/** 页面：回到第一页 */
	public static final int TOP = 2;
	/** 横向滑动方向 */
	public static final int DIRECTION_LEFT = 3;
	public static final int DIRECTION_RIGHT = 4;

	public interface BottomVisiableListener {
		void onVisiable(int positon);
	}

	private BottomVisiableListener mBottomVisiableListener;
	private CommonScrollView.OnScollViewListener mOnScollViewListener;
	private ProductHistoryPopupWindow mPopupWindow;

	private Scroller mScroller;
	private int mTouchSlop;
	/**
	 * The current page; changed only in smoothTo, when the animation starts rather than when it
	 * ends.
	 */
	private boolean isBottomPage = false;
	private float downX, downY, lastY;
	/**
	 * True after this view has intercepted a vertical drag; onTouchEvent moves the pages only
	 * while it is set.
	 */
	private boolean isDragging = false;
	/**
	 * Limits swipe reports to one per gesture.
	 */
	private boolean isSwiped = false;

	public ScrollViewContainer(Context context) {
		super(context);
		init(context);
	}

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setBottomVisiableListener(BottomVisiableListener listener) {
		this.mBottomVisiableListener = listener;
	}

	public void setOnScollViewListener(CommonScrollView.OnScollViewListener listener) {
		this.mOnScollViewListener = listener;
	}

	public void setmPopupWindow(ProductHistoryPopupWindow popupWindow) {
		this.mPopupWindow = popupWindow;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = getMeasuredWidth(), h = getMeasuredHeight();
		for (int i = 0; i < getChildCount(); i++) {
			// Forces every child to exactly the container's own size, replacing RelativeLayout's
			// measurement, so each page fills the view.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int h = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i sits i heights down: with h 1000, the second child spans 1000 to 2000, which
			// scrollY 1000 shows.
			child.layout(0, i * h, r - l, (i + 1) * h);
		}
		if (changed) {
			// On a size change, snaps to the current page's new offset so the view does not stop
			// between pages.
			scrollTo(0, isBottomPage ? h : 0);
		}
	}

	/** 回到第一页 */
	public void scrollToUp() {
		smoothTo(false);
	}

	private void smoothTo(boolean bottom) {
		int target = bottom ? getHeight() : 0;
		// Animates from the present offset over 300 ms; invalidate starts the computeScroll loop.
		mScroller.startScroll(0, getScrollY(), 0, target - getScrollY(), 300);
		invalidate();
		// The listener fires only when the page actually changes, not when the view springs back
		// to the same page.
		if (bottom != isBottomPage) {
			isBottomPage = bottom;
			if (mBottomVisiableListener != null) {
				mBottomVisiableListener.onVisiable(bottom ? BOTTOM : TOP);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(0, mScroller.getCurrY());
			postInvalidate();
		}
	}

	/** 子视图里真正滚动的那个（下拉刷新控件取它里面的） */
	private static View scrollable(View v) {
		// For a PullToRefreshBase, the scroll limits are checked on its getRefreshableView()
		// rather than on the wrapper.
		if (v instanceof PullToRefreshBase) {
			return ((PullToRefreshBase<?>) v).getRefreshableView();
		}
		return v;
	}

	private boolean canDrag(float dy) {
		// Paging needs both pages; with fewer than two children every drag is left to the child.
		if (getChildCount() < 2) {
			return false;
		}
		if (!isBottomPage) {
			// 第一页滚到了底，往上拉
			return dy < 0 && !scrollable(getChildAt(0)).canScrollVertically(1);
		}
		// 第二页在顶部，往下拉
		return dy > 0 && !scrollable(getChildAt(1)).canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = lastY = ev.getY();
			isDragging = false;
			isSwiped = false;
			// A new press stops a running page animation where it is, so the drag continues from
			// that offset.
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX, dy = ev.getY() - downY;
			// A swipe counts only after more than three touch slops sideways and twice as far
			// sideways as vertically. With a slop of 8px, |dx| must pass 24px and exceed 2·|dy|.
			if (!isSwiped && Math.abs(dx) > mTouchSlop * 3 && Math.abs(dx) > Math.abs(dy) * 2) {
				isSwiped = true;
				reportSwipe(dx);
			}
			if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && canDrag(dy)) {
				isDragging = true;
				lastY = ev.getY();
				// Returning true takes the rest of the gesture from the child; lastY was just
				// reset, so the first move in onTouchEvent starts from this point.
				return true;
			}
			break;
		}
		return false;
	}

	private void reportSwipe(float dx) {
		if (mOnScollViewListener == null) {
			return;
		}
		// Left is reported only when the popup is not showing, and right only when it is; every
		// other case reports nothing.
		boolean showing = mPopupWindow != null && mPopupWindow.isShowing();
		if (dx < 0 && !showing) {
			mOnScollViewListener.onResult(MotionEvent.ACTION_MOVE, DIRECTION_LEFT);
		} else if (dx > 0 && showing) {
			mOnScollViewListener.onResult(MotionEvent.ACTION_MOVE, DIRECTION_RIGHT);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true on down keeps the gesture coming here when no child consumed it.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (isDragging) {
				int h = getHeight();
				// A finger moving down lowers scrollY. The result is clamped to 0..h, so a drag
				// never goes past either page.
				int y = getScrollY() - (int) (ev.getY() - lastY);
				scrollTo(0, Math.max(0, Math.min(h, y)));
				lastY = ev.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isDragging) {
				isDragging = false;
				int h = getHeight();
				// 拖过五分之一就翻页，否则弹回
				int moved = isBottomPage ? h - getScrollY() : getScrollY();
				// Example: with h 1000 on page 0, releasing at scrollY 250 gives moved 250 > 200,
				// so the view goes to page 1; releasing at 150 springs back to 0.
				smoothTo(moved > h / 5 ? !isBottomPage : isBottomPage);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
