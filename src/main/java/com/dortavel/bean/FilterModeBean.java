package com.dortavel.bean;

/**
 * Plain filter mode entry holding an id, a check flag and a display name.
 */
public class FilterModeBean {
	public int id;
	public boolean isCheck;
	public String FilterName;
}
