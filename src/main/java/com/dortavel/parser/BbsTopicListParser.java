/*
 * Parses a topic list response into a TopicReturn holding a total count and a list of
 * BbsTopicBean. parseData reads Count and the Topics array from Data. analyTopicList builds the
 * list, mapping each object element through analyItem. The return object is also exposed as
 * pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsTopicBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsTopicListParser extends JsonParser {

	TopicReturn topicReturn = new TopicReturn();

	public BbsTopicListParser() {
		pubBean.Data = topicReturn;
	}

	public TopicReturn getTopicReturn() {
		return topicReturn;
	}

	public static class TopicReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<BbsTopicBean> topiclist;
		public int TotalCount;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// Uses an explicit default of 0 when Count is missing.
			topicReturn.TotalCount = data.optInt("Count",0);

			JSONArray garray = data.optJSONArray("Topics");
			if (garray != null && garray.length() > 0)
				analyTopicList(garray);
		}
	}

	/**
	 * 
	 * 解析话题列表
	 * 
	 * @param garray
	 *            话题集合
	 */
	private void analyTopicList(JSONArray garray) {

		int len = garray.length();
		if (garray == null || len <= 0)
			return;

		// The list is created only when Topics has elements, so otherwise it stays null. Elements
		// that are not objects are skipped below.
		topicReturn.topiclist = new ArrayList<BbsTopicBean>();
		for (int i = 0; i < len; i++) {
			JSONObject topic = garray.optJSONObject(i);
			if (topic != null)
				topicReturn.topiclist.add(analyItem(topic));
		}
	}

	/**
	 * 
	 * 解析话题JsonObject
	 * 
	 * @param jObject
	 * @return BbsTopicBean
	 */
	private BbsTopicBean analyItem(JSONObject jObject) {

		// Only the flat topic fields are read; images and labels are not parsed here.
		BbsTopicBean item = new BbsTopicBean();
		item.TopicId = jObject.optInt("TopicId");
		item.TopicTitle = jObject.optString("TopicTitle");
		item.TopicContent = jObject.optString("TopicContent");
		item.TopicDescribe = jObject.optString("TopicDescribe");
		item.TopicState = jObject.optInt("TopicState");
		item.ByFocusCount = jObject.optInt("ByFocusCount");
		item.ParticipateCount = jObject.optInt("ParticipateCount");
		item.CreateTime = jObject.optString("CreateTime");
		return item;
	}
}
