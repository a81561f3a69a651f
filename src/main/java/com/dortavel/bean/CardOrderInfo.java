/*
 * Describes a shopping card order: the card number and used flag, order code and time, product id,
 * SKU, image and name, quantity, face value and the start, end and use dates kept as strings.
 * hashCode takes thirteen of the fourteen fields, and equals compares those hashes.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Book 购物卡订单信息
 *
 */

public class CardOrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String CardNo;
	public boolean IsUsed;
	/**
	 * 订单号
	 */
	public String OrderCode;
	/**
	 * 订单日期
	 */
	public String OrderTime;
	/**
	 * 商品编号
	 */
	public long ProductId;
	/**
	 * 商品图片
	 */
	public String ProductImage;
	/**
	 * 商品名称
	 */
	public String ProductName;
	/**
	 * 商品SKU编号
	 */
	public long ProductSKUId;
	/**
	 * 数量
	 */
	public int Quantity;
	/**
	 * 面值
	 */
	public double ReceiveAmount;
	/**
	 * 开始时间
	 */
	public String StartDate;
	/**
	 * 过期时间
	 */
	public String EndDate;
	/**
	 * 使用时间
	 */
	public String UseDate;
	/**
	 * 商品闪购编号
	 */
	public int FlashId;

	@Override
	public int hashCode() {
		return BeanTools.createHashcode(CardNo, IsUsed, OrderCode, OrderTime, 
				ProductId, ProductImage, ProductName, ProductSKUId, Quantity, 
				ReceiveAmount,StartDate,EndDate,UseDate);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof CardOrderInfo)) {
			return false;
		}
		CardOrderInfo bean = (CardOrderInfo) o;

		// FlashId is not among the hashed fields, so records that differ only in FlashId compare
		// equal.
		return this.hashCode() == bean.hashCode();
	}
}
