/*
 * Holds one comment's text, time, ids and ReplyDepth.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BbsCommentContentBean implements Serializable {
	public String ReplyContent;
	public long ReplyTime;
	public int MainId;
	public int ReplyId;
	public int ReplyDepth;
	public int CommentsRecordId;
	private static final long serialVersionUID = 1L;
}
