/*
 * Copies PayInfo from a response's Data object into a WebPayHtmlReturn that is registered as
 * pubBean.Data and returned by payListReturn.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class WebPayHtmlParser extends JsonParser {
	WebPayHtmlReturn webPayHtmlReturn = new WebPayHtmlReturn();

	public WebPayHtmlParser() {
		pubBean.Data = webPayHtmlReturn;
	}

	public WebPayHtmlReturn payListReturn() {
		return webPayHtmlReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		final JSONObject data = jsonObject.optJSONObject("Data");
		// Even an empty Data object overwrites PayInfo with optString's default.
		if (data != null) {
			webPayHtmlReturn.PayInfo = data.optString("PayInfo");
		}
	}

	public static class WebPayHtmlReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String PayInfo;
		public String PayHtml;
	}
}
