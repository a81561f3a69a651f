/*
 * LinearLayout that runs a Runnable at the start of every touch that reaches it. While
 * preventEventDispatch is set, it intercepts every touch, so the children receive none.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 搜索页的根布局：手指按下时先通知监听(如让搜索框失去焦点、收起键盘)，
 * isPreventEventDispatch(true) 时拦下触摸事件，不再分发给子视图。
 */
public class SearchRootLayout extends LinearLayout {

	private Runnable interceptTouchEventListener;
	private boolean preventEventDispatch = false;

	public SearchRootLayout(Context context) {
		super(context);
	}

	public SearchRootLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param prevent true 时子视图收不到触摸事件
	 */
	public void isPreventEventDispatch(boolean prevent) {
		this.preventEventDispatch = prevent;
	}

	public void setInterceptTouchEventListener(Runnable listener) {
		this.interceptTouchEventListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN
				&& interceptTouchEventListener != null) {
			// Runs during interception, before any child sees the press, even when a child would
			// consume it.
			interceptTouchEventListener.run();
		}
		if (preventEventDispatch) {
			// Intercepting sends this event and the rest of the gesture to this layout's own
			// onTouchEvent instead of the children.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
