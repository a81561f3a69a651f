/*
 * Full detail of one order: buyer, shipping address, delivery, payment, invoice, status, products,
 * return and verification flags, bonus share data and gift-card info. The nested BonusEntity and
 * the CardOrderInfo field carry optional extras. Equality compares hash codes that
 * BeanTools.createHashcode builds from the core order, address, payment and invoice fields,
 * leaving the display flags and nested objects out.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailBean implements Serializable{

    /**
     * A plain holder of bonus icons and share text. It is nested inside the order detail and is
     * Serializable with it.
     */
    public static class BonusEntity implements Serializable {
        public String BonusIconUrl;
        public String BonusIconPopUrl;
        public String SharedIconUrl;
        public String SharedJumpUrl;
        public String SharedTitle;
        public String SharedContent;
        public String RuleKey;
    }
    private static final long serialVersionUID = 1L;
    public int OrderId;//订单ID
    public String OrderCode;//订单编号
    public String Uid;
    public int UserId;
    public double DiscountFee;//优惠额
    public double TotalFee;
    public double TotalFreight;//运费
    public double TotalOrder;
    /**
     * A boxed Double, so it may be null, and unboxing a null into a double throws
     * NullPointerException; the same holds for tariffs.
     */
    public Double deductible;
    public Double tariffs;// 税费
    public int mall;// 商城类型 1:国内购物商城；2:海外商城
    public int OrderType;
    public String ContactName;//联系人Json
    public String Province;
    public String City;
    public String County;
    public int ProvinceId;
    public int CityId;
    public int CountyId;
    public String Addr;
    public String Zip;//编码
    public String Phone;
    public String Mobile;
    public int DeliveryId;
    public int DeliveryType;
    public String PayType;
    public String InvoiceTypeShow;//发票显示
    public int PayTypeId;
    public int PayStatusId;
    public String PayStatus;
    public String Status;
    public int StatusId;
    public int InvoiceTitleType;//发票类型
    public int InvoiceCategory;
    public String InvoiceTitle;
    public long Created;//产生时间
    /**
     * Distinct from lastPayTime below; the two names differ only in case, so setting one leaves
     * the other unchanged.
     */
    public int LastPayTime;
    public String SendDate;//Json
    public boolean InvoiceDetail;
    public String Remark;
    public int VirProOrderType = 0;    // 虚拟商品类型
    public boolean IsShowCommentBtn;// 是否显示评论按钮

    /* 是否显示物流按钮 */
    public boolean IsShowLogisticsBtn;
    public boolean IsShowPay;
    public int lastPayTime;// 允许支付剩余时间
   
    public ArrayList<ProductInfo> ProductList = new ArrayList<ProductInfo>();//商品list
   
    public boolean  CanReturn;// true可退货,false不可退货
    public String ReturnTips;//退货提示,可能为空
    public boolean ShowVerify;//是否显示凭证码
    /**
     * A field apart from PayTypeId above; only PayTypeId is hashed.
     */
    public int payTypeId;//支付类型
    public String deliveryValue;// 自提卡自提取码
    /**
     * Not part of hashCode, so bonus data never affects equals.
     */
    public BonusEntity bonusEntity;
    public boolean confirmReceipt;//是否显示确认收货按钮

    
// 礼品卡订单相关
    public CardOrderInfo CardOrderInfo;
    
    /**
     * A field apart from DeliveryType and SendDate, and it is not hashed.
     */
    public long deliveryTime;
    
    @Override
    public int hashCode() {
    
        // Omits deductible, tariffs, mall, the button and display flags, ProductList, both
        // LastPayTime fields, the return and verification fields, bonusEntity and CardOrderInfo,
        // so changes there leave equality unchanged.
        return BeanTools.createHashcode(OrderId, OrderCode, Uid, UserId, DiscountFee, TotalFee, TotalFreight, TotalOrder, OrderType, ContactName, Province, City, County, ProvinceId, CityId,
                CountyId, Addr, Zip, Phone, Mobile, DeliveryId, DeliveryType, PayType, InvoiceTypeShow, PayTypeId, PayStatusId, PayStatus, Status, StatusId, InvoiceTitleType, InvoiceCategory,
                InvoiceTitle, Created, SendDate, InvoiceDetail, Remark, VirProOrderType);
    }
    
    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof OrderDetailBean) {
            // Equal hash codes alone decide equality.
            if (hashCode() == ((OrderDetailBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }
}
