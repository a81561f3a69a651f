/*
 * Carries only the cart item count Qty; hashCode is derived from Qty alone and equals compares
 * those hashes.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Book 购物车概览
 */
public class CartOverViewBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 订单商品数量
     */
    public int Qty;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(Qty);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CartOverViewBean)) {
            return false;
        }
        CartOverViewBean bean = (CartOverViewBean) o;
        // Example: two beans with Qty 3 hand the same single value to createHashcode and so
        // compare equal.
        return this.hashCode() == bean.hashCode();
    }
}
