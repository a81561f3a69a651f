package com.lorrolor.menu;

import android.util.Log;

import com.chat.model.ChatMessage;
import com.lorrolor.config.AppConfig;

/**
 * 把评价消息存入本机聊天数据库（与网络发送同时进行）
 */
class AckThread extends Thread {
	private final ChatMessage message;

	AckThread(ChatMessage message) {
		this.message = message;
	}

	@Override
	public void run() {
		try {
			if (Chat.chatDatabase != null)
				Chat.chatDatabase.saveMessage(message);
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("AckThread", "保存消息失败 " + e);
		}
	}
}
