/*
 * Stand-in for the AMap (Gaode) location SDK (com.amap.api.location, not served on Maven
 * Central): one location result, an android.location.Location with AMap's error code and address.
 * Error code 0 is a fix; any other code is a failure described by getErrorInfo().
 */
package com.amap.api.location;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class AMapLocation extends Location {

	/** 定位类型：WIFI定位 */
	static final int LOCATION_TYPE_WIFI = 5;

	int errorCode;
	String errorInfo = "success";
	String locationDetail = "";
	int locationType;
	String country = "";
	String province = "";
	String city = "";
	String cityCode = "";
	String district = "";
	String adCode = "";
	String address = "";
	String poiName = "";

	public AMapLocation(String provider) {
		super(provider);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public String getLocationDetail() {
		return locationDetail;
	}

	public int getLocationType() {
		return locationType;
	}

	/**
	 * Always 0 here; AMap gives the number of GPS satellites used for the fix.
	 */
	public int getSatellites() {
		return 0;
	}

	public String getCountry() {
		return country;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getDistrict() {
		return district;
	}

	public String getAdCode() {
		return adCode;
	}

	public String getAddress() {
		return address;
	}

	public String getPoiName() {
		return poiName;
	}

	/** 定位结果的JSON字符串 */
	public String toStr() {
		JSONObject json = new JSONObject();
		try {
			json.put("errorCode", errorCode);
			json.put("errorInfo", errorInfo);
			json.put("locationDetail", locationDetail);
			json.put("locationType", locationType);
			json.put("provider", getProvider());
			json.put("latitude", getLatitude());
			json.put("longitude", getLongitude());
			json.put("altitude", getAltitude());
			json.put("accuracy", getAccuracy());
			json.put("speed", getSpeed());
			json.put("bearing", getBearing());
			json.put("satellites", getSatellites());
			json.put("time", getTime());
			json.put("country", country);
			json.put("province", province);
			json.put("city", city);
			json.put("cityCode", cityCode);
			json.put("district", district);
			json.put("adCode", adCode);
			json.put("address", address);
			json.put("poiName", poiName);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString();
	}
}
