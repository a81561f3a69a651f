/*
 * Turns a JSON response holding a page of mother-show posts into a MotherShowReturn of
 * MotherShowBean objects, which getMotherShowReturn hands out after parseData has run. parseData
 * reads the "Data" object, and for each entry of its "mshows" array analyMotherShowBean builds one
 * bean by delegating to smaller readers for content, comments, author, topics, image labels and
 * praise state. Every reader uses the org.json opt methods, so a missing key gives a default such
 * as 0, false, an empty string or NaN instead of an exception. The result object is created once
 * per parser and changed in place, and it is put into the inherited pubBean.Data only when "Data"
 * exists.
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
import com.dortavel.util.NullFieldHandleUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MotherShowParser extends JsonParser
{
    /**
     * Single result holder for this parser instance; parseData replaces its list each time it sees
     * a "Data" object, so reusing the parser for a second response discards the first list.
     */
    MotherShowReturn mMotherShowReturn = new MotherShowReturn();

    public MotherShowReturn getMotherShowReturn()
    {
        return mMotherShowReturn;
    }

    @Override
    public void parseData(JSONObject jsonObject)
    {
        JSONObject Data = jsonObject.optJSONObject("Data");
        if (Data != null)
        {
            // The list is replaced before the array is checked, so a response with "Data" but no
            // or empty "mshows" yields an empty list; without "Data" the list keeps its previous
            // value, null on a fresh parser.
            mMotherShowReturn.mMotherShowBeans = new ArrayList<MotherShowBean>();
            // pubBean.Data is assigned only on this path, so a response lacking "Data" leaves it
            // unassigned by this parser.
            pubBean.Data = mMotherShowReturn;
            JSONArray mshows = Data.optJSONArray("mshows");
            if (mshows != null && mshows.length() > 0)
            {
                // Page index and total count are stored only when at least one show is present;
                // otherwise they keep their previous values, 0 on a fresh parser. A missing
                // "count" or "pageindex" gives 0.
                mMotherShowReturn.PageIndex = Data.optInt("pageindex");
                mMotherShowReturn.recordCount = Data.optInt("count", 0);
                for (int i = 0; i < mshows.length(); i++)
                {
                    JSONObject mMShow = mshows.optJSONObject(i);
                    // Beans are appended in the same order as the "mshows" array.
                    mMotherShowReturn.mMotherShowBeans.add(analyMotherShowBean(mMShow));
                }
            }
        }
    }

    /**
     * Builds one post from a single element of "mshows": content and praise come from keys on the
     * element itself, while author, topics and images come from nested objects and arrays. Author,
     * topics and labels are left unassigned when their key is absent or empty, but comments always
     * get a list, possibly empty.
     */
    private MotherShowBean analyMotherShowBean(JSONObject jsonObject)
    {
        MotherShowBean bean = new MotherShowBean();
        bean.mMotherShowContentBean = analyContentBean(jsonObject);
        bean.comments = parserComments(jsonObject);
        JSONObject mUserInfo = jsonObject.optJSONObject("userinfo");
        if (mUserInfo != null && mUserInfo.length() > 0)
        {
            bean.mMotherShowUserBean = analyUserBean(mUserInfo);
        }
        JSONArray Topics = jsonObject.optJSONArray("topics");
        if (Topics != null && Topics.length() > 0)
        {
            bean.topics = new ArrayList<BbsTopicBean>();
            for (int i = 0; i < Topics.length(); i++)
            {
                bean.topics.add(analyTopicBean(Topics.optJSONObject(i)));
            }
        }
        JSONArray Images = jsonObject.optJSONArray("images");
        if (Images != null && Images.length() > 0)
        {
            bean.labels = new ArrayList<BbsLabelBean>();
            for (int i = 0; i < Images.length(); i++)
            {
                bean.labels.add(analyLabelBean(Images.optJSONObject(i)));
            }
        }
        bean.mPraiseBean = analyPraiseBean(jsonObject);
        return bean;
    }

    /**
     * Maps the boolean "ispraise" to a record type: true gives 1, while false or a missing key
     * gives 2, so this method never produces any other value.
     */
    private PraiseBean analyPraiseBean(JSONObject jsonObject)
    {
        boolean PraiseRecord = jsonObject.optBoolean("ispraise");
        PraiseBean bean = new PraiseBean();
        if (PraiseRecord)
        {
            bean.PraiseRecordType = 1;
        }
        else
        {
            bean.PraiseRecordType = 2;
        }
        return bean;
    }

    /**
     * Reads one entry of "images": its "url" and, under the key "lables" as spelled in the data,
     * the tagged points on that image. subLables stays unassigned when that array is missing or
     * empty.
     */
    private BbsLabelBean analyLabelBean(JSONObject jsonObject)
    {
        BbsLabelBean mBbsLabelBean = new BbsLabelBean();
        mBbsLabelBean.ImageUrl = jsonObject.optString("url");
        JSONArray jSubLableList = jsonObject.optJSONArray("lables");
        if (jSubLableList != null && jSubLableList.length() > 0)
        {
            mBbsLabelBean.subLables = new ArrayList<BbsLabelSubBean>();
            for (int i = 0; i < jSubLableList.length(); i++)
            {
                mBbsLabelBean.subLables.add(analySubLableBean(jSubLableList.optJSONObject(i)));
            }
        }
        return mBbsLabelBean;
    }

    /**
     * Coordinates come from optDouble, so a missing "xpoint" or "ypoint" yields NaN rather than 0,
     * while missing ids yield 0.
     */
    private BbsLabelSubBean analySubLableBean(JSONObject jsonObject)
    {
        BbsLabelSubBean bean = new BbsLabelSubBean();
        bean.MLabelXPoint = jsonObject.optDouble("xpoint");
        bean.MLabelYPoint = jsonObject.optDouble("ypoint");
        bean.MLabelTitle = jsonObject.optString("title");
        bean.MLabelBrandId = jsonObject.optInt("brandid");
        bean.MLabelProductId = jsonObject.optInt("productid");
        return bean;
    }

    /**
     * Collects at most the first three entries of "comments", in their original order; for example
     * five comments give a list of three. A missing or empty array gives an empty list, never
     * null.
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
                // A comment without "userinfo" leaves the user null.
                JSONObject mCommentUser = mUserComment.optJSONObject("userinfo");
                if (mCommentUser != null)
                {
                    userComment.user = analyUserBean(mCommentUser);
                }
                mUserComments.add(userComment);
            }
        }
        return mUserComments;
    }

    private BbsTopicBean analyTopicBean(JSONObject jsonObject)
    {
        BbsTopicBean topicBean = new BbsTopicBean();
        topicBean.TopicId = jsonObject.optInt("tid");
        topicBean.TopicTitle = jsonObject.optString("title");
        return topicBean;
    }

    /**
     * Used both for the post author and for each comment author, so both read the same keys "uid",
     * "name", "head" and "isfocus"; a missing "isfocus" gives false.
     */
    private MotherShowUserBean analyUserBean(JSONObject jsonObject)
    {
        MotherShowUserBean bean = new MotherShowUserBean();
        bean.MUserId = jsonObject.optInt("uid");
        bean.Nick = jsonObject.optString("name");
        bean.HeadImg = jsonObject.optString("head");
        bean.isFocus = jsonObject.optBoolean("isfocus");
        return bean;
    }

    /**
     * Reads the post body fields straight off the post element. Longitude and latitude are kept as
     * the strings returned, and counts default to 0 when absent.
     */
    private MotherShowContentBean analyContentBean(JSONObject jsonObject)
    {
        MotherShowContentBean mMotherShowContentBean = new MotherShowContentBean();
        mMotherShowContentBean.MShowId = jsonObject.optInt("msid");
        mMotherShowContentBean.MShowContent = jsonObject.optString("content");
        mMotherShowContentBean.MShowPraiseCount = jsonObject.optInt("praisenum");
        mMotherShowContentBean.MShowCommentsCount = jsonObject.optInt("commentsnum");
        mMotherShowContentBean.IsShowLocation = jsonObject.optBoolean("showlocation");
        mMotherShowContentBean.LocationInformation = jsonObject.optString("locationinfo");
        // Of the string fields, only the link is passed through
        // NullFieldHandleUtils.handleNullField before it is stored.
        mMotherShowContentBean.MShowLink = NullFieldHandleUtils.handleNullField(jsonObject.optString("mslink"));
        mMotherShowContentBean.LocationLongitude = jsonObject.optString("locationlongitude");
        mMotherShowContentBean.LocationLatitude = jsonObject.optString("locationlatitude");
        return mMotherShowContentBean;
    }

    /**
     * Serializable holder for one parsed page: the posts in response order, the total from
     * "count", and the page index from "pageindex".
     */
    public static class MotherShowReturn implements Serializable
    {
        private static final long serialVersionUID = 1L;
        public ArrayList<MotherShowBean> mMotherShowBeans;
        public int recordCount;
        public int PageIndex;
    }
}
