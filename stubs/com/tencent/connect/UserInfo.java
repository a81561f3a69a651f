/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.connect.UserInfo, not served on Maven
 * Central): reads the signed-in QQ user's profile. With a valid sign-in it answers
 * IUiListener.onComplete (posted on the main thread) with {"ret":0, "nickname"}, the nickname
 * made from the openid; without one it answers onError.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		final String openId = token.getOpenId();
		final boolean valid = token.isSessionValid() && openId != null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!valid) {
					listener.onError(new UiError(100030, "token is invalid", null));
					return;
				}
				JSONObject info = new JSONObject();
				try {
					info.put("ret", 0);
					info.put("msg", "");
					info.put("nickname", "QQ用户" + openId.substring(openId.length() - 4));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				listener.onComplete(info);
			}
		});
	}
}
