/*
 * Parses a "Data" object whose keys each name a section, visiting the keys in sorted order. For
 * each section, analyMyBb flattens the nested AreaData groups into one MotherTempBean list of
 * MotherItemBean entries, each tagged with its group's ImgUrl, Code and Title. operatData then
 * regroups that flat list into MotherBean sections whose MotherNeedBean rows hold at most three
 * consecutive items with the same group title. Both the flat list (unUsedData) and the grouped
 * list (data) stay on the shared MotherNeedReturn, also reachable through pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.MotherBean;
import com.dortavel.bean.MotherItemBean;
import com.dortavel.bean.MotherNeedBean;
import com.dortavel.bean.MotherTempBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class MotherNeedParser extends JsonParser {

	MotherNeedReturn motherNeedReturn = new MotherNeedReturn();

	public MotherNeedParser() {
		pubBean.Data = motherNeedReturn;
	}

	public MotherNeedReturn getMotherNeedReturn() {
		return motherNeedReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {

			// Both lists are recreated on each parse, so earlier results are discarded.
			motherNeedReturn.data = new ArrayList<MotherBean>();
			motherNeedReturn.unUsedData = new ArrayList<MotherTempBean>();
			// Sorting the key names fixes the section order regardless of how the JSON object
			// orders its keys; keys "b" and "a" give section a first.
			ArrayList<String> keys = getSortedKeys(data.names());
			// 进行数据的封装
			for (int i = 0; i < keys.size(); i++) {
				String key = keys.get(i);
				JSONObject mybb = data.optJSONObject(key);
				motherNeedReturn.unUsedData.add(analyMyBb(mybb));
			}
			// Must run after the loop, because it reads the complete flat list and appends one
			// grouped section per entry to motherNeedReturn.data.
			operatData(motherNeedReturn.unUsedData);
		}
	}

	/**
	 * 得到经过排序后key
	 * 
	 * @param jsonArray
	 * @return
	 */
	private ArrayList<String> getSortedKeys(JSONArray jsonArray) {
		ArrayList<String> keys = new ArrayList<String>();

		// 排序后TreeSet
		TreeSet<String> temp = new TreeSet<String>();

		for (int i = 0; i < jsonArray.length(); i++) {

			// The TreeSet keeps natural String order and also discards duplicate names.
			temp.add(jsonArray.optString(i));
		}
		// 将temp里的key添加到keys中
		for (String bean : temp) {
			keys.add(bean);
		}

		return keys;
	}

	/**
	 * Starts a new row at the first item, whenever an item's ItemTitle differs from the previous
	 * item's, or when the current row already holds three. For example, titles A,A,A,A,B give rows
	 * [A,A,A], [A], [B].
	 */
	private void operatData(ArrayList<MotherTempBean> unUsedData) {
		for (MotherTempBean bean : unUsedData) {
			MotherBean mMotherBean = new MotherBean();
			mMotherBean.Title = bean.Title;
			mMotherBean.ImgUrl = bean.ImgUrl;
			mMotherBean.ImgUrlSel = bean.ImgUrlSel;
			mMotherBean.Code = bean.Code;
			// A section without items is still added, with an empty row list.
			if (bean.AreaData != null && bean.AreaData.size() > 0) {
				MotherNeedBean mMotherNeedBean = null;
				for (int i = 0; i < bean.AreaData.size(); i++) {
					MotherItemBean mMotherItemBean = bean.AreaData.get(i);
					if (i == 0) {//第一个直接创建一个对象
						mMotherNeedBean = new MotherNeedBean();
						mMotherNeedBean.Code = mMotherItemBean.Code;
						mMotherNeedBean.ImgUrl = mMotherItemBean.ImgUrl;
						mMotherNeedBean.ItemTitle = mMotherItemBean.ItemTitle;
						mMotherNeedBean.datas.add(mMotherItemBean);
						mMotherBean.data.add(mMotherNeedBean);
					} else {
						// Only the immediately preceding item is compared, so a title that
						// reappears after a different one starts a new row instead of joining its
						// earlier row.
						String lastTitle = bean.AreaData.get(i - 1).ItemTitle;
						//和上一个条目进行比对是不是属于同一个
						if (lastTitle.equals(mMotherItemBean.ItemTitle)) {
							if (mMotherNeedBean.datas.size() == 3) {//如果归属于同一个对象，那么得考虑一下如果对象的数量够了3个的话，就得new一个
								mMotherNeedBean = new MotherNeedBean();
								mMotherNeedBean.Code = mMotherItemBean.Code;
								mMotherNeedBean.ImgUrl = mMotherItemBean.ImgUrl;
								mMotherNeedBean.ItemTitle = mMotherItemBean.ItemTitle;
								mMotherNeedBean.datas.add(mMotherItemBean);
								mMotherBean.data.add(mMotherNeedBean);
							}else {
								mMotherNeedBean.datas.add(mMotherItemBean);
							}
							
						}else {//new
							mMotherNeedBean = new MotherNeedBean();
							mMotherNeedBean.Code = mMotherItemBean.Code;
							mMotherNeedBean.ImgUrl = mMotherItemBean.ImgUrl;
							mMotherNeedBean.ItemTitle = mMotherItemBean.ItemTitle;
							mMotherNeedBean.datas.add(mMotherItemBean);
							mMotherBean.data.add(mMotherNeedBean);
						}
					}
				}
			}
			motherNeedReturn.data.add(mMotherBean);
		}
	}

	/**
	 * Each AreaData element is a group; its items are appended in order, so the bean ends with one
	 * flat list across all groups.
	 */
	private MotherTempBean analyMyBb(JSONObject jsonObject) {
		MotherTempBean bean = new MotherTempBean();
		bean.ImgUrl = jsonObject.optString("ImgUrl");
		bean.ImgUrlSel = jsonObject.optString("ImgUrlSel");
		bean.Code = jsonObject.optString("Code");
		bean.Title = jsonObject.optString("Title");
		JSONArray AreaData = jsonObject.optJSONArray("AreaData");
		if (AreaData != null && AreaData.length() > 0) {
			for (int i = 0; i < AreaData.length(); i++) {
				JSONObject itemBean = AreaData.optJSONObject(i);
				bean.AreaData.addAll(analyItemBean(itemBean));
			}
		}
		return bean;
	}

	/**
	 * Returns an empty list when the group has no sub-items, so such a group adds nothing to the
	 * flat list.
	 */
	private ArrayList<MotherItemBean> analyItemBean(JSONObject jsonObject) {
		ArrayList<MotherItemBean> data = new ArrayList<MotherItemBean>();
		// 内容的标题
		String ImgUrl = jsonObject.optString("ImgUrl");
		String Code = jsonObject.optString("Code");
		String Title = jsonObject.optString("Title");
		JSONArray subAreaData = jsonObject.optJSONArray("AreaData");
		if (subAreaData != null && subAreaData.length() > 0) {
			for (int i = 0; i < subAreaData.length(); i++) {
				data.add(analyTabBean(subAreaData.optJSONObject(i), ImgUrl, Code, Title));
			}
		}
		return data;
	}

	/**
	 * Group-level values come from the parameters and the rest from the item's own JSON, so
	 * ItemTitle holds the group title while Title holds the item's own title.
	 */
	private MotherItemBean analyTabBean(JSONObject jsonObject, String ImgUrl, String Code, String Title) {
		MotherItemBean bean = new MotherItemBean();
		bean.ImgUrl = ImgUrl;
		bean.Code = Code;
		bean.ItemTitle = Title;
		bean.DataId = jsonObject.optInt("DataId");
		bean.Title = jsonObject.optString("Title");
		bean.Url = jsonObject.optString("Url");
		bean.RefreshCache = jsonObject.optBoolean("RefreshCache");
		bean.MediaType = jsonObject.optInt("MediaType");
		bean.MediaUrl = jsonObject.optString("MediaUrl");
		bean.StartTime = jsonObject.optString("StartTime");
		bean.EndTime = jsonObject.optString("EndTime");
		return bean;
	}

	public static class MotherNeedReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<MotherBean> data;

		public ArrayList<MotherTempBean> unUsedData;
	}
}
