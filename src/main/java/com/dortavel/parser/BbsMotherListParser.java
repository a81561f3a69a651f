/*
 * Parses a page of mother user profiles into a MotherListReturn shared with pubBean.Data.
 * parseData copies Data.Count into TotalCount and, when Users has entries, calls analyProjectList
 * with flag 3, the only value its switch handles. That branch builds a fresh userlist and converts
 * each object element with analyUserItem. Each call replaces userlist rather than appending to it,
 * but a missing or empty Users leaves userlist at its earlier value, null on a new parser.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsUserBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsMotherListParser extends JsonParser {

    MotherListReturn motherReturn = new MotherListReturn();

    public BbsMotherListParser() {
        pubBean.Data = motherReturn;
    }

    public MotherListReturn getMotherListReturn() {
        return motherReturn;
    }

    @Override
    public void parseData(JSONObject jData) {
        JSONObject data = jData.optJSONObject("Data");
        if (data != null && data.length() > 0) {
            // TotalCount is written before the Users check, so it is updated even when the page
            // has no users.
            motherReturn.TotalCount = data.optInt("Count", 0);
            JSONArray ugarray = data.optJSONArray("Users");
            if (ugarray != null && ugarray.length() > 0) {
                analyProjectList(ugarray, 3);
            }
        }
    }

    private void analyProjectList(JSONArray garray, int flag) {
        int len = garray.length();
        if (garray != null && len > 0) {
            // Any flag other than 3 falls to the empty default and leaves userlist untouched.
            switch (flag) {
                case 3:
                    motherReturn.userlist = new ArrayList<BbsUserBean>();
                    for (int i = 0; i < len; i++) {
                        JSONObject project = garray.optJSONObject(i);
                        // Elements that are not objects are skipped, so userlist can be shorter
                        // than the array; for example, an array [obj, 5, obj] gives two users.
                        if (project != null) {
                            motherReturn.userlist.add(analyUserItem(project));
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Copies one user object field by field: a missing numeric key becomes 0, a missing string
     * becomes an empty string and a missing IsFocus becomes false, following the org.json opt
     * defaults.
     */
    private BbsUserBean analyUserItem(JSONObject jObject) {

        BbsUserBean item = new BbsUserBean();
        item.MUserId = jObject.optInt("MUserId");
        item.MShowCount = jObject.optInt("MShowCount");
        item.FocusMCount = jObject.optInt("FocusMCount");
        item.FocusTopicCount = jObject.optInt("FocusTopicCount");
        item.FansCount = jObject.optInt("FansCount");
        item.MUserState = jObject.optInt("MUserState");
        item.MUserType = jObject.optInt("MUserType");
        item.MUserPraiseCount = jObject.optInt("MUserPraiseCount");
        item.HeadImg = jObject.optString("HeadImg");
        item.Nick = jObject.optString("Nick");
        item.Email = jObject.optString("Email");
        item.IsFocus = jObject.optBoolean("IsFocus");
        item.ProvincesId = jObject.optInt("ProvincesId");
        item.ProvincesName = jObject.optString("ProvincesName");
        item.CityId = jObject.optInt("CityId");
        item.CityName = jObject.optString("CityName");
        item.AreaId = jObject.optInt("AreaId");
        item.AreaName = jObject.optString("AreaName");
        return item;
    }

    public static class MotherListReturn implements Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<BbsUserBean> userlist;
        public int TotalCount;
    }
}
