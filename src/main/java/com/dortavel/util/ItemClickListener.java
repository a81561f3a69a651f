/*
 * Callback for a tapped product row; the constants supply values for the click argument.
 */
package com.dortavel.util;

import android.widget.ImageView;

import com.dortavel.bean.ProductBean;

public interface ItemClickListener {
	public int ITEMCLICK = 1;
	public int LONGCLICK = 3;
	
	public void itemClick(final ProductBean item,final int listposition,final int click,ImageView ig);
}
