/*
 * Extracts payment parameters that arrive as JSON text inside another JSON response. parseData
 * reads "PayInfo" from "Data" as a string and parses it into a second JSONObject held in the json
 * field. analyItem then copies its keys into a new PayWxBean on payReturn, which the constructor
 * exposes via pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.PayWxBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWxParser extends JsonParser {
	PayWxReturn payReturn = new PayWxReturn();
	
	public static class PayWxReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public PayWxBean payBean ;
	}

	JSONObject json;
	public PayWxParser() {
		pubBean.Data = payReturn;
	}
	
	/**
	 * @return the payReturn
	 */
	public PayWxReturn getPayWxReturn() {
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
		if (data != null && data.length() > 0) {
			String payInfo= data.optString("PayInfo");
			try {
				// PayInfo carries JSON text, so it is parsed a second time; if the text is not
				// valid JSON, the exception is printed and json keeps whatever it held before,
				// which is null on first use.
				json = new JSONObject(payInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (json != null) {
				analyItem(json);
			}
		}
	}
	

	/**
	 * 
	* @Title: analyItem
	* @Description: 解析微信支付参数
	* @param obj    
	* @return void
	* @throws
	 */
	private void analyItem(JSONObject obj) {
		
		payReturn.payBean = new PayWxBean();
	  
		payReturn.payBean.appid= obj.optString("appid");
		payReturn.payBean.noncestr= obj.optString("noncestr");
		payReturn.payBean.partnerid = obj.optString("partnerid");
		// "packagevalue" is preferred, and "package" is used only when it is missing or empty; for
		// example {"package":"X"} gives "X".
		payReturn.payBean.packagevalue = obj.optString("packagevalue").length() > 0 ? obj.optString("packagevalue") : obj.optString("package");
		payReturn.payBean.timestamp = obj.optString("timestamp");
		payReturn.payBean.traceid = obj.optString("traceid");
		payReturn.payBean.app_signature = obj.optString("app_signature");
		payReturn.payBean.sign_method = obj.optString("sign_method");
		payReturn.payBean.prepayid = obj.optString("prepayid");
		// errcode is 0 when the key is absent.
		payReturn.payBean.errcode = obj.optInt("errcode");
		payReturn.payBean.errmsg = obj.optString("errmsg");
		payReturn.payBean.sign = obj.optString("sign");
		return ;
	}
}
