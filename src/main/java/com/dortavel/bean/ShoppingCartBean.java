/*
 * Holds one already-split sub-cart: its type, name and marks, warehouse and platform ids, coupon,
 * reminders, shown products and promotions, and subtotals for goods, carriage, tariff, discounts,
 * weight and stars. hashCode uses only CartType, CartMark, CartName and CartDesc, and equals
 * compares those hashes.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车基础已分好单信息
 */
public class ShoppingCartBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int ActivitySysNo;
    public int CancelOrderTime;
    public CartCoupon CouponEntity;
    public String CartDesc;
    public int CartType;
    public String CartMark;

    public String CartName;
    public int DeleveryHouseId;
    public String FarFromFreeShipping;
    public String GoVoucher;
    public boolean IsCollectTariff;
    public int MaxLeaveStoreDay;
    public String MaxSendTime;
    public int PlatformSysNo;
    public ArrayList<ReminderEntityBean> ReminderEntity;
    public int SeaMarkId;

    public ArrayList<ShoppingCartEntityBean> ShowProducts;
    public ArrayList<PromotionBuyCartBean> ShowPromotions;
    public int StatementTypeId;
    public int SubBuyTotalCount;
    public double SubCarriage;
    public double SubCouponPrice;
    public double SubDiscountPrice;
    public double SubGoodsPrice;
    public boolean SubIsAccountOrder;
    public int SubIsCustoms;
    public boolean SubIsChecked;
    public String SubNoAccountOrderMessage;
    public double SubTariff;
    public double SubTotalPrice;
    public int SubTotalStar;
    public int SubTotalWeight;
    public int VirProOrderType;
    /**
     * This flag is not hashed, so toggling edit mode leaves equality unchanged.
     */
    public boolean isGoodsEdit;

    @Override
    public int hashCode() {
        // For example, two sub-carts with the same type, mark, name and description compare equal
        // even when their products, checked state or totals differ, so a hash set keeps only one
        // of them.
        return BeanTools.createHashcode(CartType, CartMark, CartName, CartDesc);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof ShoppingCartBean) {
            ShoppingCartBean item = (ShoppingCartBean) o;
            if (this.hashCode() == item.hashCode()) {
                result = true;
            }
        }
        return result;
    }
}
