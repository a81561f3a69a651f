/*
 * Bundles one comment with the user who replied and the user being replied to.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BbsCommentBean implements Serializable {
	public BbsCommentUserBean ByReplyUser;
	public BbsCommentContentBean Comments;
	public BbsCommentUserBean ReplyUser;
	private static final long serialVersionUID = 1L;
}
