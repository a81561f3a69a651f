/*
 * Stand-in for the Umeng common SDK's log helper (com.umeng.common.Log), which is not served on
 * Maven Central. It writes to the Android log.
 */
package com.umeng.common;

public class Log {

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg == null ? "null" : msg);
	}
}
