/*
 * Keeps one saved login in the private preferences file named by ACCOUNT_NAME: a user name, a
 * password and a boolean state, written together, read back as a three-element array, or wiped.
 * The single shared instance has no fields, so every call goes straight to the preferences of the
 * context it is given.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class AccountKeeper {
	public final static String ACCOUNT_NAME="com.dortavel.account";
	public final static String ACCOUNT_USERNAME = "username";
	public final static String ACCOUNT_PWD = "password";
	public final static String STATE = "state";
	private static final AccountKeeper instance = new AccountKeeper();
	
	/**
	 * 私有化构造函数
	 */
	private AccountKeeper(){
		
	}
	
	public static AccountKeeper getInstance(){
		return instance;
	}
	
	//保存帐号和密码
	public void saveAccount(Context context, String userName, String pwd, boolean state){
		SharedPreferences sp = context.getSharedPreferences(ACCOUNT_NAME,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(ACCOUNT_USERNAME, userName);
		editor.putString(ACCOUNT_PWD, pwd);
		editor.putBoolean(STATE, state);
		// commit writes synchronously, so a readAccount made right after sees all three new
		// values.
		editor.commit();
		
	}

	//获取帐号和密码
	public Object[] readAccount(Context context){
		SharedPreferences sp = context.getSharedPreferences(ACCOUNT_NAME,
				Context.MODE_PRIVATE);
		
		String userName = sp.getString(ACCOUNT_USERNAME, "");
		String pwd = sp.getString(ACCOUNT_PWD, "");
		boolean state = sp.getBoolean(STATE, false);
		// The order is fixed: index 0 is the user name, 1 the password and 2 the state as a
		// Boolean; when nothing is saved, it holds empty strings and false.
		Object[] params = {userName, pwd, state};
		return params;
		
	}
	
	/*
	 * 清除保存的帐号信息
	 */
	public void clear(Context context){
		SharedPreferences sp = context.getSharedPreferences(ACCOUNT_NAME,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// Removes every key in this file, so later reads fall back to the defaults.
		editor.clear();
		editor.commit();
	}

}
