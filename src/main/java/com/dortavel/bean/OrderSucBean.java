/*
 * Result of placing an order: code, amount due, payment and delivery choices, order type, payment
 * strategy and the sold items. Equality compares hash codes that BeanTools.createHashcode builds
 * from the header fields only, so the item list plays no part.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSucBean implements Serializable{
    
    private static final long serialVersionUID = 1L;

    // 订单号
    public String OrderCode;
    // 应收合计
    public String ReceAmount;
    // 支付方式ID
    public int PayId;
    // 支付方式名称
    public String PayName;
    // 配送方式ID
    public int DeliverId;
    // 配送方式名称
    public String DeliverName;
    // 订单类型
    public int OrderType;
  //支付策略：1现金支付 2自提券支付 3第三方支付
    public int PayCtrategy;
    /**
     * Not initialized, so it is null until assigned; it is not hashed, so two results with the
     * same header but different items compare equal.
     */
    public ArrayList<SaleOrderItem> SaleOrderItemReturns;
    

    /**
     * A static nested class that is Serializable, so an OrderSucBean with items in this
     * list can be serialized.
     */
    public static class SaleOrderItem implements Serializable{
        public String Brand;
        public int BrandId;
        public String Colour;
        public double Cost;
        /**
         * CouponAmt and DiscountAmt are ints, while Cost, Price and TotalAmount are doubles.
         */
        public int CouponAmt;
        public int DiscountAmt;
        public String Extend;
        public int FirstCateId;
        public String FirstCateName;
        public int MallType;
        public int OuterProductId;
        public String OuterSkuId;
        public int Point;
        public double Price;
        public String ProductName;
        public int ProductNo;
        public String ProductPicUrl;
        public int ProductSkuId;
        public int ProductType;
        public int Quantity;
        public int SecondCateId;
        public String SecondCateName;
        public double ShareCarriage;
        public String Spec;
        public long SpecialId;
        public int SupplierId;
        public double TaxCost;
        public int ThirdCateId;
        public String ThirdCateName;
        public double TotalAmount;
    }
    @Override
    public int hashCode() {
    
        // Covers all eight header fields, with ReceAmount hashed as a String rather than a number.
        return BeanTools.createHashcode(OrderCode, OrderType, ReceAmount, PayId, PayName, DeliverId, DeliverName, PayCtrategy);
    }
    
    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof OrderSucBean) {
            // Equal hash codes are treated as equal results.
            if (hashCode() == ((OrderSucBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }
}
