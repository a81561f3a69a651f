/*
 * Holds one property value as an id and name; ProductPropertyBean keeps a list of these.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 属性值
 */
public class ProductPropertyValueBean  implements Serializable
{
	
	private static final long serialVersionUID = 1L;

	/** 属性Id */
	public int Id;
	
	/** 属性值 */
	public String Name;

}
