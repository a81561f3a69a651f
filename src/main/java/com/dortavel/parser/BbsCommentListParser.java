/*
 * Parses a comment list in which each record carries the comment body, the replying user and the
 * user being replied to. The BbsCommentListReturn is created with the parser and set as
 * pubBean.Data. parseData walks Data.CommentsRecordInFos, and analyCommentBean sends each record's
 * parts to analyContentBean and analyUserBean. Beans are appended to the list made in the
 * constructor, so repeated calls accumulate.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsCommentBean;
import com.dortavel.bean.BbsCommentContentBean;
import com.dortavel.bean.BbsCommentUserBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsCommentListParser extends JsonParser {

	BbsCommentListReturn mBbsCommentListReturn = new BbsCommentListReturn();

	public BbsCommentListParser() {
		mBbsCommentListReturn.mBbsCommentBeans = new ArrayList<BbsCommentBean>();
		pubBean.Data = mBbsCommentListReturn;
	}

	public BbsCommentListReturn getMotherShowReturn() {
		return mBbsCommentListReturn;
	}

	@Override
	public void parseData(JSONObject jData) {
		JSONObject data = jData.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("CommentsRecordInFos");
			// Count is read only when there is at least one record; pageIndex is never assigned in
			// this class.
			if (content != null && content.length() > 0) {

				mBbsCommentListReturn.recordCount = data.optInt("Count", 0);

				for (int j = 0; j < content.length(); j++) {
					mBbsCommentListReturn.mBbsCommentBeans
							.add(analyCommentBean(content.optJSONObject(j)));
				}
			}
		}
	}

	private BbsCommentBean analyCommentBean(JSONObject jsonObj) {

		BbsCommentBean bean = new BbsCommentBean();
		JSONObject Comments = jsonObj.optJSONObject("Comments");

		if (Comments != null && Comments.length() > 0) {
			bean.Comments = analyContentBean(Comments);
		}

		JSONObject ReplyUser = jsonObj.optJSONObject("ReplyUser");
		if (ReplyUser != null && ReplyUser.length() > 0) {
			bean.ReplyUser = analyUserBean(ReplyUser);
		}

		JSONObject ByReplyUser = jsonObj.optJSONObject("ByReplyUser");
		if (ByReplyUser != null && ByReplyUser.length() > 0) {
			bean.ByReplyUser = analyUserBean(ByReplyUser);
		}
		return bean;
	}

	/**
	 * ReplyId is not read here, unlike BbsByCommentListParser, so this parser never sets it.
	 */
	private BbsCommentContentBean analyContentBean(JSONObject jsonObj) {

		BbsCommentContentBean bean = new BbsCommentContentBean();
		bean.MainId = jsonObj.optInt("MainId");
		bean.CommentsRecordId = jsonObj.optInt("CommentsRecordId");
		bean.ReplyDepth = jsonObj.optInt("ReplyDepth");
		bean.ReplyTime = jsonObj.optLong("ReplyTime");
		bean.ReplyContent = jsonObj.optString("ReplyContent");
		return bean;

	}

	private BbsCommentUserBean analyUserBean(JSONObject jsonObj) {

		BbsCommentUserBean bean = new BbsCommentUserBean();
		bean.UserId = jsonObj.optInt("UserId");
		// Uses the keys HeadImg and Nick, whereas the by-comment and laud parsers read HeadImage
		// and Name into the same fields.
		bean.HeadImg = jsonObj.optString("HeadImg");
		bean.Nick = jsonObj.optString("Nick");
		return bean;

	}

	public static class BbsCommentListReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public int recordCount; // 评论数
		public int pageIndex;

		public ArrayList<BbsCommentBean> mBbsCommentBeans;

		public BbsCommentListReturn() {
		}
	}

}
