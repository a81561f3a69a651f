/*
 * Serializable favourite product record holding ids, prices, names, a picture URL, a favourite
 * time and category data. Its equality is defined through its hash value.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class FavoriteBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int FavoriteProductId;
	public int FavoriteId;
	public int WebType;
	public double Price;
	public double VipPrice;
	public int ProductId;
	public String ProductName;
	public int PromotionId;
	public String ProductPicUrl;
	public String FavTime;
	public int UserId;
	public double MarketPrice;
	public int CateId;
	public String CateName;
	
	@Override
	public int hashCode() {
		// Passes all fourteen data fields to BeanTools.createHashcode, so changing any field
		// changes the hash.
		return BeanTools.createHashcode(FavoriteProductId,FavoriteId,WebType,Price,VipPrice,ProductId,ProductName,PromotionId,ProductPicUrl,FavTime,UserId,MarketPrice,CateId,CateName);
	};

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof FavoriteBean) {
		FavoriteBean temp = (FavoriteBean) o;
		// Another FavoriteBean counts as equal exactly when its hashCode matches this one. Null or
		// any other type gives false.
		if (hashCode() == temp.hashCode())
		return true;
		}
		return false;
	};
}
