/*
 * Reads and writes chat server addresses and the site id in a named SharedPreferences table.
 * Built-in placeholders are used for keys that were never saved. Each getInstance call opens a
 * fresh wrapper over the same preferences file, so instances share nothing beyond what has been
 * saved.
 */
package com.lorrolor.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务地址表：聊天服务器的地址是设置（SharedPreferences，表名如 "servicelist"），
 * 键 agentserver / fileserver / manageserver / trailserver / siteid。
 * 没有设置时给出占位地址（不会被访问）。
 */
public class ServiceAddressProvider {
	private static final String AGENT_SERVER = "agentserver";
	private static final String FILE_SERVER = "fileserver";
	private static final String MANAGE_SERVER = "manageserver";
	private static final String TRAIL_SERVER = "trailserver";
	private static final String SITE_ID = "siteid";

	/**
	 * Placeholders for the five known keys only. Any other key returns null from getString when it
	 * is unset.
	 */
	private static final Map<String, String> DEFAULTS = new HashMap<String, String>();
	static {
		DEFAULTS.put(AGENT_SERVER, "http://agent.chat.example/agent");
		DEFAULTS.put(FILE_SERVER, "http://file.chat.example/file");
		DEFAULTS.put(MANAGE_SERVER, "http://manage.chat.example/manage");
		DEFAULTS.put(TRAIL_SERVER, "http://trail.chat.example/trail");
		DEFAULTS.put(SITE_ID, "kf_dortavel");
	}

	private final SharedPreferences preferences;

	private ServiceAddressProvider(Context context, String name) {
		// The preferences are looked up through the application context, so the wrapper never
		// keeps the calling Activity.
		preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static ServiceAddressProvider getInstance(Context context, String name) {
		// Returns a new object on every call, not a cached one.
		return new ServiceAddressProvider(context, name);
	}

	/** 读取地址，没有设置时为占位地址 */
	public String getString(String key) {
		return preferences.getString(key, DEFAULTS.get(key));
	}

	/** 保存地址 */
	public void putString(String key, String value) {
		// commit writes to disk on the calling thread, and its boolean result is ignored.
		preferences.edit().putString(key, value).commit();
	}
}
