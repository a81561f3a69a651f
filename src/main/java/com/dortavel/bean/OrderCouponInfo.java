/*
 * Splits an order's coupons into a usable list and an unusable list.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderCouponInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public ArrayList<CouponBean> useCouponList;

	public ArrayList<CouponBean> noUseCouponList;

	@Override
	public int hashCode() {

		// Both lists go into the hash, and equals compares only hash codes, so equality depends on
		// what BeanTools.createHashcode derives from the two lists.
		return BeanTools.createHashcode(useCouponList, noUseCouponList);
	}

	@Override
	public boolean equals(Object o) {
		boolean flag = false;
		if (o != null && o instanceof OrderCouponInfo) {
			if (hashCode() == ((OrderCouponInfo) o).hashCode()) {
				flag = true;
			}
		}
		return flag;
	}
}
