/*
 * Reads banner entries for a category page. parseData takes only the first element of
 * Data.AdModuleDataDto, and parserModule maps that module's ModuleData array into CategoryBanner
 * objects. The list is stored in the public categoryBanner field, which the constructor also
 * publishes through pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.CategoryBanner;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryBannerParser extends JsonParser {

	public CategoryBannerDTO categoryBanner = new CategoryBannerDTO();

	public CategoryBannerParser() {
		super();
		pubBean.Data = categoryBanner;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONArray jsonArr = data.optJSONArray("AdModuleDataDto");
			// With no module present, banners becomes an empty list rather than null, so callers
			// can iterate it. An absent or empty Data still leaves banners null.
			if (jsonArr != null && jsonArr.length() > 0) {
				// Only the first module is used; any further modules in AdModuleDataDto are
				// ignored.
				JSONObject JsonObj = jsonArr.optJSONObject(0);
				categoryBanner.banners = parserModule(JsonObj);
			}else{
				categoryBanner.banners =new ArrayList<CategoryBanner>();
			}
		}
	}

	private ArrayList<CategoryBanner> parserModule(JSONObject Jsonject) {
		ArrayList<CategoryBanner> banners = new ArrayList<CategoryBanner>();
		JSONArray jsonArr = Jsonject.optJSONArray("ModuleData");
		for (int i = 0; i < jsonArr.length(); i++) {
			JSONObject jsonObj = jsonArr.optJSONObject(i);
			CategoryBanner banner = new CategoryBanner();
			// Missing keys give "" for the string fields, 0 for MediaType and false for
			// RefreshCache.
			banner.DataId = jsonObj.optString("DataId");
			banner.Title = jsonObj.optString("Title");
			banner.Url = jsonObj.optString("Url");
			banner.MediaUrl = jsonObj.optString("MediaUrl");
			banner.RefreshCache = jsonObj.optBoolean("RefreshCache");
			banner.MediaType = jsonObj.optInt("MediaType");
			banner.StartTime = jsonObj.optString("StartTime");
			banner.EndTime = jsonObj.optString("EndTime");
			banner.MediaUrlSel=jsonObj.optString("MediaUrlSel");
			banners.add(banner);
		}
		return banners;
	}
	
	public static class CategoryBannerDTO implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<CategoryBanner> banners;
	}
}
