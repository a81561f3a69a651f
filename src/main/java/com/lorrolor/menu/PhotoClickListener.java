/*
 * Finishes the album upload screen when the back view is clicked.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 相册上传窗口的返回
 */
class PhotoClickListener implements View.OnClickListener {
	private final Showphoto showphoto;

	PhotoClickListener(Showphoto showphoto) {
		this.showphoto = showphoto;
	}

	@Override
	public void onClick(View v) {
		showphoto.finish();
	}
}
