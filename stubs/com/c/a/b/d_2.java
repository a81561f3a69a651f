// Stand-in for com.c.a.b.d_2, a ProGuard-renamed copy of Universal Image Loader's DisplayImageOptions
// used by the chat module (lorrolor/menu/MyDialogImage): hands on to the vendor DisplayImageOptions.
package com.c.a.b;

import com.vendor.library.utils.imageloader.core.DisplayImageOptions;

public class d_2 extends DisplayImageOptions {

	d_2(DisplayImageOptions options) {
		super(options);
	}
}
