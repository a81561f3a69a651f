/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): the IWXAPI that
 * WXAPIFactory makes (see there for how it answers).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.security.MessageDigest;

final class WXApiImpl implements IWXAPI {

	/** 支持分享到朋友圈的最低版本 */
	private static final int SUPPORTED_API = 0x21020001;

	private static final String EXTRA_TYPE = "_wxapi_command_type";
	private static final String EXTRA_ERRCODE = "_wxapi_baseresp_errcode";
	private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
	private static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";
	private static final String EXTRA_AUTH_STATE = "_wxapi_sendauth_resp_state";
	private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";

	private final Context context;
	private final String appId;

	WXApiImpl(Context context, String appId) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
		this.appId = appId;
	}

	@Override
	public boolean isWXAppInstalled() {
		// Always true, whereas the SDK checks whether the WeChat package is installed.
		return true;
	}

	@Override
	public boolean isWXAppSupportAPI() {
		// Always true, whereas the SDK compares the installed WeChat's version with the one it
		// needs.
		return true;
	}

	@Override
	public int getWXAppSupportAPI() {
		// A fixed value, where the SDK reads it from the installed WeChat.
		return SUPPORTED_API;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		// No checkArgs is run, whereas the SDK's sendReq returns false for a request whose
		// checkArgs fails.
		if (req == null) {
			return false;
		}
		Intent intent = new Intent();
		String entry;
		int errCode;
		if (req instanceof SendAuth.Req) {
			SendAuth.Req auth = (SendAuth.Req) req;
			entry = ".wxapi.WXEntryActivity";
			errCode = WXAPIFactory.takeAuthAnswer();
			if (errCode == BaseResp.ERR_OK) {
				intent.putExtra(EXTRA_AUTH_CODE, md5(appId + "|" + auth.scope + "|" + auth.state + "|" + System.nanoTime()));
			}
			intent.putExtra(EXTRA_AUTH_STATE, auth.state);
		} else if (req instanceof SendMessageToWX.Req) {
			entry = ".wxapi.WXEntryActivity";
			errCode = WXAPIFactory.takeShareAnswer();
		} else if (req instanceof PayReq) {
			entry = ".wxapi.WXPayEntryActivity";
			errCode = WXAPIFactory.takePayAnswer();
			intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
		} else {
			return false;
		}
		intent.putExtra(EXTRA_TYPE, req.getType());
		intent.putExtra(EXTRA_ERRCODE, errCode);
		intent.putExtra(EXTRA_TRANSACTION, req.transaction);
		intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
			return false;
		}
		BaseResp resp;
		switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
		case SendAuth.COMMAND_SENDAUTH:
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
			auth.state = intent.getStringExtra(EXTRA_AUTH_STATE);
			resp = auth;
			break;
		case SendMessageToWX.COMMAND_SENDMESSAGE_TO_WX:
			resp = new SendMessageToWX.Resp();
			break;
		case PayReq.COMMAND_PAY_BY_WX:
			PayResp pay = new PayResp();
			pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
			resp = pay;
			break;
		default:
			return false;
		}
		resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ERR_COMM);
		resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		handler.onResp(resp);
		return true;
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
