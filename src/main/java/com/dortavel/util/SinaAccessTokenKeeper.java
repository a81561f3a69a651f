/*
 * Persists the three fields of a Weibo Oauth2AccessToken in a private preferences file and
 * rebuilds a token from them. keepAccessToken writes all three in one commit. readAccessToken
 * always returns a new token, filling fields that were never stored with empty text and 0.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存新浪微博的授权令牌（uid、access_token、到期时刻），分享前据此判断是否要重新授权。
 */
public class SinaAccessTokenKeeper {
	private static final String NAME = "com.dortavel.SinaAccessTokenKeeper";

	public static void keepAccessToken(Context context, Oauth2AccessToken token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
		editor.putString("uid", token.getUid());
		editor.putString("access_token", token.getToken());
		// Stored exactly as getExpiresTime returns it and restored with setExpiresTime, so no unit
		// conversion happens between saving and reading.
		editor.putLong("expires_time", token.getExpiresTime());
		editor.commit();
	}

	/** 没保存过时得到一个无效的令牌（isSessionValid 为 false） */
	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences spf = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(spf.getString("uid", ""));
		token.setToken(spf.getString("access_token", ""));
		token.setExpiresTime(spf.getLong("expires_time", 0));
		return token;
	}
}
