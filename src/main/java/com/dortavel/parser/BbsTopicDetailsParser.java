/*
 * Parses a topic details response into one BbsTopicBean held by TopicReturn. parseData passes the
 * Data object to analyTopicBean. That method reads the focus flag from Data itself and everything
 * else from Data's nested Topic object. It hands images to parserImg and comments to
 * parserComments, and parserComments maps each commenter through analyUserBean. The constructor
 * also places the TopicReturn in pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsImageBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsUserComment;
import com.dortavel.bean.MotherShowUserBean;
import com.dortavel.util.NullFieldHandleUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsTopicDetailsParser extends JsonParser {

	TopicReturn topicReturn = new TopicReturn();

	public BbsTopicDetailsParser() {
		pubBean.Data = topicReturn;
	}

	public TopicReturn getTopicReturn() {
		return topicReturn;
	}

	public static class TopicReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * Null until a non-empty Data object has been parsed.
		 */
		public BbsTopicBean mBbsTopicBean;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {

			topicReturn.mBbsTopicBean = analyTopicBean(data);
		}
	}
	
	/**
	 * 
	 * 详情页的话题解析
	 * 
	 */
	private BbsTopicBean analyTopicBean(JSONObject jsonObject){
		BbsTopicBean bean = new BbsTopicBean();
		// This is read before the Topic check, so when Topic is missing or empty the returned bean
		// has only this flag set.
		bean.IsFocusTopic = jsonObject.optBoolean("IsFocusTopic");
		
		JSONObject Topic = jsonObject.optJSONObject("Topic");
		if (Topic != null && Topic.length() > 0) {
			bean.TopicId = Topic.optInt("TopicId");
			bean.TopicTitle = Topic.optString("TopicTitle");
			bean.TopicContent = Topic.optString("TopicContent");
			// Unlike the other strings, the optString result goes through
			// NullFieldHandleUtils.handleNullField before it is stored.
			bean.TLink = NullFieldHandleUtils.handleNullField(Topic.optString("TLink"));
			bean.ByFocusCount = Topic.optInt("ByFocusCount");
			bean.ParticipateCount = Topic.optInt("ParticipateCount");
			bean.commentCount = Topic.optInt("commentCount");
			bean.comments = parserComments(Topic);
			final JSONArray Images = Topic.optJSONArray("Images");
			// parserImg returns an empty list for a missing array, so Images is not null once
			// Topic is present. The same array also supplies imageUrl below.
			bean.Images = parserImg(Images);
			/*第一张图片作为话题图片*/
			if(Images != null && Images.length()>0 ){
				bean.imageUrl = Images.optJSONObject(0).optString("ImageUrl");
			}
		}
		
		return bean;
	}
	
	private ArrayList<BbsImageBean> parserImg(JSONArray jsonArrayImg){
		ArrayList<BbsImageBean> imgBbsImageBeans = new ArrayList<BbsImageBean>();
		if(jsonArrayImg != null){
			for(int i = 0;i <  jsonArrayImg.length() ; i++){
				JSONObject jsonObject = jsonArrayImg.optJSONObject(i);
				BbsImageBean imageBean = new BbsImageBean();
				imageBean.ImageUrl = jsonObject.optString("ImageUrl");
				imageBean.SmallUrl = jsonObject.optString("SmallUrl");
				imageBean.ImageContent = jsonObject.optString("ImageContent");
				imageBean.ImageState = jsonObject.optInt("ImageState");
				imageBean.ImageTitle = jsonObject.optString("ImageTitle");
				imageBean.ImageLink = jsonObject.optString("ImageLink");
				
				imgBbsImageBeans.add(imageBean);
			}
		}
		return imgBbsImageBeans;
	}
	
	private ArrayList<BbsUserComment> parserComments(JSONObject json){
		ArrayList<BbsUserComment> mUserComments = new ArrayList<BbsUserComment>();
		JSONArray jsonArray = json.optJSONArray("comments");
		if(jsonArray != null && jsonArray.length()>0){
			for(int i =0 ; i < jsonArray.length() ; i++){
				// Only the first three comments are kept. The loop still walks the whole array but
				// skips index 3 and above; for example, five comments keep indexes 0, 1 and 2.
				if(i<3){
					BbsUserComment userComment = new BbsUserComment();
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					userComment.commentId = jsonObject.optInt("commentsid");
					userComment.comment = jsonObject.optString("content");
					JSONObject jUserInfo = jsonObject.optJSONObject("userinfo");
					// A comment without a userinfo object gets a null user.
					userComment.user = jUserInfo != null ? analyUserBean(jUserInfo) : null;
					mUserComments.add(userComment);
				}
			}
		}
		return mUserComments;
	}
	
	/**
	 * Commenter keys are lowercase (uid, name, head, isfocus), unlike the capitalised topic keys
	 * in this response.
	 */
	private MotherShowUserBean analyUserBean(JSONObject jsonObject){
		MotherShowUserBean bean = new MotherShowUserBean();
		bean.MUserId = jsonObject.optInt("uid");
		bean.Nick = jsonObject.optString("name");
		bean.HeadImg = jsonObject.optString("head");
		bean.isFocus = jsonObject.optBoolean("isfocus");
		
		return bean;
	}
}
