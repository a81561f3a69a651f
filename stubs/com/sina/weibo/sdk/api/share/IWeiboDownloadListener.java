/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): told when the
 * user declines to download the Weibo client.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {

	void onCancel();
}
