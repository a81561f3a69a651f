/*
 * Opens the store-place screen (GeocoderActivity) and the route screen (RouteActivity) with the
 * intent extras each one reads, then checks the texts they show. A device position is set
 * statically on AMapLocationClient before the place screen starts, and it is cleared after every
 * test. The distance line therefore either reports a straight-line distance or says the position
 * is unknown. The route test checks which transport button starts selected and that switching
 * transport recomputes the time.
 */
package com.dortavel.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dortavel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The store's place and the way there, opened as the service store list opens them. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {

	@After
	public void clearPosition() {
		// The position set on AMapLocationClient is static and outlives a test, so clearing it
		// keeps storePlaceWithoutAFixSaysSo from seeing a position left by another test.
		AMapLocationClient.clearPosition();
	}

	/**
	 * Builds the launch intent with the store's coordinates under the "lat" and "lon" extras that
	 * GeocoderActivity reads.
	 */
	private static Intent place(double lat, double lon) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), GeocoderActivity.class);
		it.putExtra("lat", lat);
		it.putExtra("lon", lon);
		return it;
	}

	@Test
	public void storePlaceShowsTheDistanceOnceLocated() {
		AMapLocationClient.setPosition(22.95, 113.37, 30f, "广东省", "广州市", "番禺区", "市桥");
		GeocoderActivity a = Robolectric.buildActivity(GeocoderActivity.class, place(22.94, 113.38)).setup().get();
		// Drains the main looper so anything the activity posted after setup has run before the
		// texts are read.
		ShadowLooper.idleMainLooper();
		assertTrue(((TextView) a.findViewById(R.id.map)).getText().toString().contains("22.94000"));
		// Worked: 0.01° of latitude is about 1.11 km, and 0.01° of longitude near 23° N is about
		// 1.02 km, so the straight line is about 1.51 km, shown rounded to one decimal.
		assertEquals("距您约 1.5 公里", ((TextView) a.findViewById(R.id.geocoder_distance)).getText().toString());
	}

	@Test
	public void storePlaceWithoutAFixSaysSo() {
		GeocoderActivity a = Robolectric.buildActivity(GeocoderActivity.class, place(22.94, 113.38)).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals("无法定位您的位置", ((TextView) a.findViewById(R.id.geocoder_distance)).getText().toString());
	}

	/** Near stores open on the bus, far ones on the car; each way is timed by its own speed. */
	@Test
	public void routeTimesEachWayFromTheStraightDistance() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class);
		it.putExtra("startLatitude", 23.13);
		it.putExtra("startLongitude", 113.32);
		it.putExtra("endLatitude", 22.94);
		it.putExtra("endLongitude", 113.38);
		it.putExtra("CityName", "广州市");
		RouteActivity a = Robolectric.buildActivity(RouteActivity.class, it).setup().get();
		TextView summary = (TextView) a.findViewById(R.id.route_map);
		assertTrue(a.findViewById(R.id.route_bus).isSelected());
		// At 22.0 km the bus button starts selected. 67 minutes here and 265 on foot for the same
		// distance put the bus at roughly four times walking pace.
		assertEquals("广州市：公交约 67 分钟（直线距离 22.0 公里）", summary.getText().toString());
		a.findViewById(R.id.route_walk).performClick();
		assertTrue(a.findViewById(R.id.route_walk).isSelected());
		assertEquals("广州市：步行约 265 分钟（直线距离 22.0 公里）", summary.getText().toString());
	}
}
