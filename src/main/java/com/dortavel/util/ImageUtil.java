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
 * 上传前的图片处理：按宽度缩小后以 JPEG 另存到上传目录，按尺寸采样读图。
 */
public class ImageUtil {

	/** 以拍摄时间命名的图片文件名 */
	public static String getPhotoFileName() {
		return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
	}

	/**
	 * 读入 srcPath 的图片，宽度大于 width 时等比缩到 width，以 quality 的 JPEG 质量存为上传目录下的
	 * fileName。返回新文件的路径；读不出图片或写不成时返回 null。
	 */
	public String compressImage(String srcPath, String fileName, int width, int quality) {
		Bitmap bitmap = getimage(srcPath, width, Integer.MAX_VALUE);
		if (bitmap == null) {
			return null;
		}
		if (width > 0 && bitmap.getWidth() > width) {
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
			bitmap.recycle();
			bitmap = scaled;
		}
		File file = new File(Const.getPhotoPath(), fileName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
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

	/** 按 2 的幂采样读图，使宽高不小于所要的一半；读不出时返回 null */
	public static Bitmap getimage(String srcPath, float ww, float hh) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, opts);
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		while (opts.outWidth / (sample * 2) >= ww && opts.outHeight / (sample * 2) >= hh) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(srcPath, opts);
	}
}
