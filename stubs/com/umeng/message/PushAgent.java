/*
 * Stand-in for the Umeng push SDK (com.umeng.message.PushAgent), which is not served on Maven
 * Central. No push service is reached: the agent keeps a local record of whether push is enabled
 * and which alias is set for each alias type.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.proguard.C;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

	private static PushAgent instance;

	private boolean enabled;
	private final Map<String, String> aliases = new HashMap<String, String>();

	private PushAgent() {
	}

	/**
	 * Ignores the context, unlike Umeng's getInstance.
	 */
	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	/** 统计应用启动 */
	public void onAppStart() {
	}

	/**
	 * Only sets a flag, whereas Umeng's enable registers the device for push.
	 */
	public synchronized void enable() {
		enabled = true;
	}

	public synchronized void disable() {
		enabled = false;
	}

	/** 设置别名，同一类型只保留一个 */
	public synchronized boolean addAlias(String alias, String aliasType) throws C.e, JSONException {
		if (alias == null || aliasType == null) {
			throw new C.e("alias or alias type is null");
		}
		aliases.put(aliasType, alias);
		return true;
	}

	/** 删除别名，别名与记录的不同时返回false */
	public synchronized boolean removeAlias(String alias, String aliasType) throws C.e, JSONException {
		if (alias == null || aliasType == null) {
			throw new C.e("alias or alias type is null");
		}
		if (alias.equals(aliases.get(aliasType))) {
			aliases.remove(aliasType);
			return true;
		}
		return false;
	}
}
