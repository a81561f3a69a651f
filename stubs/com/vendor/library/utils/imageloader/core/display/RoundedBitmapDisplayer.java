// Stand-in for com.vendor.library.utils.imageloader.core.display.RoundedBitmapDisplayer, the app's
// renamed copy of Universal Image Loader 1.9.5's RoundedBitmapDisplayer (rounded corners).
package com.vendor.library.utils.imageloader.core.display;

public class RoundedBitmapDisplayer extends com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer {

	/**
	 * Takes the radius only; UIL also has a constructor with a margin in pixels.
	 */
	public RoundedBitmapDisplayer(int cornerRadiusPixels) {
		super(cornerRadiusPixels);
	}
}
