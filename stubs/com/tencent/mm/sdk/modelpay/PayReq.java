/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): a WeChat Pay
 * request, filled from the prepay order the shop's server signed.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public static final int COMMAND_PAY_BY_WX = 5;

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;

	@Override
	public int getType() {
		return COMMAND_PAY_BY_WX;
	}
}
