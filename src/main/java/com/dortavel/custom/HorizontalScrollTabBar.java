package com.dortavel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 可横向滚动的Tab栏：唯一的子视图是一个容器（Tab行下面是游标），setAdapter 把适配器给的每个Tab
 * 排成一行放在容器最上面
 */
public class HorizontalScrollTabBar extends HorizontalScrollView {
	private LinearLayout tabRow;

	public HorizontalScrollTabBar(Context context) {
		super(context);
	}

	public HorizontalScrollTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalScrollTabBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAdapter(Context context, BaseAdapter adapter) {
		ViewGroup container = (ViewGroup) getChildAt(0);
		if (tabRow == null) {
			tabRow = new LinearLayout(context);
			tabRow.setOrientation(LinearLayout.HORIZONTAL);
			container.addView(tabRow, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		tabRow.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			tabRow.addView(adapter.getView(i, null, tabRow));
		}
	}
}
