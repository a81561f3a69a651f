package com.dortavel.crop;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The crop screen keeps the square under the frame: a wide picture is first shown covering the frame,
 * centred, and the cut is that middle square at the picture's own resolution.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropViewTest {

	@Test
	public void theCutIsTheMiddleSquareAtThePicturesResolution() throws Exception {
		// 400 x 200: a red quarter, a blue half in the middle, a green quarter
		Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 100; x++) {
				picture.setPixel(x, y, Color.RED);
				picture.setPixel(399 - x, y, Color.GREEN);
			}
		}
		ImageCropView view = new ImageCropView(RuntimeEnvironment.getApplication());
		view.setImageBitmap(picture);
		view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 100, 100);

		File out = File.createTempFile("cut", ".jpg");
		view.cutImageBitmap(out.getPath(), Bitmap.Config.ARGB_8888);

		Bitmap cut = BitmapFactory.decodeFile(out.getPath());
		assertEquals(200, cut.getWidth());
		assertEquals(200, cut.getHeight());
		assertBlue(cut.getPixel(5, 100));
		assertBlue(cut.getPixel(195, 100));

		// dragged far right, the picture stops with its left edge on the frame's
		drag(view, 50, 150);
		view.cutImageBitmap(out.getPath(), Bitmap.Config.ARGB_8888);
		cut = BitmapFactory.decodeFile(out.getPath());
		assertEquals(255, Color.red(cut.getPixel(5, 100)), 40);
		assertBlue(cut.getPixel(195, 100));
	}

	private static void drag(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	private static void assertBlue(int pixel) {
		assertEquals(0, Color.red(pixel), 40);
		assertEquals(255, Color.blue(pixel), 40);
	}
}
