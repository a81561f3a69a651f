/*
 * Parses a hot-topic response by reading the "S-102" object inside "Data" into one HotTopicBean
 * header plus a list of entry beans built from its "AreaData" array. The constructor places the
 * same HotTopicReturn holder in pubBean.Data. The base class json2Obj calls parseData, and it
 * fills that holder, so pubBean.Data and gethotTopicReturn both show the result.
 */
package com.dortavel.parser;

import com.dortavel.bean.HotTopicBean;
import com.dortavel.bean.HotTopicEntryBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotTopicParser extends JsonParser {

	/**
	 * Created once per parser instance, so parsing again with the same parser overwrites the
	 * previous header.
	 */
	HotTopicReturn hotTopicReturn = new HotTopicReturn();

	public HotTopicParser() {
		pubBean.Data = hotTopicReturn;
	}

	public HotTopicReturn gethotTopicReturn() {
		return hotTopicReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// If Data has entries but no "S-102" object, content is null and nothing is parsed.
			JSONObject content = data.optJSONObject("S-102");
			if (content == null) {
				return;
			}
			// The header bean is built only after S-102 is found, so mHotTopicBean stays null for
			// responses without it.
			hotTopicReturn.mHotTopicBean = new HotTopicBean();
			hotTopicReturn.mHotTopicBean.ImgUrl = content.optString("ImgUrl");
			hotTopicReturn.mHotTopicBean.ImgUrlSel = content.optString("ImgUrlSel");
			hotTopicReturn.mHotTopicBean.SpecPriceEndTime = content.optString("SpecPriceEndTime");
			hotTopicReturn.mHotTopicBean.Code = content.optString("Code");
			hotTopicReturn.mHotTopicBean.Title = content.optString("Title");

			JSONArray AreaData = content.optJSONArray("AreaData");
			// The entry list is created only for a non-empty AreaData, so readers must expect data
			// to be null when there are no entries.
			if (AreaData != null && AreaData.length() > 0) {
				hotTopicReturn.mHotTopicBean.data =new ArrayList<HotTopicEntryBean>();
				for (int i = 0; i < AreaData.length(); i++) {
					JSONObject bean = AreaData.optJSONObject(i);
					// Entries keep the array order, one bean per element.
					hotTopicReturn.mHotTopicBean.data.add(analyItemBean(bean));

				}
			}
		}
	}

	/**
	 * The opt getters give "", 0 or false for absent keys, so a sparse entry still yields a bean
	 * with default values.
	 */
	private HotTopicEntryBean analyItemBean(JSONObject jsonObject) {
		HotTopicEntryBean bean = new HotTopicEntryBean();
		bean.DataId = jsonObject.optInt("DataId");
		bean.Title = jsonObject.optString("Title");
		bean.Url = jsonObject.optString("Url");
		bean.RefreshCache = jsonObject.optBoolean("RefreshCache");
		bean.MediaType = jsonObject.optInt("MediaType");
		bean.MediaUrl = jsonObject.optString("MediaUrl");
		bean.StartTime = jsonObject.optString("StartTime");
		bean.EndTime = jsonObject.optString("EndTime");
		bean.MediaUrlSel = jsonObject.optString("MediaUrlSel");
		return bean;
	}

	public static class HotTopicReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public HotTopicBean mHotTopicBean;
	}
}
