/*
 * Describes a promotion code: id, name, code string, promotion and type ids, memo, quantity limit,
 * used flag, time window, status, order code, remark, the PromProduct list, channel and an int
 * enable flag. hashCode is fed every field except PromProduct, and equals compares those hashes.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Book 优惠券编码
 * 
 */
public class CouponCodeBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    public int PromCodeId;
    /**
     * 优惠券名称
     */
    public String PromCodeName;
    /**
     * 优惠券编码
     */
    public String PromCode;
    /**
     * 促销活动ID
     */
    public int PromId;
    /**
     * 促销活动类型ID
     */
    public int PromTypeId;
    /**
     * 描述
     */
    public String Memo;
    /**
     * 限制数量
     */
    public int LimitedQty;
    /**
     * 是否使用过了
     */
    public boolean IsUsed;
    /**
     * 开始时间
     */
    public String StartTime;
    /**
     * 结束时间
     */
    public String EndTime;
    /**
     * Status is a boolean here, while IsEnable is an int.
     */
    public boolean Status;
    public String OrderCode;
    /**
     * 备注
     */
    public String Remark;
    /**
     * The field shares its name with the PromProduct type. Inside this class the simple name
     * resolves to the field where an expression is expected, and to the type where a type is
     * expected.
     */
    public ArrayList<PromProduct> PromProduct;
    public int ChannelId;
    public int IsEnable;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(PromCodeId, PromCodeName, PromCode,
                PromId, PromTypeId, Memo, LimitedQty, IsUsed, StartTime,
                EndTime, Status, OrderCode, Remark, ChannelId, IsEnable);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CouponCodeBean)) {
            return false;
        }
        CouponCodeBean bean = (CouponCodeBean) o;
        return this.hashCode() == bean.hashCode();
    }
}
