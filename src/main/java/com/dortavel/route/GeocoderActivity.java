/*
 * Shows a store's coordinates from the intent's lat and lon extras. It then starts a location
 * request and, on the first result, replaces the "locating" text with the straight-line distance
 * from RouteActivity.distanceKm or with a failure message. The location client is released after
 * that first callback or in onDestroy, whichever comes first. A null field marks it as released.
 */
package com.dortavel.route;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.dortavel.R;

import java.util.Locale;

/**
 * 门店位置（服务门店列表里与用户距离为 0 的门店）：显示门店的经纬度；定位到用户后再显示两地的直线距离。
 * intent 参数：lat、lon（double）。
 */
public class GeocoderActivity extends Activity implements AMapLocationListener {

	private double lat;
	private double lon;
	private TextView map;
	private TextView distanceText;
	private AMapLocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geocoder_activity);
		// Missing extras default to 0, so the store would be shown at 0, 0.
		lat = getIntent().getDoubleExtra("lat", 0);
		lon = getIntent().getDoubleExtra("lon", 0);
		map = (TextView) findViewById(R.id.map);
		distanceText = (TextView) findViewById(R.id.geocoder_distance);
		map.setText(String.format(Locale.CHINA, "门店位置：北纬 %.5f，东经 %.5f", lat, lon));
		distanceText.setText("正在定位…");
		locationClient = new AMapLocationClient(getApplicationContext());
		locationClient.setLocationListener(this);
		locationClient.startLocation();
	}

	/** 第一次有结果就停止定位：定位到时显示距离，定位不到时说明原因 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		// A callback that arrives after the client was released is ignored.
		if (locationClient == null) {
			return;
		}
		// Only error code 0 counts as success; any other code or a null location gives the failure
		// text.
		if (location != null && location.getErrorCode() == 0) {
			double km = RouteActivity.distanceKm(location.getLatitude(), location.getLongitude(), lat, lon);
			distanceText.setText(String.format(Locale.CHINA, "距您约 %.1f 公里", km));
		} else {
			distanceText.setText("无法定位您的位置");
		}
		locationClient.onDestroy();
		locationClient = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			locationClient.onDestroy();
			locationClient = null;
		}
	}
}
