package com.dortavel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 能报告滚动位置的 ScrollView：每次滚动回调 ScrollViewListener，
 * 滚到顶、滚到底时回调 ISmartScrollChangedListener（用来加载下一页）。
 */
public class MyScrollView extends ScrollView {

	/** 滚动位置变化。 */
	public interface ScrollViewListener {
		void onScrollChanged(int x, int y, int oldx, int oldy);
	}

	/** 滚到顶 / 滚到底。 */
	public interface ISmartScrollChangedListener {
		void onScrolledToBottom();

		void onScrolledToTop();
	}

	private ScrollViewListener scrollViewListener;
	private ISmartScrollChangedListener mSmartScrollChangedListener;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
		mSmartScrollChangedListener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(x, y, oldx, oldy);
		}
		if (mSmartScrollChangedListener != null && y != oldy) {
			if (y <= 0) {
				mSmartScrollChangedListener.onScrolledToTop();
			} else {
				View child = getChildAt(0);
				if (child != null && y + getHeight() >= child.getMeasuredHeight()) {
					mSmartScrollChangedListener.onScrolledToBottom();
				}
			}
		}
	}
}
