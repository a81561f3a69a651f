/*
 * Runs an AMap location session and reports its progress by broadcast. startLocation sets up the
 * shared client, marks the state as in progress and broadcasts it. Each location callback goes
 * through locationStrategy, which either saves an accurate fix to SharedPreferences and broadcasts
 * success, or counts a poor fix and, after too many, broadcasts failure. Both outcomes destroy the
 * client, so the next session builds a new one. The static locationState and count are shared by
 * all callers.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.dortavel.bean.LocationBean;
import com.dortavel.bean.UserSelectLocationBean;

public class LocationUtils {

    /**
     * Action of the state broadcast. The state rides under LocationStateKey as LocationIng,
     * LocationSucceed or LocationFailure.
     */
    public static  final String ActionLoaction="ActionLoaction";
    public static  String LocationStateKey="LocationStateKey";
    public static  int locationState=0;
    public static final int LocationSucceed=1;
    public static final int LocationIng=2;
    public static final int LocationFailure=3;


    /** 定位精度限制 */
    public static int accuracyLimit = 1000;
    /** 定位次数限制 (默认)*/
    public static int locationCountLimit = 10;
    public static int locationCountLimitMax = 50;

    /**
     * Number of rejected fixes in the current session; reset to 0 when a session starts or
     * succeeds.
     */
    public static int count = 0;
    private static Gson gson;
    private static AMapLocationClient locationClient = null;

    public static AMapLocationClient getAMapLocationClient(Context context) {
        // The client is reused until locationDestroy nulls it.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
        }
        return locationClient;
    }
    private static void sendBroadcast(Context context,int state){
        Intent mIntent=new Intent(ActionLoaction);
        mIntent.putExtra(LocationStateKey,state);
        context.sendBroadcast(mIntent);
    }

    public static void  startLocation(final Context context){
        AMapLocationClientOption locationOption=new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
       AMapLocationListener listener=new AMapLocationListener() {
           @Override
           public void onLocationChanged(AMapLocation location) {
               // Each callback is judged by locationStrategy first. The log line runs afterwards,
               // even when the client has just been destroyed.
               locationStrategy(context,location);
               String locationStr= StringUtils.getLocationStr(location);
               LogUtils.e("location-->"+locationStr);
           }
       };
        startLocation(context,locationOption,listener);
    }
    public static void startLocation(Context context, AMapLocationClientOption locationOption,AMapLocationListener listener){
        locationClient=getAMapLocationClient(context);
        locationClient.setLocationListener(listener);
        locationClient.setLocationOption(locationOption);
        // The in-progress broadcast goes out before the client starts, so receivers see
        // LocationIng before any result.
        locationState=LocationIng;
        sendBroadcast(context, locationState);
        count=0;
        locationClient.startLocation();
        LogUtils.e("开启定位！！！！！！！！！！！！！！！！！！！");
    }
    public static void locationDestroy(){
        if (locationClient != null) {
            LogUtils.e("定位服务销毁！！！！！！！！！！！！！！！");
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public static void locationStrategy(Context context,AMapLocation amapLocation){
        // The check is strictly greater-than. With locationCountLimit 10, callbacks 1 to 11 can
        // each be rejected while count climbs from 0 to 11, and the 12th callback, seeing 11,
        // broadcasts failure.
        if (count > locationCountLimit) {
            locationState=LocationFailure;
            sendBroadcast(context,locationState);
            locationDestroy();
            return;
        }

        // A fix is accepted only with error code 0 and accuracy below accuracyLimit (1000 by
        // default). The count test always holds here, because larger counts already returned
        // above.
        if (amapLocation.getErrorCode() == 0 && count <= locationCountLimit
                && amapLocation.getAccuracy() < accuracyLimit) {
            if(gson == null) gson = new Gson();
            // The cached string is the toStr() output, which getLocationCache later reads back as
            // JSON into a LocationBean.
            String locationstr =amapLocation.toStr();
            LogUtils.e("定位服务完成！！！！！！！！！！！！！！！完成定位");
            saveLocationCache(context, locationstr);
            locationState=LocationSucceed;
            sendBroadcast(context,locationState);
            locationDestroy();
            // Cleared after destroy so that a later session starts from zero.
            count = 0;
        } else {
            count++;
        }

    }
    public static String getLocationCacheStr(Context context) {
        String loc = SharedprefUtil.get(context, SharedprefUtil.AmpLocationKey, "");
        return loc;
    }
    public static LocationBean getLocationCache(Context context) {
        try {
            String loc = getLocationCacheStr(context);
            if (StringUtils.isEmpty(loc))
                return null;
            if(gson == null) gson = new Gson();
            // Any parse error is swallowed and yields null, the same as an empty cache.
            LocationBean bean = gson.fromJson(loc, LocationBean.class);
            return bean;

        } catch (Exception e) {
        }
        return null;
    }
    public static UserSelectLocationBean getUserSelectLocation(Context context) {
        String location = SharedprefUtil.get(context, SharedprefUtil.UserSelectLocationKey, "");
        // An empty or missing saved value returns null. Otherwise the stored JSON is decoded into
        // the bean.
        if (!StringUtils.isEmpty(location)) {
            Gson gson = new Gson();
            UserSelectLocationBean bean = gson.fromJson(location, UserSelectLocationBean.class);
            if (bean != null) {
                return bean;
            }

        }
        return null;
    }
    public static void saveUserSelectLocation(Context context, UserSelectLocationBean selectBean) {
        Gson gson = new Gson();
        // Stored as Gson JSON, the form that getUserSelectLocation decodes.
        String userLocation = gson.toJson(selectBean);
        SharedprefUtil.save(context,SharedprefUtil.UserSelectLocationKey, userLocation);
    }


    public static void saveLocationCache(Context context,String locationStr){
    SharedprefUtil.save(context, SharedprefUtil.AmpLocationKey, locationStr);
}


}
