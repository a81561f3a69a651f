/*
 * Gallery that turns any fling into a single step: instead of flinging with the measured velocity,
 * it sends a left or right arrow key press, so the gallery moves by exactly one item.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 轮播图的 Gallery：一次滑动只翻一张。
 */
@SuppressWarnings("deprecation")
public class ImageLunboGallery extends Gallery {

	public ImageLunboGallery(Context context) {
		super(context);
	}

	public ImageLunboGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageLunboGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// 向右滑看上一张，向左滑看下一张
		int keyCode = e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
		// Returning true marks the fling as consumed, so Gallery's own velocity-based fling never
		// runs.
		onKeyDown(keyCode, null);
		return true;
	}
}
