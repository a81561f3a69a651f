/*
 * Polls the message server in an endless loop and saves every returned message to the local
 * database. After a poll that returns messages, it reloads the chat window and the service list on
 * the main thread. Each pass reads the current agentServer and user id from the shared static
 * state. Empty or failed polls increase AppConfig.idleCount, which stretches the sleep.
 * Interrupting the thread during its sleep ends the loop.
 */
package com.lorrolor.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chat.model.ChatMessage;
import com.dortavel.util.DeviceInfo;
import com.lorrolor.config.AppConfig;
import com.lorrolor.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收消息：进程内只启动一次，一直向消息服务器取客服发来的消息，存入本机数据库后刷新聊天窗口。
 * 没有打开的会话时只等待；连续取不到消息时间隔变长，发送消息会把间隔重置（AppConfig.idleCount）。
 */
class InitThread implements Runnable {
	private static final long INTERVAL = 500;
	private final Context context;

	InitThread(Chat chat) {
		this.context = chat.getApplicationContext();
	}

	@Override
	public void run() {
		while (true) {
			try {
				// Integer division steps the delay in 500 ms increments. An idleCount of 0 to 4
				// sleeps 500 ms, 5 to 9 sleeps 1000 ms, 12 sleeps 1500 ms, and 20 or more is
				// capped at 2500 ms.
				Thread.sleep(INTERVAL * (1 + Math.min(AppConfig.idleCount, 20) / 5));
			} catch (InterruptedException e) {
				return;
			}
			String agentServer = AppConfig.agentServer;
			String userId = Chat.chatUserId;
			// Skips the pass without counting it as idle while there is no connection, user or
			// database, so the delay does not grow during that time.
			if (agentServer == null || userId == null || Chat.chatDatabase == null)
				continue;
			try {
				if (fetch(agentServer, userId) > 0) {
					AppConfig.idleCount = 0;
					// Both views are refreshed on the main looper, because this loop runs off the
					// UI thread.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							Chat.reloadMessages();
							Listservice.refreshServiceList();
						}
					});
				} else {
					AppConfig.idleCount++;
				}
			} catch (Exception e) {
				AppConfig.idleCount++;
				if (AppConfig.debug)
					Log.e("InitThread", "取消息失败 " + e);
			}
		}
	}

	/** 取一次消息，返回新消息条数 */
	private int fetch(String agentServer, String userId) throws Exception {
		List keyValues = new ArrayList();
		keyValues.add(new BasicNameValuePair("action", "getmsg"));
		keyValues.add(new BasicNameValuePair("userid", userId));
		keyValues.add(new BasicNameValuePair("siteid", DeviceInfo.getSiteId(context)));
		keyValues.add(new BasicNameValuePair("pcid", DeviceInfo.getPcId(context)));
		// checkResult turns the raw response into a JSONObject, and it throws when the result is
		// not accepted, which lands in run's catch.
		JSONObject json = RequestManager.checkResult(RequestManager.getInstance().postSync(agentServer, keyValues));
		JSONArray messages = json.optJSONArray("messages");
		if (messages == null)
			return 0;
		for (int i = 0; i < messages.length(); i++) {
			JSONObject item = messages.getJSONObject(i);
			ChatMessage message = new ChatMessage();
			// getString throws when msgid is missing, which aborts the rest of the batch. The
			// other fields fall back to defaults instead.
			message.setMsgId(item.getString("msgid"));
			message.setUserId(userId);
			// 客服发来的消息以访客为目标
			message.setTargetId(userId);
			message.setSettingId(item.optString("settingid"));
			message.setSellerId(item.optString("sellerid"));
			message.setMsgType(item.optString("msgtype", "text"));
			message.setContent(item.optString("content"));
			message.setUrl(item.optString("url"));
			// Messages without a server time are stamped with the local receive time.
			message.setTime(item.optLong("time", System.currentTimeMillis()));
			Chat.chatDatabase.saveMessage(message);
		}
		// Counts every returned item, including ones that replaced a copy already stored, so a
		// redelivered message still counts as activity.
		return messages.length();
	}
}
