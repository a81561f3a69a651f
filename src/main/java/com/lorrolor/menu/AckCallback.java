/*
 * Handles the result of sending a rating. On success it clears the reconnect counter. On failure
 * it drops the message server and sends the same rating again through Chat.sendToSeller.
 */
package com.lorrolor.menu;

import android.content.Context;

import com.chat.model.ChatMessage;
import com.lorrolor.config.AppConfig;
import com.lorrolor.net.RequestManager;
import com.lorrolor.net.ResponseListener;

/**
 * 发送评价的回调：成功时重连计数归零；失败时经 Chat.sendToSeller 重连重发
 */
class AckCallback implements ResponseListener {
	private final Context context;
	private final String content;
	private final ChatMessage message;
	private final String content2;

	AckCallback(Context context, String content, ChatMessage message, String content2) {
		this.context = context;
		this.content = content;
		this.message = message;
		this.content2 = content2;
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
		// Clearing the server first makes the resend reconnect, and it also pauses InitThread's
		// polling until a server is assigned again.
		AppConfig.agentServer = null;
		Chat.sendToSeller(context, content, message, content2);
	}
}
