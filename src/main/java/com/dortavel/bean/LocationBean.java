package com.dortavel.bean;

/**
 * Plain location snapshot: coordinates, altitude, speed, bearing, accuracy and time, plus error
 * details and address parts from province down to street, AOI and POI names.
 */
public class LocationBean {
	public double altitude;//获取手机的海拔高度信息
	public float bearing;//获取手机当前的运动方向信息,为距离正北方向的夹角
	public long time;//定位获取时的时间
	public float latitude;//获取手机的纬度信息
	public float longitude;//获取手机的经度信息
	public String provider;// 获取信息的provider
	public double speed;//获取手机的速度
	/**
	 * errorCode, locationType and satellites are floats rather than ints.
	 */
	public float errorCode;
	public String road;
	public String locationDetail;
	public String city;
	public float locationType;
	public String desc;
	public float accuracy;
	public float satellites;
	public String number;
	public String errorInfo;
	public String adCode;
	public String province;
	public String country;
	public String address;
	public String street;
	public String aoiName;
	public String poiName;
	public String cityCode;
	public String district;
}
