/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): the
 * IWeiboShareAPI that WeiboShareSDK makes (see there for how it answers).
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Install, version and environment checks answer true without looking for the Weibo client, unlike
 * the real SDK.
 */
final class WeiboShareAPIImpl implements IWeiboShareAPI {

	/** 支持多消息分享的客户端版本 */
	private static final int SUPPORT_API = 10352;

	private static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
	private static final String EXTRA_ERRSTR = "_weibo_resp_errstr";
	private static final String EXTRA_TRANSACTION = "_weibo_transaction";

	private final Context context;
	private final String appKey;

	WeiboShareAPIImpl(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	@Override
	public boolean isWeiboAppInstalled() {
		return true;
	}

	@Override
	public boolean isWeiboAppSupportAPI() {
		return true;
	}

	@Override
	public int getWeiboAppSupportAPI() {
		return SUPPORT_API;
	}

	@Override
	public boolean checkEnvironment(boolean showDownloadDialog) {
		return true;
	}

	@Override
	public boolean registerApp() {
		return appKey != null;
	}

	@Override
	public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
		// 客户端已安装，不会出现下载提示
	}

	@Override
	public boolean sendRequest(BaseRequest request) {
		if (request == null || !(context instanceof Activity)) {
			return false;
		}
		int errCode = WeiboShareSDK.takeShareAnswer();
		// The real SDK opens the Weibo client; this reopens the sender's own Activity with the
		// answer in extras.
		Intent intent = new Intent(context, context.getClass());
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(EXTRA_ERRCODE, errCode);
		intent.putExtra(EXTRA_ERRSTR, errCode == 0 ? "" : errCode == 1 ? "cancel" : "fail");
		intent.putExtra(EXTRA_TRANSACTION, request.transaction);
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
		if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERRCODE)) {
			return false;
		}
		BaseResponse response = new BaseResponse();
		response.errCode = intent.getIntExtra(EXTRA_ERRCODE, 2);
		response.errMsg = intent.getStringExtra(EXTRA_ERRSTR);
		response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		handler.onResponse(response);
		return true;
	}
}
