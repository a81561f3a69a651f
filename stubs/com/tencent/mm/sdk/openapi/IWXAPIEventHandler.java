/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): what
 * IWXAPI.handleIntent calls with WeChat's answer.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
