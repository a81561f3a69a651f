/*
 * Selects rating 1 in the dialog and updates its highlighted choice.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 评价窗口：选中“非常不满意”（1）
 */
class UngoodListener implements View.OnClickListener {
	private final MyDialog dialog;

	UngoodListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectedRating = 1;
		dialog.updateSelection(1);
	}
}
