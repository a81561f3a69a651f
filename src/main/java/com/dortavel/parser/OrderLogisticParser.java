/*
 * Reads a logistics-tracking response into one OrderLogisticBean held in an OrderLogisticReturn,
 * which the constructor creates and places in the inherited pubBean.Data. parseData copies the
 * carrier name, tracking number and process text, then walks LogisticsInfo. Each entry becomes a
 * LogisticsInfoBean built by analyLogisticsInfoItem. Each of that entry's ContentList elements
 * becomes a LogisticsContentBean that carries its TitleList strings.
 */
package com.dortavel.parser;

import com.dortavel.bean.LogisticsContentBean;
import com.dortavel.bean.LogisticsInfoBean;
import com.dortavel.bean.OrderLogisticBean;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderLogisticParser extends JsonParser{

	OrderLogisticReturn orderLogisticReturn = new OrderLogisticReturn();
	
	public OrderLogisticParser() {
		super();
		// The bean is created before any parse, so callers get a non-null logistic even when the
		// response has no Logistics object.
		orderLogisticReturn.logistic=new OrderLogisticBean();
		this.pubBean.Data = orderLogisticReturn;	
	}
	public OrderLogisticReturn getCouponReturn() {
		return orderLogisticReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			//logistic
			JSONObject Logistics = data.optJSONObject("Logistics");
			// Data may hold no Logistics object; optJSONObject then returns null and nothing more
			// is read.
			if (Logistics == null) {
				return;
			}
			String LogisticsName=Logistics.optString("LogisticsName");
			// optString gives the text "null" for a JSON null value; this maps it, like a real
			// null, to an empty string. The same check repeats for LogisticsNo and Process.
			if (LogisticsName == null || "null".equals(LogisticsName)) {
				LogisticsName = "";
			}
			orderLogisticReturn.logistic.LogisticsName=LogisticsName;
			String LogisticsNo=Logistics.optString("LogisticsNo");
			if (LogisticsNo == null || "null".equals(LogisticsNo)) {
				LogisticsNo = "";
			}
			orderLogisticReturn.logistic.LogisticsNo=LogisticsNo;
			String Process=Logistics.optString("Process");
			if (Process == null || "null".equals(Process)) {
				Process = "";
			}
			orderLogisticReturn.logistic.Process=Process;
			JSONArray LogisticsInfo = Logistics.optJSONArray("LogisticsInfo");
			// A missing LogisticsInfo leaves the list empty; the nested ContentList and TitleList
			// below must be present, since a missing array is null and length() throws.
			for (int i = 0; LogisticsInfo != null && i < LogisticsInfo.length(); i++) {
				JSONObject sub = LogisticsInfo.optJSONObject(i);
				// Entries are appended, so a second parse on the same parser adds to the list from
				// the first.
				orderLogisticReturn.logistic.LogisticsInfo.add(analyLogisticsInfoItem(sub));
			}
		}
	}
	
	/**
	 * Each ContentList element is turned into one content bean, in array order.
	 */
	private LogisticsInfoBean analyLogisticsInfoItem(JSONObject jsonObject) {
		LogisticsInfoBean bean = new LogisticsInfoBean();
		JSONArray ContentList = jsonObject.optJSONArray("ContentList");
		for (int i = 0; i < ContentList.length(); i++) {
			JSONObject sub = ContentList.optJSONObject(i);
			bean.LogisticsContent.add(analyLogisticsContentItem(sub));
		}
		return bean;
	}
	/**
	 * Reads Time and copies each TitleList element in order as a string.
	 */
	private LogisticsContentBean analyLogisticsContentItem(JSONObject jsonObject) {
		LogisticsContentBean bean = new LogisticsContentBean();
		bean.Time= jsonObject.optString("Time");
		
		JSONArray TitleList = jsonObject.optJSONArray("TitleList");
		for (int i = 0; i < TitleList.length(); i++) {
			bean.TitleList.add(TitleList.optString(i));
		}
		
		return bean;
	}
	
	/**
	 * 物流信息返回包
	 */
	public static class OrderLogisticReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		public OrderLogisticBean logistic;
	}
}
