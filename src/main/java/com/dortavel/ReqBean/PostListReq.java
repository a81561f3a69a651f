/*
 * Filter and paging fields for a post-list request; when Gson serializes it, public fields become
 * JSON keys by name and the nested classes become nested objects. Each has_* boolean sits beside
 * the optional value it describes (user_location, lat_lon, user_tags, the age range), and nothing
 * here keeps the pair in step, so senders set both. Page and Offset are two separate paging
 * shapes.
 */
package com.dortavel.ReqBean;

import java.util.ArrayList;

public class PostListReq extends ReqBean {
    
    /**
     * 请求帖子列表的type
     */
    public int show_model;
    
    /**
     * 专区字段
     */
    public String category;
    
    /**
     * 标签的id
     */
    public String filter_tag;
    
    /**
     * 帖子ID
     */
    public int postId;
    
    /**
     * 用户宝宝年龄范围起始（月龄）
     */
    public int user_baby_age_begin;
    
    /**
     * 用户宝宝年龄范围（月龄）
     */
    public int user_baby_age_end;
    
    /**
     * 是否有指定商品
     */
    public boolean has_product;
    
    /**
     * 是否有指定宝宝年龄
     */
    public boolean has_age;
    
    /**
     * 是否有位置信息
     */
    public boolean has_location;
    
    /**
     * 是否有经纬度信息
     */
    public boolean has_latlon;
    
    /**
     * 是否有标签
     */
    public boolean has_tags;
    
    /**
     * 用户位置
     */
    public UserLocation user_location;
    
    /**
     * 经纬度信息
     */
    public LatLon lat_lon;
    
    /**
     * 当前用户标签
     */
    public ArrayList<String> user_tags;
    
    /**
     * 页数
     */
    public Page page;
    
    /**
     * 偏移量
     */
    public Offset offset;
    
    public static class UserLocation {
        
        public String province;
        
        public String country;
        
        public String city;
    }
    
    /**
     * A float steps by about 7.6e-6 near 121, so a longitude such as 121.473701 keeps roughly five
     * reliable decimals.
     */
    public static class LatLon {
        
        public float lat;
        
        public float lon;
    }
    
    public static class Page {
        
        /**
         * 当前页
         */
        public int index;
        
        /**
         * 每页条数
         */
        public int size;
    }
    
    public static class Offset {
        
        public int from;
        
        /**
         * The JSON key is the field name exactly as spelled, so renaming sie changes what is sent.
         */
        public int sie;
    }
}
