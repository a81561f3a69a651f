/*
 * Reads the PayInfo string from Data into WebPayURLReturn, shared through pubBean.Data and
 * returned by payListReturn. The type given to the constructor, 0 by default, picks the branch:
 * types 0 and 1 both read PayInfo, and any other value leaves it null.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class HaitaoPayTypeUrlParser extends JsonParser {
	WebPayURLReturn webPayURLReturn = new WebPayURLReturn();
	private int type;
	public HaitaoPayTypeUrlParser() {
		this(0);
	}

	public HaitaoPayTypeUrlParser(int type) {
		super();
		pubBean.Data = webPayURLReturn;
		this.type = type;
	}

	public WebPayURLReturn payListReturn() {
		return webPayURLReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			if (type == 0) {
				webPayURLReturn.PayInfo = data.optString("PayInfo");
			} else if(type == 1){
				webPayURLReturn.PayInfo = data.optString("PayInfo");
			}
		}
	}

	public static class WebPayURLReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String PayInfo;
	}

}
