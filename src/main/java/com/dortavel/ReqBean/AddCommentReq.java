/*
 * Request fields for adding a comment; an unset quote_id serializes as 0.
 */
package com.dortavel.ReqBean;

public class AddCommentReq extends ReqBean {
    
    /**
     * 非必须
     */
    public int quote_id;
    
    public String content;
    
    public int postId;
}
