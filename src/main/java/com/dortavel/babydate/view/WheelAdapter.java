package com.dortavel.babydate.view;

/**
 * 轮盘适配器的接口
 */
public interface WheelAdapter {
	/**
	 * 获取条目数量.
	 * 
	 * @return 条目数量的值
	 */
	public int getItemsCount();

	/**
	 * 根基索引获取到条目的值
	 * 
	 * @param index
	 *            条目的索引
	 * @return 条目的值
	 */
	public String getItem(int index);

	/**
	 * 获取最大长度值
	 * 
	 * @return 最大长度值
	 */
	public int getMaximumLength();
}
