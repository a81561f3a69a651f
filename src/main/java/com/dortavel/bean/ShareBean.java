package com.dortavel.bean;

/**
 * 第三方分享
 */
public class ShareBean {
    /**
     * true marks the community post case, false the flash-sale item case.
     */
    public boolean isPost;// true 社区 销毁 false 特卖单品销毁
    public int postId;
}
