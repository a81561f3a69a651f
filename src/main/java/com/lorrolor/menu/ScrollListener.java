/*
 * Hides the soft keyboard whenever the message list starts scrolling or flinging.
 */
package com.lorrolor.menu;

import android.widget.AbsListView;

/**
 * 滑动消息列表时收起输入法
 */
class ScrollListener implements AbsListView.OnScrollListener {
	private final Chat chat;

	ScrollListener(Chat chat) {
		this.chat = chat;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only non-idle states hide the keyboard. The focus check avoids asking for a window token
		// when no view has focus.
		if (scrollState != SCROLL_STATE_IDLE && Chat.inputMethodManager != null && chat.getCurrentFocus() != null)
			Chat.inputMethodManager.hideSoftInputFromWindow(chat.getCurrentFocus().getWindowToken(), 0);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
