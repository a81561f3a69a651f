/*
 * Selects rating 2 in the dialog and updates its highlighted choice.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 评价窗口：选中“不满意”（2）
 */
class DispleasureListener implements View.OnClickListener {
	private final MyDialog dialog;

	DispleasureListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectedRating = 2;
		dialog.updateSelection(2);
	}
}
