package com.dortavel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滚动的标签条：setAdapter 把适配器的每一项横排放进来，setCenter 把某一项滚到正中。
 */
public class CenterLockHorizontalScrollview extends HorizontalScrollView {

	public CenterLockHorizontalScrollview(Context context) {
		super(context);
	}

	public CenterLockHorizontalScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenterLockHorizontalScrollview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 放各项的横排容器：布局里给的第一个子视图，没有时新建 */
	private ViewGroup getItemContainer(Context context) {
		if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
			return (ViewGroup) getChildAt(0);
		}
		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		return container;
	}

	/** 用适配器的全部项重新填充标签条 */
	public void setAdapter(Context context, BaseAdapter adapter) {
		ViewGroup container = getItemContainer(context);
		container.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			container.addView(adapter.getView(i, null, container));
		}
	}

	/** 把第 index 项滚到可见区域正中（两端滚不动时尽量靠近） */
	public void setCenter(int index) {
		if (getChildCount() == 0) {
			return;
		}
		ViewGroup container = (ViewGroup) getChildAt(0);
		View item = container.getChildAt(index);
		if (item == null) {
			return;
		}
		int scrollX = item.getLeft() + item.getWidth() / 2 - getWidth() / 2;
		smoothScrollTo(scrollX, 0);
	}
}
