/*
 * Describes one post with its author, counters, tags, linked products and stores, and picks cover
 * images out of cover_pics. Both picture getters scan the whole list by ptype and return an empty
 * string when the list is null or empty. The nested Product, Stores and Store_location types hold
 * the product and shop data attached to a post.
 */
package com.dortavel.bean;

import com.dortavel.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String all_tags;
	public String category;
	public String content;
	public String content_url;
	public List<Cover_pics> cover_pics;
	public String create_datetime;
	public int creator_id;
	public String creator_name;
	public String creator_show_name;
	public int creator_type_id;
	public String creator_type_name;
	public boolean favored;
	public List<Header_medias> header_medias;
	public float low_price;
	public String media;
	public int number_of_access;
	public int number_of_comment;
	public int number_of_stars;
	public int post_id;
	public String post_url;
	public ArrayList<Product> products;
	public String publish_datetime;
	public int rank_score;
	public String sell_spot;
	public String sku_ids;
	public String sku_names;
	public ArrayList<Stores> stores;
	public String subtitle;
	public String title;
	public String to_city;
	public boolean topped;
	public String visible_tag;
	public int isShowTodayChoice;
	
	// android 客户端 判断是否是广告
	public boolean is_adv;
	
	
	/**
	 * 晒单图片
	 * @return
	 */
	public String getBigPicUrl(){
		// Starts empty, so a missing or empty cover_pics list yields "" rather than null.
		String ret = "";
		if(cover_pics != null && cover_pics.size() > 0){
			// The loop does not stop at the first match, so the last entry with ptype "big" wins:
			// for [big:a, big:c] the result is c.
			for(int i = 0;i<cover_pics.size();i++){
				Cover_pics cp = cover_pics.get(i);
				// ptype is dereferenced, so each entry needs a non-null ptype.
				if(cp.ptype.equals("big")){
					ret = cp.purl;
				}
			}
		}
		return ret;
	}
	
	/**
	 * 晒单图片
	 * @return
	 */
	public String getSmallPicUrl(){
		String url = "";
		String smallUrl = "";
		String bigUrl = "";
		if(cover_pics != null && cover_pics.size() > 0){
			// One pass records the last big url and the last small url seen.
			for(int i = 0; i < cover_pics.size(); i++) {
				Cover_pics cover_pic = cover_pics.get(i);
				if(cover_pic.ptype.equals("big")){
					bigUrl = cover_pic.purl;
				}
				if(cover_pic.ptype.equals("small")){
					smallUrl = cover_pic.purl;
				}
			}
			// Prefers the small url and falls back to the big one: [big:a, small:b] gives b,
			// [big:a] gives a, and a list with neither gives "".
			if(StringUtils.isEmpty(smallUrl)){
				url = bigUrl;
			}else{
				url = smallUrl;
			}
		}
		return url;
	}

	public class Header_medias implements Serializable{
		private static final long serialVersionUID = 2L;
		public String murl;
		public String mtype;
	}
    public static class Product{
		public int product_id;
		public int sku_id;
		public int sale_state;
		public int type;
		public int show_type;
		public String show_price;
		public double price;
		public String sku_name;
		public int spec_id;
		public String sku_pic;
		public int stock;
		public int mall_type;
	}
	
	public class Store_location{
		public double lon;
		public double lat;
	}
	public class Stores{
		public String store_address;
		public String store_city;
		public Store_location store_location;
		public String store_media;
		public String store_name;
		public String store_province;
		public String store_country;
		public String telephone;
		public int store_id;
		public String store_desc;
		public int post_id;
		public double distance;
	}


}
