/*
 * Bundles the post, the comment content and the commenting user shown together for one comment.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BbsByCommentBean implements Serializable {
	public MotherShowContentBean MShow;
	public BbsCommentContentBean mBbsCommentContentBean;
	public BbsCommentUserBean user;
	private static final long serialVersionUID = 1L;
}
