/*
 * Parses a page of mother-show posts from a response whose keys are capitalised, such as "MShows",
 * "MShow" and "Praise", filling a MotherShowReturnNoComment that getMotherShowReturn returns. The
 * constructor creates the list and places the result in the inherited pubBean.Data once, so
 * parseData only appends to it. parseData walks the "MShows" array of "Data", and
 * analyMotherShowBean assembles each post from nested readers for content, praise, author,
 * comments, topics and image labels. Comment authors are read with lowercase keys through
 * analyUserBean, while the post author is read with capitalised keys through
 * analyMotherShowUserBean.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsLabelBean;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsUserComment;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.MotherShowContentBean;
import com.dortavel.bean.MotherShowUserBean;
import com.dortavel.bean.PraiseBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MotherShowParserNoComment extends JsonParser
{
    /**
     * Created with the parser and reused; because the list is never replaced, calling parseData
     * twice on one instance appends the second page after the first.
     */
    MotherShowReturnNoComment mMotherShowReturn = new MotherShowReturnNoComment();

    public MotherShowParserNoComment()
    {
        // Creating the list here means getMotherShowReturn never returns a null list, even before
        // parseData runs or when the response has no shows.
        mMotherShowReturn.mMotherShowBeans = new ArrayList<MotherShowBean>();
        pubBean.Data = mMotherShowReturn;
    }

    public MotherShowReturnNoComment getMotherShowReturn()
    {
        return mMotherShowReturn;
    }

    @Override
    public void parseData(JSONObject jsonObject)
    {
        JSONObject Data = jsonObject.optJSONObject("Data");
        if(Data!=null)
        {
            JSONArray mshows = Data.optJSONArray("MShows");
            if(mshows != null && mshows.length() > 0)
            {
                // The count is read only when at least one show exists; otherwise recordCount
                // keeps its prior value, 0 on a fresh parser. No page index is read in this form.
                mMotherShowReturn.recordCount = Data.optInt("Count",0);
                for(int i=0; i<mshows.length(); i++)
                {
                    JSONObject mMShow = mshows.optJSONObject(i);
                    mMotherShowReturn.mMotherShowBeans.add(analyMotherShowBean(mMShow));
                }
            }
        }
    }
    
    /**
     * Keeps only the first three comments in their original order, so an array of four gives three
     * entries and a missing or empty array gives an empty list. Comment authors are read with the
     * lowercase keys of analyUserBean.
     */
    private ArrayList<BbsUserComment> parserComments(JSONObject json)
    {
        ArrayList<BbsUserComment> mUserComments = new ArrayList<BbsUserComment>();
        JSONArray jsonArray = json.optJSONArray("comments");
        if (jsonArray != null && jsonArray.length() > 0)
        {
            for (int i = 0; i < jsonArray.length() && i < 3; i++)
            {
                BbsUserComment userComment = new BbsUserComment();
                JSONObject mUserComment = jsonArray.optJSONObject(i);
                userComment.commentId = mUserComment.optInt("commentsid");
                userComment.comment = mUserComment.optString("content");
                // A comment without "userinfo" leaves user null.
                JSONObject jUserInfo = mUserComment.optJSONObject("userinfo");
                userComment.user = jUserInfo != null ? analyUserBean(jUserInfo) : null;
                mUserComments.add(userComment);
            }
        }
        return mUserComments;
    }
    
    /**
     * Builds one post from an element whose parts are nested objects: content from "MShow", praise
     * from "Praise" and author from "MShowUser". Content and author are parsed only when their
     * object is non-empty, while praise is parsed for any object present; an empty "Praise" object
     * therefore gives PraiseRecordType 0.
     */
    private MotherShowBean analyMotherShowBean(JSONObject jsonObject)
    {
        MotherShowBean bean = new MotherShowBean();
        // The follow flag is read from the post element here, not from the user object.
        bean.IsFocus = jsonObject.optBoolean("IsFocus");
        JSONObject jMShow = jsonObject.optJSONObject("MShow");
        if(jMShow != null && jMShow.length() > 0)
        {
            bean.mMotherShowContentBean = analyContentBean(jMShow);
        }
        JSONObject jPraise = jsonObject.optJSONObject("Praise");
        if(jPraise != null)
        {
            bean.mPraiseBean = analyPraiseBean(jPraise);
        }
        JSONObject jMShowUser = jsonObject.optJSONObject("MShowUser");
        if(jMShowUser != null && jMShowUser.length() > 0)
        {
            bean.mMotherShowUserBean = analyMotherShowUserBean(jMShowUser);
        }
        bean.comments = parserComments(jsonObject);
        JSONArray jTopicList = jsonObject.optJSONArray("Topics");
        if(jTopicList != null && jTopicList.length() > 0)
        {
            bean.topics = new ArrayList<BbsTopicBean>();
            for(int i=0; i<jTopicList.length(); i++)
            {
                bean.topics.add(analyTopicBean(jTopicList.optJSONObject(i)));
            }
        }
        JSONArray jlabelList =jsonObject.optJSONArray("Images");
        if(jlabelList != null && jlabelList.length() > 0)
        {
            bean.labels = new ArrayList<BbsLabelBean>();
            for(int i=0; i<jlabelList.length(); i++)
            {
                bean.labels.add(analyLabelBean(jlabelList.optJSONObject(i)));
            }
        }
        return bean;
    }
    
    /**
     * Copies "PraiseRecordType" as given, with 0 when the key is absent; no mapping from a boolean
     * is done here.
     */
    private PraiseBean analyPraiseBean(JSONObject jsonObject)
    {
        PraiseBean praiseBean = new PraiseBean();
        praiseBean.PraiseRecordType = jsonObject.optInt("PraiseRecordType");
        return praiseBean;
    }
    
    /**
     * Reads one entry of "Images", including its id and sort order. The nested tags are under
     * "Lables" as spelled in the data, and subLables stays unassigned when that array is missing
     * or empty.
     */
    private BbsLabelBean analyLabelBean(JSONObject jsonObject)
    {
        BbsLabelBean mBbsLabelBean = new BbsLabelBean();
        mBbsLabelBean.ImageId = jsonObject.optInt("ImageId");
        mBbsLabelBean.ImageUrl = jsonObject.optString("ImageUrl");
        mBbsLabelBean.Sort = jsonObject.optInt("Sort");
        JSONArray jSubLableList = jsonObject.optJSONArray("Lables");
        if(jSubLableList != null && jSubLableList.length() > 0)
        {
            mBbsLabelBean.subLables = new ArrayList<BbsLabelSubBean>();
            for(int i=0; i<jSubLableList.length(); i++)
            {
                mBbsLabelBean.subLables.add(analySubLableBean(jSubLableList.optJSONObject(i)));
            }
        }
        return mBbsLabelBean;
    }
    
    /**
     * Every field is read under its full capitalised key. Coordinates come from optDouble and are
     * NaN when absent, while ids, type, state and sort default to 0.
     */
    private BbsLabelSubBean analySubLableBean(JSONObject jsonObject)
    {
        BbsLabelSubBean bbsLabelSubBean = new BbsLabelSubBean();
        bbsLabelSubBean.MLableId = jsonObject.optInt("MLableId");
        bbsLabelSubBean.MLableType = jsonObject.optInt("MLableType");
        bbsLabelSubBean.MLableState = jsonObject.optInt("MLableState");
        bbsLabelSubBean.MLabelXPoint = jsonObject.optDouble("MLabelXPoint");
        bbsLabelSubBean.MLabelYPoint = jsonObject.optDouble("MLabelYPoint");
        bbsLabelSubBean.MLabelTitle = jsonObject.optString("MLabelTitle");
        bbsLabelSubBean.MLabelBrandId = jsonObject.optInt("MLabelBrandId");
        bbsLabelSubBean.MLabelProductId = jsonObject.optInt("MLabelProductId");
        bbsLabelSubBean.Sort = jsonObject.optInt("Sort");
        return bbsLabelSubBean;
    }
    
    private BbsTopicBean analyTopicBean(JSONObject jsonObject)
    {
        BbsTopicBean topicBean = new BbsTopicBean();
        // The topic id is read from the key "TopicId", and the title from "TopicTitle".
        topicBean.TopicId = jsonObject.optInt("TopicId");
        topicBean.TopicTitle = jsonObject.optString("TopicTitle");
        return topicBean;
    }
    
    /**
     * Reads the post author from capitalised keys; no follow flag is read here because that flag
     * is taken from the post element.
     */
    private MotherShowUserBean analyMotherShowUserBean(JSONObject jsonObject)
    {
        MotherShowUserBean bean = new MotherShowUserBean();
        bean.MUserId = jsonObject.optInt("MUserId");
        bean.Nick = jsonObject.optString("Nick");
        bean.HeadImg = jsonObject.optString("HeadImg");
        return bean;
    }
    
    /**
     * Reads a comment author from the lowercase keys "uid", "name" and "head"; it is separate from
     * analyMotherShowUserBean because the two objects use different key names.
     */
    private MotherShowUserBean analyUserBean(JSONObject jsonObject){
    	MotherShowUserBean bean = new MotherShowUserBean();
        bean.MUserId = jsonObject.optInt("uid");
        bean.Nick = jsonObject.optString("name");
        bean.HeadImg = jsonObject.optString("head");
        return bean;
    }
    
    /**
     * Reads the post body from the "MShow" object. This form reads a "Channel" number and no link
     * field, and longitude and latitude stay strings.
     */
    private MotherShowContentBean analyContentBean(JSONObject jsonObject)
    {
        MotherShowContentBean mMotherShowContentBean = new MotherShowContentBean();
        mMotherShowContentBean.MShowId = jsonObject.optInt("MShowId");
        mMotherShowContentBean.MShowContent = jsonObject.optString("MShowContent");
        mMotherShowContentBean.MShowPraiseCount = jsonObject.optInt("MShowPraiseCount");
        mMotherShowContentBean.MShowCommentsCount = jsonObject.optInt("MShowCommentsCount");
        mMotherShowContentBean.IsShowLocation = jsonObject.optBoolean("IsShowLocation");
        mMotherShowContentBean.LocationInformation = jsonObject.optString("LocationInformation");
        mMotherShowContentBean.LocationLongitude = jsonObject.optString("LocationLongitude");
        mMotherShowContentBean.LocationLatitude = jsonObject.optString("LocationLatitude");
        mMotherShowContentBean.Channel = jsonObject.optInt("Channel");
        return mMotherShowContentBean;
    }
    
    /**
     * Serializable result: the posts in response order plus the total from "Count"; this type has
     * no page index field.
     */
    public static class MotherShowReturnNoComment implements Serializable
    {
        private static final long serialVersionUID = 1L;
        public ArrayList<MotherShowBean> mMotherShowBeans;
        public int recordCount;
    }
}
