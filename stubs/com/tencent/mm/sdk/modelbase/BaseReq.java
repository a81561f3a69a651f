/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): a request sent to
 * WeChat through IWXAPI.sendReq.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * No checkArgs here, unlike the SDK's BaseReq.
 */
public abstract class BaseReq {

	public String transaction;

	/** 请求类型，见 ConstantsAPI.COMMAND_* (1 登录, 2 分享, 5 支付) */
	public abstract int getType();
}
