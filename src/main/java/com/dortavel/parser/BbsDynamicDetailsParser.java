/*
 * Parses the details of a single mother show post into a MotherShowBean, held by a
 * BbsDynamicDetailsReturn that pubBean.Data points to. parseData passes the whole Data object to
 * analyMotherShowBean, which reads the follow flag and then gives the MShow, MShowUser, Topics,
 * Images and Praise parts to one helper each. Each image entry in turn hands its Lables array to
 * analySubLableBean. Lists are created only when their JSON arrays have entries, so a null topics,
 * labels or subLables means no entries, and each parse of a non-empty Data replaces
 * mMotherShowBean outright.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsLabelBean;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.MotherShowContentBean;
import com.dortavel.bean.MotherShowUserBean;
import com.dortavel.bean.PraiseBean;
import com.dortavel.util.NullFieldHandleUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsDynamicDetailsParser extends JsonParser {

    BbsDynamicDetailsReturn mBbsDynamicDetailsReturn = new BbsDynamicDetailsReturn();

    public BbsDynamicDetailsParser() {
        pubBean.Data = mBbsDynamicDetailsReturn;
    }

    public BbsDynamicDetailsReturn getBbsDynamicDetailsReturn() {
        return mBbsDynamicDetailsReturn;
    }

    @Override
    public void parseData(JSONObject jData) {

        JSONObject data = jData.optJSONObject("Data");

        // An empty or missing Data leaves mMotherShowBean as it was, null on a new parser.
        if (null != data && data.length() > 0) {
            mBbsDynamicDetailsReturn.mMotherShowBean = analyMotherShowBean(data);
        }
    }

    private MotherShowBean analyMotherShowBean(JSONObject jsonObj) {

        MotherShowBean bean = new MotherShowBean();

        bean.IsFocus = jsonObj.optBoolean("IsFocus");
        
        JSONObject content = jsonObj.optJSONObject("MShow");
        if (content != null && content.length() > 0) {
            bean.mMotherShowContentBean = analyContentBean(content);
        }

        JSONObject user = jsonObj.optJSONObject("MShowUser");
        if (user != null && user.length() > 0) {
            bean.mMotherShowUserBean = analyUserBean(user);
        } else {
            bean.mMotherShowUserBean = new MotherShowUserBean();
        }
        
        JSONArray topics = jsonObj.optJSONArray("Topics");
        if (topics != null && topics.length() > 0) {
            bean.topics = new ArrayList<BbsTopicBean>();

            for (int i = 0; i < topics.length(); i++) {
                bean.topics.add(analyTopicBean(topics.optJSONObject(i)));
            }
        }

        // The Images array is stored in labels; each image carries its own list of tag points.
        JSONArray labels = jsonObj.optJSONArray("Images");
        if (labels != null && labels.length() > 0) {
            bean.labels = new ArrayList<BbsLabelBean>();

            for (int i = 0; i < labels.length(); i++) {
                bean.labels.add(analyLabelBean(labels.optJSONObject(i)));
            }
        }

        JSONObject praise = jsonObj.optJSONObject("Praise");
        // There is no length check here, so an empty Praise object still yields a PraiseBean with
        // PraiseRecordType 0.
        if (null != praise) {
            bean.mPraiseBean = analyPraiseBean(praise);
        }
        return bean;
    }

    private PraiseBean analyPraiseBean(JSONObject praise) {

        PraiseBean bean = new PraiseBean();

        bean.PraiseRecordType = praise.optInt("PraiseRecordType");

        return bean;

    }

    private BbsLabelBean analyLabelBean(JSONObject jsonObj) {

        BbsLabelBean bean = new BbsLabelBean();
        bean.ImageId = jsonObj.optInt("ImageId");
        bean.ImageUrl = jsonObj.optString("ImageUrl");
        bean.Sort = jsonObj.optInt("Sort");
        
        // The key is read as Lables, matching the field name subLables.
        JSONArray sub = jsonObj.optJSONArray("Lables");
        if (null != sub && sub.length() > 0) {
            bean.subLables = new ArrayList<BbsLabelSubBean>();
            for (int i = 0; i < sub.length(); i++) {
                bean.subLables.add(analySubLableBean(sub.optJSONObject(i)));
            }
        }
        return bean;

    }
    
    private BbsLabelSubBean analySubLableBean(JSONObject jsonObj){
        
        BbsLabelSubBean bean = new BbsLabelSubBean();
        // optDouble gives NaN, not 0, when xpoint or ypoint is missing or not numeric, whereas the
        // missing ids below become 0.
        bean.MLabelXPoint = jsonObj.optDouble("xpoint");
        bean.MLabelYPoint = jsonObj.optDouble("ypoint");
        bean.MLabelTitle = jsonObj.optString("title");
        bean.MLabelBrandId = jsonObj.optInt("brandid");
        bean.MLabelProductId = jsonObj.optInt("productid");
        return bean;
    }

    private BbsTopicBean analyTopicBean(JSONObject jsonObj) {

        BbsTopicBean bean = new BbsTopicBean();
        bean.TopicId = jsonObj.optInt("TopicId");
        bean.TopicTitle = jsonObj.optString("TopicTitle");
        return bean;

    }

    private MotherShowUserBean analyUserBean(JSONObject jsonObj) {

        MotherShowUserBean bean = new MotherShowUserBean();
        bean.MUserId = jsonObj.optInt("MUserId");
        bean.Nick = jsonObj.optString("Nick");
        bean.HeadImg = jsonObj.optString("HeadImg");

        return bean;

    }

    private MotherShowContentBean analyContentBean(JSONObject jsonObj) {

        MotherShowContentBean bean = new MotherShowContentBean();

        bean.MShowId = jsonObj.optInt("MShowId");
        bean.MShowContent = jsonObj.optString("MShowContent");
        bean.MShowPraiseCount = jsonObj.optInt("MShowPraiseCount");
        bean.MShowCommentsCount = jsonObj.optInt("MShowCommentsCount");
        bean.IsShowLocation = jsonObj.optBoolean("IsShowLocation");
        bean.LocationInformation = jsonObj.optString("LocationInformation");
        // MShowLink is the only field passed through NullFieldHandleUtils.handleNullField after
        // optString.
        bean.MShowLink = NullFieldHandleUtils.handleNullField(jsonObj
                .optString("MShowLink"));
        // Longitude and latitude are kept as the strings that optString returns; no numeric
        // parsing happens here.
        bean.LocationLongitude = jsonObj.optString("LocationLongitude");
        bean.LocationLatitude = jsonObj.optString("LocationLatitude");
        // CreateTime is read as a long here, while BbsProjectListParser stores its CreateTime as a
        // string.
        bean.CreateTime = jsonObj.optLong("CreateTime");
     
        return bean;

    }

    public static class BbsDynamicDetailsReturn implements Serializable {

        private static final long serialVersionUID = 1L;
        public MotherShowBean mMotherShowBean;

    }

}
