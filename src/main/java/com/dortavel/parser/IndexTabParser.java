/*
 * Builds a list of TabBean objects from the "Modules" array under "Data", reachable through both
 * getIndexTabReturn and pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.TabBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexTabParser extends JsonParser {

	IndexTabReturn indexTabReturn = new IndexTabReturn();

	public IndexTabParser() {
		pubBean.Data = indexTabReturn;
	}

	public IndexTabReturn getIndexTabReturn() {
		return indexTabReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// The list is created whenever Data is non-empty, before Modules is checked, so a
			// response without modules gives an empty list rather than null.
			indexTabReturn.tabBeanList = new ArrayList<TabBean>();
			JSONArray array = data.optJSONArray("Modules");
			if (array!=null&&array.length()>0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.optJSONObject(i);
					indexTabReturn.tabBeanList.add(analyItem(obj));
				}
			}
		}
	}

	private TabBean analyItem(JSONObject obj) {
		TabBean bean = new TabBean();
		// A non-object array element arrives as null and still yields a default TabBean, so list
		// positions match array positions.
		if (obj!=null) {
			bean.Code = obj.optString("Code");
			bean.Name = obj.optString("Name");
			bean.IsDefault = obj.optBoolean("IsDefault");
			bean.IsShow = obj.optBoolean("IsShow");
		}
		return bean;
	}

	public static class IndexTabReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<TabBean> tabBeanList;
	}
}
