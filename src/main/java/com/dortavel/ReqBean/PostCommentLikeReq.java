/*
 * Holds only a comment id; it does not extend ReqBean, so it carries no token.
 */
package com.dortavel.ReqBean;

public class PostCommentLikeReq {
    
    /**
     * 评论Id
     */
    public int comment_id;
}
