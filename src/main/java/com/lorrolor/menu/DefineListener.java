/*
 * Sends the rating selected in the dialog to the seller, then closes the dialog.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 评价窗口：确认，把选中的分级（1-5）作为评价消息发给客服
 */
class DefineListener implements View.OnClickListener {
	private final MyDialog dialog;

	DefineListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Chat.submitRating(dialog, "rating", Chat.sellerId, String.valueOf(dialog.selectedRating));
		dialog.finish();
	}
}
