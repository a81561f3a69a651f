/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): the content
 * of a Weibo message.
 */
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {

	public String title;
}
