/*
 * Holds the chat module's process-wide state as public static fields that the chat screens,
 * network threads and callbacks read and overwrite directly, with no locking. It also has two
 * helpers: one makes millisecond timestamps for new messages, and one posts a blocking site-info
 * request to the manage server. The server fields start as null and are filled in once a
 * connection is made. Callbacks set agentServer back to null again, and readers such as the
 * polling thread treat null as "not connected".
 */
package com.lorrolor.config;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorrolor.net.RequestManager;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;

/**
 * 聊天模块的运行配置：调试开关、当前会话的服务器地址和会话状态。
 */
public class AppConfig {
	/** 调试日志开关 */
	public static boolean debug = false;
	/** 当前分配的消息服务器（登陆服务后得到） */
	public static String agentServer = null;
	/** 文件（图片）服务器 */
	public static String fileServer = null;
	/** 管理服务器（连接、服务列表） */
	public static String manageServer = null;
	/** 轨迹服务器（访客浏览的商品） */
	public static String trailServer = null;
	/** 会话是否已建立 */
	public static boolean sessionStarted = false;
	/** 进程内第一次打开聊天窗口 */
	public static boolean firstStart = true;
	/** 聊天窗口共用的图片 */
	public static Bitmap bitmap = null;
	/** 连续取不到新消息的次数，取消息的间隔随它变长 */
	public static int idleCount = 0;

	/**
	 * Has millisecond precision, so parsing a formatted string gives back the same millisecond
	 * value in the default time zone.
	 */
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	/** 当前时间戳（毫秒），先格式化再解析，保证与显示的时间一致 */
	public static String getTimestamp() throws ParseException {
		// A new formatter is made on every call because SimpleDateFormat is not thread-safe, and
		// this method is called from background threads.
		SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
		String now = format.format(new Date());
		return String.valueOf(format.parse(now).getTime());
	}

	/**
	 * 向管理服务器读取站点信息，格式 siteid[站点ID]float[浮窗设置]
	 */
	public static String readServerInfo(Context context) throws IOException {
		// A manage server set at runtime wins. Otherwise the value comes from the "servicelist"
		// preferences, which fall back to the built-in placeholder when no value has been saved.
		String manage = manageServer != null ? manageServer
				: ServiceAddressProvider.getInstance(context, "servicelist").getString("manageserver");
		// The list is raw-typed because postSync takes the plain name/value pair list that every
		// request in the module builds.
		List keyValues = new ArrayList();
		keyValues.add(new BasicNameValuePair("action", "serverinfo"));
		keyValues.add(new BasicNameValuePair("siteid", com.dortavel.util.DeviceInfo.getSiteId(context)));
		return RequestManager.getInstance().postSync(manage, keyValues);
	}
}
