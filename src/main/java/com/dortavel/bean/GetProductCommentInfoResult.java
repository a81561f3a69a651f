package com.dortavel.bean;

/**
 * OldBaseBean response whose Data is a single ProductCommentBean.
 */
public class GetProductCommentInfoResult extends OldBaseBean {
	public ProductCommentBean Data;
}
