/*
 * Callback contract reporting a request as either a failure, with a type code and message, or a
 * response string.
 */
package com.dortavel.net;

public interface RequestCallBack {

	public static final int HTTPSTATUS_ERROR = 1;
	public static final int  CONNECTION_IOERROR = 2;
	public static final int CONNECTION_PROTOCOLEXCEPTION = 3; 
	public static final String PROMPT = "连接超时,请重试!";
	public static final String NO_PRODUCT = "商品不存在!";

	/**
	 * 失败
	 */
	public void onFaile(int type, String msg);

	/**
	 * 成功
	 */
	public void onSuccess(String response);
}
