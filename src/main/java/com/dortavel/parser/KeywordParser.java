/*
 * Collects keyword suggestions from the "Imagine" array under "Data" into the public keywords
 * list, which is the same list object placed in pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.KeywordBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeywordParser extends JsonParser {

	public ArrayList<KeywordBean> keywords = new ArrayList<KeywordBean>();

	public KeywordParser() {
		pubBean.Data = keywords;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONArray garray = data.optJSONArray("Imagine");
			analyKeywordType(garray);
		}
	}

	private void analyKeywordType(JSONArray garray) {
		// len is 0 for a missing array, so the loop is skipped.
		int len = garray != null ? garray.length() : 0;
		if (garray != null && len > 0) {
			for (int i = 0; i < len; i++) {
				JSONObject keyword = garray.optJSONObject(i);
				// Non-object elements are dropped, so the list can be shorter than the array.
				if (keyword != null) {
					keywords.add(analyItem(keyword));
				}
			}
		}
	}

	/**
	 * Name defaults to "" and Count to 0 when absent.
	 */
	private KeywordBean analyItem(JSONObject jObject) {
		KeywordBean item = new KeywordBean();
		item.Name = jObject.optString("Name");
		item.Count = jObject.optInt("Count");
		return item;

	}
}
