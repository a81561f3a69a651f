/*
 * Parses an identity response in one of two modes chosen by the constructor's type: type 0 reads a
 * numeric Id from Data, and any other value fills a CardInfoBean from Data.CardInfo. The mode is
 * fixed per instance, and parseData branches on the same field.
 */
package com.dortavel.parser;

import com.dortavel.bean.CardInfoBean;

import org.json.JSONObject;

public class UserIdentityParser extends JsonParser {
	public int Id;
	public CardInfoBean cardInfoBean;
	int type;

	public UserIdentityParser(final int type) {

		this.type = type;

		if (type == 0) {
			pubBean.Data = Id;
		} else {
			// cardInfoBean exists only in the non-zero mode; in mode 0 it stays null and anyItem
			// is never reached.
			cardInfoBean = new CardInfoBean();
			pubBean.Data = cardInfoBean;
		}

	}

	public int getId() {
		return Id;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		final JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {

			if (type == 0) {

				Id = data.optInt("Id");

			} else {
				// CardInfo may be absent, so it is read only when present.
				final JSONObject jobj = data.optJSONObject("CardInfo");
				if (jobj != null) {
					anyItem(jobj);
				}
			}

		}

	}

	private void anyItem(final JSONObject jobj) {

		cardInfoBean.IdentityID = jobj.optInt("IdentityID");
		cardInfoBean.UserID = jobj.optInt("UserID");
		cardInfoBean.CustomerName = jobj.optString("CustomerName");
		cardInfoBean.CardNo = jobj.optString("CardNo");
		cardInfoBean.PositivePhoto = jobj.optString("PositivePhoto");
		cardInfoBean.BackPhoto = jobj.optString("BackPhoto");
		cardInfoBean.IsEnable = jobj.optInt("IsEnable");
		cardInfoBean.CreateBy = jobj.optInt("CreateBy");
		cardInfoBean.UpdateBy = jobj.optInt("UpdateBy");
	}
}
