package com.lorrolor;

import com.dortavel.R;

/**
 * 控件ID：聊天模块的资源编号，指向应用的 R.id
 */
public final class IdRes {
	public static final int FaceRelativeLayout = R.id.FaceRelativeLayout;
	public static final int btn_plus = R.id.btn_plus;
	public static final int btn_send = R.id.btn_send;
	public static final int chatListView = R.id.chatListView;
	public static final int chat_username = R.id.chat_username;
	public static final int et_sendmessage = R.id.et_sendmessage;
	public static final int fk_s = R.id.fk_s;
	public static final int item_displeasure = R.id.item_displeasure;
	public static final int item_good = R.id.item_good;
	public static final int item_ordinary = R.id.item_ordinary;
	public static final int item_ungood = R.id.item_ungood;
	public static final int item_vgood = R.id.item_vgood;
	public static final int leave_sf = R.id.leave_sf;
	public static final int ph_back = R.id.ph_back;
	public static final int re_displeasure = R.id.re_displeasure;
	public static final int re_good = R.id.re_good;
	public static final int re_ordinary = R.id.re_ordinary;
	public static final int re_ungood = R.id.re_ungood;
	public static final int re_vgood = R.id.re_vgood;
	public static final int sdk_cancel = R.id.sdk_cancel;
	public static final int sdk_chat_finsh = R.id.sdk_chat_finsh;
	public static final int sdk_define = R.id.sdk_define;
	public static final int sdk_item_displeasure = R.id.sdk_item_displeasure;
	public static final int sdk_item_good = R.id.sdk_item_good;
	public static final int sdk_item_ordinary = R.id.sdk_item_ordinary;
	public static final int sdk_item_ungood = R.id.sdk_item_ungood;
	public static final int sdk_item_vgood = R.id.sdk_item_vgood;
	public static final int sdk_service_list = R.id.sdk_service_list;
	public static final int sdt_chat_back = R.id.sdt_chat_back;
	public static final int sdt_list_back = R.id.sdt_list_back;
	public static final int show_image_item = R.id.show_image_item;
	public static final int showimage_icon = R.id.showimage_icon;
	public static final int showphoto_back = R.id.showphoto_back;

	private IdRes() {
	}
}
