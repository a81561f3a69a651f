package com.lorrolor.service;

import android.content.Context;
import android.util.Log;

import com.dortavel.util.DeviceInfo;
import com.lorrolor.config.AppConfig;
import com.lorrolor.config.ServiceAddressProvider;
import com.lorrolor.db.ChatDatabase;
import com.lorrolor.db.ServiceItem;
import com.lorrolor.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登陆服务：向管理服务器报到，得到本次分配的各服务器地址和访客的服务列表（同步调用）
 */
public class ServerConnector {
	private static ServerConnector instance;

	public static synchronized ServerConnector getInstance() {
		if (instance == null)
			instance = new ServerConnector();
		return instance;
	}

	/** 连接成功时填好 AppConfig 的服务器地址并保存服务列表；失败时地址不变 */
	public synchronized void connect(Context context, String userId, ChatDatabase chatDatabase) {
		ServiceAddressProvider addresses = ServiceAddressProvider.getInstance(context, "servicelist");
		List keyValues = new ArrayList();
		keyValues.add(new BasicNameValuePair("action", "connect"));
		keyValues.add(new BasicNameValuePair("userid", userId));
		keyValues.add(new BasicNameValuePair("siteid", DeviceInfo.getSiteId(context)));
		keyValues.add(new BasicNameValuePair("pcid", DeviceInfo.getPcId(context)));
		try {
			JSONObject json = RequestManager.checkResult(RequestManager.getInstance()
					.postSync(addresses.getString("manageserver"), keyValues));
			AppConfig.manageServer = json.optString("manageserver", addresses.getString("manageserver"));
			AppConfig.fileServer = json.optString("fileserver", addresses.getString("fileserver"));
			AppConfig.trailServer = json.optString("trailserver", addresses.getString("trailserver"));
			com.lorrolor.util.AppConfig.serverUrl = AppConfig.fileServer;
			JSONArray services = json.optJSONArray("services");
			if (services != null && chatDatabase != null && userId != null) {
				List<ServiceItem> items = new ArrayList<ServiceItem>();
				for (int i = 0; i < services.length(); i++) {
					JSONObject service = services.getJSONObject(i);
					items.add(new ServiceItem(service.optString("settingid"), service.optString("sellerid"),
							service.optString("name")));
				}
				chatDatabase.saveServiceList(userId, items);
			}
			// 消息服务器最后填入：它不为空即表示已连接
			AppConfig.agentServer = json.optString("agentserver", addresses.getString("agentserver"));
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("ServerConnector", "连接失败 " + e);
		}
	}
}
