/*
 * Estimates a trip to a store from the start and end coordinates in the intent. onCreate computes
 * the great-circle distance once. For the chosen mode, the estimate divides that distance by the
 * mode's average speed to get minutes. The mode buttons, SPEED_KMH and MODE_NAMES all share the
 * index order BUS=0, DRIVE=1, WALK=2, and selectMode relies on this to pick the highlight, speed
 * and label together. GeocoderActivity also uses distanceKm.
 */
package com.dortavel.route;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;

import java.util.Locale;

/**
 * 到门店的路线：起点为用户缓存的定位，终点为门店；可选公交、驾车、步行，显示两地直线距离和按各方式的
 * 平均速度估出的用时。intent 参数：startLatitude、startLongitude、endLatitude、endLongitude（double）、CityName。
 */
public class RouteActivity extends Activity implements View.OnClickListener {

	/** 公交、驾车、步行 */
	public static final int BUS = 0, DRIVE = 1, WALK = 2;
	/** 各方式的平均速度（公里/小时） */
	private static final double[] SPEED_KMH = {20, 40, 5};
	private static final String[] MODE_NAMES = {"公交", "驾车", "步行"};
	private static final double EARTH_RADIUS_KM = 6371.0;

	/**
	 * Kilometres between start and end, fixed after onCreate; every mode's estimate is derived
	 * from it.
	 */
	private double distance;
	private String cityName;
	private ImageView[] modeButtons;
	private TextView map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_detail);
		double startLat = getIntent().getDoubleExtra("startLatitude", 0);
		double startLon = getIntent().getDoubleExtra("startLongitude", 0);
		double endLat = getIntent().getDoubleExtra("endLatitude", 0);
		double endLon = getIntent().getDoubleExtra("endLongitude", 0);
		cityName = getIntent().getStringExtra("CityName");
		distance = distanceKm(startLat, startLon, endLat, endLon);
		map = (TextView) findViewById(R.id.route_map);
		modeButtons = new ImageView[] {(ImageView) findViewById(R.id.route_bus),
				(ImageView) findViewById(R.id.route_drive), (ImageView) findViewById(R.id.route_walk)};
		for (ImageView button : modeButtons) {
			button.setOnClickListener(this);
		}
		findViewById(R.id.route_back_icon).setOnClickListener(this);
		// 与门店同城时默认公交，否则驾车
		selectMode(distance <= 30 ? BUS : DRIVE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.route_bus) {
			selectMode(BUS);
		} else if (id == R.id.route_drive) {
			selectMode(DRIVE);
		} else if (id == R.id.route_walk) {
			selectMode(WALK);
		} else if (id == R.id.route_back_icon) {
			finish();
		}
	}

	private void selectMode(int mode) {
		int[] normal = {R.drawable.route_bus_normal, R.drawable.route_drive_normal, R.drawable.route_walk_normal};
		int[] select = {R.drawable.route_bus_select, R.drawable.route_drive_select, R.drawable.route_walk_select};
		for (int i = 0; i < modeButtons.length; i++) {
			modeButtons[i].setImageResource(i == mode ? select[i] : normal[i]);
			modeButtons[i].setSelected(i == mode);
		}
		// Minutes are rounded up: 12 km by bus gives 12 / 20 * 60 = 36, and 12 km on foot gives
		// 144. A fraction, such as 10.5 for 7 km by car, becomes 11.
		int minutes = (int) Math.ceil(distance / SPEED_KMH[mode] * 60);
		// A null or empty city name adds no prefix.
		String city = cityName == null || cityName.length() == 0 ? "" : cityName + "：";
		map.setText(String.format(Locale.CHINA, "%s%s约 %d 分钟（直线距离 %.1f 公里）", city, MODE_NAMES[mode], minutes, distance));
	}

	/** 两个经纬度之间的球面距离（公里） */
	public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
		// Haversine formula: a is the squared half-chord between the points, and 2·atan2(√a,
		// √(1−a)) is the central angle in radians, scaled by the mean Earth radius; identical
		// points give 0.
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
