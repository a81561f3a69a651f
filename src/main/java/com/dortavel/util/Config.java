/*
 * Builds the service URLs and the signed request headers used by the app's network calls. getUrl
 * turns a service type into a root address, using a saved setting first and a built-in default
 * otherwise; the longer overloads add an optional prefix and an endpoint name. isShopUrl compares
 * a URL's host with the web-store address and with the roots of types 3 to 8. setPostHeader copies
 * the user-info map into headers and signs that same map, using one timestamp for both the
 * TimeStamp header and the signed text.
 */
package com.dortavel.util;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.dortavel.stack.MyzjApplication;
import com.lidroid.xutils.http.RequestParams;

import java.util.Map;
import java.util.TreeMap;

/**
 * 运行配置：各类服务的地址、请求签名、调试开关。
 * <p>
 * 服务地址：每类服务（NetWorkUtils 的 serviceType：3 社区、4 老商城接口、5 测试、6 新商城接口、
 * 7 资讯、8 日志统计、9 微信开放平台接口）的根地址是一个设置，存在 SharedprefUtil 的 "server_url_&lt;type&gt;" 下，
 * 没有设置时用下面的默认地址。接口地址 = 根地址 + 前缀 + 接口名。
 * <p>
 * 签名：把参与签名的各项按键名排序拼成 "k1=v1&amp;k2=v2…&amp;TimeStamp=时间戳"（getVerifyKey），
 * 调用方转大写后取 MD5 放进 VerifyKey 头。
 */
public class Config {

	/** 调试模式（SearchActivity 输入暗号打开，存在 SharedprefUtil.IsDebug） */
	public static boolean isDebug = false;

	/** 手机站默认地址（ModuleUtils 拼 H5 地址时用，"onlineserver_ip" 可改） */
	public static final String ONLINESERVER_IP_NORMAL = "http://m.shop.example";

	/** 设置项：serviceType 的根地址 */
	public static final String SERVER_URL_KEY = "server_url_";

	/**
	 * 各类服务的默认根地址（占位主机，运行时由设置指向真正的服务）
	 */
	private static String defaultBase(int serviceType) {
		// An unknown type throws instead of falling back, so a wrong serviceType fails at the
		// first URL built for it.
		switch (serviceType) {
		case 3:
			return "http://bbs.shop.example/";
		case 4:
			return "http://api.shop.example/";
		case 5:
			return "http://test.shop.example/";
		case 6:
			return "http://gw.shop.example/";
		case 7:
			return "http://mp.babystore.example/api/";
		case 8:
			return "http://stat.shop.example/";
		case 9:
			return "https://api.weixin.qq.com/";
		default:
			throw new IllegalArgumentException("unknown service type " + serviceType);
		}
	}

	/** serviceType 的根地址，以 "/" 结尾 */
	public static String getUrl(Context context, int serviceType) {
		String base = SharedprefUtil.get(context, SERVER_URL_KEY + serviceType, defaultBase(serviceType));
		if (!base.endsWith("/")) {
			base = base + "/";
		}
		return base;
	}

	/**
	 * url 的主机是商城自己的主机（手机站 "onlineserver_ip" 或 3～8 类服务的根地址的主机）时为 true：
	 * 用户的数据（签名、token、桥接里的用户信息）只交给这样的页面
	 */
	public static boolean isShopUrl(Context context, String url) {
		// A null URL, or one that parses without a host (such as a relative path), is never a shop
		// URL.
		String host = url == null ? null : Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		if (host.equalsIgnoreCase(Uri.parse(SharedprefUtil.get(context, Const.ONLINESERVER_IP, ONLINESERVER_IP_NORMAL)).getHost())) {
			return true;
		}
		// Type 9 is left out of the loop, so its host never counts as the shop's. Matching ignores
		// case, so "HOST.A" equals "host.a".
		for (int serviceType = 3; serviceType <= 8; serviceType++) {
			if (host.equalsIgnoreCase(Uri.parse(getUrl(context, serviceType)).getHost())) {
				return true;
			}
		}
		return false;
	}

	public static String getUrl(Context context, int serviceType, String func) {
		return getUrl(context, serviceType, func, null);
	}

	/**
	 * @param prefix 接口名前的路径（如 "gateway/"），可为 null
	 */
	public static String getUrl(Context context, int serviceType, String func, String prefix) {
		return getUrl(context, serviceType) + (prefix == null ? "" : prefix) + (func == null ? "" : func);
	}

	/**
	 * 待签名的文本：params 按键名排序后 "键=值" 以 "&amp;" 相连，最后接 "&amp;TimeStamp=" + timeStamp；
	 * null 值按 ""。
	 */
	public static String getVerifyKey(Context context, Map<String, String> params, String timeStamp) {
		StringBuilder sb = new StringBuilder();
		// Copying into a TreeMap sorts the keys in String order. With {b=2, a=1} and timeStamp
		// "170" the result is "a=1&b=2&TimeStamp=170"; an empty map gives only "TimeStamp=170".
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
		}
		sb.append("TimeStamp=").append(timeStamp == null ? "" : timeStamp);
		return sb.toString();
	}

	/**
	 * 表单 POST 的请求头：用户信息 map 的各项、SystemType、TimeStamp 和签名 VerifyKey
	 * （与 GsonRequest 的做法相同）；"EnableSendMd5" 为 "1" 时另带未取 MD5 的 Sign_str。
	 */
	public static void setPostHeader(Context context, RequestParams params, Map<String, String> map) {
		for (Map.Entry<String, String> e : map.entrySet()) {
			params.addHeader(e.getKey(), e.getValue() == null ? "" : e.getValue());
		}
		// One timestamp feeds both the TimeStamp header and the signed text. If it were read
		// twice, the two could differ and the signature would no longer match.
		String timeStamp = Util.getTimeStamp(SharedprefUtil.get(context, "MusServerTime", ""));
		// The text is upper-cased before hashing, so VerifyKey is the MD5 of the upper-case text,
		// and Sign_str carries that same upper-case text.
		String signStr = getVerifyKey(context, map, timeStamp).toUpperCase();
		params.addHeader("SystemType", "4");
		params.addHeader("OSVERSION", Build.VERSION.RELEASE);
		params.addHeader("TimeStamp", timeStamp);
		params.addHeader("VerifyKey", Util.md5_code(signStr));
		if ("1".equals(SharedprefUtil.get(context, "EnableSendMd5", "0"))) {
			params.addHeader("Sign_str", signStr);
		}
	}

	/** 应用的版本名（versionName） */
	public static String getAppVersion() {
		Context context = getApplication();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static Application getApplication() {
		return MyzjApplication.getInstance();
	}

	/** 能下载网络图片（有可用网络）时为 true */
	public static boolean isDownImage() {
		return Util.isNetWorkOk(getApplication());
	}
}
