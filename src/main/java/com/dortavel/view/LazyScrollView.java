/*
 * HorizontalScrollView whose getView() takes the first child and scrolls back to x = 0, so a
 * reused row starts at the beginning instead of keeping an earlier scroll offset.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 订单行里横向滚动的商品缩略图条：填完缩略图后调用 getView() 取得内容视图，并回到起点，
 * 复用的行不会停在上一个订单滚到的位置。
 */
public class LazyScrollView extends HorizontalScrollView {

	private View view;

	public LazyScrollView(Context context) {
		super(context);
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LazyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 取得内容视图（第一个子视图），并滚回起点 */
	public void getView() {
		this.view = getChildAt(0);
		if (view != null) {
			// Does nothing while there is no child yet.
			scrollTo(0, 0);
		}
	}
}
