/*
 * Static helpers that read the screen size and convert between dp and px, using the DisplayMetrics
 * of the given context's resources.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算。
 */
public class DisplayUtil {

	public static int getDisplayWidthPixels(Context context) {
		return metrics(context).widthPixels;
	}

	public static int getDisplayheightPixels(Context context) {
		return metrics(context).heightPixels;
	}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel: 11dp at density 1.5 is 16.5, and
	 * 16.5 + 0.5 casts to 17.
	 */
	public static int dip2px(Context context, float dipValue) {
		return (int) (dipValue * metrics(context).density + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		return (int) (pxValue / metrics(context).density + 0.5f);
	}

	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
