/*
 * Opens the rating dialog first, then finishes the chat window.
 */
package com.lorrolor.menu;

import android.content.Intent;
import android.view.View;

/**
 * 结束聊天：打开评价窗口，关闭聊天窗口（关闭时结束会话）
 */
class FinishClickListener implements View.OnClickListener {
	private final Chat chat;

	FinishClickListener(Chat chat) {
		this.chat = chat;
	}

	@Override
	public void onClick(View v) {
		chat.startActivity(new Intent(chat, MyDialog.class));
		chat.finish();
	}
}
