package com.dortavel.babydate.view;

/**
 * 轮View滚动监听
 */
public interface OnWheelScrollListener {
	/**
	 * 开始滚动回调
	 * 
	 * @param wheel
	 *            轮View
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 结束滚动结值回调
	 * 
	 * @param wheel
	 */
	void onScrollingFinished(WheelView wheel);
}
