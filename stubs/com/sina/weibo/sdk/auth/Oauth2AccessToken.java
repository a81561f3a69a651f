/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): a Weibo
 * sign-in token (uid, access token, absolute expiry time in ms).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

	private String uid = "";
	private String token = "";
	private long expiresTime;

	public Oauth2AccessToken() {
	}

	/** expiresIn: 有效秒数 */
	public Oauth2AccessToken(String token, String expiresIn) {
		this.token = token;
		setExpiresIn(expiresIn);
	}

	/** 从授权结果 (uid, access_token, expires_in) 读出令牌 */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		if (values == null) {
			return null;
		}
		Oauth2AccessToken accessToken = new Oauth2AccessToken(values.getString("access_token"),
				values.getString("expires_in"));
		accessToken.setUid(values.getString("uid"));
		return accessToken;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && expiresTime != 0
				&& System.currentTimeMillis() < expiresTime;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}

	private void setExpiresIn(String expiresIn) {
		try {
			long seconds = Long.parseLong(expiresIn);
			expiresTime = seconds == 0 ? 0 : System.currentTimeMillis() + seconds * 1000;
		} catch (NumberFormatException e) {
			expiresTime = 0;
		}
	}
}
