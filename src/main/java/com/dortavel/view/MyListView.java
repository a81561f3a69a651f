/*
 * ListView that always measures with an AT_MOST height of Integer.MAX_VALUE >> 2, so it reports
 * the height of all its rows and never scrolls on its own.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的列表：高度撑开到放下全部条目，用于嵌在 ScrollView 里。
 */
public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以最大可能的高度量一次，得到全部条目的总高度
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The shift keeps the size within the 30 bits a MeasureSpec has for size, because the top
		// two bits carry the mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
