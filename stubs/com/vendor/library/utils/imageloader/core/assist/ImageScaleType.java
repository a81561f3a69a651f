// Stand-in for com.vendor.library.utils.imageloader.core.assist.ImageScaleType, the app's renamed copy
// of Universal Image Loader 1.9.5's ImageScaleType: each value names the real loader's value.
package com.vendor.library.utils.imageloader.core.assist;

public enum ImageScaleType {
	/**
	 * Two of UIL's six values; there is no NONE_SAFE, IN_SAMPLE_POWER_OF_2, EXACTLY or
	 * EXACTLY_STRETCHED.
	 */
	NONE, IN_SAMPLE_INT;

	public com.nostra13.universalimageloader.core.assist.ImageScaleType real() {
		return com.nostra13.universalimageloader.core.assist.ImageScaleType.valueOf(name());
	}
}
