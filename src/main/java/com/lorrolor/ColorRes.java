package com.lorrolor;

import com.dortavel.R;

/**
 * 颜色：聊天模块的资源编号，指向应用的 R.color
 */
public final class ColorRes {
	public static final int sdk_face_textitem_color = R.color.sdk_face_textitem_color;

	private ColorRes() {
	}
}
