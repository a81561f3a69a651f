/*
 * Returns "" for null or the literal text "null", else the input.
 */
package com.dortavel.util;

/**
 * 字段值为Null时的处理
 *
 */
public class NullFieldHandleUtils {
	private NullFieldHandleUtils(){}
	
	public static String handleNullField(String attr){
		if(attr==null||attr.equals("null"))return "";
		else return attr;
	}
}
