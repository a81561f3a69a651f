/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): the share request
 * (to a chat or to Moments) and its answer.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendMessageToWX {

	public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {

		/** 分享到会话 */
		public static final int WXSceneSession = 0;
		/** 分享到朋友圈 */
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		/**
		 * Scenes here stop at 1; the SDK also defines WXSceneFavorite (2).
		 */
		public int scene;

		@Override
		public int getType() {
			return COMMAND_SENDMESSAGE_TO_WX;
		}
	}

	public static class Resp extends BaseResp {

		@Override
		public int getType() {
			return COMMAND_SENDMESSAGE_TO_WX;
		}
	}
}
