/*
 * Paging window for the favor list; both ints default to 0 when unset.
 */
package com.dortavel.ReqBean;

public class GetFavorListReq extends ReqBean {
    
    /**
     * 分页开始的index
     */
    public int index;
    
    /**
     * 分页取多少条
     */
    public int size;
}
