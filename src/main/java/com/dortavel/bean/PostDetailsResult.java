/*
 * Wraps a single PostBean under result.postdetail on top of the BaseBean fields.
 */
package com.dortavel.bean;

public class PostDetailsResult extends BaseBean{
	public PostDetailsBean result;
	
	public class PostDetailsBean{
		public PostBean postdetail;
	
	}
}
