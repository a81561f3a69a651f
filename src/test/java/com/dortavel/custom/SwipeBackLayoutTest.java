/*
 * Checks SwipeBackLayout, inflated from R.layout.base and attached to a Robolectric activity. Once
 * attached, it sits first in the decor view while the screen's content stays under
 * android.R.id.content. A right swipe of a quarter of the width springs back to no scroll, and a
 * swipe of three quarters finishes the activity. swipe feeds one gesture as a down, ten evenly
 * spaced moves and an up, then idles the main looper so posted scrolling has run before the
 * asserts.
 */
package com.dortavel.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackLayoutTest {

	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		for (int i = 1; i <= 10; i++) {
			// Each move comes 10 ms after the last and covers a tenth of the distance; from 10 to
			// 110 the moves land at 20, 30, … 110.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 300, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, 300, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void swipingRightPastHalfTheWidthFinishesTheScreenAShortSwipeSpringsBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TextView content = new TextView(activity);
		activity.setContentView(content);
		// as MainActivity.initSwipeBackLayout does
		SwipeBackLayout layout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.base, null);
		layout.attachToActivity(activity);
		// Lets queued main-thread work from the attach run before the window's children and the
		// width are checked.
		ShadowLooper.idleMainLooper();
		// the window holds the layout, and the screen's content is still found inside it
		assertSame(layout, ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0));
		assertSame(content, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		int width = layout.getWidth();
		assertTrue(width > 0);

		// A quarter of the width, under half, must leave the activity running and the layout
		// scrolled back to 0.
		swipe(layout, 10, 10 + width / 4);
		assertFalse(activity.isFinishing());
		assertEquals(0, layout.getScrollX());

		swipe(layout, 10, 10 + width * 3 / 4);
		assertTrue(activity.isFinishing());
	}
}
