/*
 * Describes one cart or order line item: product and sku ids, title, colour and spec, prices,
 * quantity, set-meal data, and return and review state. Equality goes through a BeanTools hash of
 * fourteen fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class ProductInfo  implements Serializable{

     private static final long serialVersionUID = 1L;
	
	public int ProId;
	/** 商品sku编码=ProductSkuId值 */
	public int ProductSkuId;
	
	/** 商品标题 */
	public String ProTitle;
	
	/** 颜色 */
	public String Color;
	
	/** 规格 */
	public String Spec;
	
	/** 商品图片 */
	public String ProPic;
	
	/** 商品本站价 */
	public double ProPrice;
	
	/** 商品市场价 */
	public double MarketPrice;
	
	/** 商品款号 */
	public String ProCode;
	
	/** 购买数量 */
	public int Num;

    /**
     * 购物车优惠套装
     */
    public int MealId;

    /**
     * 优惠套装Title
     */
    public String MealName;

    /**
     * 优惠总价格
     */
    public double ProTotalFee;

    /**选择物品详细编号(\"-\"分割)(50-60)*/
    public int DetailId;
    
    /**
     * 选择的商品规格
     */
    public String ProductSpec;

	/**
	 * 0：不可退货
	 * 1：可退货
	 */
	public boolean isReturn;

	public int CanReturnNum;

	public String returnMsg;

	/**
	 * 是否点评 0:否 1：是
	 */
	public boolean iscomment;

	public int ProScore;
	
	public ProductInfo(){}

	@Override
	public int hashCode() {
		// Color, Spec, isReturn, CanReturnNum, returnMsg and iscomment stay out of the hash, so
		// changing them leaves equals unchanged.
		return BeanTools.createHashcode(
				ProId,ProductSkuId,ProTitle,ProPic,ProPrice,MarketPrice,ProCode,ProScore,MealId,MealName,Num,ProTotalFee,DetailId,ProductSpec);
	}

	@Override
	public boolean equals(Object o) {
		if(o==null || !(o instanceof ProductInfo)){
			return false;
		}
		ProductInfo n = (ProductInfo)o;
		// Equal exactly when the two hashes match.
		if(hashCode()==n.hashCode()){
			return true;
		}
		return false;
	}
}
