/*
 * Generic titled block with a code, a special-price end time string and a list of typed AreaData
 * items.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PubChildBean<T> implements Serializable{

	private static final long serialVersionUID = -778879044810108573L;
	
	
	public String Title;
	public String SpecPriceEndTime;
	public String Code;
	public ArrayList<T> AreaData;
}
