/*
 * Reads the cancellation message from a response's Data object into a CancelOrderReturn, which the
 * constructor publishes through the inherited pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.util.NullFieldHandleUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CancelOrderParser extends JsonParser {

	CancelOrderReturn cancelOrderReturn = new CancelOrderReturn();

	public CancelOrderParser() {
		super();
		pubBean.Data = cancelOrderReturn;
	}
	public CancelOrderReturn getCancelOrderReturn() {
		return cancelOrderReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			// A missing CancleMsg yields optString's empty string before handleNullField is
			// applied. When Data itself is absent, CancleMsg stays null.
			cancelOrderReturn.CancleMsg = NullFieldHandleUtils.handleNullField(data.optString("CancleMsg"));
		}
	}

	public static class CancelOrderReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean success;
		public String CancleMsg;
	}

}
