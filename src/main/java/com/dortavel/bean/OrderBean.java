/*
 * An order summary with ids, payment and delivery status, amounts, buyer and product list, plus
 * two helpers. getOrderStatus maps a status code to an Android string resource id for display.
 * isCancelEnable decides from OrderType, VirProOrderType and StatusId whether the order may be
 * cancelled. Equality compares hash codes that BeanTools.createHashcode builds over a chosen
 * subset of fields.
 */
package com.dortavel.bean;

import com.dortavel.R;
import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderBean implements Serializable{
    public static final int ORDER_STATUS_ALL         = 0;//全部订单
    public static final int ORDER_STATUS_OPERATING   = 1;//处理中
    public static final int ORDER_STATUS_DILIVERY    = 2;//配送中
    public static final int ORDER_STATUS_OK          = 3; //交易成功
    public static final int ORDER_STATUS_CANCEL        = 4;// 交易取消 

    public static final int ORDER_INTERNATIONAL_PAY         = 2;//海外购
    public static final int ORDER_INTERNAL_PAY         = 1;//国内购
    
    private static final long serialVersionUID = 1L;
    public long OrderId ;//订单ID
    public String OrderCode;//订单号
    public String PayType;//类型
    public int PayTypeId;//类型id
    public String PayStatus;//支付状态
    public int PayStatusId;//支付状态ID
    /**
     * A field apart from PayTypeId and PayId despite the similar name; it starts at 6 rather than
     * 0.
     */
    public int payType = 6;//支付类型
    public int PayId;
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
    public int OrderShowType;
    /**
     * Starts empty, so it is non-null unless reassigned.
     */
    public ArrayList<ProductInfo> ProductList = new ArrayList<ProductInfo>();//商品list
    public int FlashId;

    /**
     * Returns a string resource id, not text. For example, statusId 2 gives
     * R.string.order_status_follow. ALL and OPERATING share order_status_pay, and OK and CANCEL
     * share order_status_commit. Any other code returns 0, for which there is no resource.
     */
    public static int  getOrderStatus(int statusId){
        int status = 0;
        switch (statusId) {
        case ORDER_STATUS_ALL:
            status = R.string.order_status_pay;
            
            break;
        case ORDER_STATUS_OPERATING:
            status = R.string.order_status_pay;
            break;
        case ORDER_STATUS_DILIVERY:
            status = R.string.order_status_follow;
            break;
        case ORDER_STATUS_OK:
            status = R.string.order_status_commit;
            break;
        case ORDER_STATUS_CANCEL:
            status = R.string.order_status_commit;
            break;
        default:
            break;
        }
        return status;
    }
    public int VirProOrderType;
    /**
     * There are three cases. Overseas orders (OrderType 2) with VirProOrderType 1 allow StatusId
     * 0, 1, 4 or 7. Other overseas orders allow 0, 1 or 4. Every other order type allows only 0 or
     * 1. Example: OrderType 2, VirProOrderType 0, StatusId 7 returns false. StatusId is compared
     * against literals here, not the ORDER_STATUS constants.
     */
    public boolean isCancelEnable() {
        if (OrderType == OrderBean.ORDER_INTERNATIONAL_PAY) {
            if (VirProOrderType == 1) {
                if (StatusId == 1 || StatusId == 0 || StatusId == 4 || StatusId == 7) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (StatusId == 1 || StatusId == 0 || StatusId == 4) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            if (StatusId == 1 || StatusId == 0) {
                return true;
            } else {
                return false;
            }
        }

    }
    @Override
    public int hashCode() {
    
        // Leaves out Payment, DiscountFee, PayTypeId, PayStatusId, payType, OrderShowType,
        // ProductList, VirProOrderType and StatementTypeId, so orders differing only in those
        // compare equal.
        return BeanTools.createHashcode(OrderId, OrderCode, StatusId, TotalFee, TotalFee, TotalFreight, AdjustFee, AfterSalesFee, ModifyTime, BuyerNick, BuyerUid, CreateTime, TimeoutAction,
                BuyerRate, PayType, PayId, DeliveryType, DeliveryTime, OrderTotal, Status, PayStatus, OrderType, FlashId);
    }
    
    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof OrderBean) {
            // Matching hash codes alone make two orders equal.
            if (hashCode() == ((OrderBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }
    public int StatementTypeId;//结算方式
}
