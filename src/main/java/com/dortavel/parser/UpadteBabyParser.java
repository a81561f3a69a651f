/*
 * Reads LimitUpdateCount and BabyId from the Data object into an UpadteBabyReturn, which is
 * registered as pubBean.Data and returned by getFeekbackReturn.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class UpadteBabyParser extends JsonParser {
	UpadteBabyReturn feekbackReturn = new UpadteBabyReturn();

	public UpadteBabyParser() {
		pubBean.Data = feekbackReturn;
	}

	public UpadteBabyReturn getFeekbackReturn() {
		return feekbackReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		// Unlike most parsers here, an empty Data object still overwrites both fields, setting
		// them to 0.
		if (data != null) {
			feekbackReturn.limitUpdateCount = data.optInt("LimitUpdateCount");
			feekbackReturn.BabyId = data.optInt("BabyId");
		}
		
	}

	public static class UpadteBabyReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public int limitUpdateCount;
	    public int BabyId;
	}
}
