package com.dortavel.bean;

import java.util.ArrayList;

/**
 * OldBaseBean response carrying one list of ProductCommentBean entries, together with a total
 * count and a page count.
 */
public class GetProductCommentListResult extends OldBaseBean{

    public GetProductCommentListBean Data;
    public class GetProductCommentListBean{
    	public int TotalCount;
    	public int PageCount;
		public ArrayList<ProductCommentBean>  CommentList;
    }
}
