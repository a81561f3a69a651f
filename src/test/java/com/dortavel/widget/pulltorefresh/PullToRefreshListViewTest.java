/*
 * Puts a PullToRefreshListView with three rows into a 480 by 800 activity and drives it with
 * synthetic drags through dispatchTouchEvent. The refresh listener records each call, so the tests
 * can count refreshes and check whether the header or the footer is shown. The three rows fit on
 * screen, so the list sits at its start and its end at once, and either pull can apply.
 */
package com.dortavel.widget.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {
	private PullToRefreshListView ptr;
	/**
	 * JUnit builds a new test instance for each test, so this list starts empty every time.
	 */
	private final List<PullToRefreshBase<ListView>> refreshed = new ArrayList<PullToRefreshBase<ListView>>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ptr = new PullToRefreshListView(activity);
		activity.setContentView(ptr, new ViewGroup.LayoutParams(480, 800));
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			rows.add("row " + i);
		}
		ptr.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshed.add(refreshView);
			}
		});
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Sends a down event, ten evenly spaced moves 10 ms apart, and an up 200 ms after the down,
	 * then drains the main looper so posted scroll and refresh work finishes. For example,
	 * drag(50, 450) moves through 90, 130 and so on up to 450.
	 */
	private void drag(float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			float y = fromY + (toY - fromY) * i / 10;
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void pullDownPastTheHeaderRefreshesFromTheStartUntilComplete() {
		// A 400 px pull goes past the distance needed to trigger a refresh.
		drag(50, 450);

		assertEquals(1, refreshed.size());
		assertTrue(refreshed.get(0).isHeaderShown());
		assertFalse(ptr.isFooterShown());
		// while refreshing a second pull does not fire again
		drag(50, 450);
		assertEquals(1, refreshed.size());

		// Ending the refresh hides the header and lets the next pull fire again.
		ptr.onRefreshComplete();
		assertFalse(ptr.isHeaderShown());
		drag(50, 450);
		assertEquals(2, refreshed.size());
	}

	@Test
	public void shortPullOrDisallowedEndDoesNotRefresh() {
		// A 40 px pull stays under the trigger distance.
		drag(50, 90);
		assertTrue(refreshed.isEmpty());
		assertFalse(ptr.isHeaderShown());

		// default mode pulls from the start only; pulling up at the end needs PULL_FROM_END or BOTH
		drag(700, 200);
		assertTrue(refreshed.isEmpty());

		// With BOTH, the same 500 px upward drag refreshes from the end and shows the footer.
		ptr.setMode(PullToRefreshBase.Mode.BOTH);
		drag(700, 200);
		assertEquals(1, refreshed.size());
		assertTrue(ptr.isFooterShown());
		assertFalse(ptr.isHeaderShown());
	}

	@Test
	public void headerRowShiftsItemPositionsByOne() {
		ListView list = ptr.getRefreshableView();
		// The refresh view adds a header row, so adapter item 0 sits at list position 1.
		assertEquals(1, list.getHeaderViewsCount());
		assertEquals("row 0", list.getItemAtPosition(1));
	}
}
