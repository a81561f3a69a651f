/*
 * A payment method with id, name, remark, type, icon, URL, default flag and promotion text.
 * Equality compares hash codes of every field except PayDesc.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class PayBean implements Serializable{

    private static final long serialVersionUID = 1L;
    // payid
    public int PayId;

    public String PayName; // 支付类型名字

    public String Remark; // 支付说明

    public int PayTypeId; // 支付类型ID

    public String IconUrl; // 背景图

    public String PayUrl;

    /**
     * Starts false; it is hashed, so toggling it changes the hash that equals compares.
     */
    public boolean isDefault = false;// 是否是默认
    /**
     *  优惠活动信息
     */
    public String PayDesc;

    @Override
    public int hashCode() {

        return BeanTools.createHashcode(PayId, PayName, PayTypeId, IconUrl, Remark, PayUrl, isDefault);
    }

    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof PayBean) {
            if (hashCode() == ((PayBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }
}
