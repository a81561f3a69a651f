package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class HotTagBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String HotTag;
	
	/**
	 * Hashes from the HotTag text.
	 */
	@Override
	public int hashCode() {
		return HotTag == null ? 0 : HotTag.hashCode();
	};

	/**
	 * Two HotTagBeans count as equal when their HotTag texts match.
	 */
	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof HotTagBean) {
		HotTagBean temp = (HotTagBean) o;
		if (HotTag == null ? temp.HotTag == null : HotTag.equals(temp.HotTag))
		return true;
		}
		return false;
	};
}
