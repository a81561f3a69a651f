/*
 * One returned product with its picture, display prices, name, quantity and order strings.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 服务  换货单列表 商品bean
 *
 */
public class ServiceReturnProductBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String PicUrl;
    public String PriceShow;
    public String ProductName;
    public int Quantity;
    public String TotalAmountShow;

    /**
     * This field can point back to a ServiceReturnOrderBean, whose products list holds beans of
     * this type.
     */
    public ServiceReturnOrderBean bean;
    public String orderNo;
    public String orderType;
    public String price;
    public String productId;
}
