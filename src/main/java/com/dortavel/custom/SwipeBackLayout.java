package com.dortavel.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右滑返回：套在 Activity 的整个窗口内容外面，手指向右滑动时内容跟着右移，
 * 滑过一半宽度松手即关闭 Activity，不到一半则弹回。从图片画廊上开始的横滑留给画廊自己。
 */
public class SwipeBackLayout extends FrameLayout {
	private Activity mActivity;
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;
	private boolean mSwiping;
	private View mGallery;
	private View mLunboGallery;

	public SwipeBackLayout(Context context) {
		this(context, null);
	}

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** 把 activity 窗口里的内容移进本布局，本布局接替它放在窗口里 */
	public void attachToActivity(Activity activity) {
		mActivity = activity;
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		int background = a.getResourceId(0, 0);
		a.recycle();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View decorChild = decor.getChildAt(0);
		if (background != 0) {
			// 内容移开时露出的是下面的窗口，内容自己要带上窗口背景
			decorChild.setBackgroundResource(background);
		}
		decor.removeView(decorChild);
		addView(decorChild);
		decor.addView(this);
	}

	/** 商品图片画廊：在它上面的横滑不触发返回 */
	public void setGallery(View gallery) {
		mGallery = gallery;
	}

	/** 轮播图画廊：在它上面的横滑不触发返回 */
	public void setLunboGallery(View gallery) {
		mLunboGallery = gallery;
	}

	private static boolean isTouchOn(View view, MotionEvent ev) {
		if (view == null || !view.isShown()) {
			return false;
		}
		int[] loc = new int[2];
		view.getLocationOnScreen(loc);
		float x = ev.getRawX();
		float y = ev.getRawY();
		return x >= loc[0] && x < loc[0] + view.getWidth() && y >= loc[1] && y < loc[1] + view.getHeight();
	}

	/** 从按下处向右滑过 touchSlop 且竖直方向没怎么动，开始右滑返回 */
	private void checkSwipeStart(MotionEvent ev) {
		if (mActivity != null && !Float.isNaN(mDownX) && ev.getRawX() - mDownX > mTouchSlop
				&& Math.abs(ev.getRawY() - mDownY) < mTouchSlop) {
			mSwiping = true;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getRawX();
			mDownY = ev.getRawY();
			mSwiping = false;
			if (isTouchOn(mGallery, ev) || isTouchOn(mLunboGallery, ev)) {
				mDownX = Float.NaN;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mSwiping) {
				checkSwipeStart(ev);
			}
			break;
		}
		return mSwiping;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			return mActivity != null && !Float.isNaN(mDownX);
		case MotionEvent.ACTION_MOVE:
			if (!mSwiping) {
				checkSwipeStart(ev);
			}
			if (mSwiping) {
				scrollTo(-(int) Math.max(ev.getRawX() - mDownX, 0), 0);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mSwiping && ev.getAction() == MotionEvent.ACTION_UP && -getScrollX() >= getWidth() / 2) {
				mActivity.finish();
			} else {
				scrollTo(0, 0);
			}
			mSwiping = false;
			return true;
		}
		return false;
	}
}
