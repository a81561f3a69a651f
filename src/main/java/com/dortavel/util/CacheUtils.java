package com.dortavel.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import android.content.Context;

/**
 * 对象缓存：把可序列化的对象按 key 写到应用的缓存目录下。
 */
public class CacheUtils {

	/**
	 * 保存对象到缓存文件（cache/&lt;key&gt;），同名的旧缓存被覆盖；失败时只记日志。
	 */
	public static void saveObject(Context context, String key, Serializable object) {
		if (context == null || key == null) {
			return;
		}
		File file = new File(context.getCacheDir(), key);
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(object);
		} catch (IOException e) {
			LogUtils.e("CacheUtils", "saveObject " + key + ": " + e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
