package com.lorrolor;

import com.dortavel.R;

/**
 * 布局：聊天模块的资源编号，指向应用的 R.layout
 */
public final class LayoutRes {
	public static final int activity_message_received = R.layout.activity_message_received;
	public static final int activity_my_dialog = R.layout.activity_my_dialog;
	public static final int activity_myimage_dialog = R.layout.activity_myimage_dialog;
	public static final int activity_showp = R.layout.activity_showp;
	public static final int activity_showphoto = R.layout.activity_showphoto;
	public static final int chatpage = R.layout.chatpage;
	public static final int left = R.layout.left;

	private LayoutRes() {
	}
}
