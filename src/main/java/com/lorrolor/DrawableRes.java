package com.lorrolor;

import com.dortavel.R;

/**
 * 图片：聊天模块的资源编号，指向应用的 R.drawable
 */
public final class DrawableRes {
	public static final int pic_icon = R.drawable.pic_icon;
	public static final int sdk_pj_item_select = R.drawable.sdk_pj_item_select;
	public static final int sdk_pj_item_un = R.drawable.sdk_pj_item_un;

	private DrawableRes() {
	}
}
