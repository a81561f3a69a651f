/*
 * A coupon entry with validity period, platform, name, description, threshold and discount
 * amounts, plus selection and display flags. It can be built empty or through the full
 * constructor. Equality compares the hash codes that BeanTools.createHashcode produces from most
 * of its fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class NewCouponInfoBean implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 编号 
     */
    public int SysNo;
    
    /**
     * 优惠券有效期开始时间 
     */
    public String StartTime;
    
    /**
     * 优惠券有效期截止时间
     */
    public String EndTime;
    
    /**
     * 使用平台
     */
    public String UsePlatform;
    
    /**
     * 优惠券名称 
     */
    public String CouponName;

    /**
     * 优惠券描述 
     */
    public String CouponDescription;

    /**
     * 优惠券满减之满金额
     */
    public double FillMoney;

    /**
     * 优惠券满减之减金额
     */
    public double SubtractMoney;

    /**
     * 是否选中
     */
    public boolean IsSelected;

    /**
     * The full constructor does not set this, so after construction it stays null until assigned.
     */
    public String NoUseReason;
    /**
     * Also left at false by the full constructor.
     */
    public boolean IsShowBox;
    /**
     * Default state is 0; it is not passed to hashCode, so changing it does not affect equals.
     */
    public int state = 0;
    
    
    public NewCouponInfoBean(){
        
    }
    // couponKey 与 couponId 未被使用
    public NewCouponInfoBean(int sysNo, String couponKey, int couponId, String couponName, String usePlatform, String couponDescription, String startTime, String endTime,
            double fillMoney, double subtractMoney, boolean isSelected,int state) {
        SysNo = sysNo;
        CouponName = couponName;
        this.UsePlatform = usePlatform;
        CouponDescription = couponDescription;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.FillMoney = fillMoney;
        this.SubtractMoney = subtractMoney;
        this.IsSelected = isSelected;
        this.state = state;
    }
    
    @Override
    public int hashCode() {
    
        // Includes NoUseReason and IsShowBox but not state, so setting either of the first two
        // after construction changes the hash that equals compares.
        return BeanTools.createHashcode(SysNo, CouponName, UsePlatform, CouponDescription, NoUseReason, StartTime, EndTime, FillMoney, SubtractMoney, IsSelected, IsShowBox);
    }
    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof NewCouponInfoBean) {
            // Equal hash codes are taken as equality; no field-by-field comparison follows.
            if (hashCode() == ((NewCouponInfoBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }
}
