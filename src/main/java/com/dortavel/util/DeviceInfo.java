/*
 * Collects device and network facts once into a process-wide singleton, and answers connectivity
 * and storage queries live. setInstance must run with a Context before getInstance, which
 * otherwise returns null; later setInstance calls keep the first object. The constructor snapshots
 * build, Wi-Fi, telephony and display values into fields that the getters and toString read. Two
 * static helpers read chat identifiers from shared preferences and from a service-address
 * provider.
 */
package com.dortavel.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

/**
 * 手机设备公用属性
 * 
 */
@SuppressLint("NewApi")
public class DeviceInfo {
	private static DeviceInfo instance = null;
	/**
	 * Kept so that isNet and isWifi query the current state on each call rather than a snapshot.
	 */
	private ConnectivityManager connectivityManager = null;
	private TelephonyManager telephonyManager = null;

	// sdk
	private int sdk = 0;
	// 版本
	private String release = "";
	// 商标
	private String brand = "";
	// 型号
	private String model = "";
	// mac地址
	private String mac = "";
	// imei
	private String imei = "";
	// imsi
	private String imsi = "";
	// 手机号
	private String cellphoneNum = "";
	// 屏幕高
	private int screenHeight = 0;
	// 屏幕宽
	private int screenWidth = 0;
	// 屏幕宽*高
	private String screen;
	// 友盟推送deviceToken
	private String umengDeviceToken = "";

	/**
	 * Optional values replace the empty-string defaults only when non-empty, so mac, imsi and
	 * cellphoneNum are never null. imei is taken exactly as returned, without that check.
	 */
	private DeviceInfo(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		sdk = Build.VERSION.SDK_INT;
		release = Build.VERSION.RELEASE;
		brand = Build.BRAND;
		model = Build.MODEL;
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		if (!TextUtils.isEmpty(info.getMacAddress())) {
			mac = info.getMacAddress();
		}
		imei = telephonyManager.getDeviceId();
		if (!TextUtils.isEmpty(telephonyManager.getSubscriberId())) {
			imsi = telephonyManager.getSubscriberId();
		}
		if (!TextUtils.isEmpty(telephonyManager.getLine1Number())) {
			cellphoneNum = telephonyManager.getLine1Number();
		}
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// API level 13 added Display.getSize, and older levels fall back to the deprecated
		// getters. The screen string puts width first, for example "1080*1920".
		if (sdk >= 13) {
			Point point = new Point();
			display.getSize(point);
			screenWidth = point.x;
			screenHeight = point.y;
		} else {
			screenWidth = display.getWidth(); // deprecated
			screenHeight = display.getHeight(); // deprecated
		}

		screen = screenWidth + "*" + screenHeight;

	}

	/**
	 * Only the first call builds the object; its Context is used in the constructor and not
	 * stored.
	 */
	public static void setInstance(Context context) {
		if (instance == null)
			instance = new DeviceInfo(context);
	}

	public static DeviceInfo getInstance() {
		return instance;
	}

	/**
	 * 是否联网
	 * 
	 * @return
	 */
	public boolean isNet() {
		// Reports false both when there is no active network and when it is unavailable.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isAvailable());
	}

	/**
	 * 是否连接wifi
	 * 
	 * @return
	 */
	public boolean isWifi() {
		NetworkInfo wifi = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return (wifi != null && wifi.isConnected());
	}

	/**
	 * 是否有SD卡
	 * 
	 * @return
	 */
	public boolean ExistSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public int getSdk() {
		return sdk;
	}

	public String getRelease() {
		return release;
	}

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public String getMac() {
		return mac;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getCellphoneNum() {
		return cellphoneNum;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public String getScreen() {
		return screen;
	}

	/**
	 * The last three entries are evaluated at call time rather than taken from the constructor
	 * snapshot.
	 */
	@Override
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("sdk = ");
		stringBuffer.append(sdk);
		stringBuffer.append(";release = ");
		stringBuffer.append(release);
		stringBuffer.append(";brand = ");
		stringBuffer.append(brand);
		stringBuffer.append(";model = ");
		stringBuffer.append(model);
		stringBuffer.append(";mac = ");
		stringBuffer.append(mac);
		stringBuffer.append(";imei = ");
		stringBuffer.append(imei);
		stringBuffer.append(";imsi = ");
		stringBuffer.append(imsi);
		stringBuffer.append(";cellphoneNum = ");
		stringBuffer.append(cellphoneNum);
		stringBuffer.append(";screenHeight = ");
		stringBuffer.append(screenHeight);
		stringBuffer.append(";screenWidth = ");
		stringBuffer.append(screenWidth);
		stringBuffer.append(";screen = ");
		stringBuffer.append(screen);
		stringBuffer.append(";isNet = ");
		stringBuffer.append(isNet());
		stringBuffer.append(";isWifi = ");
		stringBuffer.append(isWifi());
		stringBuffer.append(";ExistSDCard = ");
		stringBuffer.append(ExistSDCard());
		return stringBuffer.toString();
	}

	/**
	 * 客服聊天用的本机标识（pcid）：第一次取时生成并保存，之后不变
	 */
	public static String getPcId(Context context) {
		// The id is the first 16 hex characters of a random UUID with the dashes removed. It is
		// written with a synchronous commit under "pcid" in the "servicelist" preferences. An
		// empty stored value counts as missing and is replaced.
		android.content.SharedPreferences preferences = context.getSharedPreferences("servicelist", Context.MODE_PRIVATE);
		String pcId = preferences.getString("pcid", null);
		if (TextUtils.isEmpty(pcId)) {
			pcId = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			preferences.edit().putString("pcid", pcId).commit();
		}
		return pcId;
	}

	/**
	 * 客服聊天的站点ID（服务地址表 "servicelist" 的 siteid）
	 */
	public static String getSiteId(Context context) {
		// Reads the "siteid" entry of the provider instance for "servicelist"; nothing is cached
		// here.
		return com.lorrolor.config.ServiceAddressProvider.getInstance(context, "servicelist").getString("siteid");
	}

}
