/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): a message with
 * text and a picture.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public TextObject textObject;
	public ImageObject imageObject;
}
