/*
 * ViewPager that, from the first touch, asks its parent not to intercept, and gives the gesture
 * back once it turns more vertical than horizontal. downX and downY hold the press point for that
 * comparison.
 */
package com.dortavel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在滚动视图里的ViewPager：横向拖动时不让外层滚动视图截走触摸事件
 */
public class InsideViewPager extends ViewPager {
	private float downX;
	private float downY;

	public InsideViewPager(Context context) {
		super(context);
	}

	public InsideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// Claimed on ACTION_DOWN so the outer scrolling view cannot take an early horizontal
			// drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// 竖向滑动多于横向时交还给外层
			if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Released when the gesture ends or is cancelled.
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
