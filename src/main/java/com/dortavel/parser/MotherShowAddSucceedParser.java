/*
 * Reads the result of adding a post from "Data": an id, a link and a list of image address
 * strings. They go into a MotherShowAddSucceedBean held by a return object that is also
 * pubBean.Data, and getMotherNeedReturn returns that holder.
 */
package com.dortavel.parser;

import com.dortavel.bean.MotherShowAddSucceedBean;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MotherShowAddSucceedParser extends JsonParser {

	MotherShowAddSucceedReturn addSucceedReturn = new MotherShowAddSucceedReturn();

	public MotherShowAddSucceedParser() {
		pubBean.Data = addSucceedReturn;
	}

	public MotherShowAddSucceedReturn getMotherNeedReturn() {
		return addSucceedReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// A fresh bean is built only for a non-empty Data, so bean stays null when Data is
			// missing or empty.
			addSucceedReturn.bean = new MotherShowAddSucceedBean();
			addSucceedReturn.bean.MShowId = data.optInt("MShowId");
			addSucceedReturn.bean.linkurl = data.optString("linkurl");
			// A missing imgurl array leaves the bean's list empty.
			JSONArray jsList = data.optJSONArray("imgurl");
			for (int i = 0; jsList != null && i < jsList.length(); i++) {
				// Values are added in array order, and optString turns non-string elements into
				// their text form.
				addSucceedReturn.bean.imgurl.add(jsList.optString(i));
			}

		}
	}

	public static class MotherShowAddSucceedReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public MotherShowAddSucceedBean bean;
	}
}
