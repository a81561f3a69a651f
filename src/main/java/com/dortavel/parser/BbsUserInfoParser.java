/*
 * Turns a reply's "Data" object into one user profile bean, held in a single return object. The
 * constructor also places that return object in the inherited pubBean.Data, so whatever parseData
 * later fills in can be reached there and through the getter. When "Data" is missing or empty, the
 * earlier bean stays in place, which is null on a fresh parser.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsUserBean;
import com.dortavel.util.NullFieldHandleUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BbsUserInfoParser extends JsonParser {

    BbsUserInfoReturn mBbsUserInfoReturn = new BbsUserInfoReturn();

    public static class BbsUserInfoReturn implements Serializable {

        private static final long serialVersionUID = 1L;

        public BbsUserBean mBbsUserBean;

    }

    public BbsUserInfoParser() {
        this.pubBean.Data = mBbsUserInfoReturn;
    }

    public BbsUserInfoReturn getBbsUserInfoReturn() {
        return mBbsUserInfoReturn;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("Data");
        if (data != null && data.length() > 0) {
            // Each call builds a new bean instead of updating the old one, so no fields from a
            // previous reply carry over.
            mBbsUserInfoReturn.mBbsUserBean = analyUserBean(data);
        }
    }

    /**
     * Copies the fields one at a time, and missing numeric keys become 0 and IsFocus becomes
     * false. HeadImg keeps the raw optString result, which is empty text when the key is absent,
     * while the other text fields also pass through NullFieldHandleUtils.handleNullField.
     */
    private BbsUserBean analyUserBean(JSONObject jsonObject) {
        BbsUserBean bean = new BbsUserBean();
        bean.MUserId = jsonObject.optInt("MUserId");
        bean.MShowCount = jsonObject.optInt("MShowCount");
        bean.FocusMCount = jsonObject.optInt("FocusMCount");
        bean.FocusTopicCount = jsonObject.optInt("FocusTopicCount");
        bean.FansCount = jsonObject.optInt("FansCount");
        bean.MUserState = jsonObject.optInt("MUserState");
        bean.MUserType = jsonObject.optInt("MUserType");
        bean.MUserPraiseCount = jsonObject.optInt("MUserPraiseCount");
        bean.ProvincesId = jsonObject.optInt("ProvincesId");
        bean.AreaId = jsonObject.optInt("AreaId");
        bean.CityId = jsonObject.optInt("CityId");
        bean.HeadImg = jsonObject.optString("HeadImg");
        bean.Nick = NullFieldHandleUtils.handleNullField(jsonObject.optString("Nick"));
        bean.Email = NullFieldHandleUtils.handleNullField(jsonObject.optString("Email"));
        bean.ProvincesName = NullFieldHandleUtils.handleNullField(jsonObject.optString("ProvincesName"));
        bean.CityName = NullFieldHandleUtils.handleNullField(jsonObject.optString("CityName"));
        bean.AreaName = NullFieldHandleUtils.handleNullField(jsonObject.optString("AreaName"));
        bean.IsFocus = jsonObject.optBoolean("IsFocus");
        return bean;
    }
}
