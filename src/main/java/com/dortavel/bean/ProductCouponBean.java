/*
 * Holds one coupon offer: key, name, text, unit, amount or discount, a date range as strings and
 * receive status.
 */
package com.dortavel.bean;

public class ProductCouponBean {
	public String CouponKey;
	public String CouponName;
	public String CouponDescription;
	public String CouponUnit;
	public double AmountOrDiscount;
	public String StartDate;
	public String EndDate;
	public int ReceiveNum;
	public boolean IsReceive;
}
