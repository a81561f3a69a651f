// Stand-in for com.c.a.b.h, a ProGuard-renamed copy of Universal Image Loader's
// ImageLoaderConfiguration used by the chat module (lorrolor/menu/MyDialogImage): a(Context) is
// createDefault, handed on to the vendor ImageLoaderConfiguration.
package com.c.a.b;

import android.content.Context;

import com.vendor.library.utils.imageloader.core.ImageLoaderConfiguration;

public class h extends ImageLoaderConfiguration {

	private h(ImageLoaderConfiguration configuration) {
		super(configuration);
	}

	public static h a(Context context) {
		return new h(ImageLoaderConfiguration.createDefault(context));
	}
}
