package com.dortavel.util.click;

/**
 * 功能：事件类型
 */
public interface IEventType
{
	/**
	 * 浏览
	 */
	public static final int TYPE_BROWSE = 1;
	/**
	 * 点击
	 */
	public static final int TYPE_CLICK = 2;
}
