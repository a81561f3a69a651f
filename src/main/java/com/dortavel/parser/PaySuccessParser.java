/*
 * Parses a payment-success response. The prompt message and the total paid amount come straight
 * from "Data". Each "Orders" element is copied into an OrderPayBean and appended to
 * paySuccessReturn.orderInfo, which the constructor exposes through pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.OrderPayBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessParser extends JsonParser{

	public PaySuccessReturn paySuccessReturn = new PaySuccessReturn();
	
	public PaySuccessParser() {
		pubBean.Data = paySuccessReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if(data != null && data.length() > 0) {
			paySuccessReturn.PromptMessage = data.optString("PromptMessage");
			// optDouble gives NaN when "PayReceAmount" is missing.
			paySuccessReturn.payReceAmount = data.optDouble("PayReceAmount");
			JSONArray orderArr = data.optJSONArray("Orders");
			if(orderArr != null) {
				for(int i= 0 ; i < orderArr.length() ; i++) {
					try {
						// A JSONException from get is printed and that element is skipped, so the
						// remaining orders are still read.
						JSONObject jsonObj = (JSONObject)orderArr.get(i);
						OrderPayBean orderBean = new OrderPayBean();
						orderBean.orderCode = jsonObj.optString("OrderCode");
						orderBean.ReceAmount = jsonObj.optDouble("ReceAmount");
						orderBean.PayName = jsonObj.optString("PayName");
						orderBean.DeliveryName = jsonObj.optString("DeliveryName");
						paySuccessReturn.orderInfo.add(orderBean);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
			}
		}
	}
	
	public class PaySuccessReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * Created with the holder, so the list is empty rather than null when no orders are
		 * parsed, and entries accumulate across repeated calls.
		 */
		public List<OrderPayBean> orderInfo = new ArrayList<OrderPayBean>();
		public String PromptMessage;
		public double payReceAmount;
	}



}
