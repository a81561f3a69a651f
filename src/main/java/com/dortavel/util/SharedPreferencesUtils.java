/*
 * Wraps one private preferences file chosen by the caller. Every getIntance call builds a new
 * wrapper, and each put commits synchronously before returning, so a later get through any wrapper
 * for the same name sees the value.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名分开的偏好存储（文件名多为用户的 UserId：各用户自己的提示状态、显示方式），每个文件一个实例。
 */
public class SharedPreferencesUtils {

	private final SharedPreferences preferences;

	private SharedPreferencesUtils(Context context, String name) {
		// The application context is taken, so the wrapper keeps no reference to the caller's
		// Activity.
		preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static SharedPreferencesUtils getIntance(Context context, String name) {
		return new SharedPreferencesUtils(context, name);
	}

	public void putValue(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public void putValue(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void putValue(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	/** 没存过时 0 */
	public int getIntValue(String key) {
		return preferences.getInt(key, 0);
	}

	/** 没存过时 false */
	public boolean getValue(String key) {
		return preferences.getBoolean(key, false);
	}
}
