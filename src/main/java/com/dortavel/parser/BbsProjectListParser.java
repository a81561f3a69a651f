/*
 * Parses a page of projects, each with its own image gallery, into a ProjectReturn that
 * pubBean.Data refers to from construction. parseData stores Data.Count as TotalCount and, if
 * Projects has entries, has analyProjectList rebuild projectlist from the array's object elements
 * via analyItem. analyItem in turn fills an Images list with analyImgItem. A missing or empty
 * Projects leaves projectlist at its earlier value, null on a new parser, while TotalCount is
 * still updated.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsImageBean;
import com.dortavel.bean.BbsProjectBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsProjectListParser extends JsonParser {

    ProjectReturn projectReturn = new ProjectReturn();

    public BbsProjectListParser() {
        pubBean.Data = projectReturn;
    }

    public ProjectReturn getProjectReturn() {
        return projectReturn;
    }

    @Override
    public void parseData(JSONObject jData) {
        JSONObject data = jData.optJSONObject("Data");
        if (data != null && data.length() > 0) {
            projectReturn.TotalCount = data.optInt("Count", 0);
            JSONArray garray = data.optJSONArray("Projects");
            if (garray != null && garray.length() > 0) {
                analyProjectList(garray);
            }
        }
    }

    private void analyProjectList(JSONArray garray) {
        int len = garray.length();
        if (garray != null && len > 0) {
            // A new list is made on each call, so results from an earlier parse are dropped rather
            // than merged.
            projectReturn.projectlist = new ArrayList<BbsProjectBean>();
            for (int i = 0; i < len; i++) {
                JSONObject topic = garray.optJSONObject(i);
                // Skipping elements that are not objects means list indexes need not match array
                // positions; for example, [obj, 5, obj] yields a two-item list whose second item
                // came from position 2.
                if (topic != null) {
                    projectReturn.projectlist.add(analyItem(topic));
                }
            }
        }
    }

    private BbsProjectBean analyItem(JSONObject jObject) {
        BbsProjectBean item = new BbsProjectBean();
        item.ProjectId = jObject.optInt("ProjectId");
        item.ProjectTitle = jObject.optString("ProjectTitle");
        item.ProjectContent = jObject.optString("ProjectContent");
        item.ProjectDescribe = jObject.optString("ProjectDescribe");
        item.ProjUrl = jObject.optString("ProjUrl");
        item.PraiseCount = jObject.optInt("PraiseCount");
        item.ProjectState = jObject.optInt("ProjectState");
        item.CommentsCount = jObject.optInt("CommentsCount");
        item.AgainstCount = jObject.optInt("AgainstCount");
        item.Channel = jObject.optInt("Channel");
        // CreateTime is kept as the raw string from the response; no date parsing is done.
        item.CreateTime = jObject.optString("CreateTime");
        JSONArray imgArray = jObject.optJSONArray("Images");
        // Images stays null, not empty, when the array is missing or has no entries.
        if (imgArray != null && imgArray.length() > 0) {
            item.Images = new ArrayList<BbsImageBean>();
            for (int i = 0; i < imgArray.length(); i++) {
                JSONObject image = imgArray.optJSONObject(i);
                if (image != null) {
                    item.Images.add(analyImgItem(image));
                }
            }
        }
        return item;
    }

    /**
     * Copies one image object; missing numbers such as Sort or ImageType become 0 and missing
     * strings become empty, so even an empty object yields a bean.
     */
    private BbsImageBean analyImgItem(JSONObject jObject) {
        BbsImageBean item = new BbsImageBean();
        item.ImageId = jObject.optInt("ImageId");
        item.ImageTitle = jObject.optString("ImageTitle");
        item.ImageContent = jObject.optString("ImageContent");
        item.ImageDescribe = jObject.optString("ImageDescribe");
        item.ImageType = jObject.optInt("ImageType");
        item.ImageState = jObject.optInt("ImageState");
        item.ImageUrl = jObject.optString("ImageUrl");
        item.Sort = jObject.optInt("Sort");
        item.SmallUrl = jObject.optString("SmallUrl");
        return item;
    }

    /**
     * TotalCount comes from Data.Count and may exceed projectlist's size, since it is the server's
     * figure rather than a count of parsed items.
     */
    public static class ProjectReturn implements Serializable {
        private static final long serialVersionUID = 1L;

        public ArrayList<BbsProjectBean> projectlist;
        public int TotalCount;
    }
}
