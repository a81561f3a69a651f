/*
 * Puts a StickerView on a 300 by 300 frame with a 30 by 30 bitmap, lays it out, and feeds it
 * touches through its touch method. A drag that starts inside the content rectangle moves the
 * sticker. A tap on the rectangle's top-left corner calls the delete listener and removes the
 * sticker's uuId from the static map.
 */
package com.dortavel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A baby sticker on the photo: dragged by its body, taken off by its delete corner (which tells the
 * sticker screen and leaves the screen's sticker map).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

	@Test
	public void aStickerIsDraggedByItsBodyAndTakenOffByItsDeleteCorner() {
		FrameLayout photo = new FrameLayout(RuntimeEnvironment.getApplication());
		StickerView sticker = new StickerView(RuntimeEnvironment.getApplication());
		final boolean[] deleted = new boolean[1];
		sticker.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
			@Override
			public void onDelete() {
				deleted[0] = true;
			}
		});
		photo.addView(sticker);
		sticker.setWaterMark(Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888), 0);
		photo.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		photo.layout(0, 0, 300, 300);
		// Once laid out, the sticker is found in the static map under its uuId.
		assertTrue(StickerView.map.containsKey(sticker.uuId));
		// a third of the photo's width, the first one at a sixth from the corner
		assertEquals(50, sticker.mContentRect.left, 0.5);
		assertEquals(150, sticker.mContentRect.right, 0.5);

		touch(sticker, 100, 100, 130, 110);
		// The drag moves by 30 and 10, so left goes from 50 to 80 and top from 50 to 60.
		assertEquals(80, sticker.mContentRect.left, 0.5);
		assertEquals(60, sticker.mContentRect.top, 0.5);
		assertFalse(deleted[0]);

		// A tap at 80, 60 hits the moved rectangle's top-left corner, where the delete control
		// sits.
		touch(sticker, 80, 60, 80, 60);
		assertTrue(deleted[0]);
		assertFalse(StickerView.map.containsKey(sticker.uuId));
	}

	/**
	 * Sends down, move and up events sharing one timestamp, and passes the coordinates alongside
	 * each event in the form touch takes them.
	 */
	private static void touch(StickerView v, float x, float y, float toX, float toY) {
		long t = SystemClock.uptimeMillis();
		v.touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0), x, y);
		v.touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0), toX, toY);
		v.touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0), toX, toY);
	}
}
