package com.dortavel.util;

import android.util.Log;

/**
 * 日志输出：android.util.Log 的简单包装，单参数的 e 用固定的 TAG。
 * null 消息记为 "null"（Log 本身不接受 null）。
 */
public class LogUtils {

	private static final String TAG = "myzj";

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}
}
