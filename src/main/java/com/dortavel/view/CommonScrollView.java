/*
 * A pull-to-refresh scroll view that answers its own refresh callback by ending the refresh at
 * once. It also holds a scroll listener and a product-history popup that other code sets and reads
 * through its accessors.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshScrollView;

public class CommonScrollView extends PullToRefreshScrollView implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	private OnScollViewListener mOnScollViewListener;
	private ProductHistoryPopupWindow mPopupWindow;

	public interface OnScollViewListener {
		void onResult(int l, int t);
	}

	public CommonScrollView(Context context) {
		super(context);

	}

	public CommonScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommonScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public CommonScrollView.OnScollViewListener getmOnScollViewListener() {
		return mOnScollViewListener;
	}

	public void setOnScollViewListener(CommonScrollView.OnScollViewListener mOnScollViewListener) {
		this.mOnScollViewListener = mOnScollViewListener;
	}

	public ProductHistoryPopupWindow getmPopupWindow() {
		return mPopupWindow;
	}

	public void setmPopupWindow(ProductHistoryPopupWindow mPopupWindow) {
		this.mPopupWindow = mPopupWindow;
	}

	float startX=0;
	float startY=0;
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Ends the refresh inside the same callback that started it, with no other work, so no
		// loading step runs in between.
		onRefreshComplete();
	}

}
