// Stand-in for com.vendor.library.utils.imageloader.core.DisplayImageOptions, the app's renamed copy of
// Universal Image Loader 1.9.5's DisplayImageOptions: holds the real options its Builder builds.
package com.vendor.library.utils.imageloader.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.vendor.library.utils.imageloader.core.assist.ImageScaleType;

public class DisplayImageOptions {

	final com.nostra13.universalimageloader.core.DisplayImageOptions real;

	DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions real) {
		this.real = real;
	}

	/** 给其他改名的副本（如聊天模块里的）沿用同一份设置 */
	protected DisplayImageOptions(DisplayImageOptions options) {
		this.real = options.real;
	}

	public static DisplayImageOptions createSimple() {
		return new DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions.createSimple());
	}

	/**
	 * Offers only part of UIL's Builder: there is no cloneFrom, delayBeforeLoading,
	 * decodingOptions, and no Drawable forms of the image setters.
	 */
	public static class Builder {

		private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
				new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

		public Builder showImageOnLoading(int imageRes) {
			builder.showImageOnLoading(imageRes);
			return this;
		}

		public Builder showImageForEmptyUri(int imageRes) {
			builder.showImageForEmptyUri(imageRes);
			return this;
		}

		public Builder showImageOnFail(int imageRes) {
			builder.showImageOnFail(imageRes);
			return this;
		}

		public Builder resetViewBeforeLoading(boolean resetViewBeforeLoading) {
			builder.resetViewBeforeLoading(resetViewBeforeLoading);
			return this;
		}

		public Builder cacheInMemory(boolean cacheInMemory) {
			builder.cacheInMemory(cacheInMemory);
			return this;
		}

		public Builder cacheOnDisk(boolean cacheOnDisk) {
			builder.cacheOnDisk(cacheOnDisk);
			return this;
		}

		public Builder imageScaleType(ImageScaleType imageScaleType) {
			builder.imageScaleType(imageScaleType.real());
			return this;
		}

		public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
			builder.bitmapConfig(bitmapConfig);
			return this;
		}

		public Builder considerExifParams(boolean considerExifParams) {
			builder.considerExifParams(considerExifParams);
			return this;
		}

		public Builder displayer(BitmapDisplayer displayer) {
			builder.displayer(displayer);
			return this;
		}

		public DisplayImageOptions build() {
			return new DisplayImageOptions(builder.build());
		}
	}
}
