package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tauth.Tencent;

import org.json.JSONObject;

/**
 * 保存 QQ 登录授权（openid、access_token、到期时刻），与 IWeixinAccessTokenKeeper 同样的用法。
 * 到期时刻按保存时的 expires_in（秒）算成绝对时间存下；读出时给的是还剩的秒数，
 * 正好交给 Tencent.setAccessToken；已过期时三项都读成 ""，调用方据此重新授权。
 */
public class QQAccessTokenKeeper {
	private static final String NAME = "com.dortavel.QQAccessTokenKeeper";
	private static QQAccessTokenKeeper instance;
	private final SharedPreferences spf;

	private QQAccessTokenKeeper(Context context) {
		spf = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static synchronized QQAccessTokenKeeper getInstance(Context context) {
		if (instance == null) {
			instance = new QQAccessTokenKeeper(context);
		}
		return instance;
	}

	/**
	 * @param data QQ 登录的结果 {openid, access_token, expires_in(秒), …}；缺项时不保存
	 */
	public void keepAccessToken(JSONObject data) {
		String openid = data.optString("openid");
		String accessToken = data.optString("access_token");
		long expiresIn = data.optLong("expires_in");
		if (openid.length() == 0 || accessToken.length() == 0 || expiresIn <= 0) {
			return;
		}
		spf.edit().putString("qq_openid", openid).putString("qq_access_token", accessToken)
				.putLong("qq_expires_in", System.currentTimeMillis() + expiresIn * 1000).commit();
	}

	/** @return {openid, access_token, 剩余秒数} */
	public String[] readAccessToken(Context context) {
		long remaining = (spf.getLong("qq_expires_in", 0) - System.currentTimeMillis()) / 1000;
		if (remaining <= 0) {
			return new String[] { "", "", "" };
		}
		return new String[] { spf.getString("qq_openid", ""), spf.getString("qq_access_token", ""),
				String.valueOf(remaining) };
	}

	/** 退出登录时清掉保存的授权，并让 QQ 接口的当前会话失效 */
	public void clear(Context context, Tencent tencent) {
		spf.edit().clear().commit();
		if (tencent != null) {
			tencent.logout(context);
		}
	}
}
