/*
 * Turns Data.BabyList into BabyBean items that carry only the Birthday string. They are stored in
 * the BabyPlanReturn that pubBean.Data references.
 */
package com.dortavel.parser;

import com.dortavel.bean.BabyBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BabyPlanParser extends JsonParser {
	BabyPlanReturn mBabyPlanReturn = new BabyPlanReturn();

	public static class BabyPlanReturn implements Serializable {

		private static final long serialVersionUID = 1L;

		public String HeadImg;

		public ArrayList<BabyBean> data;
	}

	public BabyPlanParser() {
		pubBean.Data = mBabyPlanReturn;
	}

	public BabyPlanReturn getBabyPlanReturn() {
		return mBabyPlanReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data == null || data.length() <= 0)
			return;

		JSONArray BabyList = data.optJSONArray("BabyList");
		if (BabyList != null && BabyList.length() > 0) {
			// The list is created only when BabyList has entries. data therefore stays null for an
			// absent or empty array, and a repeat parse replaces the old list.
			mBabyPlanReturn.data = new ArrayList<BabyBean>();
			for (int i = 0; i < BabyList.length(); ++i) {
				mBabyPlanReturn.data.add(analyItem(BabyList.optJSONObject(i)));
			}
		}

	}

	/**
	 * Only Birthday is read, and a missing key gives an empty string.
	 */
	private BabyBean analyItem(JSONObject jsonObject) {
		BabyBean bean = new BabyBean();
		bean.Birthday = jsonObject.optString("Birthday");
		return bean;
	}
}
