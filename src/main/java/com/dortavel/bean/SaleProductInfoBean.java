/*
 * Sale product detail built on BaseSaleBean: brand, category, flash sale, images, code, ids, name,
 * title, promotion text, sale status, stock and supplier. MarketPrice and SalePrice are strings
 * while Discount is a double, and equals and hashCode are not overridden here.
 */
package com.dortavel.bean;

import java.util.ArrayList;

/**
 * 特卖商品信息
 */
public class SaleProductInfoBean extends BaseSaleBean {
    private static final long serialVersionUID = 1L;

    public String BrandCode;
    public String BrandLogo;
    public String BrandName;
    public int CategoryId;
    public double Discount;
    public int FlashId;
    public String FlashName;
    public ArrayList<ProductImgBean> images;
    public String MarketPrice;
    public String ProductCode;
    public int ProductId;
    public String ProductImage;
    public String ProductName;
    public String ProductSkuId;
    public String ProductTitle;
    public String PromDesc;
    public String SalePrice;
    public String SaleStatus;
    public int Stock;
    public int SupplierId;

}
