/*
 * Carries a checkout summary for the cart: entries, totals, promotions, gift card, customs info
 * and payment and account flags. hashCode is built from six numeric totals alone, and equals
 * compares only those hashes. Summaries whose TotalPrice, DiscountPrice, Carriage, Tariff,
 * TotalWeight and BuyTotalCount match are therefore treated alike, whatever their entries,
 * messages or flags hold.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Book 购物车结算信息
 */
public class BuyCartBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 关键字
     */
    public String KeyWord;
    /**
     * 购物车
     */
    public ArrayList<ShoppingCartBean> CartEntities;
    /**
     * 总计
     */
    public double TotalPrice;
    /**
     * 折扣
     */
    public double DiscountPrice;
    /**
     * 运费
     */
    public double Carriage;
    /**
     * 税费
     */
    public double Tariff;
    /**
     * 重量
     */
    public int TotalWeight;
    /**
     * 购买总数量
     */
    public int BuyTotalCount;
    /**
     * 显示促销信息
     */
    public ArrayList<PromotionBuyCartBean> ShowPromotions;
    /**
     * 购物车礼品卡信息
     */
    public GiftCardBean GiftCardEntity;
    /**
     * 是否只支持PayPal支付
     */
    public boolean IsOnlyPayPal;
    /**
     * 进行无账件下单时的提示
     */
    public String NoAccountOrderMessage;
    /**
     * 是否显示发票
     */
    public boolean IsShowInvoice;
    /**
     * 正常报关时的报关信息
     */
    public String CustomsInfo;
    /**
     * 正常报关时的免邮提醒
     */
    public String TariffMessage;
    /**
     * 1=正常报关,2=未报关,3=暂不支持报关
     */
    public int IsCustoms;
    /**
     * 订单是否有赠品
     */
    public boolean IsGift;
    /**
     *是否走无账件订单 
     */
    public boolean IsAccountOrder;
    /**
     *会员积分 
     */
    public int TotalStar;
    /***
     * 是否有积分兑换
     */
    public boolean IsExchange;

    @Override
    public int hashCode() {
        // Example: two summaries with TotalPrice 120.5, Carriage 10 and the other four totals the
        // same pass identical arguments here, even if their CartEntities or KeyWord differ.
        return BeanTools.createHashcode(TotalPrice, DiscountPrice, Carriage,
                Tariff, TotalWeight, BuyTotalCount);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof BuyCartBean)) {
            return false;
        }
        BuyCartBean bean = (BuyCartBean) o;
        // No field is compared directly; the result rests on the two hash values.
        return this.hashCode() == bean.hashCode();
    }
}
