package com.lorrolor.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片存成 JPEG 文件（外部存储的 lorrolor 目录），返回文件路径
 */
public class ImageSaver {

	public static String save(Bitmap bitmap, String name) throws IOException {
		if (bitmap == null)
			throw new IOException("no image");
		File dir = new File(Environment.getExternalStorageDirectory(), "lorrolor");
		if (!dir.exists() && !dir.mkdirs())
			throw new IOException("cannot create " + dir);
		File file = new File(dir, name + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} finally {
			out.close();
		}
		return file.getPath();
	}
}
