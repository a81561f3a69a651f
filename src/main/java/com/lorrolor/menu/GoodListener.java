/*
 * Selects rating 4 in the dialog and updates its highlighted choice.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 评价窗口：选中“满意”（4）
 */
class GoodListener implements View.OnClickListener {
	private final MyDialog dialog;

	GoodListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectedRating = 4;
		dialog.updateSelection(4);
	}
}
