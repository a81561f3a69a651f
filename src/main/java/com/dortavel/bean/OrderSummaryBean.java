/*
 * Cart or order totals: score, product, original, freight, discount, order and coupon fees,
 * weight, tariff data and buy-subtract amounts. Equality compares hash codes of the ten fee and
 * total fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class OrderSummaryBean implements Serializable{
    
    private static final long serialVersionUID = 1L;

    public int TotalScore;//总积分
    public double TotalProFee;//商品总价格
    public int TotalWeight;//总重量
    public double TotalOriginalFee;
    public double TotalFreight; // 运费
    public double TotalDiscountFee;
    public double TotalOrderFee; //订单金
    public double TotalCouponFee;
    public String ShopCartIdentity;//购物车标志
    public boolean IsShowTarffic;//是否显示跨境商品标志
    public int SupplierId;//供应商id
    public double SubTariff;//商品对应的跨境税
    /**
     * Both start at 0; only TotalBuySubFee is hashed.
     */
    public double TotalBuySubFee = 0;// 买减小计
    public double DikouBuySubFee = 0;// 返多少
    public int FlashId;
    
    public boolean TariffNoLine;
    
    @Override
    public int hashCode() {
    
        // ShopCartIdentity, IsShowTarffic, SupplierId, SubTariff, DikouBuySubFee and TariffNoLine
        // are left out, so they never affect equals.
        return BeanTools.createHashcode(TotalScore, TotalProFee, TotalWeight, TotalOriginalFee, TotalFreight, TotalDiscountFee, TotalOrderFee, TotalCouponFee, TotalBuySubFee, FlashId);
    }
    
    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof OrderSummaryBean) {
            if (hashCode() == ((OrderSummaryBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }

}
