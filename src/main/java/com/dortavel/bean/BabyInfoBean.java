/*
 * Holds the baby's nickname, head image, sex, id and birthday, and keeps one copy of it as JSON in
 * shared preferences under BabyInfoBeanKey. Reading returns null when nothing is stored, and
 * saving with a non-zero birthday also copies that birthday into the stored LocalUserTagBean
 * before writing the JSON.
 */
package com.dortavel.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;

public class BabyInfoBean {
    public String  nick;
    public String headImg;
    public int sex;
    public int babyid;
    public long birthdayLong;

    public static final String BabyInfoBeanKey = "BabyInfoBeanKey";

    public static BabyInfoBean getBabyInfoBean(Context mContext) {
        BabyInfoBean bean = null;
        // The empty string default means a missing key reads as empty, and then null is returned
        // instead of a parsed bean.
        String json = SharedprefUtil.get(mContext, BabyInfoBeanKey, "");
        if (StringUtils.isEmpty(json)) {
            return bean;
        }
        Gson gs = new Gson();
        bean = gs.fromJson(json, BabyInfoBean.class);
        return bean;
    }

    /**
     * Takes the already built JSON string, so the public overload picks this one by its String
     * argument instead of calling itself.
     */
    private static void saveBabyInfoBean(Context mContext, String json) {
        SharedprefUtil.save(mContext, BabyInfoBeanKey, json);
    }

    public static void saveBabyInfoBean(Context mContext, BabyInfoBean bean) {
        Gson gs = new Gson();
        String json = gs.toJson(bean);
        // A birthday of 0 means none is set, and then the stored LocalUserTagBean is left as it
        // is; a null bean throws here before anything is written.
        if(bean.birthdayLong!=0) {
            LocalUserTagBean localUserTagBean = LocalUserTagBean.getLocalUserTagBean(mContext);
            if (localUserTagBean == null) {
                localUserTagBean = new LocalUserTagBean();
            }
            // Copies the birthday and clears isDefult, so the tag bean no longer counts as holding
            // a default value.
            localUserTagBean.babyBirthday = bean.birthdayLong;
            localUserTagBean.isDefult = false;
            LocalUserTagBean.saveLocalUserTagBean(mContext,localUserTagBean);
        }
        // The JSON was built before the tag update, so it holds the bean exactly as passed in.
        saveBabyInfoBean(mContext, json);
    }
}
