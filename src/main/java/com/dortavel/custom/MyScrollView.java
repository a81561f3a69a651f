package com.dortavel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动的 ScrollView：滚动时回调 ScrollViewListener，滚到顶部或底部时回调 ISmartScrollChangedListener
 */
public class MyScrollView extends ScrollView {

	/** 滚动到顶部、底部的监听 */
	public interface ISmartScrollChangedListener {
		void onScrolledToBottom();

		void onScrolledToTop();
	}

	/** 滚动位置变化的监听 */
	public interface ScrollViewListener {
		void onScrollChanged(int x, int y, int oldx, int oldy);
	}

	private ISmartScrollChangedListener mSmartScrollChangedListener;
	private ScrollViewListener mScrollViewListener;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
		mSmartScrollChangedListener = listener;
	}

	public void setScrollViewListener(ScrollViewListener listener) {
		mScrollViewListener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (mScrollViewListener != null) {
			mScrollViewListener.onScrollChanged(x, y, oldx, oldy);
		}
		if (mSmartScrollChangedListener == null) {
			return;
		}
		if (y == 0) {
			mSmartScrollChangedListener.onScrolledToTop();
		} else if (getChildCount() > 0) {
			View child = getChildAt(0);
			// 内容底部已进入可见区域即为滚到底部
			if (y + getHeight() >= child.getMeasuredHeight()) {
				mSmartScrollChangedListener.onScrolledToBottom();
			}
		}
	}
}
