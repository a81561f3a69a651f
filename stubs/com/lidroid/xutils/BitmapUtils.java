// Stand-in for xUtils 2's com.lidroid.xutils.BitmapUtils: display() loads the picture through the
// real Universal Image Loader 1.9.5 (one loader per disk-cache directory, like xUtils' shared config
// per directory: that directory, the memory cache size and the thread pool size) and reports to the
// BitmapLoadCallBack on the main thread, which puts the picture into the view.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BitmapUtils {

	private static final Map<String, ImageLoader> LOADERS = new HashMap<String, ImageLoader>();

	private final Context context;
	private final String diskCachePath;
	private final int memoryCacheSize;
	private int threadPoolSize = 5;

	public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.diskCachePath = diskCachePath;
		this.memoryCacheSize = memoryCacheSize;
	}

	public void configThreadPoolSize(int threadPoolSize) {
		if (threadPoolSize > 0) {
			this.threadPoolSize = threadPoolSize;
		}
	}

	public <T extends View> void display(final T container, final String uri, BitmapDisplayConfig displayConfig,
			final BitmapLoadCallBack<T> callBack) {
		// A null callback makes this stub load nothing, unlike xUtils, which uses its default
		// callback to put the picture into the view.
		if (container == null || callBack == null) {
			return;
		}
		final BitmapDisplayConfig config = displayConfig != null ? displayConfig : new BitmapDisplayConfig();
		if (TextUtils.isEmpty(uri)) {
			callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
			return;
		}
		callBack.setDrawable(container, config.getLoadingDrawable());

		// 图片到了由回调放进 View（xUtils 的做法），UIL 自己不动 View
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
						callBack.onLoadCompleted(container, uri, bitmap, config, from(loadedFrom));
					}
				})
				.build();
		ImageSize targetSize = null;
		BitmapSize max = config.getBitmapMaxSize();
		if (max != null && max.getWidth() > 0 && max.getHeight() > 0) {
			targetSize = new ImageSize(max.getWidth(), max.getHeight());
		}
		loader().displayImage(uri, new ContainerAware(container), options, targetSize,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						callBack.onLoadStarted(container, uri, config);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
					}
				}, null);
	}

	private ImageLoader loader() {
		synchronized (LOADERS) {
			ImageLoader loader = LOADERS.get(diskCachePath);
			if (loader == null) {
				File dir = new File(diskCachePath);
				dir.mkdirs();
				loader = new ImageLoader() {
				};
				loader.init(new ImageLoaderConfiguration.Builder(context)
						.threadPoolSize(threadPoolSize)
						.memoryCacheSize(memoryCacheSize)
						.diskCache(new UnlimitedDiskCache(dir))
						.build());
				LOADERS.put(diskCachePath, loader);
			}
			return loader;
		}
	}

	private static BitmapLoadFrom from(LoadedFrom loadedFrom) {
		switch (loadedFrom) {
		case MEMORY_CACHE:
			return BitmapLoadFrom.MEMORY_CACHE;
		case DISC_CACHE:
			return BitmapLoadFrom.DISK_CACHE;
		default:
			return BitmapLoadFrom.URI;
		}
	}

	/** 只给 UIL 量尺寸、认 View 用；画面由回调设置 */
	private static class ContainerAware extends ViewAware {

		ContainerAware(View view) {
			super(view);
		}

		@Override
		protected void setImageDrawableInto(Drawable drawable, View view) {
		}

		@Override
		protected void setImageBitmapInto(Bitmap bitmap, View view) {
		}
	}
}
