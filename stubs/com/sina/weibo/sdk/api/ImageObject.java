/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): a picture as
 * the content of a Weibo message; the bitmap is kept as JPEG bytes, as the SDK does.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject extends BaseMediaObject {

	public byte[] imageData;

	public void setImageObject(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		imageData = out.toByteArray();
	}
}
