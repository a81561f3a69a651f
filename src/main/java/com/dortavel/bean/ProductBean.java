/*
 * Describes one product in a listing, with price, market price, stock, comment data, promotion
 * flags and a selection flag, and defines equality through a BeanTools hash of fourteen fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 商品类
 */
public class ProductBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/** 商品ID */
	public int ID;
	
	/** 款号 */
	public String ProductCode;

	/** 商品标题 */
	public String Name;

	/** 短标题 */
	public String DeputyName;
	
    /** 商品缩略图 */
	public String PicUrl;
	
	/** 价格 */
	public double Price;
	
	/** 市场价 */
	public double MarketPrice;
	
	/** 是否捐赠 */
	public boolean IsDonation;
	
	/** 是否减价 */
	public boolean IsSubtract;
	
	/** 评论等级 */
	public int CommentLevel;
	
	/** 评论数 */
	public int CommentCount;
	
	/** 库存 */
	public int Stock;
	
	/** 商品发货地 */
	public String DeliverAddress;

	/**商品类型**/
	public int ProductType;
	/**
	 * 促销需要的品牌id
	 */
	public int SpecShowId;

    /** 是否选中*/
    public boolean isSelected;

    /** 分送的新增**/
    public int OutProductId;
    public int OutSkuId;
    public int CouponQuantity;
    
    public int FlashId;
    
    public String PromIcon;
    
    public boolean IsProm;
    
    public boolean EnableSoldOut;

    public int SaleModel;//0表示分销，1表示代销
    
    @Override
    public int hashCode() {
        // Only these fourteen fields feed the hash; SpecShowId, isSelected, OutProductId,
        // OutSkuId, CouponQuantity, FlashId, the promotion fields and SaleModel do not, so two
        // beans differing only in those compare equal.
        return BeanTools.createHashcode(
                ID,ProductCode,Name,DeputyName,PicUrl,Price,MarketPrice,IsDonation,IsSubtract,CommentLevel,CommentCount,Stock,DeliverAddress,ProductType);
    }

    @Override
    public boolean equals(Object o) {
        if(o==null || !(o instanceof ProductBean)){
            return false;
        }
        ProductBean n = (ProductBean)o;
        // Equality rests on matching hash values, so equal beans always share a hashCode.
        if(hashCode()==n.hashCode()){
            return true;
        }
        return false;
    }
    
    
	

}
