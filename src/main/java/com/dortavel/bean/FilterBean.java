/*
 * Serializable filter group holding a name, its FilterItemBean options and the index of the
 * selected option. Its hashing and equality depend on Name alone.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Name;
	public ArrayList<FilterItemBean> subs;
	public boolean isSelected = false;
	/**
	 * -1 means no option is selected. getSelectedSub and setSelectedSub only read and write this
	 * field; they never touch isSelected.
	 */
	public int position = -1;

	public FilterBean() {
		subs = new ArrayList<FilterItemBean>();
	}

	public int getSelectedSub() {
		return position;
	}

	public void setSelectedSub(int pos) {
		position = pos;
	}
	@Override
	public int hashCode() {
		// Only Name is hashed, so subs, isSelected and position never affect hashCode or equals.
		return BeanTools.createHashcode(Name);
	};

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof FilterBean) {
		FilterBean temp = (FilterBean) o;
		if (hashCode() == temp.hashCode())
		return true;
		}
		return false;
	};
}
