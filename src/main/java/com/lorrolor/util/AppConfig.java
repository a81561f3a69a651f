package com.lorrolor.util;

import android.graphics.Bitmap;

/**
 * 图片收发部分的配置：调试开关、文件服务器地址和最近一张图片的缩略图。
 */
public class AppConfig {
	/** 调试日志开关 */
	public static boolean debug = false;
	/** 最近选取或拍摄图片的缩略图 */
	public static Bitmap thumbnail = null;
	/** 文件服务器地址（连接服务后由 ServerConnector 填入） */
	public static String serverUrl = null;
}
