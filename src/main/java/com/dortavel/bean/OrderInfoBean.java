/*
 * Order header with ids, payment and delivery status, fee breakdown, buyer info and type, without
 * products. Equality compares the hash codes that BeanTools.createHashcode produces from all
 * twenty-four fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class OrderInfoBean implements Serializable{
    private static final long serialVersionUID = 1L;
    public int OrderId;//订单ID
    public String OrderCode;//订单号
    public String PayType;//类型
    public int PayTypeId;//类型id
    public String PayStatus;//支付状态
    public int PayStatusId;//支付状态ID
    public String Status;//状态
    public int StatusId;
    public String CreateTime;//订单时间Json
    public String TimeoutAction;
    public boolean BuyerRate;
    public String DeliveryType;//配送方式
    public String DeliveryTime;//配送时间Json
    public double DiscountFee;//优惠额
    public double TotalFee;
    public double AfterSalesFee;
    public double AdjustFee;
    public double  Payment;//实际支付
    public double OrderTotal;
    public double TotalFreight;
    public String BuyerNick;
    public String BuyerUid;
    public String ModifyTime;//评价Json
    public int OrderType;
    
    @Override
    public int hashCode() {
    
        // Every field of the class is passed here, so any field change alters the hash and with it
        // equals; a field added later but not listed here would not take part in equality.
        return BeanTools.createHashcode(OrderId, OrderCode, StatusId, TotalFee, TotalFreight, Payment, DiscountFee, AdjustFee, AfterSalesFee, ModifyTime, BuyerNick, BuyerUid, CreateTime, TimeoutAction, BuyerRate,
                PayType, PayTypeId, DeliveryType, DeliveryTime, OrderTotal, Status, PayStatus, PayStatusId, OrderType);
    }
    
    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof OrderInfoBean) {
            // Two beans count as equal exactly when these hash codes match.
            if (hashCode() == ((OrderInfoBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }
}
