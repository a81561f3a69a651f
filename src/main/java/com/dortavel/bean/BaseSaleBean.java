/*
 * Holds the CornerMark type shared by sale items, whose values 1, 2 and 3 are named by the three
 * constants below.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BaseSaleBean implements Serializable {
	/**
	 * 新品上架
	 */
	public static final int NEW_PRODUCT_TYPE = 1;

	/**
	 * 热卖
	 */
	public static final int HOT_PRODUCT_TYPE = 2;

	/**
	 * 清仓，限购
	 */
	public static final int CLEAR_STOCK_TYPE = 3;

	private static final long serialVersionUID = 1L;

	/**
	 * 类型 1=新品；2=热卖；3=清仓/限购/秒杀/晚8点
	 */
	public int CornerMark;
}
