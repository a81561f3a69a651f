/*
 * Reads a payment warning from the "Model" object inside "Data" into a PayWarnBean with a show
 * flag, a title, a message and a URL. The constructor shares payWarnReturn through pubBean.Data.
 * payWarnBean remains null unless "Model" is present and non-empty.
 */
package com.dortavel.parser;

import com.dortavel.bean.PayWarnBean;

import java.io.Serializable;

import org.json.JSONObject;

public class PayWarnParser extends JsonParser {
	public PayWarnReturn payWarnReturn = new PayWarnReturn();
	
	public static class PayWarnReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public PayWarnBean payWarnBean;
	}

	public PayWarnParser() {
		 pubBean.Data = payWarnReturn;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dortavel.parser.JsonParser#parseData(org.json.JSONObject)
	 */
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {  // 取列表
			JSONObject jsonObj  = data.optJSONObject("Model");
			if (jsonObj != null && jsonObj.length() > 0) {
				analyItem(jsonObj);
			}
		} 
	}
	
	/**
	 * 
	* @Title: analyItem
	* @Description: 解析数据
	* @param jsonObj
	* @return void
	* @throws
	 */
	private void analyItem(JSONObject jsonObj) {
		// A fresh bean is made on each call, so values from an earlier parse never mix with the
		// current one.
		payWarnReturn.payWarnBean = new PayWarnBean();
		// optBoolean gives false when "IsShow" is absent.
		payWarnReturn.payWarnBean.isShow = jsonObj.optBoolean("IsShow");
		payWarnReturn.payWarnBean.title = jsonObj.optString("Title");
		payWarnReturn.payWarnBean.message = jsonObj.optString("Message");
		payWarnReturn.payWarnBean.Url = jsonObj.optString("Url");
		return;
	}

}
