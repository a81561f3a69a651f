package com.lorrolor.service;

import android.content.Context;
import android.util.Log;

import com.lorrolor.config.AppConfig;
import com.lorrolor.db.ChatDatabase;
import com.lorrolor.net.RequestManager;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 商品咨询：把访客咨询的商品（itemparam）作为 item 消息发给客服（在工作线程里，必要时先登陆服务）
 */
public class ItemRequester {
	private static ItemRequester instance;

	public static synchronized ItemRequester getInstance() {
		if (instance == null)
			instance = new ItemRequester();
		return instance;
	}

	public void requestItem(Context context, final String itemParam, final ChatDatabase chatDatabase,
			final List keyValues) {
		final Context appContext = context.getApplicationContext();
		new Thread() {
			@Override
			public void run() {
				try {
					if (AppConfig.agentServer == null)
						ServerConnector.getInstance().connect(appContext, valueOf(keyValues, "userid"), chatDatabase);
					if (AppConfig.agentServer == null)
						return;
					RequestManager.checkResult(RequestManager.getInstance().postSync(AppConfig.agentServer, keyValues));
				} catch (Exception e) {
					if (AppConfig.debug)
						Log.e("ItemRequester", "商品 " + itemParam + " 发送失败 " + e);
				}
			}
		}.start();
	}

	private static String valueOf(List keyValues, String name) {
		for (Object o : keyValues) {
			NameValuePair pair = (NameValuePair) o;
			if (name.equals(pair.getName()))
				return pair.getValue();
		}
		return null;
	}
}
