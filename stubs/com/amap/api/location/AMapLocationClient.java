/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api.location.AMapLocationClient, not
 * served on Maven Central). Once started it reports a result to its listener at once and then
 * every 2 seconds (on the main thread) until onDestroy. It answers like a phone with no fix
 * (error code 13, no Wi-Fi, cell or GPS) unless a test set a position with setPosition, which
 * stays until clearPosition.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

	/** 连续定位的间隔 */
	private static final long INTERVAL_MS = 2000;

	private static AMapLocation position;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;
	private AMapLocationClientOption option;
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started || listener == null) {
				return;
			}
			listener.onLocationChanged(currentLocation());
			if (started) {
				handler.postDelayed(this, INTERVAL_MS);
			}
		}
	};

	public AMapLocationClient(Context context) {
	}

	/** 测试用：之后的定位结果为该位置（网络定位） */
	public static synchronized void setPosition(double latitude, double longitude, float accuracy,
			String province, String city, String district, String address) {
		AMapLocation location = new AMapLocation("lbs");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAccuracy(accuracy);
		location.locationType = AMapLocation.LOCATION_TYPE_WIFI;
		location.country = "中国";
		location.province = province;
		location.city = city;
		location.district = district;
		location.address = address;
		position = location;
	}

	/** 测试用：恢复为无法定位 */
	public static synchronized void clearPosition() {
		position = null;
	}

	private static synchronized AMapLocation currentLocation() {
		AMapLocation location = new AMapLocation("lbs");
		if (position != null) {
			location.set(position);
			location.errorCode = 0;
			location.locationType = position.locationType;
			location.country = position.country;
			location.province = position.province;
			location.city = position.city;
			location.district = position.district;
			location.address = position.address;
		} else {
			location.errorCode = 13;
			location.errorInfo = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用";
			location.locationDetail = "获取到的基站和WIFI信息均为空，请检查是否授予APP定位权限或后台运行没有被禁止#1301";
		}
		location.setTime(System.currentTimeMillis());
		return location;
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	/**
	 * The option is kept but never read here, so mode and interval change nothing: reports always
	 * come every 2 seconds, while AMap applies the option.
	 */
	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void startLocation() {
		if (started) {
			return;
		}
		started = true;
		handler.post(report);
	}

	public void onDestroy() {
		started = false;
		handler.removeCallbacks(report);
		listener = null;
	}
}
