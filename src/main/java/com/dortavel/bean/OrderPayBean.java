/*
 * One order in a payment group: amount due, order code, payment name and delivery name.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class OrderPayBean implements Serializable{
    
    public double ReceAmount;
    public String orderCode;
    public String PayName;
    public String DeliveryName;

}
