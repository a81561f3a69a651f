/*
 * Copies four fields from a response's Data into the BabyRecordReturn that pubBean.Data
 * references. Nothing is written when Data is absent or empty.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 宝贝档案解析类
 * 
 */
public class BabyRecordParser extends JsonParser {

	public BabyRecordReturn babyRecordReturn = new BabyRecordReturn();

	public class BabyRecordReturn implements Serializable {

		private static final long serialVersionUID = 1L;

		public int babyStatus;
		public int babySex;
		public String babyBirthDay;
		public int limitTime;
	}

	public BabyRecordParser() {
		pubBean.Data = babyRecordReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			babyRecordReturn.babyStatus = data.optInt("BabyStatus");
			babyRecordReturn.babySex = data.optInt("BabySex");
			babyRecordReturn.babyBirthDay = data.optString("BabyBirthDay");
			// limitTime is filled from the LimitUpdateCount key, so the field name and the JSON
			// key differ.
			babyRecordReturn.limitTime = data.optInt("LimitUpdateCount");
		}
	}
}
