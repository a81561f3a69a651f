/*
 * Copies the "PayInfo" string and the "PayRequestDataType" integer from the response's "Data"
 * object into a PayReturn, which the constructor exposes through pubBean.Data. Without a "Data"
 * object the fields stay null and 0.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class OtherPayParser extends JsonParser {
	PayReturn payReturn = new PayReturn();
	
	public static class PayReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String PayInfo;
		public int PayRequestDataType;
	}

	public OtherPayParser() {
		pubBean.Data = payReturn;
	}
	
	/**
	 * @return the payReturn
	 */
	public PayReturn getPayWxReturn() {
		return payReturn;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dortavel.parser.JsonParser#parseData(org.json.JSONObject)
	 */
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			payReturn.PayInfo = data.optString("PayInfo");
			// optInt yields 0 when the key is missing or not numeric.
			payReturn.PayRequestDataType = data.optInt("PayRequestDataType");
		}
	}
}
