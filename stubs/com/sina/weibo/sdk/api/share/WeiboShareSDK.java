/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): makes the
 * app's IWeiboShareAPI. The stand-in acts as a phone with a current Weibo client installed where
 * the user sends the share. Like the client, it answers a share request by opening the screen
 * that sent it again (an Activity given to createWeiboAPI) with the answer in the intent, which
 * that screen hands to handleWeiboResponse. The answer is "sent" (errCode 0) unless a test set the
 * next one with setNextShareAnswer (1 cancelled, 2 failed).
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {

	private static Integer nextShareAnswer;

	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new WeiboShareAPIImpl(context, appKey);
	}

	/** 下一次分享的结果码 */
	public static synchronized void setNextShareAnswer(int errCode) {
		nextShareAnswer = errCode;
	}

	static synchronized int takeShareAnswer() {
		int answer = nextShareAnswer != null ? nextShareAnswer : 0;
		nextShareAnswer = null;
		return answer;
	}
}
