/*
 * Describes a promotion applied inside a shopping cart, with its dates, display texts, ids, count
 * and the cart entries it covers, and ShoppingCartBean.ShowPromotions holds a list of these.
 * Equality goes through the hash of seven fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车信息活动信息
 */
public class PromotionBuyCartBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String EndDate;
    public ArrayList<ShoppingCartEntityBean> ProductContexts;
    public String PromName;
    public String PromShowMessage;
    public int PromSysNo;
    public int PromTypeSysNo;
    public int PromotionCount;
    public String PromotionShortName;
    public String StartDate;

    @Override
    public int hashCode() {
        // ProductContexts and PromotionCount are left out, so changing the covered products or the
        // count leaves hash and equality unchanged.
        return BeanTools.createHashcode(PromSysNo, PromName, PromotionShortName,
                PromTypeSysNo, StartDate, EndDate, PromShowMessage);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            if (o == this) {
                result = true;
            } else if (o instanceof PromotionBuyCartBean) {
                PromotionBuyCartBean item = (PromotionBuyCartBean) o;
                if (item.hashCode() == hashCode()) {
                    result = true;
                }
            }
        }
        return result;
    }
}
