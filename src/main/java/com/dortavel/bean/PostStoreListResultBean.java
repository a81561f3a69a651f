/*
 * Wraps a page of stores tied to a post: result gives size, pageIndex and total plus storelist,
 * and each PostStoreBean holds address parts, a telephone, a float distance and a StoreLocation
 * with lon and lat as doubles.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class PostStoreListResultBean extends BaseBean{
	public PostStoreListResult result;

	public class PostStoreListResult{
		public int size;
		public ArrayList<PostStoreBean> storelist;
		public int pageIndex;
		public int total;
	}

	public class PostStoreBean{
		public int post_id;
		public StoreLocation store_location;
		public String store_country;
		public String store_province;
		public String store_city;
		public String store_address;
		public String store_name;
		public String store_media;
		public int store_id;
		public float distance;
		public String telephone;
	}

	public class StoreLocation{
		public double lon;
		public double lat;
	}
}
