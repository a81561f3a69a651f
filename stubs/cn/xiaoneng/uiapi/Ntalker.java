/*
 * Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng.uiapi.Ntalker, not served
 * on Maven Central). login() keeps the signed-in user; startAction() keeps the last page of the
 * visit trail (nothing is sent); startChat() opens the app's own chat screen
 * com.lorrolor.menu.Chat, as the SDK opens its chat screen, with what the caller gives as intent
 * extras: settingid, group, sellerid (the customer-service id), kefuname, the signed-in userid and
 * username, the product (itemparam and id = goods_id, name, price, imageurl, url, showurl,
 * clientgoodsinfo_type, appgoodsinfo_type, clicktoshow_type) and the start page
 * (startpagetitle, startpageurl).
 */
package cn.xiaoneng.uiapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.ItemParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;

public class Ntalker {

	private static final String CHAT_ACTIVITY = "com.lorrolor.menu.Chat";

	private static Ntalker instance;

	private String userId;
	private String userName;
	private int userLevel;
	private TrailActionBody lastAction;

	private Ntalker() {
	}

	public static synchronized Ntalker getInstance() {
		if (instance == null) {
			instance = new Ntalker();
		}
		return instance;
	}

	/** 登录用户，之后的咨询带上该用户 */
	public synchronized int login(String userid, String username, int userlevel) {
		userId = userid;
		userName = username;
		userLevel = userlevel;
		return 0;
	}

	/** 轨迹：记录访问的页面 */
	public synchronized int startAction(TrailActionBody action) {
		lastAction = action;
		return 0;
	}

	/** 打开聊天窗口 */
	public int startChat(Context context, String settingid, String groupName, String kefuname,
			String kefuid, ChatParamsBody chatparams) {
		Intent intent = new Intent();
		intent.setClassName(context, CHAT_ACTIVITY);
		intent.putExtra("settingid", settingid);
		intent.putExtra("group", groupName);
		intent.putExtra("sellerid", kefuid);
		intent.putExtra("kefuname", kefuname);
		synchronized (this) {
			intent.putExtra("userid", userId);
			intent.putExtra("username", userName);
		}
		if (chatparams != null) {
			intent.putExtra("startpagetitle", chatparams.startPageTitle);
			intent.putExtra("startpageurl", chatparams.startPageUrl);
			ItemParamsBody item = chatparams.itemparams;
			if (item != null) {
				intent.putExtra("itemparam", item.goods_id);
				intent.putExtra("id", item.goods_id);
				intent.putExtra("name", item.goods_name);
				intent.putExtra("price", item.goods_price);
				intent.putExtra("imageurl", item.goods_image);
				intent.putExtra("url", item.goods_url);
				intent.putExtra("showurl", item.goods_showurl);
				intent.putExtra("clientgoodsinfo_type", item.clientgoodsinfo_type);
				intent.putExtra("appgoodsinfo_type", item.appgoodsinfo_type);
				intent.putExtra("clicktoshow_type", item.clicktoshow_type);
			}
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		return 0;
	}
}
