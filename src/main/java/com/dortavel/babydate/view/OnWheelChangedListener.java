package com.dortavel.babydate.view;

/**
 * 主要做监听滚轮的变换
 */
public interface OnWheelChangedListener {
	/**
	 * 当前滚轮值改变时调用
	 * 
	 * @param wheel
	 *            滚轮
	 * @param oldValue
	 *            老值
	 * @param newValue
	 *            新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
