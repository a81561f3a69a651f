/*
 * Callback for a tapped IndexPbBean and its placement values; it declares codes 1 and 3 for item
 * and long clicks.
 */
package com.dortavel.util;

import com.dortavel.bean.IndexPbBean;

public interface HomeItemClickListener {
	public static final int ITEMCLICK = 1;
	public static final int LONGCLICK = 3;
	public void itemClick(IndexPbBean pbBean, int id, int type, String floor, int position, int row);
}
