/*
 * Reuses the album upload flow for the camera screen.
 */
package com.lorrolor.menu;

/**
 * 拍照上传的回调：与相册的一样，上传成功后把图片作为图片消息发给客服，关闭窗口
 */
class CameraUploadCallback extends PhotoUploadCallback {

	CameraUploadCallback(Showcamera showcamera) {
		// The progress dialog is read here, once. Showcamera must have assigned it before it
		// builds this callback, or dismiss is skipped.
		super(showcamera, showcamera.progressDialog);
	}
}
