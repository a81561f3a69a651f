/*
 * Builds a UserCenterBean from a response's Data object, including an optional nested BabyBean,
 * and stores it in a UserCenterReturn that the constructor registers as pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.BabyBean;
import com.dortavel.bean.UserCenterBean;

import java.io.Serializable;

import org.json.JSONObject;

public class UserCenterParser extends JsonParser {
	private UserCenterReturn userCenterReturn = new UserCenterReturn();

	public UserCenterParser() {
		pubBean.Data = userCenterReturn;
	}

	public UserCenterReturn getUserCenter() {
		return userCenterReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		final JSONObject data = jsonObject.optJSONObject("Data");

		if (data != null && data.length() > 0) {
			
			// Each parse with non-empty Data replaces the bean with a new one; missing or empty
			// Data keeps the previous bean, which is null on a fresh parser.
			userCenterReturn.bean = new UserCenterBean();
			userCenterReturn.bean.FocusNum = data.optInt("FocusNum");
			userCenterReturn.bean.fansNum = data.optInt("FansNum");
			userCenterReturn.bean.Head = data.optString("Head");
			userCenterReturn.bean.Nick = data.optString("Nick");
			userCenterReturn.bean.Level = data.optString("Level");
			userCenterReturn.bean.LevelImg = data.optString("LevelImg");

			userCenterReturn.bean.WaitPayNum = data.optInt("WaitPayNum");

			userCenterReturn.bean.WaitDeliveryNum = data.optInt("WaitDeliveryNum");
			userCenterReturn.bean.WaitGoodsNum = data.optInt("WaitGoodsNum");
			userCenterReturn.bean.CouponsNum = data.optInt("CouponsNum");
			userCenterReturn.bean.BabyCoinNum = data.optInt("BabyCoinNum");

			// The nested baby record is read from the key Boby; when it is absent or empty, Baby
			// stays null.
			final JSONObject babyJson = data.optJSONObject("Boby");
			if (babyJson != null && babyJson.length() > 0) {
				userCenterReturn.bean.Baby = new BabyBean();
				userCenterReturn.bean.Baby.Id = babyJson.optInt("BId");
				userCenterReturn.bean.Baby.Sex = babyJson.optInt("Sex");
				// Birthday is read as a long and defaults to 0 when missing.
				userCenterReturn.bean.Baby.birthdayLong = babyJson.optLong("Birthday");
			}
		}
	}

	public static class UserCenterReturn implements Serializable {
	
		private static final long serialVersionUID = 1L;

		public UserCenterBean bean;
	}

}
