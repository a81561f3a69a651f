package com.dortavel.util.click;

/**
 * 功能：渠道
 */
public class IEventChannel
{
	//分类
	public static String CHANNEL_ONE_CATEGORY = "11";
	//购物车
	public static final int CHANNEL_ONE_CART = 13;
	//我的
	public static final int CHANNEL_ONE_ACCOUNT = 14;
}
