/*
 * Reads the Data.MQueryBabyCoinInfoExt object into a new BabyCoinNumBean. That bean is held by the
 * BabyCoinReturn the constructor puts in pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.BabyCoinNumBean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 宝币数量解析
 * 
 */
public class BabyCoinNumParser extends JsonParser {

	private BabyCoinReturn babyCoinReturn = new BabyCoinReturn();

	public static class BabyCoinReturn implements Serializable {
		public static final long serialVersionUID = 1L;

		/**
		 * Null until a parse finds the info object. Each successful parse replaces it with a fresh
		 * bean.
		 */
		public BabyCoinNumBean bean;

	}

	public BabyCoinNumParser() {
		pubBean.Data = babyCoinReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONObject json = data.optJSONObject("MQueryBabyCoinInfoExt");
			if (json != null) {
				parseInfo(json);
			}
		}

	}

	/**
	 * Amounts are read as ints, 0 when absent. The expiry time is kept as the raw string, with no
	 * date parsing.
	 */
	private void parseInfo(JSONObject json) {
		babyCoinReturn.bean = new BabyCoinNumBean();
		babyCoinReturn.bean.BabycoiNnum = json.optInt("BabycoiNnum");
		babyCoinReturn.bean.CouponNum = json.optInt("CouponNum");
		babyCoinReturn.bean.BabyCurrencyAmount = json
				.optInt("BabyCurrencyAmount");
		babyCoinReturn.bean.ExpiringBabyCurrencyAmount = json
				.optInt("ExpiringBabyCurrencyAmount");
		babyCoinReturn.bean.ExpiringDateTime = json.optString("ExpiringDateTime");
	}
}
