/*
 * Holds one flash-sale product, with its prices kept as strings, along with stock, sale status and
 * discount.
 */
package com.dortavel.bean;

public class TemaiProductBean extends BaseSaleBean {
	private static final long serialVersionUID = 1L;


public int ProductId;
public String BrandCode;
public int ProductSkuId;
public String ProductName;
public String ProductImage;
public String MarketPrice;
public String SalePrice;
public int FlashId;
public int Stock;
public int SaleStatus; // 特卖活动状态（1：进行中；2：未开始；3：暂停中）
public double Discount; // 特卖商品折扣值


@Override
public boolean equals(Object o) {
boolean result = false;
	if(o != null && o instanceof TemaiProductBean){
		TemaiProductBean p = (TemaiProductBean) o;
		// Equality depends on ProductId alone, so two beans with the same id but different stock
		// or prices compare equal.
		if(ProductId == p.ProductId)
			result = true;
	}
return result;
}

}
