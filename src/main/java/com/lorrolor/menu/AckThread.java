/*
 * Saves the rating message locally using UploadThread's run unchanged.
 */
package com.lorrolor.menu;

import com.chat.model.ChatMessage;

/**
 * 把评价消息存入本机聊天数据库（与网络发送同时进行），与发出的消息一样
 */
class AckThread extends UploadThread {

	AckThread(ChatMessage message) {
		super(message);
	}
}
