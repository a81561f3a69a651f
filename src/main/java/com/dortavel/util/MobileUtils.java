/*
 * Reads basic device and app details for statistics, each as a string: the app version code and
 * name, screen size, a device identifier, network type, and a dotted IP built from an int. Most
 * methods return a fallback value instead of throwing when the context is null. getImei takes its
 * identifier from a debug preference or the telephony device id. Failing both, it uses a UUID that
 * it generates once and saves to preferences and the SD card.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 协助统计device信息类，工具使用，均为获取基本设备信息为目
 *
 */
public class MobileUtils
{

    /* ******** 获取应用 安装包 版本号、版本名 ********* */
    /**
     * 获取应用版本号
     */
    public static String getVersionCode(Context context)
    {
        // Stays "unknown" when the context is null or the package lookup fails.
        String versionCode = "unknown";
        if (context != null)
        {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(
                        context.getPackageName(), 0);
                versionCode = String.valueOf(packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return versionCode;
    }

    /**
     * 获取应用版本名称
     */
    public static String getVersionName(Context context)
    {
        String versionName = "unknown";
        if (context != null)
        {
            PackageManager pm = context.getPackageManager();
            try
            {
                PackageInfo packageInfo = pm.getPackageInfo(
                        context.getPackageName(), 0);
                // String.valueOf yields "null" when the package has no version name.
                versionName = String.valueOf(packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return versionName;
    }

    /* ******************** 获取 设备 屏幕信息  宽度 高度 *********************** */
    public static String getScreenWidthHeight(Context context)
    {
        String widthHeight = "";
        if (context != null)
        {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            // Gives the pixel size of the current display, for example "1080*1920".
            widthHeight = width + "*" + height;
        }
        return widthHeight;
    }

    /* ************************ 获取设备身份标识 IMEI *********************** */
    public static String getImei(Context context)
    {
        String useridentity = "";
        if (context != null)
        {
        	// A non-empty "debug_useridentity" preference overrides every other source.
        	if(SharedprefUtil.get(context, "debug_useridentity", "")!=null && SharedprefUtil.get(context, "debug_useridentity", "").length()>0)
        		useridentity=SharedprefUtil.get(context, "debug_useridentity", "");
        	else
        	{
        		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        		if (telManager != null)
        		{
                    useridentity = telManager.getDeviceId();
                }

                // A missing, empty or zero-filled device id falls back to a stored or generated
                // UUID.
                if (useridentity == null || "".equals(useridentity) || useridentity.startsWith("0000000"))
                {
                    useridentity = null;
                    String fileName = "userUUID.txt";
                    String sharedUUID = null;
                    //获取sharedpref中的用户UUID
                    sharedUUID = SharedprefUtil.get(context, "uuid", null);
                    // The SD card file is read only when no preference value exists; a stored
                    // preference value is used as it is.
                    if (sharedUUID == null)
                    {
                        if (DeviceInfo.getInstance().ExistSDCard()){
                            sharedUUID = IOUtils.readFile(fileName);
                            if (sharedUUID != null && !"".equals(sharedUUID) && sharedUUID.length() > 0){
                                useridentity = sharedUUID;
                            }
                        }
                    } else {
                        useridentity = sharedUUID;
                    }

                    // Reached when no source gave a value. The new id is assigned before any save
                    // runs, so it is still returned if a save throws, though it may then not be
                    // persisted in every place.
                    if (useridentity == null || ("".equals(useridentity) && useridentity.length() <= 0)) {
                        UUID uuid = UUID.randomUUID();
                        try {
                            useridentity = "M+"+uuid.toString();
                            //往文件中存一份UUID
                            SharedprefUtil.save(context, "uuid", useridentity);
                            IOUtils.saveToSDCard("com.dortavel", fileName, useridentity);
                            IOUtils.saveToSDCard("dortavel", fileName, useridentity);
                            IOUtils.saveToSDCard("DCIM/tassistant", fileName, useridentity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return useridentity;
    }
    /* ************************  获取 IP ********************** */
    public static String getMobileIp(Context context)
    {
        return "0";
    }

    /* ****************** 获取网络状态,网络类型:含wifi连接 ********************* */
    public static String getMobileNetworkState(Context context)
    {
        // "-1" is also returned when the active network is neither Wi-Fi nor mobile.
        String netwrokState = "-1";
        if (context == null)
        {
            return netwrokState;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        if (networkinfo == null)
        {
            netwrokState = "0";   // 网络不可用
        }
        else if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
            netwrokState = "2";   // 无线网络 wifi 连接
        }
        else if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE)
        {
            netwrokState = "1";   // 运营商网络
        }
        
        return netwrokState;
    }

    /*****
     * 判断是否是wifi连接
     */
    public static boolean isConnectWifi(Context context) 
    {
    	// Returns true only when a Wi-Fi NetworkInfo exists and reports connected; a null context
    	// gives false.
    	if(context!=null)
    	{
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null)
            {
                if (mWiFiNetworkInfo.isConnected())
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
    	}
        return false;
    }
    
    /*********************
     * 把整型的IP 转换成字符串类型    
     */
    public static String intToIp(int addInt) 
    {  
        return (addInt & 0xFF) + "." +  
                ((addInt >> 8) & 0xFF) + "." +  
                ((addInt >> 16) & 0xFF) + "." +  
                (addInt >> 24 & 0xFF) ;  
    } 
}
