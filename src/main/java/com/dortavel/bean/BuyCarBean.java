package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Book 立即购买时的传入数据
 * 
 */
public class BuyCarBean implements Serializable {
    /**
     * Fixed serial version, since this bean is passed along as serialized data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 商品ID
     */
    public int productId;
    /**
     * 购买数量,传0或不传则默认为1
     */
    public int buyNum;

    @Override
    public int hashCode() {
        // Only productId and buyNum form the identity of a purchase request.
        return BeanTools.createHashcode(productId, buyNum);
    }

    /**
     * Two requests are equal when their product and quantity match, so a different buyNum
     * makes them unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof BuyCarBean)) {
            return false;
        }
        BuyCarBean bean = (BuyCarBean) o;
        return this.productId == bean.productId && this.buyNum == bean.buyNum;
    }
}
