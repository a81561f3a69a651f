package com.dortavel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 商品详情的上下两页：第一个子视图是商品信息，第二个是图文详情。
 * 在第一页拉到底后继续上拉，松手超过八分之一屏高就翻到第二页（onVisiable(1)）；
 * 在第二页顶部下拉同样翻回第一页（onVisiable(2)），scrollToUp() 直接回到第一页。
 * 横向滑动报给 OnScollViewListener：左滑 onResult(ACTION_MOVE, 3)（打开浏览记录），
 * 浏览记录开着时右滑 onResult(ACTION_MOVE, 4)。
 */
public class ScrollViewContainer extends RelativeLayout {

	/** 第一页 / 第二页可见时回调：1 第二页（详情）出现，2 回到第一页。 */
	public interface BottomVisiableListener {
		void onVisiable(int type);
	}

	public static final int SWIPE_LEFT = 3;
	public static final int SWIPE_RIGHT = 4;

	private int mViewHeight;
	private float mMoveLen; // 0（第一页）到 -mViewHeight（第二页）
	private int mCurrentViewIndex = 0;
	private float mLastX, mLastY, mDownX, mDownY;
	private boolean mDragging, mSwipeReported;
	private int mTouchSlop;
	private ValueAnimator mAnimator;

	private BottomVisiableListener mBottomVisiableListener;
	private CommonScrollView.OnScollViewListener mOnScollViewListener;
	private ProductHistoryPopupWindow mPopupWindow;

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
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setBottomVisiableListener(BottomVisiableListener listener) {
		mBottomVisiableListener = listener;
	}

	public void setOnScollViewListener(CommonScrollView.OnScollViewListener listener) {
		mOnScollViewListener = listener;
	}

	public void setmPopupWindow(ProductHistoryPopupWindow popupWindow) {
		mPopupWindow = popupWindow;
	}

	/** 回到第一页。 */
	public void scrollToUp() {
		animateTo(0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		mViewHeight = b - t;
		if (mCurrentViewIndex == 1 && !mDragging && (mAnimator == null || !mAnimator.isRunning())) {
			mMoveLen = -mViewHeight;
		}
		int top = (int) mMoveLen;
		for (int i = 0; i < getChildCount() && i < 2; i++) {
			View child = getChildAt(i);
			child.layout(0, top, r - l, top + mViewHeight);
			top += mViewHeight;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mDownY = mLastY = ev.getY();
			mDragging = false;
			mSwipeReported = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mLastY;
			mLastX = ev.getX();
			mLastY = ev.getY();
			reportSwipe(ev);
			if (!mDragging && getChildCount() >= 2) {
				if (mCurrentViewIndex == 0 && dy < 0 && !canScroll(getChildAt(0), 1)
						|| mCurrentViewIndex == 1 && dy > 0 && !canScroll(getChildAt(1), -1)) {
					mDragging = true;
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
			}
			if (mDragging) {
				mMoveLen = Math.max(-mViewHeight, Math.min(0, mMoveLen + dy));
				requestLayout();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				mDragging = false;
				if (mCurrentViewIndex == 0) {
					animateTo(mMoveLen < -mViewHeight / 8f ? 1 : 0);
				} else {
					animateTo(mMoveLen > -mViewHeight * 7 / 8f ? 0 : 1);
				}
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 一次手势里横向滑动明显时报一次。 */
	private void reportSwipe(MotionEvent ev) {
		if (mSwipeReported || mDragging || mOnScollViewListener == null) {
			return;
		}
		float dx = ev.getX() - mDownX;
		float dy = ev.getY() - mDownY;
		if (Math.abs(dx) > mTouchSlop * 3 && Math.abs(dx) > Math.abs(dy) * 2) {
			if (dx < 0) {
				mSwipeReported = true;
				mOnScollViewListener.onResult(MotionEvent.ACTION_MOVE, SWIPE_LEFT);
			} else if (mPopupWindow != null && mPopupWindow.isShowing()) {
				mSwipeReported = true;
				mOnScollViewListener.onResult(MotionEvent.ACTION_MOVE, SWIPE_RIGHT);
			}
		}
	}

	private void animateTo(final int index) {
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		final int previous = mCurrentViewIndex;
		mCurrentViewIndex = index;
		float target = index == 0 ? 0 : -mViewHeight;
		mAnimator = ValueAnimator.ofFloat(mMoveLen, target);
		mAnimator.setDuration(200);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mMoveLen = (Float) animation.getAnimatedValue();
				requestLayout();
			}
		});
		mAnimator.start();
		if (previous != index && mBottomVisiableListener != null) {
			mBottomVisiableListener.onVisiable(index == 1 ? 1 : 2);
		}
	}

	/** 视图（或它里面第一个能滚动的视图）还能不能往 direction 方向滚动（1 向下，-1 向上）。 */
	private static boolean canScroll(View view, int direction) {
		View scrollable = findScrollable(view);
		return scrollable != null && ViewCompat.canScrollVertically(scrollable, direction);
	}

	private static View findScrollable(View view) {
		if (view instanceof ScrollView || view instanceof AbsListView || view instanceof WebView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findScrollable(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
