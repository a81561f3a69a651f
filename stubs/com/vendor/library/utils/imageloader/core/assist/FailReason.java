// Stand-in for com.vendor.library.utils.imageloader.core.assist.FailReason, the app's renamed copy of
// Universal Image Loader 1.9.5's FailReason: carries the real loader's reason (type and cause).
package com.vendor.library.utils.imageloader.core.assist;

public class FailReason extends com.nostra13.universalimageloader.core.assist.FailReason {

	public FailReason(com.nostra13.universalimageloader.core.assist.FailReason reason) {
		super(reason.getType(), reason.getCause());
	}
}
