/*
 * Selects rating 3 in the dialog and updates its highlighted choice.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 评价窗口：选中“一般”（3）
 */
class OrdinaryListener implements View.OnClickListener {
	private final MyDialog dialog;

	OrdinaryListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.selectedRating = 3;
		dialog.updateSelection(3);
	}
}
