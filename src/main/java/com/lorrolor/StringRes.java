package com.lorrolor;

import com.dortavel.R;

/**
 * 文字：聊天模块的资源编号，指向应用的 R.string
 */
public final class StringRes {
	public static final int toast_getservicefail = R.string.toast_getservicefail;
	public static final int toast_netexception = R.string.toast_netexception;
	public static final int toast_submit = R.string.toast_submit;

	private StringRes() {
	}
}
