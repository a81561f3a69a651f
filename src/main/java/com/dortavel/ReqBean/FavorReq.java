/*
 * Favor request: one post id plus the token inherited from ReqBean.
 */
package com.dortavel.ReqBean;

public class FavorReq extends ReqBean {
    
    /**
     * 帖子ID
     */
    public int post_id;
}
