package com.lorrolor.menu;

import android.view.View;

/**
 * 评价窗口：选中“非常满意”（5）
 */
class VGoodListener implements View.OnClickListener {
	private final MyDialog dialog;

	VGoodListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectedRating = 5;
		dialog.updateSelection(5);
	}
}
