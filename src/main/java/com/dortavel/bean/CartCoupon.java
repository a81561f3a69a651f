/*
 * Groups the coupons a cart can and cannot use into two lists of NewCouponInfoBean.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Book 购物车可用优惠券
 *
 */
public class CartCoupon implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 购物车可用优惠券
     */
    public ArrayList<NewCouponInfoBean> UseCouponList;

    /**
     * 购物车不可用优惠券
     */
    public ArrayList<NewCouponInfoBean> unableCuponList;
    @Override
    public int hashCode() {
        // Only UseCouponList feeds the hash, so equals, which compares hashes, ignores
        // unableCuponList. Two beans with the same usable list compare equal.
        return BeanTools.createHashcode(UseCouponList);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CartCoupon)) {
            return false;
        }
        CartCoupon bean = (CartCoupon) o;

        return this.hashCode() == bean.hashCode();
    }
}
