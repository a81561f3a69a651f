/*
 * Holds one return order's status, reason and pickup type ids, amounts as display strings, bill
 * and waybill numbers, send-back address, the returned products and picture strings.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务  退货单详细
 *
 */
public class ServiceReturnOrderBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public int ApplyReasonTypeSysNo;
    public int BillStatus;
    public String DeductReceiptAmtShow;
    public String DetailDescription;
    public int HasCheckReport;
    public int HasInvoice;
    public String ReturnApplyBillNo;
    public String RnCarrierName;
    public String RnWayBillNo;
    public String RowCreateDateShow;
    public String SendBackAddressDetail;
    public int TakeGoodTypeSysNo;
    public String TotalAmountShow;

    /**
     * Both lists start empty, so they stay non-null until reassigned.
     */
    public ArrayList<ServiceReturnProductBean> products = new ArrayList<ServiceReturnProductBean>();
    public ArrayList<String> pics = new ArrayList<String>();

}
