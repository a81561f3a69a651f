/*
 * Builds the list of payment types from the "PayTypes" array in a response's "Data" object;
 * analyOrderItem maps each element to a PayTypeBean. The constructor creates the list up front and
 * shares the holder through pubBean.Data, so callers see an empty list rather than null when
 * nothing is parsed.
 */
package com.dortavel.parser;

import com.dortavel.bean.PayTypeBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayListParser extends JsonParser {
	
	PayListReturn payListReturn = new PayListReturn();
	
	public static class PayListReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<PayTypeBean> payList;
	}
	
	public PayListParser() {
		 payListReturn.payList = new  ArrayList<PayTypeBean>();
		 pubBean.Data = payListReturn;
	}
	
	/**
	 * @return the payListReturn
	 */
	public PayListReturn payListReturn() {
		return payListReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("PayTypes");
			if (content != null && content.length() > 0) {
				// Items are appended to the list created in the constructor, so a second parseData
				// on the same parser adds to the entries from the first.
				for (int i = 0; i < content.length(); i++) {
					JSONObject sub = content.optJSONObject(i);
					payListReturn.payList.add(analyOrderItem(sub));
				}
			}
		}
		
	}
	
	private PayTypeBean analyOrderItem(JSONObject jsonObject) {
		PayTypeBean  bean = new PayTypeBean();
		bean.PayId = jsonObject.optInt("PayId");
		bean.PayName = jsonObject.optString("PayName");
		// The icon URL is read from the "Img" key.
		bean.IconUrl = jsonObject.optString("Img");
		bean.IsChecked = jsonObject.optBoolean("IsChecked");
		return bean;
	}
}
