/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): WeChat's answer
 * to a request, handed to IWXAPIEventHandler.onResp by IWXAPI.handleIntent.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public static final int ERR_OK = 0;
	public static final int ERR_COMM = -1;
	public static final int ERR_USER_CANCEL = -2;
	public static final int ERR_SENT_FAILED = -3;
	public static final int ERR_AUTH_DENIED = -4;

	public int errCode;
	public String errStr;
	public String transaction;

	public abstract int getType();
}
