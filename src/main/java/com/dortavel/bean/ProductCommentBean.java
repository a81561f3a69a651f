/*
 * Holds one product review with score, review state, text, reply, image urls and vote count;
 * ChildrenList nests further reviews of the same type, forming a tree.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class ProductCommentBean {
	public int Id;
	public int ProductId;
	public String ShowNickName;
	public float Score;
	public String CheckStateName;
	public int CheckState;
	public String CheckInfo;
	public int IsHighLight;
	public String ContentInfo;
	public String AddTimeStr;//评论时间
	public String AddShowTitle;//评论对应商品属性
	public String ReplyContent;
	public String ReplyTimeStr;//回复时间
	public ArrayList<String> ImgList;
	public int VoteTotal;//点赞次数
	public ArrayList<ProductCommentBean> ChildrenList;

}
