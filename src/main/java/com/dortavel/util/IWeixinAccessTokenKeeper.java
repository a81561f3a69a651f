/*
 * Stores a login result (openid, access token, expiry) in a private SharedPreferences file and
 * reads it back as a three-element array. getInstance creates one instance on its first call and
 * reuses it. That instance keeps the first Context's preferences and editor for all later writes.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IWeixinAccessTokenKeeper {
    private static final String NAME = "com.dortavel.IWeixinAccessTokenKeeper";
    private static IWeixinAccessTokenKeeper instance;
    private SharedPreferences spf;
    private SharedPreferences.Editor editor;

    private IWeixinAccessTokenKeeper (Context context) {
        spf = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = spf.edit();
    }

    public static IWeixinAccessTokenKeeper getInstance(Context context){
        if(instance == null){
            instance = new IWeixinAccessTokenKeeper(context);
        }
        return instance;
    }


    public  void keepAccessToken (String data) {
        try {
            JSONTokener jsonToken = new JSONTokener(data);
            JSONObject jsonObject = (JSONObject) jsonToken.nextValue();

            // getString throws JSONException when a key is missing, so nothing is committed unless
            // all three keys are present.
            String openid = jsonObject.getString("openid");
            String access_token = jsonObject.getString("access_token");
            String expires_in = jsonObject.getString("expires_in");
            // expires_in is treated as seconds and stored as an absolute time in epoch
            // milliseconds. For example, 7200 at now = 1,000,000 ms stores 1,000,000 + 7,200,000 =
            // 8,200,000.
            expires_in = (System.currentTimeMillis() + Long.valueOf(expires_in)*1000) + "";
            editor.putString("openid", openid);
            editor.putString("access_token", access_token);
            editor.putString("expires_in", expires_in);
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public  String[] readAccessToken (Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);//获取Preferences
        String[] params = new String[3];//openId，accessToken，expiresIn
        // Missing keys read as "", so an empty element means nothing is stored. The order is
        // openid, token, then expiry time.
        params[0] = sp.getString("openid", "");
        params[1] = sp.getString("access_token", "");
        params[2] = sp.getString("expires_in", "");
        return params;
    }

    public  void clear (Context context, Tencent mTencent) {
        // Removes every key in this preferences file.
        editor.clear();
        editor.commit();
    }
}
