/*
 * Holds one coupon that can be exchanged for BabycoiNnum coins, with its amounts, expiry and
 * exchange id.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BabyCoinCouponBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String CouponId;
	public String CouponName;
	public String CouponDescription;
	/**
	 * 抵用数额
	 */
	public double SubtractMoney;
	/**
	 * 订单满多少元可用
	 */
	public double FillMoney;
	/**
	 * 可用截止日期(为空，表示不限期限)
	 */
	public String ExpiryDateTime;
	/**
	 * 需要宝贝币
	 */
	public int BabycoiNnum;
	/**
	 * 兑换券Id
	 */
	public int ExchangeId;

}
