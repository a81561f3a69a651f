/*
 * Copies the "PayInfo" and "PayRequestDataType" values from the response's "Data" into a
 * PayYhjReturn, which the constructor shares through pubBean.Data.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class PayYhjParser extends JsonParser {
	PayYhjReturn payReturn = new PayYhjReturn();
	
	public static class PayYhjReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String payInfo;
		public String payRequestDataType;
	}

	public PayYhjParser() {
		pubBean.Data = payReturn;
	}
	
	/**
	 * @return the payReturn
	 */
	public PayYhjReturn getPayWxReturn() {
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
			payReturn.payInfo = data.optString("PayInfo");
			// Read as a string here, so a numeric value comes back as its text form; for example 2
			// becomes "2".
			payReturn.payRequestDataType = data.optString("PayRequestDataType");
		}
	}
}
