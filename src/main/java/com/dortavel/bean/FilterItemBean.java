/*
 * Serializable filter option with an id, a name and a check flag. Id and isCheck play no part in
 * hashing or equality.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class FilterItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Name;
	public boolean isCheck;
	
	@Override
	public int hashCode() {
		return BeanTools.createHashcode(Name);
	};

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof FilterItemBean) {
		FilterItemBean temp = (FilterItemBean) o;
		// Two items count as equal when the hashes of their Name values match.
		if (hashCode() == temp.hashCode())
		return true;
		}
		return false;
	};
}
