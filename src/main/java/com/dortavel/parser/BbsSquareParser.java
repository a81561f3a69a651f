/*
 * Parses the square response into projects, topics and popular users, plus a total count, and
 * stores them in a shared SquareReturn. parseData reads each array from Data and passes it to
 * analyProjectList with flag 1, 2 or 3, which builds the matching list through analyItem,
 * analyTopicItem or analyUserItem. The item mappers are static and public, so other parsers reuse
 * them. analyTopicItem parses images through analyImgItem, labels through parseTopicLabel and
 * cover images through analyMotherShowImage. Lists remain null when their arrays are absent or
 * empty.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsImageBean;
import com.dortavel.bean.BbsProjectBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsTopicTmpBean;
import com.dortavel.bean.BbsUserBean;
import com.dortavel.bean.TopicLabel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsSquareParser extends JsonParser {

	/**
	 * The constructor places this same object in pubBean.Data, so the results can be read through
	 * either reference.
	 */
	SquareReturn squareReturn = new SquareReturn();

	public BbsSquareParser() {
		pubBean.Data = squareReturn;
	}

	public SquareReturn getSquareReturn() {
		return squareReturn;
	}

	public static class SquareReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<BbsProjectBean> projectlist;
		public ArrayList<BbsTopicTmpBean> topiclist;
		public ArrayList<BbsUserBean> userlist;
		/**
		 * Taken from the Count key of Data; 0 when that key is missing.
		 */
		public int TotalCount;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// Count is read before any array, so it is set even when all three arrays are absent.
			squareReturn.TotalCount = data.optInt("Count");

			JSONArray pgarray = data.optJSONArray("Projects");
			if (pgarray != null && pgarray.length() > 0)
				analyProjectList(pgarray, 1);

			JSONArray tgarray = data.optJSONArray("Topics");
			if (tgarray != null && tgarray.length() > 0)
				analyProjectList(tgarray, 2);

			JSONArray ugarray = data.optJSONArray("HotUsers");
			if (ugarray != null && ugarray.length() > 0)
				analyProjectList(ugarray, 3);
		}
	}

	/**
	 * 
	 * 解析广场列表
	 * 
	 * @param garray
	 *            列表集合
	 * @param flag
	 *            1 项目, 2 话题, 3 热门妈妈
	 */
	private void analyProjectList(JSONArray garray, int flag) {

		int len = garray.length();
		if (garray == null || len <= 0)
			return;

		// The flag picks the list: 1 for projects, 2 for topics, 3 for users. Any other value
		// stores nothing, and a repeat call replaces the list for its flag.
		switch (flag) {

		case 1:
			squareReturn.projectlist = new ArrayList<BbsProjectBean>();
			for (int i = 0; i < len; i++) {
				// Elements that are not objects are skipped rather than added as empty beans.
				JSONObject project = garray.optJSONObject(i);
				if (project != null)
					squareReturn.projectlist.add(analyItem(project));
			}
			break;

		case 2:
			squareReturn.topiclist = new ArrayList<BbsTopicTmpBean>();
			for (int i = 0; i < len; i++) {
				JSONObject project = garray.optJSONObject(i);
				if (project != null)
					squareReturn.topiclist.add(analyTopicItem(project));
			}
			break;

		case 3:
			squareReturn.userlist = new ArrayList<BbsUserBean>();
			for (int i = 0; i < len; i++) {
				JSONObject project = garray.optJSONObject(i);
				if (project != null)
					squareReturn.userlist.add(analyUserItem(project));
			}
			break;
		}
	}
	
	/**
	 * 
	 * 解析项目JsonObject
	 * 
	 * @param jObject
	 * @return BbsProjectBean
	 */
	public static BbsProjectBean analyItem(JSONObject jObject) {

		BbsProjectBean item = new BbsProjectBean();
		item.ProjectId = jObject.optInt("ProjectId");
		item.ProjectTitle = jObject.optString("ProjectTitle");
		item.ProjectContent = jObject.optString("ProjectContent");
		item.ProjectDescribe = jObject.optString("ProjectDescribe");
		item.PraiseCount = jObject.optInt("PraiseCount");
		item.ProjectState = jObject.optInt("ProjectState");
		item.ProjUrl = jObject.optString("ProjUrl");
		item.CommentsCount = jObject.optInt("CommentsCount");
		item.AgainstCount = jObject.optInt("AgainstCount");
		item.Channel = jObject.optInt("Channel");
		item.CreateTime = jObject.optString("CreateTime");

		// Images is left null, not set to an empty list, when the project has no images, so
		// readers must handle null.
		JSONArray imgArray = jObject.optJSONArray("Images");
		if (imgArray != null && imgArray.length() > 0){
			item.Images = new ArrayList<BbsImageBean>();
			for (int i = 0; i < imgArray.length(); i++) {
				JSONObject image = imgArray.optJSONObject(i);
				// The order of the image array is kept, and entries that are not objects are
				// dropped.
				if (image != null)
					item.Images.add(analyImgItem(image));
			}
		}
		return item;
	}

	/**
	 * 
	 * 解析图片JsonObject
	 * 
	 * @param jObject
	 * @return BbsImageBean
	 */
	public static BbsImageBean analyImgItem(JSONObject jObject) {

		BbsImageBean item = new BbsImageBean();
		item.ImageId = jObject.optInt("ImageId");
		item.ImageTitle = jObject.optString("ImageTitle");
		item.ImageContent = jObject.optString("ImageContent");
		item.ImageDescribe = jObject.optString("ImageDescribe");
		item.ImageType = jObject.optInt("ImageType");
		item.ImageState = jObject.optInt("ImageState");

		item.ImageUrl = jObject.optString("ImageUrl");
		item.SmallUrl = jObject.optString("SmallUrl");
		item.Sort = jObject.optInt("Sort");
		item.TopicId = jObject.optInt("TopicId");

		return item;
	}

	/**
	 * 
	 * 解析话题JsonObject
	 * 
	 * @param jObject
	 * @return BbsTopicTmpBean
	 */
	public static BbsTopicTmpBean analyTopicItem(JSONObject jObject) {
		BbsTopicTmpBean topicTmpBean = new BbsTopicTmpBean();
		// Topic fields come from the nested Topic object, while the show count, MShows and
		// IsFocusTopic come from the outer element.
		JSONObject jObj = jObject.optJSONObject("Topic");

		// motherCount is read from MShowCount on the outer element, not from the nested topic.
		topicTmpBean.motherCount = jObject.optInt("MShowCount");
		
		topicTmpBean.Topic = new BbsTopicBean();
		topicTmpBean.Topic.TopicId = jObj.optInt("TopicId");
		topicTmpBean.Topic.TopicTitle = jObj.optString("TopicTitle");
		topicTmpBean.Topic.TopicContent = jObj.optString("TopicContent");
		topicTmpBean.Topic.TopicDescribe = jObj.optString("TopicDescribe");
		topicTmpBean.Topic.TopicState = jObj.optInt("TopicState");
		topicTmpBean.Topic.ByFocusCount = jObj.optInt("ByFocusCount");
		topicTmpBean.Topic.ParticipateCount = jObj.optInt("ParticipateCount");
		topicTmpBean.Topic.CreateTime = jObj.optString("CreateTime");

		// Labels always get a list, which is empty when TopicLabel is absent, unlike Images, which
		// stays null.
		topicTmpBean.Topic.labels = parseTopicLabel(jObj);
		
		JSONArray imgArray = jObj.optJSONArray("Images");
		if (imgArray != null && imgArray.length() > 0){
			topicTmpBean.Topic.Images = new ArrayList<BbsImageBean>();
			for (int i = 0; i < imgArray.length(); i++) {
				JSONObject image = imgArray.optJSONObject(i);
				if (image != null)
					topicTmpBean.Topic.Images.add(analyImgItem(image));
			}
		}
		
		// Each MShows element adds one string: the URL of its first image, or an empty string. For
		// example, three shows where the second has no images give ["a", "", "c"].
		JSONArray MShows = jObject.optJSONArray("MShows");
		if (MShows != null && MShows.length() > 0){
			topicTmpBean.mMotherImage = new ArrayList<String>();
			for(int i=0;i<MShows.length();i++){
				JSONObject sub = MShows.optJSONObject(i);
				topicTmpBean.mMotherImage.add(analyMotherShowImage(sub));
			}
		}
		
		topicTmpBean.IsFocusTopic = jObject.optBoolean("IsFocusTopic");
		
		return topicTmpBean;
	}
	
	/**
	 * Returns only the first image's ImageUrl. An empty string means the show has no images.
	 */
	public static String analyMotherShowImage(JSONObject jsonObject){
		String imageUrl = "";
		
		JSONArray Images = jsonObject.optJSONArray("Images");
		if(Images != null && Images.length()>0 ){
			imageUrl = Images.optJSONObject(0).optString("ImageUrl");
		}
		
		return imageUrl;
	}
	
	private static ArrayList<TopicLabel> parseTopicLabel(JSONObject jsonObject){
		ArrayList<TopicLabel> arrayList = new ArrayList<TopicLabel>();
		// Only LabelId is read from each label, and it is stored in the label's state field. A
		// missing TopicLabel array yields an empty list.
		JSONArray jsonArray = jsonObject.optJSONArray("TopicLabel");
		if(jsonArray!=null){
			for(int i=0; i< jsonArray.length() ;i++){
				JSONObject jsonObj = jsonArray.optJSONObject(i);
				TopicLabel topicLabel = new TopicLabel();
				topicLabel.state = jsonObj.optInt("LabelId");
				
				arrayList.add(topicLabel);
			}
		}
		return arrayList;
	}
	
	/**
	 * 
	 * 解析妈妈JsonObject
	 * 
	 * @param jObject
	 * @return BbsUserBean
	 */
	private static BbsUserBean analyUserItem(JSONObject jObject) {

		BbsUserBean item = new BbsUserBean();
		item.MUserId = jObject.optInt("MUserId");
		item.MShowCount = jObject.optInt("MShowCount");
		item.FocusMCount = jObject.optInt("FocusMCount");
		item.FocusTopicCount = jObject.optInt("FocusTopicCount");
		item.FansCount = jObject.optInt("FansCount");
		item.MUserState = jObject.optInt("MUserState");

		item.MUserType = jObject.optInt("MUserType");
		item.MUserPraiseCount = jObject.optInt("MUserPraiseCount");
		item.HeadImg = jObject.optString("HeadImg");
		item.Nick = jObject.optString("Nick");
		item.Email = jObject.optString("Email");
		item.IsFocus = jObject.optBoolean("IsFocus");

		item.ProvincesId = jObject.optInt("ProvincesId");
		item.ProvincesName = jObject.optString("ProvincesName");
		item.CityId = jObject.optInt("CityId");
		item.CityName = jObject.optString("CityName");
		item.AreaId = jObject.optInt("AreaId");
		item.AreaName = jObject.optString("AreaName");

		return item;
	}
	
	/**
	 * Public entry point to the private user mapper, for parsers outside this class.
	 */
	public static BbsUserBean getBbsUserBean(JSONObject jsonObj){
		return analyUserItem(jsonObj);
	}
}
