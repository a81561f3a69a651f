/*
 * Holds the user shown with a comment: id, head image and Nick.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BbsCommentUserBean implements Serializable {
	public int UserId;
	public String HeadImg;
	public String Nick="";
	private static final long serialVersionUID = 1L;
}
