package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BbsTopicBean implements Serializable {
    private static final long serialVersionUID = 1L;

	public int TopicId;
	public String TLink;
    public List<BbsImageBean> Images;// 相关图片信息
    public String TopicContent;
	public String TopicTitle;
	public String TopicDescribe;
	public int TopicState;// 话题状态 ,1审核,2通过,3屏蔽(隐藏,删除),4屏蔽
	public boolean IsFocusTopic;// 是否关注
	public int ByFocusCount;// 被关注次数
	public int ParticipateCount;// 参与数
    
    public int commentCount;//网络请求时评论条数
    
    public ArrayList<TopicLabel> labels;//网络请求时用
    public ArrayList<BbsUserComment> comments;//网络请求时用
    
    public String CreateTime;

    public String imageUrl;

    /**
     * Only TopicId goes into the hash, matching equals.
     */
    @Override
    public int hashCode() {
        return TopicId;
    }

    // topics are the same when their ids match
    @Override
    public boolean equals(Object o) {
        // Null and objects of other types are never equal.
        boolean result=false;
        if(o!=null && o instanceof BbsTopicBean){
            BbsTopicBean temp=(BbsTopicBean)o;
            result=(this.TopicId==temp.TopicId);
        }

        return result;
    }
}
