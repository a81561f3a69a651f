/*
 * Handles the result of sending a chat message. On success it clears the reconnect counter. On
 * failure it clears the message server and sends the same content again through Chat.sendToServer.
 */
package com.lorrolor.menu;

import android.content.Context;

import com.chat.model.ChatMessage;
import com.lorrolor.config.AppConfig;
import com.lorrolor.net.RequestManager;
import com.lorrolor.net.ResponseListener;

/**
 * 发送消息的回调：成功时重连计数归零；失败时视为消息服务器断线，经 Chat.sendToServer 重连重发
 */
class SendCallback implements ResponseListener {
	private final Context context;
	private final String content;
	private final ChatMessage message;

	SendCallback(Context context, String content, ChatMessage message) {
		this.context = context;
		this.content = content;
		this.message = message;
	}

	@Override
	public Object onParse(String response) throws Exception {
		return RequestManager.checkResult(response);
	}

	@Override
	public void onSuccess(Object result) {
		Chat.retryCount = 0;
	}

	@Override
	public void onFailure(Exception error) {
		// Clearing the server also pauses InitThread's polling until a reconnect sets it again.
		AppConfig.agentServer = null;
		Chat.sendToServer(context, content, message);
	}
}
