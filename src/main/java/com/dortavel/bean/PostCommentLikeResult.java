/*
 * Wraps a like-action reply whose result carries a success flag, an order id and a message.
 */
package com.dortavel.bean;

public class PostCommentLikeResult extends BaseBean {
	public PostCommentLikeBean result;
	
	public class PostCommentLikeBean{
		public boolean success;
		public int order_id;
		public String msg;
	}
}
