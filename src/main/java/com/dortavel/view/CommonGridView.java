/*
 * Grid that inherits MyGridView's measuring unchanged, so it grows to the full height of all its
 * items instead of scrolling; the constructors only pass their arguments through.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的网格，同 MyGridView（嵌在 ScrollView 或列表行里时撑开到全部高度）。
 */
public class CommonGridView extends MyGridView {

	public CommonGridView(Context context) {
		super(context);
	}

	public CommonGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
