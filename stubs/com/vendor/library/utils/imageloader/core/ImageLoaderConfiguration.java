// Stand-in for com.vendor.library.utils.imageloader.core.ImageLoaderConfiguration, the app's renamed
// copy of Universal Image Loader 1.9.5's ImageLoaderConfiguration: holds the real configuration.
package com.vendor.library.utils.imageloader.core;

import android.content.Context;

public class ImageLoaderConfiguration {

	final com.nostra13.universalimageloader.core.ImageLoaderConfiguration real;

	ImageLoaderConfiguration(com.nostra13.universalimageloader.core.ImageLoaderConfiguration real) {
		this.real = real;
	}

	/** 给其他改名的副本（如聊天模块里的）沿用同一份配置 */
	protected ImageLoaderConfiguration(ImageLoaderConfiguration configuration) {
		this.real = configuration.real;
	}

	/**
	 * Only createDefault, whereas UIL also builds configurations with
	 * ImageLoaderConfiguration.Builder.
	 */
	public static ImageLoaderConfiguration createDefault(Context context) {
		return new ImageLoaderConfiguration(
				com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
	}
}
