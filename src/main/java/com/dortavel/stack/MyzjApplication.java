/*
 * Holds the process-wide instance, one lazily built Volley queue, and static flags read elsewhere.
 * onCreate sets mThis before anything else, so getInstance() returns null until then. It then
 * reads the channel id and runs each library's one-time setup.
 */
package com.dortavel.stack;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.db.dao.MyzjDatabase;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.util.DeviceInfo;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;
import com.vendor.library.utils.imageloader.core.ImageLoader;
import com.vendor.library.utils.imageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：全局 Context、Volley 请求队列、登录状态，以及启动时的初始化
 * （字体、数据库、图片加载器、微信和 QQ 接口）。
 */
public class MyzjApplication extends Application {

	/** 全局实例（onCreate 时设置），DateUtils 等在类加载时就用它取字符串 */
	public static MyzjApplication mThis;

	/**
	 * 安装渠道号，随请求作为 Source 发给服务端；取自 manifest 里 application 的
	 * meta-data "CHANNEL_ID"，没有时为 1（官方渠道）。
	 */
	public static int CHANNEL_ID = 1;

	/** 当前页面是从外部直接打开的（下面没有首页），返回时要先打开首页 */
	public static boolean startFlag = false;

	/** 下一次 ActivityStack 压栈时清掉栈顶以外的页面 */
	private static boolean clear_activity_stack = false;

	/** 应用内嵌字体（assets 下） */
	private static final String FONT_PATH = "fonts/FZ_XH.TTF";

	private RequestQueue mRequestQueue;

	public static MyzjApplication getInstance() {
		return mThis;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so anything the later setup steps trigger can already use getInstance().
		mThis = this;
		CHANNEL_ID = readChannelId(this);
		FontsManager.initFormAssets(this, FONT_PATH);
		// 数据库单例绑定到应用的 Context，不随某个页面的生命周期
		MyzjDatabase.getInstance(this);
		// 设备信息（请求头里的 Imei、分辨率等从它取）
		DeviceInfo.setInstance(this);
		// 图片加载器（各页面用 ImageLoader.getInstance() 显示网络图片，用前须 init 一次）
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// 微信、QQ 接口（登录、分享、微信支付都从 HomeCityFragment 取）
		HomeCityFragment.initShareApi(this);
	}

	/**
	 * A missing package, a missing metaData bundle or a missing key all leave the current
	 * CHANNEL_ID, which starts at 1. A non-int value also falls back to it through getInt's
	 * default.
	 */
	private static int readChannelId(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			if (meta != null && meta.containsKey("CHANNEL_ID")) {
				return meta.getInt("CHANNEL_ID", CHANNEL_ID);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// 用默认渠道
		}
		return CHANNEL_ID;
	}

	/** 全局 Volley 队列，第一次用时建立 */
	private synchronized RequestQueue getRequestQueue() {
		// synchronized makes concurrent first calls share one queue instead of creating two.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	public <T> void addToRequestQueue(Request<T> request) {
		getRequestQueue().add(request);
	}

	/**
	 * 已登录：本机保存过登录（MainActivity.saveUserInfo 置上、clearUserInfo 清掉），
	 * 且服务端最近一次响应没有说登录已失效（IsAuth，由 JsonParser/GsonRequest 保存）。
	 */
	public static boolean isLogin(Context context) {
		// Both must hold; IsAuth defaults to false, so a device with no stored flag counts as
		// logged out even with a saved login.
		return DaoSharedPreferences.getInstance().isLogin()
				&& SharedprefUtil.getBoolean(context, "IsAuth", false);
	}

	public static boolean isClear_activity_stack() {
		return clear_activity_stack;
	}

	public static void setClear_activity_stack(boolean clear) {
		clear_activity_stack = clear;
	}
}
