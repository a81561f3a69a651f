/*
 * Carries one promotion product's counts, checked flag, identity, type and three prices, and is
 * the element type of PromCodeInfoBean.PromProducts and PromotionInfoBean.PromProducts. hashCode
 * passes all twelve instance fields to BeanTools.createHashcode, and equals compares those hashes.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 优惠活动商品信息
 */
public class PromProductBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int BuyCount;
    public int CanBuyCount;
    public boolean IsChecked;
    public int LimitedQty;
    public String PicUrl;
    public String ProductCode;
    public int ProductId;
    public String ProductName;
    public int ProductType;
    public double PromoPrice;
    public double SalePrice;
    public double VipPrice;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(ProductId, ProductName, PromoPrice, SalePrice, VipPrice,
                ProductCode, ProductType, PicUrl, LimitedQty, CanBuyCount, BuyCount, IsChecked);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            if (o == this) {
                result = true;
            } else if (o instanceof PromProductBean) {
                PromProductBean item = (PromProductBean) o;
                // IsChecked and BuyCount are hashed, so toggling the check or changing the count
                // changes both the hash and equality, which matters while the bean sits in a
                // hash-based collection.
                if (item.hashCode() == hashCode()) {
                    result = true;
                }
            }
        }
        return result;
    }
}
