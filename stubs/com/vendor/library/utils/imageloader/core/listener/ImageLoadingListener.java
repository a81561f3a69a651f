// Stand-in for com.vendor.library.utils.imageloader.core.listener.ImageLoadingListener, the app's
// renamed copy of Universal Image Loader 1.9.5's listener; ImageLoader adapts it to the real one.
package com.vendor.library.utils.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.vendor.library.utils.imageloader.core.assist.FailReason;

public interface ImageLoadingListener {

	void onLoadingStarted(String imageUri, View view);

	void onLoadingFailed(String imageUri, View view, FailReason failReason);

	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	void onLoadingCancelled(String imageUri, View view);
}
