/*
 * Describes one promotion for display: names, descriptions, image, type, time window, web page
 * URL, jump type, cart total and two product lists. hashCode takes twelve fields through
 * BeanTools.createHashcode, and equals treats two instances as equal when those hashes match.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠活动信息Bean
 */
public class PromotionInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * PromJumpType: 20 opens the promotion's web page (PromWebSiteUrl), 10 the product list of the
     * promotion.
     */
    public static final int GoActivityPage = 20;
    public static final int GoProductSearch = 10;
    public String PromDes;
    public int PromId;
    public String PromImgUrl;
    public String PromName;
    public ArrayList<PromProductBean> PromProducts;
    public String PromShortDes;
    public String PromShortName;
    public int PromTypeId;
    public String PromTypeName;
    public String End;
    public String Start;
    public String PromWebSiteUrl;
    /**
     * These cart entries are kept separate from PromProducts, and they are tied to this promotion.
     */
    public ArrayList<ShoppingCartEntityBean> CartProducts;

    // 是否跳转到对应的活动页面 或者 搜索商品页面
    public int PromJumpType;
    // 构建优惠活动类型
    public String PromTypeCode;
    // 购物车总价
    public double TotalFee;


    @Override
    public int hashCode() {
        // PromProducts, CartProducts, PromWebSiteUrl and PromJumpType are not hashed, so two beans
        // differing only there compare equal. TotalFee is hashed, so a new cart total changes
        // equality.
        return BeanTools.createHashcode(PromId, PromName, PromShortName,
                PromTypeId, PromTypeName, PromTypeCode, PromDes, PromShortDes,
                PromImgUrl, TotalFee, Start, End);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            if (o == this) {
                result = true;
            } else if (o instanceof PromotionInfoBean) {
                PromotionInfoBean item = (PromotionInfoBean) o;
                if (item.hashCode() == hashCode()) {
                    result = true;
                }
            }
        }
        return result;
    }


}
