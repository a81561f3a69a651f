/*
 * Holds one post with its images, praise, comment and against counts, state, text and channel, and
 * compares posts through a hash of its scalar and text fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.List;

public class BbsProjectBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Used as the key when praising, commenting on or saving this post.
	 */
	public int ProjectId;// 话题id，用于点赞，评论，收藏
	public List<BbsImageBean> Images;// 相关图片信息
	public int PraiseCount;// 点赞数量
	public int CommentsCount;// 评论数量
	/**
	 * The values 1 to 4 mean under review, approved, deleted and blocked.
	 */
	public int ProjectState;// 1审核，2通过 ,3删除,4屏蔽
	public String ProjectDescribe;
	public String ProjectTitle;
    public String ProjectContent;
	public String ProjUrl;
	public int AgainstCount;
	public int Channel;
	public String CreateTime;
    
    @Override
    public int hashCode() {
    	// Images is left out of the hash, so posts that differ only in their images count as
    	// equal.
    	return BeanTools.createHashcode(ProjectId, ProjectTitle, ProjectContent,
				ProjectDescribe, PraiseCount, ProjectState, ProjUrl,
				CommentsCount, AgainstCount, Channel, CreateTime);
    }

    @Override
    public boolean equals(Object o) {
        boolean result=false;
        if(o!=null && o instanceof BbsProjectBean){
            BbsProjectBean temp=(BbsProjectBean)o;
            // Equality is decided by comparing hashes alone.
            result=(this.hashCode()==temp.hashCode());
        }

        return result;
    }
}
