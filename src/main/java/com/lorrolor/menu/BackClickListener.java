/*
 * Goes back from the chat window to the visitor's service list and finishes the chat window.
 */
package com.lorrolor.menu;

import android.content.Intent;
import android.view.View;

/**
 * 聊天窗口的返回：回到访客的服务列表，关闭聊天窗口
 */
class BackClickListener implements View.OnClickListener {
	private final Chat chat;

	BackClickListener(Chat chat) {
		this.chat = chat;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(chat, Listservice.class);
		// If a service list is already in the task, CLEAR_TOP removes the activities above it and
		// reuses it, instead of stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("useridchat", "1");
		intent.putExtra("userid", Chat.chatUserId);
		chat.startActivity(intent);
		chat.finish();
	}
}
