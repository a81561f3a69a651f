/*
 * Describes a coupon listed with a NoUseReason: its name, description, time window, platform text,
 * box and selection flags, fill and subtract amounts and SysNo.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class CouponUnableBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String CouponName;// -- 优惠券名称
	public String CouponDescription;// 优惠卷描述
	public String EndTime;//优惠券结束时间
	public String StartTime;// 优惠券开始时间
	public String UsePlatform;//使用平台描述
	public boolean IsShowBox;//是否显示画√
	public boolean IsSelected;//是否选中
	public double FillMoney;
	public double SubtractMoney;
	public int SysNo;
	public String NoUseReason;
}
