/*
 * Static helpers over one shared config file. Every call resolves the file through getPrefs.
 * Writes commit synchronously, and reads go through getAll and an instanceof check instead of the
 * typed getters, so a mismatched stored type never raises ClassCastException.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的通用配置存储：所有键都放在同一个偏好文件 {@link #NAME} 里。
 * save 按值的类型写入（String/int/long），get 按默认值的类型读出；
 * 数值之间可互读（int 键用 getlong 读、long 键用 get(…, int) 读），
 * 类型对不上的值当作没有，返回默认值。
 */
public class SharedprefUtil {

	/** 偏好文件名 */
	public static final String NAME = "myzj_config";

	/** 调试模式开关（SearchActivity 输入暗号后写入） */
	public static final String IsDebug = "IsDebug";
	/** 全部城市列表的 JSON 缓存 */
	public static final String AllCityKey = "AllCityKey";
	/** 地址库版本，服务端版本更新时清空地址缓存 */
	public static final String AdressVersion = "AdressVersion";
	/** 定位结果 */
	public static final String AmpLocationKey = "AmpLocationKey";
	/** 资讯频道列表的 JSON 缓存 */
	public static final String ChannelListKey = "ChannelListKey";
	/** 本地用户标签的 JSON */
	public static final String LocalUserTagKey = "LocalUserTagKey";
	/** 用户选择的城市 */
	public static final String UserSelectLocationKey = "UserSelectLocationKey";
	/** 本地频道更新时间 */
	public static final String LOCAL_CHANEL = "LOCAL_CHANEL";

	/** context 为 null 时（如 Fragment 尚未 attach 就发请求）用应用的 Context */
	private static SharedPreferences getPrefs(Context context) {
		// A null context falls back to the application singleton, and a non-null one is narrowed
		// to its application context, so every caller reaches the same file.
		Context app = context != null ? context.getApplicationContext() : com.dortavel.stack.MyzjApplication.getInstance();
		return app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void save(Context context, String key, String value) {
		getPrefs(context).edit().putString(key, value).commit();
	}

	public static void save(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).commit();
	}

	public static void save(Context context, String key, long value) {
		getPrefs(context).edit().putLong(key, value).commit();
	}

	public static String get(Context context, String key, String defValue) {
		// Reading through getAll lets a stored number come back as text, for example an int 42
		// returns "42"; only a missing key gives defValue.
		Object value = getPrefs(context).getAll().get(key);
		if (value == null) {
			return defValue;
		}
		return value instanceof String ? (String) value : String.valueOf(value);
	}

	public static int get(Context context, String key, int defValue) {
		Object value = getPrefs(context).getAll().get(key);
		// A stored long above Integer.MAX_VALUE is narrowed by intValue and wraps, so 2147483648
		// reads as -2147483648.
		return value instanceof Number ? ((Number) value).intValue() : defValue;
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		getPrefs(context).edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		Object value = getPrefs(context).getAll().get(key);
		// A number or text stored under the key is not converted; it yields defValue.
		return value instanceof Boolean ? (Boolean) value : defValue;
	}

	public static void savelong(Context context, String key, long value) {
		// Delegates to the long overload of save, so the value reads back through getlong, or
		// through get with an int default after narrowing.
		save(context, key, value);
	}

	public static long getlong(Context context, String key, long defValue) {
		Object value = getPrefs(context).getAll().get(key);
		return value instanceof Number ? ((Number) value).longValue() : defValue;
	}
}
