/*
 * Single-method callback that passes a brand id string and an int position.
 */
package com.dortavel.util;

public interface IBrandListener {
	public void onChange(String brandId, int position);
}
