/*
 * Flash-sale brand item built on BaseSaleBean. Unlike SaleBean, StartTime and EndTime are long,
 * PdtCount is a string, and equals is not overridden.
 */
package com.dortavel.bean;

/**
 * 特卖专场商品单项
 */
public class SaleBandProInfoBean extends BaseSaleBean {
    private static final long serialVersionUID = 1L;

    public String BestDiscount;
    public int BrandId;
    public String BrandLogo;
    public String BrandName;
    public long EndTime;
    public int FlashId;
    public String FlashName;
    public String PdtCount;
    public String PromInfo;
    public long StartTime;

}
