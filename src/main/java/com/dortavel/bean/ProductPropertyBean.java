/*
 * Holds one property group with its values; PropValList starts as an empty list, so it is non-null
 * after construction.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品属性组
 * Name：属性名称
 * PropValList：属性值集合 在商品详情中使用
 *
 */
public class ProductPropertyBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public ProductPropertyBean(){}
	
	/** 属性Id */
	public int Id;
	
	/** 属性名称 */
	public String Name;
	
	/** 属性值 */
	public ArrayList<ProductPropertyValueBean> PropValList = new ArrayList<ProductPropertyValueBean>();
	
	/**属性位置
	* 1、加入报文中是10-5-1-0,最后一个代表属性的位置，比如第一行颜色是0，第二行是E34,那么0的位置就是0，第二行代表颜色的第1个位置*/
	public int pricePosition = -1;

	/**
	 * Until this is called, pricePosition stays -1, which marks no position.
	 */
	public void setProPosition(int position)
	{
		pricePosition = position;
	}
}
