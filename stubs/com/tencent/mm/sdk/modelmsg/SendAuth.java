/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): the sign-in
 * request and its answer, which carries the one-time code the app trades for an access token.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

	public static final int COMMAND_SENDAUTH = 1;

	private SendAuth() {
	}

	public static class Req extends BaseReq {

		public String scope;
		public String state;

		@Override
		public int getType() {
			return COMMAND_SENDAUTH;
		}
	}

	/**
	 * Only code and state; the SDK's Resp adds url, lang, country.
	 */
	public static class Resp extends BaseResp {

		public String code;
		public String state;

		@Override
		public int getType() {
			return COMMAND_SENDAUTH;
		}
	}
}
