/*
 * Holds the detail of one product page: prices and promotion data, stock and purchase flags,
 * category levels, tariff, timed-sale state and the image list. Equality is defined through a
 * BeanTools hash over twenty of the fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情
 */
public class ProductDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 商品ID */
	public int ID;

	/** 商品标题 */
	public String Title;

	/** 品牌ID */
	public int BrandId;

	/** 商品售价 */
	public double Price;

	/** 商品市场价 */
	public double MarketPrice;

	/** 商品品牌名称 */
	public String Brand;

	/** 商品简介 */
	public String Brief;

	/** 商品编号 */
	public String Code;

	/** 是否收藏 */
	public boolean IsCollect;

	/** 评论数量 */
	public int CommentCount;

	/** 评论等级 */
	public int CommentLevel;

	public String ConsigneeAddress;
    
    /**
     * 商品图片列表
     */
    public ArrayList<ProductImgBean> ImgList;

	/** 商品Html详情 */
	public String ProductHtmlDetail;
	
    /** 库存 */
    public int Stock;
    
    /**
     * 商品类型 0--保税区商品 1--国内仓商品
     */
    public int ProductType;

    /** 可否购买*/
    public boolean IsCanBuy;

    /** 是否 抢购*/
    public boolean IsFlashBuy;
    
    public String PromName;

    public double PromPrice;

    /**
     * Defaults to the string "0", so a bean built without promotion data still has a non-null
     * PromId.
     */
    public String PromId = "0";

    public int PromBuyLimit;

    public int SaleNum;

    public boolean IsHaiTao;
    
    /**大促类型(0 不是大促  9：大促)*/
    public String ProductTypeTag;

    public String GoOneKeyShop;
    
    /**一键购标签*/
    public boolean OneKeyShop;
    
    /** 商品保税区标注、口感描述 */
    public String TariffMessage;

	public boolean IsShoppingMall;
	
	public String WareHorseName;
	
	public int FirstCateId;
	
	public String FirstCateName;
	
	public int SecondCateId;
	
	public String SecondCateName;
	
	public int ThirdCateId;
	
	public String ThirdCateName;
	
	public double Tariff;
	
	public boolean IsHaiTaoFree;

	public int SecondKillTime;
	
	public int SecondKillState;
	
	public boolean IsSecondKill;
	
	public int MallType = 0;//0表示自营,2表示其他
	
	
	
  public ProductDetailBean(){}
	
	/**
	 * Stores the given list reference as ImgList as is; every other field keeps its default,
	 * PromId "0" and MallType 0 included.
	 */
	public ProductDetailBean(int id,String title,ArrayList<ProductImgBean> imgList){
		this.ID = id;
		this.Title = title;
		this.ImgList = imgList;
	}

    @Override
    public int hashCode() {
        // Brand, Brief, ImgList, ProductHtmlDetail, the category fields and Tariff stay out of the
        // hash, so they do not affect equals.
        return BeanTools.createHashcode(
                ID,Title,Price,MarketPrice,PromPrice,PromName,PromId,PromBuyLimit,IsCollect,CommentCount,CommentLevel,Code,Stock,ProductType,
                IsFlashBuy,IsCanBuy,IsHaiTao,IsSecondKill,SecondKillTime,SecondKillState
        );
    }

    @Override
    public boolean equals(Object o) {
        if(o==null || !(o instanceof ProductDetailBean)){
            return false;
        }
        ProductDetailBean n = (ProductDetailBean)o;
        // Two details are equal exactly when these hash values match.
        if(hashCode()==n.hashCode()){
            return true;
        }
        return false;
    }


    /**
     * Tip record with a type, title, icon url and title colour.
     */
    public static class ProductTip{
		
		public int Type;
		public String Title;
		public String IconUrl;
		public String TitleColor;
		
	}
	
}
