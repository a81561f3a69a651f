/*
 * Pairs a name with a TemaiSearchBean and sorts by that name with String.compareTo, so a null name
 * on either side throws.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class PinyinAndTemaiSearchBean implements Serializable,Comparable<PinyinAndTemaiSearchBean>{
	public static final long serialVersionUID = 1L;

	public String name;
	public TemaiSearchBean bean;
	@Override
	public int compareTo(PinyinAndTemaiSearchBean another) {
		return name.compareTo(another.name);
	}
}
