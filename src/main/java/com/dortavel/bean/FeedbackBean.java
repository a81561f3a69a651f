/*
 * Serializable feedback entry: add time, content, reply content, reply time and an integer state.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class FeedbackBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String AddTime;
	public String Content;
	public String ReplyContent;
	public String ReplyDatetime;
	public int	State;


}
