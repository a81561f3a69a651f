/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent, not served on Maven Central).
 * It acts as a phone with QQ installed where the user grants the sign-in: login() answers
 * IUiListener.onComplete (posted on the main thread) with {"ret":0, "openid", "access_token",
 * "expires_in"}, where the openid is made from the app id and the package (one QQ user per app)
 * and the token is new on each sign-in. No QQ screen is opened, so onActivityResult has nothing
 * to hand on.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;

public class Tencent {

	/** QQ给出的有效期：90天 */
	private static final String EXPIRES_IN = "7776000";

	private final QQToken qqToken;

	private Tencent(String appId) {
		qqToken = new QQToken(appId);
	}

	/**
	 * Ignores the context, which the QQ SDK's createInstance keeps for its later calls.
	 */
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public void login(Activity activity, String scope, final IUiListener listener) {
		String openId = md5(qqToken.getAppId() + "|" + activity.getPackageName()).toUpperCase();
		String accessToken = md5(openId + "|" + scope + "|" + System.nanoTime()).toUpperCase();
		qqToken.setOpenId(openId);
		qqToken.setAccessToken(accessToken, EXPIRES_IN);
		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openId);
			response.put("access_token", accessToken);
			response.put("expires_in", EXPIRES_IN);
			response.put("msg", "");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}

	public void logout(Context context) {
		qqToken.setOpenId(null);
		qqToken.setAccessToken(null, "0");
	}

	public boolean isSessionValid() {
		return qqToken.isSessionValid();
	}

	public String getOpenId() {
		return qqToken.getOpenId();
	}

	public void setOpenId(String openId) {
		qqToken.setOpenId(openId);
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		qqToken.setAccessToken(accessToken, expiresIn);
	}

	public QQToken getQQToken() {
		return qqToken;
	}

	/** 没有打开过QQ的界面，返回false */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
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
