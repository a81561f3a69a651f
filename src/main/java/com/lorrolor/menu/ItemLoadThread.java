/*
 * Runs when a visitor opens chat from a product page. It stores a product card message built from
 * ProductInfo and reloads the chat window. It then reports the product to the trail server,
 * connecting first if no trail server is known yet. The card part and the trail part fail
 * independently, and errors are logged only in debug mode.
 */
package com.lorrolor.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.chat.model.ChatMessage;
import com.chat.model.ProductInfo;
import com.dortavel.util.DeviceInfo;
import com.lorrolor.config.AppConfig;
import com.lorrolor.net.RequestManager;
import com.lorrolor.service.ServerConnector;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 商品详情：访客从商品页进入时，把商品卡片放进聊天窗口，并把商品记入访客轨迹（轨迹服务器）
 */
class ItemLoadThread extends Thread {
	private final Context context;
	private final ProductInfo productInfo;

	ItemLoadThread(Chat chat, ProductInfo productInfo) {
		this.context = chat.getApplicationContext();
		this.productInfo = productInfo;
	}

	@Override
	public void run() {
		// 没有商品（例如从服务列表进入）时不做什么
		if (TextUtils.isEmpty(productInfo.getId()) && TextUtils.isEmpty(productInfo.getName()))
			return;
		try {
			JSONObject card = new JSONObject();
			// JSONObject.put with a null value removes the key, so missing product fields are left
			// out of the card instead of being written as null.
			card.put("id", productInfo.getId());
			card.put("name", productInfo.getName());
			card.put("price", productInfo.getPrice());
			card.put("currency", productInfo.getCurrency());
			card.put("imageurl", productInfo.getImageUrl());
			card.put("url", productInfo.getUrl());
			ChatMessage message = new ChatMessage();
			message.setTime(Long.parseLong(AppConfig.getTimestamp()));
			// The id is the millisecond timestamp plus "p", so a time of 1234 gives "1234p". Two
			// cards saved in the same millisecond share an id, and the later one replaces the
			// earlier.
			message.setMsgId(message.getTime() + "p");
			message.setMsgType("product");
			message.setContent(card.toString());
			message.setUserId(productInfo.getUserId());
			message.setSettingId(productInfo.getSettingId());
			message.setSellerId(productInfo.getSellerId());
			// The card is addressed to the seller, like a message the visitor sends.
			message.setTargetId(productInfo.getSellerId());
			message.setUrl(productInfo.getImageUrl());
			if (Chat.chatDatabase != null)
				Chat.chatDatabase.saveMessage(message);
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Chat.reloadMessages();
				}
			});
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("ItemLoadThread", "商品卡片 " + e);
		}
		// connect runs synchronously on this thread and may fill in trailServer. The second check
		// skips the report when it still did not.
		if (AppConfig.trailServer == null)
			ServerConnector.getInstance().connect(context, productInfo.getUserId(), Chat.chatDatabase);
		if (AppConfig.trailServer == null)
			return;
		List keyValues = new ArrayList();
		keyValues.add(new BasicNameValuePair("action", "trail"));
		keyValues.add(new BasicNameValuePair("userid", productInfo.getUserId()));
		keyValues.add(new BasicNameValuePair("siteid", DeviceInfo.getSiteId(context)));
		keyValues.add(new BasicNameValuePair("pcid", DeviceInfo.getPcId(context)));
		keyValues.add(new BasicNameValuePair("settingid", productInfo.getSettingId()));
		keyValues.add(new BasicNameValuePair("id", productInfo.getId()));
		keyValues.add(new BasicNameValuePair("name", productInfo.getName()));
		keyValues.add(new BasicNameValuePair("price", productInfo.getPrice()));
		keyValues.add(new BasicNameValuePair("url", productInfo.getUrl()));
		keyValues.add(new BasicNameValuePair("imageurl", productInfo.getImageUrl()));
		try {
			RequestManager.checkResult(RequestManager.getInstance().postSync(AppConfig.trailServer, keyValues));
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("ItemLoadThread", "轨迹发送失败 " + e);
		}
	}
}
