/*
 * Keeps a start time, a last time and a boolean flag in a private SharedPreferences file, through
 * one shared instance and its single editor.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FeedbackKeeper {
	private static final String NAME = "com.dortavel.FeedbackKeeper";
	private SharedPreferences spf;
	private SharedPreferences.Editor editor;
	/**
	 * The first context passed creates the instance; later contexts are ignored.
	 */
	private static FeedbackKeeper instance;

	private FeedbackKeeper(Context context) {
		spf = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		editor = spf.edit();
	}

	public static FeedbackKeeper getInstance(Context context) {
		if (instance == null) {
			instance = new FeedbackKeeper(context);
		}
		return instance;
	}

	public void keepState(long start, long last, boolean state) {
		editor.putLong("start", start);
		editor.putLong("last", last);
		editor.putBoolean("state", state);
		editor.commit();
	}
	
	public void keepState(long last) {
		editor.putLong("last", last);
		editor.commit();
	}
	
	public void keepState(boolean state) {
		editor.putBoolean("state", state);
		editor.commit();
	}

	/**
	 * Missing keys default to the current time and false, so a first read returns [now, now,
	 * false]. Those defaults are put into the editor but not committed until a later keepState or
	 * clear.
	 */
	public Object[] readState(Context context) {
		SharedPreferences spf = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		long curTime = System.currentTimeMillis();
		Object[] params = new Object[] {
				spf.getLong("start", curTime),
				spf.getLong("last", curTime),
				spf.getBoolean("state", false) };
		if((Long)params[0]==curTime){
			editor.putLong("start", curTime);
		}
		if((Long)params[1]==curTime){
			editor.putLong("last", curTime);
		}
		return params;
	}

	/**
	 * The context argument is not used.
	 */
	public void clear(Context context) {
		editor.clear();
		editor.commit();
	}
}
