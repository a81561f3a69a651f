/*
 * Connects to the chat service on a background thread, then asks the service list to refresh
 * itself on the main thread.
 */
package com.lorrolor.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorrolor.service.ServerConnector;

/**
 * 打开聊天窗口时连接服务，得到服务器地址和服务列表后刷新服务列表
 */
class ChatInitThread extends Thread {
	private final Context context;
	private final String chatUserId;

	ChatInitThread(Chat chat) {
		this.context = chat.getApplicationContext();
		// The user id is captured at construction, so later changes to Chat.chatUserId do not
		// affect this connect.
		this.chatUserId = Chat.chatUserId;
	}

	@Override
	public void run() {
		// connect runs on this worker thread. Only the UI refresh is posted to the main looper,
		// because views may only be touched there.
		ServerConnector.getInstance().connect(context, chatUserId, Chat.chatDatabase);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Listservice.refreshServiceList();
			}
		});
	}
}
