/*
 * Reads a single notice entry from a response into a TradeWarnReturn. The constructor registers
 * the result object as pubBean.Data, parseData picks the first element of Data.Info, and analyItem
 * copies that element's fields into the shared mTradeWarnReturn, which getTradeWarnReturn exposes.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class TradeWarnParser extends JsonParser {
	TradeWarnReturn mTradeWarnReturn = new TradeWarnReturn();

	public TradeWarnParser() {
		pubBean.Data = mTradeWarnReturn;
		
	}
	public TradeWarnReturn getTradeWarnReturn(){
		return mTradeWarnReturn;
	}
	@Override
	public void parseData(JSONObject jsonObject) {

		final JSONObject data = jsonObject.optJSONObject("Data");
		// Nothing is written when Data is missing or empty or Info has no elements, so earlier
		// values remain.
		if (data != null && data.length() > 0) {
			final JSONArray Info = data.optJSONArray("Info");
			if (Info != null && Info.length() > 0) {
				// Only index 0 is read; any further entries in Info are ignored.
				final JSONObject jsonObj = Info.optJSONObject(0);
				analyItem(jsonObj);
			}
		}
	}
    
	/**
	 * Overwrites every field of mTradeWarnReturn; missing string keys come back as optString's
	 * default, ints as 0 and RefreshCache as false.
	 */
	private void analyItem(final JSONObject data) {
		mTradeWarnReturn.Content = data.optString("Content");
		mTradeWarnReturn.MD5Content = data.optString("MD5Content");
		mTradeWarnReturn.DataId = data.optInt("DataId");
		mTradeWarnReturn.Title = data.optString("Title");
		mTradeWarnReturn.Url = data.optString("Url");
		mTradeWarnReturn.RefreshCache = data.optBoolean("RefreshCache");
		mTradeWarnReturn.MediaType = data.optInt("MediaType");
		mTradeWarnReturn.MediaUrl = data.optString("MediaUrl");
		mTradeWarnReturn.StartTime = data.optString("StartTime");
		mTradeWarnReturn.EndTime = data.optString("EndTime");
		mTradeWarnReturn.MediaUrlSel = data.optString("MediaUrlSel");
		
	}

	public static class TradeWarnReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String Content;
		public String MD5Content;
		public int DataId;
		public String Title;
		public String Url;
		public boolean RefreshCache;
		public int MediaType;
		public String MediaUrl;
		public String StartTime;
		public String EndTime;
		public String MediaUrlSel;
	}
}
