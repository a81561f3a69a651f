/*
 * Turns a search response into three lists of user beans, one for each section of the response's
 * Data object. parseData looks up the Hot, Recommended and Focus arrays and hands each non-empty
 * one to analyMotherList with flag 1, 2 or 3. That flag picks the target list in the shared
 * MotherSearchReturn, and analyUserItem maps each element's fields onto a BbsUserBean. The
 * constructor sets the same return object as pubBean.Data, so the getter and the base class see
 * one holder.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsUserBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsSearchMotherParser extends JsonParser {

	/**
	 * Holder filled in place by parseData. A list stays null when its array is missing or empty,
	 * so callers must check for null rather than for an empty list.
	 */
	MotherSearchReturn motherReturn = new MotherSearchReturn();

	public BbsSearchMotherParser() {
		pubBean.Data = motherReturn;
	}

	public MotherSearchReturn getMotherSearchReturn() {
		return motherReturn;
	}

	public static class MotherSearchReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<BbsUserBean> hotUserlist;
		public ArrayList<BbsUserBean> recomendUserlist;
		public ArrayList<BbsUserBean> focusUserlist;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		// A missing or empty Data object leaves all three lists null.
		if (data != null && data.length() > 0) {

			JSONArray ugarray = data.optJSONArray("Hot");
			if (ugarray != null && ugarray.length() > 0)
				analyMotherList(ugarray, 1);

			JSONArray fgarray = data.optJSONArray("Recommended");
			if (fgarray != null && fgarray.length() > 0)
				analyMotherList(fgarray, 2);

			JSONArray rgarray = data.optJSONArray("Focus");
			if (rgarray != null && rgarray.length() > 0)
				analyMotherList(rgarray, 3);
		}
	}

	/**
	 * 
	 * 解析妈妈列表
	 * 
	 * @param garray
	 *            妈妈集合
	 * @param flag
	 *            1 热门, 2 推荐, 3 关注
	 */
	private void analyMotherList(JSONArray garray, int flag) {

		int len = garray.length();
		if (garray == null || len <= 0)
			return;

		// A flag other than 1, 2 or 3 matches no case and stores nothing. Each case replaces its
		// list with a new one, so parsing again on the same instance discards the earlier results
		// for that section.
		switch (flag) {

		case 1:
			motherReturn.hotUserlist = new ArrayList<BbsUserBean>();
			for (int i = 0; i < len; i++) {
				JSONObject project = garray.optJSONObject(i);
				// Elements that are not JSON objects are skipped, so a list can be shorter than
				// its array; for example, [{...}, 5, {...}] gives two beans.
				if (project != null)
					motherReturn.hotUserlist.add(analyUserItem(project));
			}
			break;

		case 2:
			motherReturn.recomendUserlist = new ArrayList<BbsUserBean>();
			for (int i = 0; i < len; i++) {
				JSONObject project = garray.optJSONObject(i);
				if (project != null)
					motherReturn.recomendUserlist.add(analyUserItem(project));
			}
			break;

		case 3:
			motherReturn.focusUserlist = new ArrayList<BbsUserBean>();
			for (int i = 0; i < len; i++) {
				JSONObject project = garray.optJSONObject(i);
				if (project != null)
					motherReturn.focusUserlist.add(analyUserItem(project));
			}
			break;
		}
	}

	/**
	 * 
	 * 解析妈妈JsonObject
	 * 
	 * @param jObject
	 * @return BbsUserBean
	 */
	private BbsUserBean analyUserItem(JSONObject jObject) {

		BbsUserBean item = new BbsUserBean();
		// The opt getters do not throw on a missing key: an absent int becomes 0, an absent string
		// becomes empty and an absent boolean becomes false.
		item.MUserId = jObject.optInt("MUserId");
		item.MShowCount = jObject.optInt("MShowCount");
		item.FocusMCount = jObject.optInt("FocusMCount");
		item.FocusTopicCount = jObject.optInt("FocusTopicCount");
		item.FansCount = jObject.optInt("FansCount");
		item.MUserState = jObject.optInt("MUserState");

		item.MUserType = jObject.optInt("MUserType");
		item.MUserPraiseCount = jObject.optInt("MUserPraiseCount");
		item.HeadImg = jObject.optString("HeadImg");
		item.Nick = jObject.optString("Nick");
		item.Email = jObject.optString("Email");
		item.IsFocus = jObject.optBoolean("IsFocus");

		item.ProvincesId = jObject.optInt("ProvincesId");
		item.ProvincesName = jObject.optString("ProvincesName");
		item.CityId = jObject.optInt("CityId");
		item.CityName = jObject.optString("CityName");
		item.AreaId = jObject.optInt("AreaId");
		item.AreaName = jObject.optString("AreaName");

		return item;
	}
}
