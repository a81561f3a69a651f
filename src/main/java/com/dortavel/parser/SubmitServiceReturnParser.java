/*
 * Reads the after-sales submission result, the return application number and a tip text, from Data
 * into a holder that the constructor shares with pubBean.Data.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 提交售后提交解析器
 *
 */
public class SubmitServiceReturnParser extends JsonParser {
	SubmitServiceReturn feekbackReturn = new SubmitServiceReturn();

	public SubmitServiceReturnParser() {
		this.pubBean.Data = feekbackReturn;
	}

	public SubmitServiceReturn getFeekbackReturn() {
		return feekbackReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			feekbackReturn.ReturnApplyBillNo = data
					.optString("ReturnApplyBillNo");
			feekbackReturn.ReturnTips = data.optString("ReturnTips");
			// optString may give the text "null" for a JSON null value. Both that text and a Java
			// null are normalised to an empty string, while ReturnTips is kept as read.
			if (feekbackReturn.ReturnApplyBillNo == null
					|| feekbackReturn.ReturnApplyBillNo.equals("null")) {
				feekbackReturn.ReturnApplyBillNo = "";
			}
		}
	}

	public static class SubmitServiceReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String ReturnApplyBillNo;
		public String ReturnTips;
	}
}
