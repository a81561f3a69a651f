/*
 * Collects the ImgUrl value of each ImgUrlList entry under Data into FeekbackReturn.imgsPath, a
 * list created along with the holder and shared through pubBean.Data.
 */
package com.dortavel.parser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeekbackParser extends JsonParser {

	FeekbackReturn feekbackReturn = new FeekbackReturn();

	public FeekbackParser() {
		super();
		pubBean.Data = feekbackReturn;
	}

	public FeekbackReturn getFeekbackReturn() {
		return feekbackReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			JSONArray jsonArr = data.optJSONArray("ImgUrlList");
			// Paths are added in array order and an absent ImgUrl adds an empty string; each entry
			// must be an object.
			if (jsonArr != null) {
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject obj = jsonArr.optJSONObject(i);
					String imgPath = obj.optString("ImgUrl");
					feekbackReturn.imgsPath.add(imgPath);
				}
			}
		}
	}

	public static class FeekbackReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<String> imgsPath = new ArrayList<String>();
	}
}
