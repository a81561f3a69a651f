/*
 * Reads a paged list of prize entries from the reply's "Data" object into one shared return
 * object, which the constructor also places in pubBean.Data. parseData copies the count and page
 * index, then maps each array element through analyPrize. analyPrize calls parseUserInfo for the
 * nested user block. Because the same return object is reused, another parseData call overwrites
 * Count, pageindex and the list when "Data" is present, and leaves them untouched when it is not.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsPrizeBean;
import com.dortavel.bean.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsUserPrizeListParser extends JsonParser {

    UserPrizeListReturn motherReturn = new UserPrizeListReturn();

    public static class UserPrizeListReturn implements Serializable {
        private static final long serialVersionUID = 1L;
        public int Count;
        public int pageindex;
        public ArrayList<BbsPrizeBean> PrizeList;
    }

    public BbsUserPrizeListParser() {
        this.pubBean.Data = motherReturn;
    }

    public UserPrizeListReturn getMotherListReturn() {
        return motherReturn;
    }


    @Override
    public void parseData(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("Data");
        if (data != null && data.length()>0) {
            // Both default to 0 when the key is missing, so a reply without them reads as page 0
            // with a count of 0.
            motherReturn.Count = data.optInt("Count",0);
            motherReturn.pageindex = data.optInt("pageindex",0);
            JSONArray ugarray = data.optJSONArray("PrizeList");
            // The list is replaced before the array is checked. A missing or empty "PrizeList"
            // therefore gives an empty list, not null and not the previous entries.
            motherReturn.PrizeList = new ArrayList<>();

            if (ugarray != null && ugarray.length() > 0) {
                for (int i = 0; i < ugarray.length(); i++) {
                    try {
                        JSONObject obj = (JSONObject) ugarray.get(i);
                        motherReturn.PrizeList.add(analyPrize(obj));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }}}}
    }


    /**
     * Two keys differ from their field names: ProductSkuId comes from "SkuId" and FlashId comes
     * from "SpecialId". Any other missing key gives 0 or empty text.
     */
    private BbsPrizeBean analyPrize(JSONObject obj) {
        BbsPrizeBean bean = new BbsPrizeBean();
        bean.ID = obj.optInt("ID");
        bean.UserId = obj.optInt("UserId");
        bean.SendType = obj.optInt("SendType");
        bean.ProjectId = obj.optInt("ProjectId");
        bean.RelevanceId = obj.optInt("RelevanceId");
        bean.State = obj.optInt("State");
        bean.AddTime = obj.optString("AddTime");
        bean.Sort = obj.optInt("Sort");
        bean.PushCount = obj.optInt("PushCount");
        bean.ActivityStr = obj.optString("ActivityStr");
        bean.ActivityStart = obj.optString("ActivityStart");
        bean.ActivityEnd = obj.optString("ActivityEnd");
        bean.ProductId = obj.optString("ProductId");
        bean.PromId = obj.optString("PromId");
        bean.ActivityType = obj.optInt("ActivityType");
        bean.PromotionCode = obj.optString("PromotionCode");
        bean.Title = obj.optString("Title");
        bean.ProductName = obj.optString("ProductName");
        bean.ProductImg = obj.optString("ProductImg");
        bean.ProductType = obj.optInt("ProductType");
        bean.ProductSkuId = obj.optString("SkuId");
        bean.Quantity = obj.optInt("Quantity");
        bean.SupplierId = obj.optString("SupplierId");
        bean.FlashId = obj.optString("SpecialId");
        bean.userInfo = parseUserInfo(obj);
        return bean;
    }

    /**
     * Always returns a non-null UserInfo. When "userinfo" is absent, the object keeps its default
     * field values.
     */
    private UserInfo parseUserInfo(JSONObject jsonObject) {
        JSONObject jsonObj = jsonObject.optJSONObject("userinfo");
        UserInfo userInfo = new UserInfo();
        if (jsonObj != null) {
            userInfo.headImg = jsonObj.optString("head");
            userInfo.uid = jsonObj.optString("uid");
            userInfo.name = jsonObj.optString("name");
            userInfo.isfocus = jsonObj.optBoolean("isfocus");
            userInfo.locationInfo = jsonObj.optString("locationinfo");
        }
        return userInfo;
    }
}
