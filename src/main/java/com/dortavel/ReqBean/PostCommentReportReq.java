/*
 * Comment id plus report text, with no token since ReqBean is not extended.
 */
package com.dortavel.ReqBean;

public class PostCommentReportReq {
    
    /**
     * 评论Id
     */
    public int comment_id;
    
    /**
     * 举报原因
     */
    public String report_content;
}
