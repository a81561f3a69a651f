/*
 * Holds one sale product entry with ids, name, image, sale and market price, stock, brand code and
 * sale status, and defines equality through a BeanTools hash of these fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class ProductSaleBean implements Serializable {
	/** Serial Version UID*/
	private static final long serialVersionUID = 1L;

	public int ProductId;

	public String ProductName;

	public String ProductImage;

	public int FlashId;

	public int ProductSkuId;

	public double SalePrice;

	public double MarketPrice;

	public int Stock;

	public String BrandCode;
	
	public int SaleStatus;
	
    @Override
    public int hashCode() {
        // Every declared field goes into the hash.
        return BeanTools.createHashcode(
                ProductId,ProductName,ProductImage,FlashId,ProductSkuId,SalePrice,MarketPrice,MarketPrice,Stock,BrandCode,SaleStatus );
    }

    @Override
    public boolean equals(Object o) {
        if(o==null || !(o instanceof ProductSaleBean)){
            return false;
        }
        ProductSaleBean n = (ProductSaleBean)o;
        // Two beans are equal exactly when these hash values match.
        if(hashCode()==n.hashCode()){
            return true;
        }
        return false;
    }
}
