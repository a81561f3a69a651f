// Stand-in for com.vendor.library.utils.imageloader.core.ImageLoader, the app's renamed copy of
// Universal Image Loader 1.9.5's ImageLoader: every call goes to the real singleton
// com.nostra13.universalimageloader.core.ImageLoader (which must be init'ed once, as in UIL),
// with the app's options and listeners turned into the real ones.
package com.vendor.library.utils.imageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.vendor.library.utils.imageloader.core.assist.FailReason;
import com.vendor.library.utils.imageloader.core.listener.ImageLoadingListener;

/**
 * Offers only these calls, whereas UIL's ImageLoader also has isInited, stop, destroy and the
 * cache getters and clearers, among others.
 */
public class ImageLoader {

	private static volatile ImageLoader instance;

	private final com.nostra13.universalimageloader.core.ImageLoader loader =
			com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	public void init(ImageLoaderConfiguration configuration) {
		loader.init(configuration.real);
	}

	public void displayImage(String uri, ImageView imageView) {
		loader.displayImage(uri, imageView);
	}

	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
		loader.displayImage(uri, imageView, real(options));
	}

	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		loader.displayImage(uri, imageView, real(options), real(listener));
	}

	public void loadImage(String uri, ImageLoadingListener listener) {
		loader.loadImage(uri, real(listener));
	}

	public void cancelDisplayTask(ImageView imageView) {
		loader.cancelDisplayTask(imageView);
	}

	public Bitmap loadImageSync(String uri) {
		return loader.loadImageSync(uri);
	}

	private static com.nostra13.universalimageloader.core.DisplayImageOptions real(DisplayImageOptions options) {
		return options == null ? null : options.real;
	}

	/** 把应用的监听转成真正的 UIL 监听 */
	private static com.nostra13.universalimageloader.core.listener.ImageLoadingListener real(
			final ImageLoadingListener listener) {
		if (listener == null) {
			return null;
		}
		return new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				listener.onLoadingStarted(imageUri, view);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					com.nostra13.universalimageloader.core.assist.FailReason failReason) {
				listener.onLoadingFailed(imageUri, view, new FailReason(failReason));
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				listener.onLoadingComplete(imageUri, view, loadedImage);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				listener.onLoadingCancelled(imageUri, view);
			}
		};
	}
}
