/*
 * Callback for tab item events, with codes for click and long click.
 */
package com.dortavel.util;

import com.dortavel.bean.TabBean;

public interface TabItemClickListener {
	public static final int ITEMCLICK = 1;
	public static final int LONGCLICK = 3;

	public void itemClick(TabBean tabBean, int index, int event);
}
