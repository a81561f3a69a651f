/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): makes the app's
 * IWXAPI. The stand-in acts as a phone with a current WeChat installed that answers at once.
 * Like WeChat, it answers a request by opening the app's own entry screen
 * (<package>.wxapi.WXEntryActivity for sign-in and shares, <package>.wxapi.WXPayEntryActivity for
 * payments) with the answer in the intent, which that screen hands to IWXAPI.handleIntent.
 * - sign-in: granted, with a one-time code made from the app id, state and time;
 * - share: sent;
 * - payment: the user cancelled (-2), unless a test set the next answer with setNextPayAnswer.
 * setNextAuthAnswer / setNextShareAnswer / setNextPayAnswer set the error code of the next answer
 * of that kind only (0 ok, -2 cancelled, -3 failed, -4 refused).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	private static Integer nextAuthAnswer;
	private static Integer nextShareAnswer;
	private static Integer nextPayAnswer;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApiImpl(context, appId);
	}

	/** 下一次登录授权的结果码 */
	public static synchronized void setNextAuthAnswer(int errCode) {
		nextAuthAnswer = errCode;
	}

	/** 下一次分享的结果码 */
	public static synchronized void setNextShareAnswer(int errCode) {
		nextShareAnswer = errCode;
	}

	/** 下一次支付的结果码 */
	public static synchronized void setNextPayAnswer(int errCode) {
		nextPayAnswer = errCode;
	}

	static synchronized int takeAuthAnswer() {
		int answer = nextAuthAnswer != null ? nextAuthAnswer : BaseResp.ERR_OK;
		nextAuthAnswer = null;
		return answer;
	}

	static synchronized int takeShareAnswer() {
		int answer = nextShareAnswer != null ? nextShareAnswer : BaseResp.ERR_OK;
		nextShareAnswer = null;
		return answer;
	}

	static synchronized int takePayAnswer() {
		int answer = nextPayAnswer != null ? nextPayAnswer : BaseResp.ERR_USER_CANCEL;
		nextPayAnswer = null;
		return answer;
	}
}
