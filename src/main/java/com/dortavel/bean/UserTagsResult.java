/*
 * Caches the user's tag groups in shared preferences as Gson JSON under UserTagsResultKey.
 * saveUserTagsResult serializes the whole result and stores it, and getUserTagsResult reads it
 * back, so a value must be saved before a read returns data. Each group holds an age range,
 * pictures and nested tag sets.
 */
package com.dortavel.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;

import java.util.ArrayList;

public class UserTagsResult extends BaseBean {

    public static final String UserTagsResultKey = "UserTagsResultKey";
    public ArrayList<UserTagsBean> result;

    public static UserTagsResult getUserTagsResult(Context mContext) {
        String json = SharedprefUtil.get(mContext, UserTagsResultKey, "");
        // A missing key yields the default empty string, so callers get null rather than an empty
        // result.
        if (StringUtils.isEmpty(json)) {
            return null;
        } else {
            Gson gs = new Gson();
            return gs.fromJson(json, UserTagsResult.class);
        }
    }

    private static void saveUserTagsResult(Context mContext, String json) {
        SharedprefUtil.save(mContext, UserTagsResultKey, json);
    }

    public static void saveUserTagsResult(Context mContext, UserTagsResult bean) {
        Gson gs = new Gson();
        String json = gs.toJson(bean);
        // Delegates to the private String overload, which writes under the same key that
        // getUserTagsResult reads.
        saveUserTagsResult(mContext, json);
    }

    public class UserTagsBean {
        public String status_picture;
        public String select_picture;
        public int group_id;
        public int to_age_start;
        public String pic;
        public int to_age_end;
        public String description;
        public String group_name;
        public ArrayList<Tags> tags;
    }

    public class TagsData {
        public boolean is_selected;
        public int tag_id;
        public String tag_name;
    }

    public class Tags {
        public String tag_group_name;
        public ArrayList<TagsData> tags_data;
        public int tag_group_id;
    }
}
