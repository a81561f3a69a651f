/*
 * Turns the "CardInfoList" array under "Data" into IdCardBean objects and appends them to a list
 * that is also published through pubBean.Data. Because parsing appends rather than replaces, a
 * second parse on the same instance adds to the cards already held.
 */
package com.dortavel.parser;

import com.dortavel.bean.IdCardBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class IdCardParser extends JsonParser {

	IdCardReturn mIdCardReturn = new IdCardReturn();

	public IdCardParser() {
		// Creating the list here rather than in parseData keeps it non-null, though possibly
		// empty, when the response holds no cards.
		mIdCardReturn.idCardBeans = new ArrayList<IdCardBean>();
		pubBean.Data = mIdCardReturn;
	}

	public IdCardReturn getIdCardReturn() {
		return mIdCardReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("CardInfoList");
			if (content != null && content.length() > 0) {
				for (int i = 0; i < content.length(); i++) {
					JSONObject sub = content.optJSONObject(i);
					mIdCardReturn.idCardBeans.add(analyIdCardItem(sub));
				}
			}
		}
	}

	/**
	 * Missing keys become 0 for the numeric ids and "" for the string fields.
	 */
	private IdCardBean analyIdCardItem(JSONObject jsonObject) {
		IdCardBean bean = new IdCardBean();
		bean.IdentityID = jsonObject.optInt("IdentityID");
		bean.UserID = jsonObject.optInt("UserID");
		bean.CardNo = jsonObject.optString("CardNo");
		bean.CustomerName = jsonObject.optString("CustomerName");
		bean.PositivePhoto = jsonObject.optString("PositivePhoto");
		bean.BackPhoto = jsonObject.optString("BackPhoto");

		return bean;
	}

	public static class IdCardReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<IdCardBean> idCardBeans;
	}
}
