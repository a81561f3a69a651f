/*
 * Parses a delivery-options response into two SendBean lists, one from DeliveryList and one from
 * DeliveryTime. Both lists are built by the same analyItem field copy, and the holder is shared
 * with pubBean.Data from the constructor.
 */
package com.dortavel.parser;

import com.dortavel.bean.SendBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配送方式和配送时间解析器
 *
 */
public class SendParser extends JsonParser {
	SendReturn sendReturn = new SendReturn();

	public SendParser() {
		this.pubBean.Data = sendReturn;
	}

	public SendReturn getSendReturn() {
		return sendReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONArray array = data.optJSONArray("DeliveryList");
			if(array != null){
				int len = array.length();
				// Each list is created only when its array is present, so it stays null, or keeps
				// an earlier parse's list, when the key is missing. Non-object entries are skipped
				// rather than added.
				sendReturn.sendMethodBeans = new ArrayList<SendBean>();
				for (int i = 0; i < len; i++) {
					JSONObject json = array.optJSONObject(i);
					if(json!=null){
						sendReturn.sendMethodBeans.add(analyItem(json));
					}
				}
			}
			JSONArray array1 = data.optJSONArray("DeliveryTime");
			if(array1 != null){
				int len1 = array1.length();
				sendReturn.sendTimeBeans = new ArrayList<SendBean>();
				for (int i = 0; i < len1; i++) {
					JSONObject json = array1.optJSONObject(i);
					if(json!=null){
						sendReturn.sendTimeBeans.add(analyItem(json));
					}
				}
			}
		}
	}

	/**
	 * A missing Id becomes 0, and a missing Name or Remark becomes an empty string.
	 */
	private SendBean analyItem(JSONObject obj) {
		SendBean sendBean = new SendBean();
		sendBean.Id = obj.optInt("Id");
		sendBean.Name = obj.optString("Name");
		sendBean.Remark = obj.optString("Remark");
		return sendBean;
	}

	public static class SendReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<SendBean> sendMethodBeans;
		public ArrayList<SendBean> sendTimeBeans;
	}
}
