package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable wrapper around a BbsTopicTmpBean list. The constructor creates the list empty, so
 * callers can add to it without a null check.
 */
public class HandlerTopicBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public ArrayList<BbsTopicTmpBean> topics;
	
	public HandlerTopicBean(){
		topics = new ArrayList<BbsTopicTmpBean>();
	}
}
