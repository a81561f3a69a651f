/*
 * Saves a user's openid and nickname, parsed from a JSON object, into a private SharedPreferences
 * file and reads them back. getInstance lazily creates one shared instance. Its editor, bound to
 * the first Context given, performs every write.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IWeixinUserInfoKeeper {
    private static final String NAME = "com.dortavel.IWeixinUserInfoKeeper";
    private static IWeixinUserInfoKeeper instance;
    private SharedPreferences spf;
    private SharedPreferences.Editor editor;

    private IWeixinUserInfoKeeper (Context context) {
        spf = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = spf.edit();
    }

    public static IWeixinUserInfoKeeper getInstance(Context context){
        if(instance == null){
            instance = new IWeixinUserInfoKeeper(context);
        }
        return instance;
    }


    public  void saveUserInfo (String data) {
        try {
            JSONTokener jsonToken = new JSONTokener(data);
            JSONObject jsonObject = (JSONObject) jsonToken.nextValue();

            // Both keys must be present. A missing one throws JSONException before commit, leaving
            // the stored values unchanged.
            String openid = jsonObject.getString("openid");
            String nickname = jsonObject.getString("nickname");
            editor.putString("openid", openid);
            editor.putString("nickname", nickname);
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public  String[] readUserInfo (Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Only index 0 (openid) and index 1 (nickname) are filled, each "" when absent; indexes 2
        // and 3 stay null.
        String[] params = new String[4];
        params[0] = sp.getString("openid", "");
        params[1] = sp.getString("nickname", "");
        return params;
    }

    public  void clear (Context context, Tencent mTencent) {
        // Wipes both stored keys at once.
        editor.clear();
        editor.commit();
    }
}
