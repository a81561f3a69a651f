/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): shares a
 * message with text and a picture.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

	public WeiboMultiMessage multiMessage;
}
