/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): the answer to a
 * WeChat Pay request (type 5), delivered to the app's wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

	public String prepayId;

	@Override
	public int getType() {
		return PayReq.COMMAND_PAY_BY_WX;
	}
}
