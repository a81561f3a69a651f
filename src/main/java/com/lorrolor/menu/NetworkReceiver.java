/*
 * Shows the chat window's no-network notice when there is no connected active network, and hides
 * it once one is connected.
 */
package com.lorrolor.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态变化：断网时显示无网络提示，恢复后隐藏
 */
class NetworkReceiver extends BroadcastReceiver {

	NetworkReceiver(Chat chat) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null result means no active network at all, which is treated the same as a
		// disconnected one.
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && info.isConnected())
			Chat.hideNoNetwork();
		else
			Chat.showNoNetwork();
	}
}
