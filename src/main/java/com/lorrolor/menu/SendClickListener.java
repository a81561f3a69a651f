/*
 * Sends the trimmed text of the input box to the seller as a text message, then clears the box.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 发送输入框里的文字消息
 */
class SendClickListener implements View.OnClickListener {
	private final Chat chat;

	SendClickListener(Chat chat) {
		this.chat = chat;
	}

	@Override
	public void onClick(View v) {
		String content = chat.messageInput.getText().toString().trim();
		// Empty or whitespace-only input is ignored and stays in the box.
		if (content.length() == 0)
			return;
		// Text messages have no url or image id, so both are passed as empty strings.
		Chat.sendMessage(chat, "text", Chat.sellerId, content, "", "");
		chat.messageInput.setText("");
	}
}
