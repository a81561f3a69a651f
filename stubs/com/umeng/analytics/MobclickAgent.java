/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which is not served
 * on Maven Central. Page and event statistics are only written to the local log; nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	/** 页面开始统计 */
	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + name(context));
	}

	/** 页面结束统计 */
	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + name(context));
	}

	/** 自定义事件 */
	public static void onEvent(Context context, String eventId) {
		// Ignores the context, which Umeng's onEvent needs to record the event.
		Log.d(TAG, "onEvent " + eventId);
	}

	private static String name(Context context) {
		return context == null ? "null" : context.getClass().getSimpleName();
	}
}
