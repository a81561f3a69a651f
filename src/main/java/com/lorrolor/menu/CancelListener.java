/*
 * Closes the rating dialog without calling submitRating.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 评价窗口：取消，不提交评价
 */
class CancelListener implements View.OnClickListener {
	private final MyDialog dialog;

	CancelListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
