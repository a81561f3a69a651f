package com.dortavel.babydate.view;

/**
 * 设置滚轮监听事件
 */
public interface OnWheelClickedListener {
	/**
	 * 当一个滚轮项目被点击
	 * 
	 * @param wheel
	 *            滚轮view
	 * @param itemIndex
	 *            项目的index
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
