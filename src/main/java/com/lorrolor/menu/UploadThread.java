/*
 * Saves one outgoing message to the local database on its own thread. Failures are swallowed and
 * logged only in debug mode.
 */
package com.lorrolor.menu;

import android.util.Log;

import com.chat.model.ChatMessage;
import com.lorrolor.config.AppConfig;

/**
 * 把发出的消息存入本机聊天数据库（与网络发送同时进行）
 */
class UploadThread extends Thread {
	private final ChatMessage message;

	UploadThread(ChatMessage message) {
		this.message = message;
	}

	@Override
	public void run() {
		try {
			// With no database open the message is not stored at all, and no error is reported.
			if (Chat.chatDatabase != null)
				Chat.chatDatabase.saveMessage(message);
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("UploadThread", "保存消息失败 " + e);
		}
	}
}
