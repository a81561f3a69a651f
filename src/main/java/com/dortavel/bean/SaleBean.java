/*
 * Holds one flash sale list entry on top of BaseSaleBean, with brand, banner, promotion text,
 * product count, end time string, best discount, tip and its products. Equality compares the hash
 * of eleven fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.util.ArrayList;

/**
 * 特卖列表信息
 */
public class SaleBean extends BaseSaleBean {
    private static final long serialVersionUID = 1L;

    public String AppBanner;

    public String BestDiscount;
    public int BrandId;
    public String BrandLogo;
    public String BrandName;
    public String EndTime;
    public int FlashId;
    public String FlashName;
    public int PdtCount;
    public ArrayList<ProductSaleBean> ProductList;
    public String PromInfo;
    public String Tip;


    @Override
    public int hashCode() {
        // CornerMark comes from BaseSaleBean. ProductList and Tip are not hashed, so loading
        // products does not change equality.
        return BeanTools.createHashcode(FlashId, FlashName, BrandId, AppBanner, BrandName, BrandLogo,
                CornerMark, PromInfo, PdtCount, EndTime, BestDiscount);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof SaleBean) {
            SaleBean item = (SaleBean) o;
            if (this.hashCode() == item.hashCode()) {
                result = true;
            }
        }
        return result;
    }

}
