package com.dortavel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片压缩：上传前把拍照或相册图片缩到屏幕宽度并按质量压成 jpg，存在应用目录下
 */
public class ImageUtil {

	/**
	 * 以时间命名的图片文件名
	 */
	public static String getPhotoFileName() {
		SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmssSSS", Locale.CHINA);
		return format.format(new Date()) + ".jpg";
	}

	/**
	 * 按给定宽高采样读取图片，保持比例，不超过 ww x hh
	 */
	public static Bitmap getimage(String srcPath, int ww, int hh) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int w = options.outWidth;
		int h = options.outHeight;
		int be = 1;
		if (w > h && w > ww && ww > 0) {
			be = w / ww;
		} else if (w <= h && h > hh && hh > 0) {
			be = h / hh;
		}
		if (be <= 0) {
			be = 1;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = be;
		return BitmapFactory.decodeFile(srcPath, options);
	}

	/**
	 * 压缩图片并保存
	 *
	 * @param srcPath  原图路径
	 * @param fileName 压缩后的文件名
	 * @param width    目标宽度（屏幕宽度）
	 * @param quality  jpg 质量 0-100
	 * @return 压缩后的文件路径，读写失败时为原图路径
	 */
	public String compressImage(String srcPath, String fileName, int width, int quality) {
		Bitmap bitmap = getimage(srcPath, width, width * 2);
		if (bitmap == null) {
			return srcPath;
		}
		File dir = new File(Const.getRootPath());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, fileName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			LogUtils.e("ImageUtil", "compress failed " + e.getMessage());
			return srcPath;
		} finally {
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
