package com.dortavel.bean;

/**
 * OldBaseBean response with comment counts for all, good, centre, bad and image comments, an
 * overall percentage, a title and a satisfaction value.
 */
public class GetProductCommentTotalResult extends OldBaseBean{
	public GetProductCommentTotalBean Data;
	public class GetProductCommentTotalBean{
		public int AllCount;
		public int GoodCount;
		public int CentreCount;
		public int BadCount;
		public int ImgCount;
		public double AllPercent;
		public String ShowTitle;
		public int AllSatisfaction;
	}
}
