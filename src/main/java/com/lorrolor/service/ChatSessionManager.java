package com.lorrolor.service;

import android.content.Context;
import android.util.Log;

import com.dortavel.util.DeviceInfo;
import com.lorrolor.config.AppConfig;
import com.lorrolor.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 会话：向消息服务器申请会话（同步调用），reset 丢弃当前会话
 */
public class ChatSessionManager {
	private static String sessionId = null;

	/** 申请会话，成功时记下会话ID；没有消息服务器或网络失败时不变 */
	public static synchronized void login(Context context, String sessionKey) {
		if (AppConfig.agentServer == null)
			return;
		List keyValues = new ArrayList();
		keyValues.add(new BasicNameValuePair("action", "login"));
		keyValues.add(new BasicNameValuePair("userid", sessionKey));
		keyValues.add(new BasicNameValuePair("siteid", DeviceInfo.getSiteId(context)));
		keyValues.add(new BasicNameValuePair("pcid", DeviceInfo.getPcId(context)));
		try {
			sessionId = RequestManager.checkResult(RequestManager.getInstance()
					.postSync(AppConfig.agentServer, keyValues)).optString("sessionid", null);
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("ChatSessionManager", "获取会话失败 " + e);
		}
	}

	public static synchronized void reset() {
		sessionId = null;
	}

	public static synchronized String getSessionId() {
		return sessionId;
	}
}
