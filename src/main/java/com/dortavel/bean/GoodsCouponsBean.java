package com.dortavel.bean;

import java.util.ArrayList;

/**
 * Coupon summary holding a total count, a got-coupon flag, a received count and the
 * ProductCouponBean list to show.
 */
public class GoodsCouponsBean {
	public int AllCouponNum;
	public boolean IsGetCoupon;
	public int ReceivedNum;
	public ArrayList<ProductCouponBean> ShowCouponslist;
}
