/*
 * Ends the server-side chat session when the chat window closes. It posts a close request to the
 * message server and lets ExitCallback reset the local session state.
 */
package com.lorrolor.menu;

import android.content.Context;

import com.dortavel.util.DeviceInfo;
import com.lorrolor.config.AppConfig;
import com.lorrolor.net.RequestCallback;
import com.lorrolor.net.RequestManager;
import com.lorrolor.service.ChatSessionManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 关闭聊天窗口时结束会话，结果交给 ExitCallback
 */
class CloseThread extends Thread {
	private final Context context;
	private final ExitCallback exitCallback;
	private final String chatUserId;
	private final String agentServer;
	private final String sessionId;

	CloseThread(Chat chat, ExitCallback exitCallback) {
		// The server, user and session id are captured when the window closes. The request
		// therefore targets that session even if the static state is cleared before run executes.
		this.context = chat.getApplicationContext();
		this.exitCallback = exitCallback;
		this.chatUserId = Chat.chatUserId;
		this.agentServer = AppConfig.agentServer;
		this.sessionId = ChatSessionManager.getSessionId();
	}

	/**
	 * When agentServer was null, the method returns without posting and ExitCallback is never
	 * invoked.
	 */
	@Override
	public void run() {
		// 没有连上消息服务器就没有会话可结束
		if (agentServer == null)
			return;
		List keyValues = new ArrayList();
		keyValues.add(new BasicNameValuePair("action", "close"));
		keyValues.add(new BasicNameValuePair("userid", chatUserId));
		keyValues.add(new BasicNameValuePair("siteid", DeviceInfo.getSiteId(context)));
		keyValues.add(new BasicNameValuePair("pcid", DeviceInfo.getPcId(context)));
		keyValues.add(new BasicNameValuePair("sessionid", sessionId));
		RequestManager.getInstance().post(new RequestCallback(exitCallback), agentServer, exitCallback, keyValues);
	}
}
