/*
 * Turns a feedback-list response into FeedbackListReturn: paging numbers plus one FeedbackBean per
 * SuggestList entry. The constructor creates the list and shares the holder through pubBean.Data;
 * parseData appends the items that analyFeedbackItem builds.
 */
package com.dortavel.parser;

import com.dortavel.bean.FeedbackBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackListParser extends JsonParser {

	FeedbackListReturn feedlistReturn = new FeedbackListReturn();

	public FeedbackListParser() {
		super();
		feedlistReturn.feedlist = new ArrayList<FeedbackBean>();
		pubBean.Data = feedlistReturn;
	}

	public FeedbackListReturn getFeedbackListReturn() {
		return feedlistReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("SuggestList");
			// Paging fields are set only when SuggestList has entries; an empty or missing list
			// leaves pageSize, pageIndex and recordCount at 0 and feedlist empty.
			if (content != null && content.length() > 0) {
				feedlistReturn.pageSize = data.optInt("PageSize", 0);
				feedlistReturn.pageIndex = data.optInt("PageIndex", 0);
				// The response's TotalCount is stored as recordCount.
				feedlistReturn.recordCount = data.optInt("TotalCount", 0);
				for (int i = 0; i < content.length(); i++) {
					// Each entry must be an object; analyFeedbackItem reads it without a null
					// check.
					JSONObject sub = content.optJSONObject(i);
					feedlistReturn.feedlist.add(analyFeedbackItem(sub));
				}
			}
		}
	}

	private FeedbackBean analyFeedbackItem(JSONObject jsonObject) {
		FeedbackBean bean = new FeedbackBean();
		bean.State = jsonObject.optInt("State");
		bean.AddTime = jsonObject.optString("AddTime");
		bean.Content = jsonObject.optString("Content");
		bean.ReplyContent = jsonObject.optString("ReplyContent");
		bean.ReplyDatetime = jsonObject.optString("ReplyDatetime");
		
		// Each text field is turned into "" when it is null or the literal text "null", which is
		// how a JSON null can come back from optString, so callers can show the strings directly.
		if(bean.AddTime==null||"null".equals(bean.AddTime))
			bean.AddTime = "";
		
		if(bean.AddTime==null||"null".equals(bean.AddTime))
			bean.AddTime = "";
		
		if(bean.Content==null||"null".equals(bean.Content))
			bean.Content = "";
		
		if(bean.ReplyContent==null||"null".equals(bean.ReplyContent))
			bean.ReplyContent = "";
		
		if(bean.ReplyDatetime==null||"null".equals(bean.ReplyDatetime))
			bean.ReplyDatetime = "";
		
		return bean;
	}

	public static class FeedbackListReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<FeedbackBean> feedlist;
		public int recordCount;
		public int pageIndex;
		public int pageSize;
	}
}
