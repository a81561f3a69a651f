package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * OldBaseBean response whose Data holds an add time, an order id and a product list. Each product
 * in the list carries comment ids, a product id, an image URL and a name.
 */
public class GetCommentOrderReqResult extends OldBaseBean{
	public GetCommentOrderReqBean Data;
	public class GetCommentOrderReqBean{
		public  String AddTime;
		public int OrderId;
		public ArrayList<CommentProductBean> CommentProductList;
	}
	
	public class CommentProductBean implements Serializable{
		public int CommentId;
		public int CommentAddId;
		public int ProductId;
		public String ProductImgUrl;
		public String ProductName;
	}
}
