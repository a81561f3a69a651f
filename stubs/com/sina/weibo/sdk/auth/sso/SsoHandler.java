/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): Weibo sign-in
 * through the Weibo client. The stand-in acts as the client with the user granting the sign-in:
 * authorize() answers WeiboAuthListener.onComplete (posted on the main thread) with uid,
 * access_token and expires_in, the uid made from the app key and the package (one Weibo user per
 * app), the token new on each sign-in. No Weibo screen is opened, so authorizeCallBack has nothing
 * to hand on.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	/** 新浪给出的有效期：30天 */
	private static final String EXPIRES_IN = "2592000";

	private final Activity activity;
	private final WeiboAuth weiboAuth;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
		this.activity = activity;
		this.weiboAuth = weiboAuth;
	}

	public void authorize(final WeiboAuthListener listener) {
		String seed = weiboAuth.getAppKey() + "|" + activity.getPackageName();
		final Bundle values = new Bundle();
		values.putString("uid", String.valueOf(1000000000L + (seed.hashCode() & 0x7fffffffL) % 9000000000L));
		values.putString("access_token", "2.00" + Long.toHexString(seed.hashCode() & 0xffffffffL)
				+ Long.toHexString(System.nanoTime()));
		values.putString("expires_in", EXPIRES_IN);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** 没有打开过微博的授权界面，不做处理 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
