/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api.location, not served on Maven
 * Central): how the client locates.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

	public enum AMapLocationMode {
		/** 高精度：GPS与网络定位 */
		Hight_Accuracy
	}

	private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

	/**
	 * The mode is kept here, but the client never acts on it.
	 */
	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		locationMode = mode;
		return this;
	}
}
