/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk, not served on Maven Central): the message a
 * share request carries.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	/** 消息内容（网页、文字、图片...） */
	public interface IMediaObject {
	}
}
