/*
 * Reads the "MethodPayments" array of a response's "Data" into PayBean entries holding an id and a
 * name. The entries are stored in a PayReturn that the constructor publishes via pubBean.Data.
 * payBeans stays null when "Data" is missing or empty.
 */
package com.dortavel.parser;

import com.dortavel.bean.PayBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayParser extends JsonParser {
	PayReturn payReturn = new PayReturn();
	
	public static class PayReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<PayBean> payBeans;
	}

	public PayParser() {
		 pubBean.Data = payReturn;
	}
	
	/**
	 * @return the payReturn
	 */
	public PayReturn getPayReturn() {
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
		if (data != null && data.length() > 0) {  // 取列表
			JSONArray array=data.optJSONArray("MethodPayments");
			// A missing array counts as length 0, so the list below is still created and ends up
			// empty whenever "Data" is non-empty.
			int len=array == null ? 0 : array.length();
			// The list is replaced on each call rather than appended to.
			payReturn.payBeans = new ArrayList<PayBean>();
			for(int i = 0 ; i < len ;i++) {
				JSONObject json = array.optJSONObject(i);
				// Elements that are not JSON objects are skipped instead of producing blank beans.
				if(json != null) {
					payReturn.payBeans.add(analyItem(json));
				}
			}
		} 
	}
	
	/**
	 * 
	* @Title: analyItem
	* @Description: 解析数据
	* @param obj
	* @return PayBean
	* @throws
	 */
	private PayBean analyItem(JSONObject obj) {
		PayBean payBean = new PayBean();
		payBean.PayId = obj.optInt("PayId");
		payBean.PayName = obj.optString("PayName");
		return payBean;
	}

}
