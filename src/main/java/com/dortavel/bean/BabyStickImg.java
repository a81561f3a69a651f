/*
 * Holds one tag with its Sid, title, link and sort key.
 */
package com.dortavel.bean;

import java.io.Serializable;

/** 晒宝贝-标签 */
public class BabyStickImg implements Serializable {

	private static final long serialVersionUID = 1L;

	public int Sid;
	public String Title;
	public String Url;
	public String Sort;
}
