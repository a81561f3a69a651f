/*
 * Copies the "ReturnTips" string from "Data" into an InvoiceReturn that is also published as
 * pubBean.Data and returned by getCouponReturn.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class InvoiceParser extends JsonParser {

	InvoiceReturn invoiceReturn = new InvoiceReturn();

	public InvoiceParser() {
		pubBean.Data = invoiceReturn;
	}

	public InvoiceReturn getCouponReturn() {
		return invoiceReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// returnTips stays null when Data is missing or empty, and becomes "" when Data exists
			// without the key.
			invoiceReturn.returnTips = data.optString("ReturnTips");
		}
	}

	public static class InvoiceReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public String returnTips;
	}
}
