/*
 * A payment option offered for an order group, with id, name, descriptions, picture and checked
 * flag; PayId is a String here.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class OrderPayTypesBean implements Serializable{
    public String PayId;
    public String PayName;
    public String PayDesc;// 描述
    public String PromotionDesc;// 见PayType实体（字段PaymentDesc）
    public String PicAddr;
    public boolean IsCheck;// 是否选中
}
