// Stand-in for com.c.a.b.f_2, a ProGuard-renamed copy of Universal Image Loader's
// DisplayImageOptions.Builder used by the chat module (lorrolor/menu/MyDialogImage): hands on to the
// vendor DisplayImageOptions.Builder. Read from the call pattern (the same order as the app's
// OptionUtils): a(boolean) cacheInMemory, b(boolean) cacheOnDisk, a(int) showImageOnLoading,
// b(int) showImageForEmptyUri, c(int) showImageOnFail, c() build.
package com.c.a.b;

import com.vendor.library.utils.imageloader.core.DisplayImageOptions;

public class f_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public f_2 a(boolean cacheInMemory) {
		builder.cacheInMemory(cacheInMemory);
		return this;
	}

	public f_2 b(boolean cacheOnDisk) {
		builder.cacheOnDisk(cacheOnDisk);
		return this;
	}

	public f_2 a(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	public f_2 b(int imageRes) {
		builder.showImageForEmptyUri(imageRes);
		return this;
	}

	public f_2 c(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	public d_2 c() {
		return new d_2(builder.build());
	}
}
