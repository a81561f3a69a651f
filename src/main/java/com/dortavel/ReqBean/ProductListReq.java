/*
 * Product list query whose public fields serialize under their exact names, mixing PascalCase with
 * one snake_case field, property_id. It does not extend ReqBean, so it has no token. Unset
 * PageIndex and SortType go out as 0, while unset strings and FilterIds stay null.
 */
package com.dortavel.ReqBean;

import java.util.ArrayList;

public class ProductListReq {
    
    /**
     * 分页索引
     */
    public int PageIndex;
    
    /**
     * 关键词搜索
     */
    public String KeyWord;
    
    /**
     * 属性过滤
     */
    public String PropIds;
    
    public String property_id;
    
    /**
     * 品牌过滤
     */
    public String BrandIds;
    
    /**
     * 类别id
     */
    public String CategoryIds;
    
    /**
     * 排序字段
     */
    public String SortName;
    
    /**
     * 排序类型
     */
    public int SortType;
    
    /**
     * 优惠券key
     */
    public String CouponKey;
    
    /**
     * 促销Id
     */
    public String PromId;
    
    /**
     * 筛选索引
     */
    public ArrayList<String> FilterIds;
    
    /**
     * 仓库
     */
    public String WareHouseIds;
    
    /**
     * 价格区间
     */
    public String Price;
}
