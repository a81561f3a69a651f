package com.dortavel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片存盘与圆形、圆角处理。
 */
public class ImageUtils {

	/** 把图片以 PNG 存到上传目录（{@link Const#getPhotoPath()}）下的 photoName，返回是否写成 */
	public static boolean savePhotoToSDCard(Bitmap photoBitmap, String photoName) {
		if (photoBitmap == null) {
			return false;
		}
		File file = new File(Const.getPhotoPath(), photoName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** 从中间截出正方形，画成圆 */
	public static Bitmap toCircleBitmap(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		return toRoundBitmap(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size), size / 2);
	}

	/** 把图片四角切成半径为 radius 像素的圆角 */
	public static Bitmap toRoundBitmap(Bitmap bitmap, int radius) {
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		return out;
	}
}
