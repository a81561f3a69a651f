/*
 * Wraps a page of post comments: result holds the comment list with pageIndex, pageSize and
 * totalCount, and each PostCommentBean carries the text, author details, counters, per-user flags
 * and a Quote.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class PostCommentResult extends BaseBean {
	public PostCommentList result;
	public class PostCommentBean {
		public int comment_id;
		public int comment_numbers;
		public String content;
		public int like_numbers;
		public int comment_type;
		public String author;
		public int floor;
		public String time_description;
		public boolean is_reply;
		public boolean can_deleted;
		public boolean is_like;
		public String nick;
		public int post_id;
		public String avatar;
		public Quote quote;
		public String ctime;
	}
	
	public class PostCommentList{
		public ArrayList<PostCommentBean> commentList;
		public int pageIndex;
		public int pageSize;
		public int totalCount;
	}
}
