/*
 * An order record for the order list: state and type codes, amounts, times, delivery and payment
 * info, action flags and the ordered products. It has no behaviour of its own; the constants name
 * the numeric order-status and purchase-region codes.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewOrderBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These status codes are 0, 1, 2, 4, 16 and 32, unlike OrderBean's constants of the same names
     * (cancel is 1 here but 4 there), so the two sets are not interchangeable.
     */
    public static final int ORDER_STATUS_ALL = 0;// 全部订单
    public static final int ORDER_STATUS_CANCEL = 1;// 交易取消
    public static final int ORDER_STATUS_DeliverGoods = 2;// 待发货
    public static final int ORDER_STATUS_OPERATING = 4;// 操作中
    public static final int ORDER_STATUS_DILIVERY = 16;// 送货中
    public static final int ORDER_STATUS_OK = 32; // 交易成功

    /**
     * Same values as in OrderBean: 1 for domestic, 2 for overseas.
     */
    public static final int ORDER_INTERNATIONAL_PAY = 2;// 海外购
    public static final int ORDER_INTERNAL_PAY = 1;// 国内购

    public int FlashId;
    public double Freight;
    public String Identity;
    public int VirPro;

    public double Deductible;
    public double Tariffs;

    public int OrderState;
    public int OrderType;
    public String OrderNo;
    public String OrderStateValue;
    public String DeliveryType;
    public int Mall;

    public long LastPayTime;
    public long DeliveryTime;
    public long CreaeTime;
    public double Preferential;

    public String DeliveryShow;
    public boolean IsShowPay;
    public boolean IsCancel;
    public boolean IsShowReceiv;
    public String OrderGroupMark;

    public String ReturnDesc;
    public String ReturnMsg;

    public int PayTypeId;
    public String PayType;

    public double PayPrice;

    public ArrayList<NewProductBean> Products;// 订单商品列表
    public int DeliveryShop;// 是/否派发到门店  0：否 1：是
    public boolean IsShowReturn;
    public boolean IsComment;

    public int StatementType;// 报关类型（结算方式）
}
