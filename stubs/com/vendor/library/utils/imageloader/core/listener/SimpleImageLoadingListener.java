// Stand-in for com.vendor.library.utils.imageloader.core.listener.SimpleImageLoadingListener, the
// app's renamed copy of Universal Image Loader 1.9.5's empty listener.
package com.vendor.library.utils.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.vendor.library.utils.imageloader.core.assist.FailReason;

/**
 * Every callback does nothing; subclasses override only the events they need.
 */
public class SimpleImageLoadingListener implements ImageLoadingListener {

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
