/*
 * Keeps a few app-wide values (counters, timestamps, login flag, area id, tokens) in one private
 * preferences store, reached through a single lazily created instance. The constructor binds the
 * store and one editor taken from it. Every setter puts one key through that editor and commits
 * synchronously, so the value is on disk before the setter returns. Getters read the store
 * directly and return 0, false or "" for a key never written.
 */
package com.dortavel.db.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.SharedprefUtil;

public class DaoSharedPreferences {

	private SharedPreferences mPreferences;
	/**
	 * Shared by all setters; because each setter commits right after its single put, no staged
	 * change is left between calls.
	 */
	private SharedPreferences.Editor mEditor;
	private final static String NAME = "DbConfig";
	
	private final static String SET_SALE_NUM = "set_sale_num";

	private final static String SET_SALE_TIME = "set_sale_time";
    private final static String TRADE_RISK_TIP = "trade_risk_tip";
	private final static String SET_HOME_PROM_TIME = "set_home_prom_time";
	
	private final static String SET_BBS_NEW_MSG_NUM = "set_bbs_newmsg_num";
	private final static String SET_BBS_NEW_MSG_PARIZE_NUM = "set_bbs_newmsg_praize_num";
	private final static String ISLOGIN = "is_login";
	private final static String AREA_ID = "area_id";
	private final static String TOKEN = "token";
	private final static String UM_DEVICE_TOKEN = "device_token";
	private static DaoSharedPreferences sInstance;

	private DaoSharedPreferences() {
	    // Uses the application context, so the application object must already exist when
	    // getInstance is first called.
	    mPreferences = MyzjApplication
		.getInstance().getApplicationContext()
				.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();
	}

	/**
	 * Built on the first call and reused afterwards; all callers share one store and one editor.
	 */
	public static DaoSharedPreferences getInstance() {
		if (sInstance == null) {
			sInstance = new DaoSharedPreferences();
		}
		return sInstance;
	}

	public void setSaleNewNum(int Num) {
		mEditor.putInt(SET_SALE_NUM, Num);
		mEditor.commit();
	}
	
	public int getSaleNewNum() {
		return mPreferences.getInt(SET_SALE_NUM, 0);
	}
	
	public void setBbsNewMsgNum(int Num) {
		mEditor.putInt(SET_BBS_NEW_MSG_NUM, Num);
		mEditor.commit();
	}
	
	public int getBbsNewMsgNum() {
		return mPreferences.getInt(SET_BBS_NEW_MSG_NUM, 0);
	}
	
	
	
	public void setDate(long time){
		mEditor.putLong(SET_SALE_TIME, time);
		mEditor.commit();			
	}
	
	public long getDate(){
		return mPreferences.getLong(SET_SALE_TIME, 0);
	}
	
	public void setHomePromDate(long time){
		mEditor.putLong(SET_HOME_PROM_TIME, time);
		mEditor.commit();
	}
	
	public long getHomePromDate(){
		return mPreferences.getLong(SET_HOME_PROM_TIME, 0);
	}
	
	public void setLogin(boolean isLogin){
		mEditor.putBoolean(ISLOGIN, isLogin);
		mEditor.commit();
	}
	
	public boolean isLogin(){
		return mPreferences.getBoolean(ISLOGIN, false);
	}
	
	public void setTradeRiskTip(String MD5Content){
		mEditor.putString(TRADE_RISK_TIP, MD5Content);
		mEditor.commit();
	}
	
	public String getTradeRiskTip(){
		return mPreferences.getString(TRADE_RISK_TIP, "");
	}
	
	public void setAreaId(String id){
		mEditor.putString(AREA_ID, id);
		mEditor.commit();
	}
	
	public String getAreaId(){
		return mPreferences.getString(AREA_ID, "");
	}
	
	public void setToken(String token){
		mEditor.putString(TOKEN, token);
		mEditor.commit();
	}
	
	public String getToken(){
		// A non-empty "debug_token" overrides the stored token: if it holds "abc", "abc" is
		// returned even after setToken("xyz"); a null or empty value falls through to TOKEN, then
		// to "".
		String t = SharedprefUtil.get(MyzjApplication.getInstance().getApplicationContext(), "debug_token", "");
		if(t != null && t.length() > 0){
			return t;
		}
		return mPreferences.getString(TOKEN, "");
	}
	
	public void setDeviceToken(String deviceToken){
		mEditor.putString(UM_DEVICE_TOKEN, deviceToken);
		mEditor.commit();
	}
	
	public String getDeviceToken(){
		return mPreferences.getString(UM_DEVICE_TOKEN, "");
	}

}
