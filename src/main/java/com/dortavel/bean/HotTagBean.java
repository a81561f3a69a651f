package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class HotTagBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String HotTag;
	
	/**
	 * Takes no fields, so every HotTagBean hashes the same whatever HotTag holds.
	 */
	@Override
	public int hashCode() {
		return BeanTools.createHashcode();
	};

	/**
	 * Because of that hash, any two HotTagBeans count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof HotTagBean) {
		HotTagBean temp = (HotTagBean) o;
		if (hashCode() == temp.hashCode())
		return true;
		}
		return false;
	};
}
