package com.dortavel.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新容器，里面的网页（或其它可滚动视图）由 setViewGroup 指定：
 * 只有它已经滚到顶时下拉才触发刷新，否则下拉交给它自己滚动。
 */
public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout {

	private View viewGroup;

	public ScrollSwipeRefreshLayout(Context context) {
		super(context);
	}

	public ScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View getViewGroup() {
		return viewGroup;
	}

	public void setViewGroup(View viewGroup) {
		this.viewGroup = viewGroup;
	}

	@Override
	public boolean canChildScrollUp() {
		if (viewGroup != null) {
			return viewGroup.getScrollY() > 0 || viewGroup.canScrollVertically(-1);
		}
		return super.canChildScrollUp();
	}
}
