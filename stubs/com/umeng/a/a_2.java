/*
 * Stand-in for the ProGuard-renamed Umeng analytics entry point (com.umeng.a.a_2 in a decompiled
 * build, the obfuscated MobclickAgent): a(ctx) is onResume, a(ctx, id) is onEvent, b(ctx) is
 * onPause. It hands on to the MobclickAgent stand-in.
 */
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class a_2 {

	public static void a(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void a(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}

	public static void b(Context context) {
		MobclickAgent.onPause(context);
	}
}
