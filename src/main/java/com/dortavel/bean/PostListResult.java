/*
 * Wraps one page of PostBean items in result.postlist together with total, size and index.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class PostListResult extends BaseBean{
	public PostListBean result;
	
	public class PostListBean{
		public ArrayList<PostBean> postlist;
		
		public int total;
		public int size;
		public int index;
	}

}
