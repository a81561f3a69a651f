package com.dortavel.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 设备状态
 */
public class DeviceUtil {

	/** 系统处于夜间界面模式时为 true */
	public static boolean isNightMode() {
		int mode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return mode == Configuration.UI_MODE_NIGHT_YES;
	}
}
