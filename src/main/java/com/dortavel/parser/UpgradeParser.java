/*
 * Parses a version list response into an UpgradeReturn holding one UpgradeBean per element of
 * Data.VerionInfo. parseData checks for Data and the array, anylArray builds the list, and
 * anyltiem maps the fields of one element. anylAdItem is a public helper that maps a JSON object
 * into an AdviceBean in the same field-by-field way.
 */
package com.dortavel.parser;

import com.dortavel.bean.AdviceBean;
import com.dortavel.bean.UpgradeBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpgradeParser extends JsonParser {

	UpgradeReturn upgradeReturn = new UpgradeReturn();

	public UpgradeParser() {
		pubBean.Data = upgradeReturn;
	}

	public UpgradeReturn getUpgradeReturn() {
		return upgradeReturn;
	}

	/**
	 * 判断数据
	 */
	@Override
	public void parseData(JSONObject jsonObject) {
		final JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			final JSONArray content = data.optJSONArray("VerionInfo");
			// A Data object without VerionInfo elements leaves upgradeBean unchanged, which is
			// null on a fresh parser.
			if (content != null && content.length() > 0) {
				anylArray(content);
			}
		} else {
			// When Data is missing, pubBean.Data is cleared, so it no longer refers to
			// upgradeReturn even though getUpgradeReturn still returns that object.
			pubBean.Data = null;
		}
	}

	/**
	 * 解析数组
	 */
	private void anylArray(final JSONArray content) {
		// Starts a new list on each call, replacing any earlier result.
		upgradeReturn.upgradeBean = new ArrayList<UpgradeBean>();
		for (int i = 0; i < content.length(); i++) {
			final JSONObject obj = content.optJSONObject(i);
			upgradeReturn.upgradeBean.add(anyltiem(obj));
		}

	}

	public UpgradeBean anyltiem(final JSONObject json) {
		final UpgradeBean upgradeBean = new UpgradeBean();
		upgradeBean.Version = json.optInt("Version");
		upgradeBean.VersionName = json.optString("VersionName");
		upgradeBean.Content = json.optString("Content");
		upgradeBean.DownloadUrl = json.optString("DownloadUrl");
		// IsCoerce defaults to false when the key is absent.
		upgradeBean.IsCoerce = json.optBoolean("IsCoerce");
		upgradeBean.DataType = json.optInt("DataType");
		upgradeBean.ModifyDate = json.optString("ModifyDate");
		return upgradeBean;
	}
	
	
	public static class UpgradeReturn implements Serializable {
		private static final long serialVersionUID = 2610361432007811854L;
		public ArrayList<UpgradeBean> upgradeBean;
	}
	
	
	public AdviceBean anylAdItem(final JSONObject json) {
		final AdviceBean adviceBean = new AdviceBean();
		adviceBean.DataId = json.optInt("DataId");
		adviceBean.Title = json.optString("Title");
		adviceBean.Url = json.optString("Url");
		adviceBean.RefreshCache = json.optBoolean("RefreshCache");
		adviceBean.MediaType = json.optInt("MediaType");
		adviceBean.MediaUrl = json.optString("MediaUrl");
		adviceBean.StartTime = json.optString("StartTime");
		adviceBean.EndTime = json.optString("EndTime");
		adviceBean.MediaUrlSel = json.optString("MediaUrlSel");
		return adviceBean;
	}
}
