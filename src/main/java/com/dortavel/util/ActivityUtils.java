/*
 * Gathers static helpers. The jump overloads start another activity from the caller and always
 * play the same slide-in transition, while the other methods query the app package, running
 * services, network, cell location and native heap. Every jump casts the given Context to
 * Activity, so callers must pass an Activity. The forms that take a request code start for a
 * result, and the caller's onActivityResult receives the outcome under that code.
 */
package com.dortavel.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.dortavel.R;
import com.dortavel.stack.MyzjApplication;

import java.util.List;

/**
 * 界面跳转方便使用该工具类，该类动作动画统一
 * 
 * 
 */
public class ActivityUtils {

	/**
	 * Delegates with newtask false, so the intent's flags stay as the caller set them.
	 */
	public static void jump(Context old, Intent intent, int requestCode) {
		jump(old, intent, requestCode, false);
	}

	// 挤掉所有activity
	public static void jump(Context old, Intent intent, int requestCode,
			boolean newtask) {
		Activity oldActivity = (Activity) old;
		if (newtask) {
			
			// setFlags replaces any flags already on the intent with CLEAR_TOP alone, which
			// finishes the activities above an existing instance of the target in the task.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		oldActivity.startActivityForResult(intent, requestCode);
		// This call must come right after the start call, or the system will not use these
		// animations for this transition.
		oldActivity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);

	}

	/**
	 * 直接跳转
	 * 
	 * @param TO
	 *            需要跳转的Activity
	 */
	public static void jump(Context old, Class<?> TO) {
		Activity oldActivity = (Activity) old;
		Intent intent = new Intent(oldActivity, TO);
		oldActivity.startActivity(intent);
		oldActivity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	public static void jump(Context old, Class<?> TO, int requestCode) {
		Activity oldActivity = (Activity) old;
		Intent intent = new Intent(oldActivity, TO);
		oldActivity.startActivityForResult(intent, requestCode);
		oldActivity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	/**
	 * 携带意图信息并跳转
	 * 
	 * @param intent
	 *            需要跳转的Activity(包括参数的目的Activity)
	 */
	public static void jump(Context old, Intent intent) {
		Activity oldActivity = (Activity) old;
		oldActivity.startActivity(intent);
		oldActivity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	/**
	 * 携带意图信息并跳转
	 * 
	 * @param to
	 *            需要跳转的Activity()
	 * @param extras
	 *            需要携带的数据包
	 */
	public static void jump(Context old, Intent to, Bundle extras) {
		// putExtras merges into the intent: extras already on it are kept, and keys with the same
		// name are overwritten.
		to.putExtras(extras);
		Activity oldActivity = (Activity) old;
		oldActivity.startActivity(to);
		oldActivity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	/**
	 * 打开网页
	 */
	public static void jumbToWeb(Activity activity, String url) {
		// Uri.parse does not check the url, and if no app handles the view intent, startActivity
		// throws ActivityNotFoundException.
		Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent2);
		activity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	public static String getVersionCode(Context ctx) {
		String versionCode;
		PackageManager manager = ctx.getPackageManager();
		try {
			PackageInfo packageInfo = manager.getPackageInfo(
					ctx.getPackageName(), 0);
			// The integer versionCode is turned into text; if the package lookup fails, the text
			// unknown is returned instead.
			versionCode = String.valueOf(packageInfo.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			versionCode = "unknown";
		}
		return versionCode;
	}

	/**
	 * 获取版本名
	 * 
	 * @return 当前应用的版本名
	 */
	public static String getVersionName(Context ctx) {
		String versionName;
		PackageManager manager = ctx.getPackageManager();
		try {
			PackageInfo packageInfo = manager.getPackageInfo(
					ctx.getPackageName(), 0);
			// String.valueOf with a null versionName gives the text null rather than throwing.
			versionName = String.valueOf(packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "unknown";
		}
		return versionName;
	}

	/**
	 * 判断Service是否存在
	 */
	public static boolean isServiceRunning(Context context) {
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service, and the match is by exact class name
		// against the hard-coded string, so the answer covers only that one service.
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().equals(
					"com.shenglangnet.rrtxt.stack.RrTxtService")) {
				// 判断服务是否存在
				return true;
			}
		}
		return false;
	}

	public static boolean isNetWorkAvailable(Context context) {
		boolean isNetWorkUseAble = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no connectivity service, the method falls through and reports false.
		if (cm == null) {
		} else {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Any network in the CONNECTED state counts, whatever its type, and the first
					// one found ends the search.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						isNetWorkUseAble = true;
						return isNetWorkUseAble;
					}
				}
			}
		}
		return isNetWorkUseAble;
	}

	public static boolean isWifiActive(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// The type name must equal WIFI exactly, with case counted, and the network
					// must also be connected.
					if (info[i].getTypeName().equals("WIFI")
							&& info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 获取手机的网络状态
	 * 
	 * @return 1 : GSM 2 : CDMA 0 : Nothing
	 */
	public static int getPhoneType() {
		int phoneType = 0;
		TelephonyManager tm = (TelephonyManager) MyzjApplication.getInstance().getApplicationContext().getSystemService(
				Context.TELEPHONY_SERVICE);

		// A null location leaves the result at 0, and so does a location of any class other than
		// the two checked.
		CellLocation cloc = tm.getCellLocation();
		if (cloc != null) {
			if (cloc instanceof GsmCellLocation) {
				phoneType = 1;
			} else if (cloc instanceof CdmaCellLocation) {
				phoneType = 2;
			}
		}
		return phoneType;
	}

	/**
	 * 获取设置显示的内存信息
	 */
	public static String getAvailMemory() {
		// Each byte count is divided by 1024, so the values are kilobytes, not megabytes; for
		// example, 5,242,880 bytes becomes 5120. The int cast holds values up to about 2 TB.
		int usedMegs = (int) (Debug.getNativeHeapAllocatedSize() / 1024L);
		int freeMegs = (int) (Debug.getNativeHeapFreeSize() / 1024L);
		int totalMegs = (int) (Debug.getNativeHeapSize() / 1024L);
		String info = "";
		// Each piece starts with a dash separator, so the returned text begins with a space and a
		// dash.
		info = String.format(" - Memory Used: %d " + "KB", usedMegs);
		info += String.format(" - Freed Heaps: %d KB", freeMegs);
		info += String.format(" - Heaps: %d KB", totalMegs);
		return info;
	}
}
