/*
 * Generic titled block with a code and a list of typed ModuleData items.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PubChildChBean<T> implements Serializable{
	private static final long serialVersionUID = -778879044810108573L;
	
	public String Title;
	public String Code;
	public ArrayList<T> ModuleData;
}
