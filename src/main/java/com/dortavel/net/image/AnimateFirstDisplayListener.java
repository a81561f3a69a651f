/*
 * Supplies one shared image-loading listener that is created on first use. Its overridden
 * callbacks do nothing, and any event not overridden keeps SimpleImageLoadingListener's behaviour.
 */
package com.dortavel.net.image;

import android.graphics.Bitmap;
import android.view.View;

import com.vendor.library.utils.imageloader.core.assist.FailReason;
import com.vendor.library.utils.imageloader.core.listener.ImageLoadingListener;
import com.vendor.library.utils.imageloader.core.listener.SimpleImageLoadingListener;

public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    private static ImageLoadingListener instance = null;

    public static ImageLoadingListener getInstance(){

        if(instance == null){

            instance = new AnimateFirstDisplayListener();
        }
        return instance;
    }


    /**
     * The constructor is private, so getInstance is the only way to obtain the listener.
     */
    private AnimateFirstDisplayListener(){

    }

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		// The switch holds only a default branch, so every failure reason is ignored.
		switch (failReason.getType()) {
		default:
			break;
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {

	}

}
