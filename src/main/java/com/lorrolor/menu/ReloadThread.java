/*
 * Reads the current conversation from the database on a worker thread. It then merges the result
 * with the in-memory message list on the handler's thread and notifies the adapter.
 */
package com.lorrolor.menu;

import android.os.Handler;

import com.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 从本机聊天数据库重新读取当前会话的消息，交回 handler 所在线程填入消息列表
 */
class ReloadThread extends Thread {
	private final Handler handler;

	ReloadThread(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (Chat.chatDatabase == null)
			return;
		// Reads Chat.settingId at run time. A null value loads all of the visitor's messages.
		final List loaded = Chat.chatDatabase.getMessages(Chat.chatUserId, Chat.settingId);
		handler.post(new Runnable() {
			@Override
			public void run() {
				// 还没存进数据库的新消息留在列表末尾
				Set<String> ids = new HashSet<String>();
				for (Object o : loaded)
					ids.add(((ChatMessage) o).getMsgId());
				// Stored messages come first in database order, followed by in-memory ones not yet
				// stored. If the database has A and B and the list holds A, B and C, the result is
				// A, B, C.
				List merged = new ArrayList(loaded);
				for (Object o : Chat.messageList)
					if (!ids.contains(((ChatMessage) o).getMsgId()))
						merged.add(o);
				// The shared list is refilled in place so the adapter keeps the same list object.
				Chat.messageList.clear();
				Chat.messageList.addAll(merged);
				if (Chat.messageAdapter != null)
					Chat.messageAdapter.notifyDataSetChanged();
			}
		});
	}
}
