/*
 * Handles an image upload response for an upload screen. It closes the progress dialog, and on
 * success it sends the uploaded image to the seller as an image message. In every case it finishes
 * the screen, and on failure it shows a toast as well.
 */
package com.lorrolor.menu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lorrolor.StringRes;
import com.lorrolor.net.RequestManager;
import com.lorrolor.net.ResponseListener;

import org.json.JSONObject;

/**
 * 图片上传的回调（相册，拍照见 CameraUploadCallback）：上传成功后把图片作为图片消息发给客服，关闭窗口
 */
class PhotoUploadCallback implements ResponseListener {
	private final Activity screen;
	private final ProgressDialog progressDialog;

	PhotoUploadCallback(Showphoto showphoto) {
		// The dialog is read at construction, so Showphoto must create it before building this
		// callback.
		this(showphoto, showphoto.progressDialog);
	}

	PhotoUploadCallback(Activity screen, ProgressDialog progressDialog) {
		this.screen = screen;
		this.progressDialog = progressDialog;
	}

	@Override
	public Object onParse(String response) throws Exception {
		return RequestManager.checkResult(response);
	}

	@Override
	public void onSuccess(Object result) {
		if (progressDialog != null)
			progressDialog.dismiss();
		// onParse returns checkResult's JSONObject, which is what arrives here.
		JSONObject json = (JSONObject) result;
		String url = json.optString("url");
		// The uploaded url is passed twice, once as content and once as url. A missing url or
		// imageid becomes an empty string.
		Chat.sendMessage(screen, "image", Chat.sellerId, url, url, json.optString("imageid"));
		screen.finish();
	}

	@Override
	public void onFailure(Exception error) {
		if (progressDialog != null)
			progressDialog.dismiss();
		Toast.makeText(screen, StringRes.toast_submit, Toast.LENGTH_LONG).show();
		screen.finish();
	}
}
