/*
 * Carries the ids of previous and next posts as two int arrays under result.
 */
package com.dortavel.bean;

public class PostNextResult extends BaseBean{
	
	public PostNextBean result;
	
	public class PostNextBean{
		public int[] previous_ids;
		public int[] next_ids;
	}

}
