package com.dortavel.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 全局字体：initFormAssets 从 assets 载入一次字体，changeFonts 把它设到
 * 一个 View（含其全部子 View）或一个 Activity 窗口里的所有 TextView 上。
 * 字体还没载入（或载入失败）时 changeFonts 什么也不做，文字保留系统字体。
 */
public class FontsManager {

	private static Typeface typeface;

	/**
	 * @param path assets 下的字体文件，如 "fonts/FZ_XH.TTF"
	 */
	public static void initFormAssets(Context context, String path) {
		if (typeface != null) {
			return;
		}
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), path);
		} catch (RuntimeException e) {
			LogUtils.e("FontsManager", "font " + path + " not loaded: " + e);
		}
	}

	public static void changeFonts(Activity activity) {
		if (activity != null && activity.getWindow() != null) {
			changeFonts(activity.getWindow().getDecorView());
		}
	}

	public static void changeFonts(View view) {
		if (typeface == null || view == null) {
			return;
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			Typeface old = textView.getTypeface();
			// 保留原来的粗体/斜体
			textView.setTypeface(typeface, old != null ? old.getStyle() : Typeface.NORMAL);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				changeFonts(group.getChildAt(i));
			}
		}
	}
}
