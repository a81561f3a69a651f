/*
 * An order count with a price and a summed price.
 */
package com.dortavel.bean;

public class OrderDetailService {
    public int orderNum;
    public double price;
    public double sumprice;

}
