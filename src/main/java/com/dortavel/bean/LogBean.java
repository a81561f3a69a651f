package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Serializable log entry holding an integer id and a data string.
 */
public class LogBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Data;

	@Override
	public int hashCode() {
		// Hashes Id and Data together, so both must match for equals to return true.
		return BeanTools.createHashcode(Id, Data);
	};

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof LogBean) {
		LogBean temp = (LogBean) o;
		if (hashCode() == temp.hashCode())
		return true;
		}
		return false;
	};
}
