/*
 * Reads the unread count from Data into FeekbackStateReturn, shared through pubBean.Data; a
 * missing Data or an absent NotReadCount key both leave the count at 0.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class FeekbackStateParser extends JsonParser {

	FeekbackStateReturn feekbackStateReturn = new FeekbackStateReturn();

	public FeekbackStateParser() {
		super();
		pubBean.Data = feekbackStateReturn;
	}

	public FeekbackStateReturn getFeekbackReturn() {
		return feekbackStateReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			feekbackStateReturn.NotReadCount = data.optInt("NotReadCount");
			
		}
	}

	public static class FeekbackStateReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public int NotReadCount;
		public boolean success;
	}

}
