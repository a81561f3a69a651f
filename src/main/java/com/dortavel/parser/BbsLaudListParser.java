/*
 * Parses a list of praise records into BbsByCommentBean entries, reusing the bean type of the
 * by-comment list. parseData walks Data.ReportRecords, and analyCommentBean turns Item into a
 * content bean that holds only the praise time, User into a user bean and MShow into a show
 * content bean. The result object and its list are created with the parser and shared through
 * pubBean.Data, and each parseData call appends to that list.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsByCommentBean;
import com.dortavel.bean.BbsCommentContentBean;
import com.dortavel.bean.BbsCommentUserBean;
import com.dortavel.bean.MotherShowContentBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsLaudListParser extends JsonParser {

	BbsLaudListReturn mBbsLaudListReturn = new BbsLaudListReturn();

	public BbsLaudListParser() {
		mBbsLaudListReturn.mBbsLaudBeans = new ArrayList<BbsByCommentBean>();
		pubBean.Data = mBbsLaudListReturn;
	}

	public BbsLaudListReturn getMotherShowReturn() {
		return mBbsLaudListReturn;
	}

	@Override
	public void parseData(JSONObject jData) {
		JSONObject data = jData.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("ReportRecords");

			if (content != null && content.length() > 0) {

				// recordCount is written only when ReportRecords has entries; otherwise it keeps
				// its earlier value.
				mBbsLaudListReturn.recordCount = data.optInt("Count", 0);

				for (int j = 0; j < content.length(); j++) {
					mBbsLaudListReturn.mBbsLaudBeans
							.add(analyCommentBean(content.optJSONObject(j)));
				}
			}
		}
	}

	private BbsByCommentBean analyCommentBean(JSONObject jsonObj) {

		BbsByCommentBean bean = new BbsByCommentBean();
		JSONObject Comments = jsonObj.optJSONObject("Item");

		if (Comments != null && Comments.length() > 0) {
			bean.mBbsCommentContentBean = analyContentBean(Comments);
		}

		JSONObject ReplyUser = jsonObj.optJSONObject("User");
		if (ReplyUser != null && ReplyUser.length() > 0) {
			bean.user = analyUserBean(ReplyUser);
		} else {
			// A missing or empty User becomes an empty bean, so bean.user is non-null for every
			// record.
			bean.user = new BbsCommentUserBean();
		}

		JSONObject ByReplyUser = jsonObj.optJSONObject("MShow");
		if (ByReplyUser != null && ByReplyUser.length() > 0) {
			bean.MShow = analyMotherShowBean(ByReplyUser);
		}
		return bean;
	}

	private MotherShowContentBean analyMotherShowBean(JSONObject jsonObj) {

		MotherShowContentBean bean = new MotherShowContentBean();
		bean.MShowId = jsonObj.optInt("MShowId");
		bean.MShowContent = jsonObj.optString("MShowContent");
		return bean;

	}

	private BbsCommentContentBean analyContentBean(JSONObject jsonObj) {

		BbsCommentContentBean bean = new BbsCommentContentBean();
		// PraiseTime is stored in ReplyTime, and no other content field such as MainId or
		// ReplyContent is set here.
		bean.ReplyTime = jsonObj.optLong("PraiseTime");

		return bean;

	}

	private BbsCommentUserBean analyUserBean(JSONObject jsonObj) {

		BbsCommentUserBean bean = new BbsCommentUserBean();
		bean.UserId = jsonObj.optInt("UserId");
		bean.HeadImg = jsonObj.optString("HeadImage");
		bean.Nick = jsonObj.optString("Name");

		return bean;

	}

	/**
	 * recordCount comes from Data.Count, and mBbsLaudBeans holds one entry per ReportRecords
	 * element.
	 */
	public static class BbsLaudListReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public int recordCount;

		public ArrayList<BbsByCommentBean> mBbsLaudBeans;

		public BbsLaudListReturn() {
		}
	}

}
