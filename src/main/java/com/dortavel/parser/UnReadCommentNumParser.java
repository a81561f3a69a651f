/*
 * Copies three unread counters from the Data object of a response into an UnReadCommentNumReturn
 * that is also registered as pubBean.Data and returned by the getter.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class UnReadCommentNumParser extends JsonParser {
	UnReadCommentNumReturn mUnReadCommentNumReturn = new UnReadCommentNumReturn();

	public UnReadCommentNumParser() {
		pubBean.Data = mUnReadCommentNumReturn;
	}
	public UnReadCommentNumReturn getUnReadCommentNumReturn(){
		return mUnReadCommentNumReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		final JSONObject data = jsonObject.optJSONObject("Data");
		// An absent or empty Data leaves the counters untouched; when Data is present, any single
		// missing key reads as 0.
		if (data != null && data.length() > 0) {
			mUnReadCommentNumReturn.PraiseCount = data.optInt("PraiseCount");
			mUnReadCommentNumReturn.CommentsCount = data.optInt("CommentsCount");
			mUnReadCommentNumReturn.PrizeCount = data.optInt("PrizeCount");
		}

	}

	public static class UnReadCommentNumReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public int PraiseCount;
		public int CommentsCount;
		public int PrizeCount;
	}
}
