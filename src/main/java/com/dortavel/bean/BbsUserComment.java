/*
 * Pairs a comment's id and text with the MotherShowUserBean of the user who wrote it.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BbsUserComment implements Serializable {

	private static final long serialVersionUID = 1L;
	
    public int commentId;
    
	public MotherShowUserBean user;
	
	public String comment;

}
