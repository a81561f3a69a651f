package com.dortavel.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象缓存：序列化后存到应用缓存目录下，文件名就是key
 */
public class CacheUtils {

	public static void saveObject(Context context, String key, Serializable object) {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(new File(context.getCacheDir(), key)));
			out.writeObject(object);
		} catch (IOException e) {
			LogUtils.e("CacheUtils.saveObject " + key + ": " + e.getMessage());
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
