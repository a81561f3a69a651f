/*
 * Parses a topics list response into BbsTopicsListReturn, which holds the Count total and a list
 * of flat BbsTopicBean entries. analyTopicItem builds one entry from each element of the Topics
 * array in Data. The return object is also placed in pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsTopicBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsTopicsListParser extends JsonParser {

	BbsTopicsListReturn mBbsTopicsListReturn = new BbsTopicsListReturn();

	public BbsTopicsListParser() {
		pubBean.Data = mBbsTopicsListReturn;
	}

	public BbsTopicsListReturn getSquareReturn() {
		return mBbsTopicsListReturn;
	}

	public static class BbsTopicsListReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<BbsTopicBean> topiclist;
		public int TotalCount;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// Count is 0 when missing, and it is set even when Topics is empty.
			mBbsTopicsListReturn.TotalCount = data.optInt("Count");

			JSONArray tgarray = data.optJSONArray("Topics");
			if (tgarray != null && tgarray.length() > 0){

				int len = tgarray.length();
				// The list is created only for a non-empty array, so topiclist stays null
				// otherwise. A repeat parse replaces it.
				mBbsTopicsListReturn.topiclist = new ArrayList<BbsTopicBean>();
				for (int i = 0; i < len; i++) {
					JSONObject project = tgarray.optJSONObject(i);
					mBbsTopicsListReturn.topiclist.add(analyTopicItem(project));
				}
			}
		}
	}

	/**
	 * Reads the same flat topic fields as the list mapper in BbsTopicListParser: no images, labels
	 * or show data.
	 */
	private BbsTopicBean analyTopicItem(JSONObject jObj) {
		BbsTopicBean topicBean = new BbsTopicBean();

		topicBean.TopicId = jObj.optInt("TopicId");
		topicBean.TopicTitle = jObj.optString("TopicTitle");	
		topicBean.TopicContent = jObj.optString("TopicContent");	
		topicBean.TopicDescribe = jObj.optString("TopicDescribe");	
		topicBean.TopicState = jObj.optInt("TopicState");	
		topicBean.ByFocusCount = jObj.optInt("ByFocusCount");	
		topicBean.ParticipateCount = jObj.optInt("ParticipateCount");	
		topicBean.CreateTime = jObj.optString("CreateTime");	
		
		return topicBean;
	}
}
