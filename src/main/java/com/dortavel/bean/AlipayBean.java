/*
 * Wraps the single Url of a payment request, and two beans are equal when BeanTools hashes their
 * Url to the same value.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/** 支付 */
public class AlipayBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Url;

	@Override
	public int hashCode() {
		return BeanTools.createHashcode(Url);
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null && o instanceof AlipayBean) {
			AlipayBean temp = (AlipayBean) o;
			result = (hashCode() == temp.hashCode());
		}

		return result;
	}
}
