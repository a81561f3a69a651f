/*
 * Reads Data.count and the bobysticks array into a new BbsBabySticksBean made of BabyStickImg
 * entries. That bean is held by the BabySticksReturn in pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.BabyStickImg;
import com.dortavel.bean.BbsBabySticksBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsBabySticksParser extends JsonParser {

	BabySticksReturn babySticksReturn = new BabySticksReturn();

	public static class BabySticksReturn implements Serializable {

		private static final long serialVersionUID = 1L;

		public BbsBabySticksBean bean;

	}

	public BbsBabySticksParser() {
		pubBean.Data = babySticksReturn;
	}

	public BabySticksReturn getMotherNeedReturn() {
		return babySticksReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data == null || data.length() <= 0)
			return;

		babySticksReturn.bean = new BbsBabySticksBean();
		babySticksReturn.bean.count = data.optInt("count");
		// The list is created before the array lookup. A response without bobysticks therefore
		// still gives an empty list rather than null, with count already set.
		babySticksReturn.bean.babysticks = new ArrayList<BabyStickImg>();

		JSONArray arr = data.optJSONArray("bobysticks");
		if (arr == null)
			return;
		for (int i = 0; i < arr.length(); i++) {
			BabyStickImg bs;
			JSONObject obj = arr.optJSONObject(i);
			bs = new BabyStickImg();
			// sort is kept as a string while sid is read as an int, defaulting to 0.
			bs.Sort = obj.optString("sort");
			bs.Sid = obj.optInt("sid");
			bs.Title = obj.optString("title");
			bs.Url = obj.optString("url");

			babySticksReturn.bean.babysticks.add(bs);

		}

	}

}
