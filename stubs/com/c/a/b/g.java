// Stand-in for com.c.a.b.g, a ProGuard-renamed copy of Universal Image Loader's ImageLoader used by
// the chat module (lorrolor/menu/MyDialogImage): a() getInstance, a(h) init, a(uri, view, options)
// displayImage, all handed on to the vendor ImageLoader.
package com.c.a.b;

import android.widget.ImageView;

import com.vendor.library.utils.imageloader.core.ImageLoader;

public class g {

	private static final g INSTANCE = new g();

	private g() {
	}

	public static g a() {
		return INSTANCE;
	}

	public void a(h configuration) {
		ImageLoader.getInstance().init(configuration);
	}

	public void a(String uri, ImageView imageView, d_2 options) {
		ImageLoader.getInstance().displayImage(uri, imageView, options);
	}
}
