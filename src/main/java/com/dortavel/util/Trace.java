/*
 * Logs warnings under a fixed tag, only while Config.isDebug is set.
 */
package com.dortavel.util;

public class Trace {
	private static String TAG = "com.miyizhijia";

	public static void w(String msg) {
		if (Config.isDebug) {
			LogUtils.w(TAG, msg);
		}
	}
}
