/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): Weibo's answer
 * to a share request (errCode 0 sent, 1 cancelled, 2 failed).
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

	public int errCode;
	public String errMsg;
	public String transaction;
}
