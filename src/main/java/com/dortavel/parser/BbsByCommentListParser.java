/*
 * Turns a comment-list response into a BbsCommentListReturn that is created once per parser and
 * set as pubBean.Data in the constructor, so the getter and pubBean hand out the same object.
 * parseData reads the CommentsRecords array inside Data and passes each element to
 * analyCommentBean. That method splits the element into its Item, User and MShow sub-objects and
 * gives each one to a small helper that copies fields. Beans are appended to the list created in
 * the constructor, so a second parseData call adds to the earlier results instead of replacing
 * them.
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

public class BbsByCommentListParser extends JsonParser {

	/**
	 * The one result object, shared with pubBean.Data; its list has to exist before parseData
	 * appends to it.
	 */
	BbsCommentListReturn mBbsCommentListReturn = new BbsCommentListReturn();

	public BbsByCommentListParser() {
		mBbsCommentListReturn.mBbsCommentBeans = new ArrayList<BbsByCommentBean>();
		pubBean.Data = mBbsCommentListReturn;
	}

	public BbsCommentListReturn getMotherShowReturn() {
		return mBbsCommentListReturn;
	}

	@Override
	public void parseData(JSONObject jData) {
		JSONObject data = jData.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("CommentsRecords");

			if (content != null && content.length() > 0) {

				// Set only when the array has entries, so a missing or empty CommentsRecords
				// leaves PageIndex and recordCount as they were (0 on a new parser); the key here
				// is the lowercase pageindex.
				mBbsCommentListReturn.PageIndex = data.optInt("pageindex");
				mBbsCommentListReturn.recordCount = data.optInt("Count", 0);

				for (int j = 0; j < content.length(); j++) {
					mBbsCommentListReturn.mBbsCommentBeans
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

		// A missing or empty User gives an empty BbsCommentUserBean rather than null, so bean.user
		// is set for every record, while Item and MShow stay null when absent.
		JSONObject ReplyUser = jsonObj.optJSONObject("User");
		if (ReplyUser != null && ReplyUser.length() > 0) {
			bean.user = analyUserBean(ReplyUser);
		} else {
			bean.user = new BbsCommentUserBean();
		}

		JSONObject mShowJsonObject = jsonObj.optJSONObject("MShow");
		if (null != mShowJsonObject && mShowJsonObject.length() > 0) {
			bean.MShow = analyMotherShowBean(mShowJsonObject);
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
		bean.MainId = jsonObj.optInt("MainId");
		bean.ReplyId = jsonObj.optInt("ReplyId");
		bean.CommentsRecordId = jsonObj.optInt("CommentsRecordId");
		bean.ReplyDepth = jsonObj.optInt("ReplyDepth");
		bean.ReplyTime = jsonObj.optLong("ReplyTime");
		bean.ReplyContent = jsonObj.optString("ReplyContent");
		return bean;

	}

	/**
	 * Reads the keys HeadImage and Name, which differ from the HeadImg and Nick keys that
	 * BbsCommentListParser reads into the same bean type.
	 */
	private BbsCommentUserBean analyUserBean(JSONObject jsonObj) {

		BbsCommentUserBean bean = new BbsCommentUserBean();
		bean.UserId = jsonObj.optInt("UserId");
		bean.HeadImg = jsonObj.optString("HeadImage");
		bean.Nick = jsonObj.optString("Name");
		return bean;

	}

	/**
	 * Result holder: recordCount and PageIndex come from Data, and the list gets one entry per
	 * CommentsRecords element.
	 */
	public static class BbsCommentListReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public int recordCount; // 评论数
		public int PageIndex;

		public ArrayList<BbsByCommentBean> mBbsCommentBeans;

		public BbsCommentListReturn() {
		}
	}

}
