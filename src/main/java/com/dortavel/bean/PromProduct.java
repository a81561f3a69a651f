/*
 * Carries one promotion product's quantities, checked flag, picture, code, id, name and three
 * prices, without the ProductType field or the hashCode and equals overrides that PromProductBean
 * has.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 优惠活动商品信息
 */
public class PromProduct implements Serializable {
    private static final long serialVersionUID = 1L;
    public int BuyCount;
    public int CanBuyCount;
    public boolean IsChecked;
    public int LimitedQty;
    public String PicUrl;
    public String ProductCode;
    public int ProductId;
    public String ProductName;
    public double PromoPrice;
    public double SalePrice;
    public double VipPrice;

}
