/*
 * Analytics hooks whose three methods are all empty, so calls have no effect.
 */
package com.dortavel.util;

import android.content.Context;

public class GAUtils {
	private GAUtils() {}
	
	public static void staticEvent(Context ctx, String moduleId, String event, String label){
	}
	
	public static void setScreenName(Context ctx, int resId){
	}
	
	public static void setScreenName(Context ctx, String label){
	}
}
