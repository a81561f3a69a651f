/*
 * Callback for a click on an IndexPbBean item, passing its index, image view and a type code;
 * ITEMCLICK and LONGCLICK are the declared codes.
 */
package com.dortavel.util;

import android.widget.ImageView;

import com.dortavel.bean.IndexPbBean;

public interface MbItemClickListener {
    public static final int ITEMCLICK = 1;

    public static final int LONGCLICK = 3;

    public void itemClick(IndexPbBean IndexPbBean, int index, ImageView convertView, int type);
}
