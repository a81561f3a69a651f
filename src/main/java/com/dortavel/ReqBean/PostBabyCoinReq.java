/*
 * Carries one post id along with the token field inherited from ReqBean.
 */
package com.dortavel.ReqBean;

public class PostBabyCoinReq extends ReqBean {
    
    /**
     * 帖子id
     */
    public int post_id;
}
