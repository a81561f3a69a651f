package com.lorrolor.menu;

import android.widget.Toast;

import com.lorrolor.StringRes;
import com.lorrolor.net.RequestManager;
import com.lorrolor.net.ResponseListener;

import org.json.JSONObject;

/**
 * 相册图片上传的回调：上传成功后把图片作为图片消息发给客服，关闭窗口
 */
class PhotoUploadCallback implements ResponseListener {
	private final Showphoto showphoto;

	PhotoUploadCallback(Showphoto showphoto) {
		this.showphoto = showphoto;
	}

	@Override
	public Object onParse(String response) throws Exception {
		return RequestManager.checkResult(response);
	}

	@Override
	public void onSuccess(Object result) {
		if (showphoto.progressDialog != null)
			showphoto.progressDialog.dismiss();
		JSONObject json = (JSONObject) result;
		String url = json.optString("url");
		Chat.sendMessage(showphoto, "image", Chat.sellerId, url, url, json.optString("imageid"));
		showphoto.finish();
	}

	@Override
	public void onFailure(Exception error) {
		if (showphoto.progressDialog != null)
			showphoto.progressDialog.dismiss();
		Toast.makeText(showphoto, StringRes.toast_submit, Toast.LENGTH_LONG).show();
		showphoto.finish();
	}
}
