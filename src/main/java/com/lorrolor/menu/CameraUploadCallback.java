package com.lorrolor.menu;

import android.widget.Toast;

import com.lorrolor.StringRes;
import com.lorrolor.net.RequestManager;
import com.lorrolor.net.ResponseListener;

import org.json.JSONObject;

/**
 * 拍照上传的回调：上传成功后把图片作为图片消息发给客服，关闭窗口
 */
class CameraUploadCallback implements ResponseListener {
	private final Showcamera showcamera;

	CameraUploadCallback(Showcamera showcamera) {
		this.showcamera = showcamera;
	}

	@Override
	public Object onParse(String response) throws Exception {
		return RequestManager.checkResult(response);
	}

	@Override
	public void onSuccess(Object result) {
		if (showcamera.progressDialog != null)
			showcamera.progressDialog.dismiss();
		JSONObject json = (JSONObject) result;
		String url = json.optString("url");
		Chat.sendMessage(showcamera, "image", Chat.sellerId, url, url, json.optString("imageid"));
		showcamera.finish();
	}

	@Override
	public void onFailure(Exception error) {
		if (showcamera.progressDialog != null)
			showcamera.progressDialog.dismiss();
		Toast.makeText(showcamera, StringRes.toast_submit, Toast.LENGTH_LONG).show();
		showcamera.finish();
	}
}
