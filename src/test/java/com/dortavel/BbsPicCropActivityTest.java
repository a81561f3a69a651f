/*
 * Checks the crop screen's done button end to end, with native graphics so bitmaps are really
 * encoded and decoded. A 400 by 200 JPEG is written under external storage and the screen is
 * started with its path. Tapping okBtn must overwrite that same file with a 200 by 200 image,
 * start the sticker screen with the same path and finish the crop screen.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Publishing a photo, the crop step: "done" writes the square under the frame over the chosen picture
 * and hands the same picture on to the sticker screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BbsPicCropActivityTest {

	@Test
	public void doneCutsThePictureSquareAndOpensTheStickers() throws Exception {
		File picture = new File(Environment.getExternalStorageDirectory(), "myzj/upload/IMG_1.jpg");
		picture.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(picture);
		// A blank bitmap is enough; only its size matters to the checks below.
		Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();

		Intent intent = new Intent("com.dortavel.BbsPicCropActivity").putExtra("extra:pic_path", picture.getPath())
				.putExtra("extra:topics", new ArrayList<Object>()).putExtra("cache_img", 0);
		Activity crop = Robolectric.buildActivity(BbsPicCropActivity.class, intent).setup().get();
		// Runs the tasks queued on the main looper during setup, so the tap happens after they
		// have run.
		shadowOf(Looper.getMainLooper()).idle();
		crop.findViewById(R.id.okBtn).performClick();

		// The result is decoded from the original path, which proves the crop wrote over the
		// chosen file. 200 is the shorter side of 400 by 200, so it is the only square size that
		// fits.
		Bitmap cut = BitmapFactory.decodeFile(picture.getPath());
		assertEquals(200, cut.getWidth());
		assertEquals(200, cut.getHeight());
		// getNextStartedActivity gives the intent the done tap started without running that
		// screen.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.dortavel.BbsBabyStickerActivity", next.getAction());
		assertEquals(picture.getPath(), next.getStringExtra("extra:pic_path"));
		assertTrue(crop.isFinishing());
	}
}
