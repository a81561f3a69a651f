/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api.location, not served on Maven
 * Central): told of each location result.
 */
package com.amap.api.location;

public interface AMapLocationListener {

	void onLocationChanged(AMapLocation location);
}
