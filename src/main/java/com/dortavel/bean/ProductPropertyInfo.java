/*
 * Holds one product property as a name and value pair of strings.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 商品属性信息
 */
public class ProductPropertyInfo implements Serializable {
	
	private static final long serialVersionUID = -3527081048054657760L;

	/** 商品属性名 */
	public String PropertyName;

	/** 商品属性值 */
	public String PropertyAtt;
	
}
