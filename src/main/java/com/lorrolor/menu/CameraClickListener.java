/*
 * Finishes the camera upload screen when the back view is clicked.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 拍照上传窗口的返回
 */
class CameraClickListener implements View.OnClickListener {
	private final Showcamera showcamera;

	CameraClickListener(Showcamera showcamera) {
		this.showcamera = showcamera;
	}

	@Override
	public void onClick(View v) {
		showcamera.finish();
	}
}
