/*
 * Holds one product review: author, avatar, content, dates, star rating, usefulness, reply,
 * highlight and top flags, plus the comment count and page count as strings. hashCode is fed every
 * field except CommentUserHead, and equals compares those hashes.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Book 商品评论实体
 */
public class CommentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 评论ID
     */
    public int CommentId;
    /**
     * 用户头像
     */
    public String CommentUserHead;
    /**
     * 用户名
     */
    public String CommentName;
    /**
     * 评论内容
     */
    public String CommentContent;
    /**
     * 评论日期
     */
    public String CommentDate;
    /**
     * 评论星级
     */
    public int CommentStart;
    /**
     * 购买日期
     */
    public String CommentBuyDate;
    /**
     * 邮箱
     */
    public String Email;
    /**
     * 有用的 0:否 1:是
     */
    public int UseFul;
    /**
     * 回复,0,1
     */
    public int UserReply;
    /**
     * 高亮
     */
    public int IsHighLight;
    /**
     * 置顶 0:否 1:是
     */
    public int IsOnTop;
    /**
     * 评论条数
     */
    public String CommentsCount;
    /**
     * 满意度
     */
    public int Satisfac;
    /**
     * 有多少页.
     */
    public String Pages;

    @Override
    public int hashCode() {
        // The avatar is left out, so two reviews that differ only in CommentUserHead produce the
        // same hash and compare equal.
        return BeanTools.createHashcode(CommentId, CommentName, CommentContent,
                CommentDate, CommentStart, CommentBuyDate, Email, UseFul,
                UserReply, IsHighLight, IsOnTop, CommentsCount, Satisfac, Pages);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CommentBean)) {
            return false;
        }
        CommentBean bean = (CommentBean) o;
        // A flag change such as UseFul going from 0 to 1 alters the hash inputs and so ends
        // equality.
        return this.hashCode() == bean.hashCode();
    }
}
