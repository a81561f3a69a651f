/*
 * A lazily created singleton over a private preferences file that holds one UpgradeBean serialized
 * by Gson. keepUpdateInfoBean overwrites it, getUpdateInfo parses it back, and clear empties the
 * whole file.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortavel.bean.UpgradeBean;
import com.google.gson.Gson;

/**
 * 记下服务端下发、还没提示给用户的新版本信息（UpgradeBean 的 JSON），提示过后清掉。
 */
public class UpdateInfoKeeper {
	private static final String NAME = "com.dortavel.UpdateInfoKeeper";
	private static final String KEY_UPDATE_INFO = "update_info";
	private static UpdateInfoKeeper instance;
	private final SharedPreferences spf;

	private UpdateInfoKeeper(Context context) {
		spf = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static synchronized UpdateInfoKeeper getInstance(Context context) {
		if (instance == null) {
			// Only the first caller's context is used, narrowed to its application context so no
			// Activity is held by the singleton.
			instance = new UpdateInfoKeeper(context);
		}
		return instance;
	}

	public void keepUpdateInfoBean(UpgradeBean bean) {
		spf.edit().putString(KEY_UPDATE_INFO, new Gson().toJson(bean)).commit();
	}

	/** 记下的新版本信息，没有时为 null */
	public UpgradeBean getUpdateInfo() {
		// Gson returns null for a null JSON string, which is how a missing key ends up as a null
		// result.
		return new Gson().fromJson(spf.getString(KEY_UPDATE_INFO, null), UpgradeBean.class);
	}

	public void clear() {
		spf.edit().clear().commit();
	}
}
