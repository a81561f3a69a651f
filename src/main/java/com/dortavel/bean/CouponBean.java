/*
 * Describes a coupon: ids, name and text, validity dates, FillMoney and SubMoney amounts, category
 * and web category scopes, exclusions, status, usage and a state code. Beans come either from the
 * no-arg constructor or from the 27-argument one that assigns fields one by one. hashCode is fed
 * 25 of the fields, and equals compares those hashes.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Book 优惠券
 */
public class CouponBean implements Serializable {

    private static final long serialVersionUID = 1L;
    
    public int Id;
    public int CouponId;
    public String CouponName;
    public String CouponDes;
    public String StartDate;
    public String EndDate;
    public double FillMoney;
    public double SubMoney;
    public int CouponType;
    public boolean IsEnable;
    public String FirstCategory;
    public String SecondCategory;
    public String ThreeCategory;
    public String ExclProductId;
    public String ExclPromId;
    public int Status;
    public String CreateUser;
    public String CreateDateTime;
    public int Type;
    public String FirstWebCategory;
    public String SecondWebCategory;
    public String ThreeWebCategory;
    public boolean Used;
    public int UseOrderCode;
    public double StrSubtract;
    public String StrSubtractCompany;
    
    /**
     * 优惠券Key
     */
    public String CouponKey;
    
    /**
     * 适用平台
     */
    public String useplatform;
    
    /**
     * 备注
     */
    public String remark;
    
    /**
     * 优惠券描述
     */
    public String coupondescription;
    
    /**
     * 优惠券满减标志位
     */
    public int AmountOrDiscount;
    
    /**
     * Leaves every field at its default, with state 0 from its initializer.
     */
    public CouponBean() {
        
    }
    
    /**
     * Takes values in field declaration order. CouponKey, useplatform, remark, coupondescription
     * and AmountOrDiscount are not parameters, so they stay null or 0.
     */
    public CouponBean(int id ,int couponId,String couponName,String couponDes,String
    		startDate ,String endDate, double fillMoney,double subMoney, int couponType, 
    		boolean isEnable, String firstCategory, String secondCategory,String threeCategory,
    		String exclProductId,String exclPromId,int status,String createUser,
    		String createDateTime,int type, String firstWebCategory, String secondWebCategory,
    		String threeWebCategory,boolean used, int useOrderCode, double strSubtract, 
    		String strSubtractCompany, int state) {
    	Id = id;
    	CouponId = couponId;
    	CouponName=couponName;
    	CouponDes=couponDes;
    	StartDate=startDate;
    	EndDate=endDate;
    	FillMoney=fillMoney;
    	SubMoney= subMoney;
    	CouponType = couponType;
    	IsEnable =isEnable;
    	FirstCategory=firstCategory;
    	SecondCategory = secondCategory;
    	ThreeCategory=threeCategory;
    	ExclProductId=exclProductId;
    	ExclPromId=exclPromId;
    	Status=status;
    	CreateUser=createUser;
    	CreateDateTime=createDateTime;
    	Type = type;
    	FirstWebCategory=firstWebCategory;
    	SecondWebCategory=secondWebCategory;
    	ThreeWebCategory =threeWebCategory;
    	Used=used;
    	UseOrderCode=useOrderCode;
    	StrSubtract= strSubtract;
    	StrSubtractCompany=strSubtractCompany;
    	// state is declared at the end of the class with initializer 0, but field initializers run
    	// before the constructor body. The argument passed here is therefore the value kept.
    	this.state = state;
    }
    
    @Override
    public int hashCode() {
        // StrSubtractCompany, CouponKey, useplatform, remark, coupondescription, AmountOrDiscount
        // and state are not hashed, so coupons differing only in those compare equal. Changing
        // state therefore leaves the hash as it was.
        return BeanTools.createHashcode(Id,CouponId,CouponName,
        		CouponDes,StartDate,EndDate,FillMoney,
        		SubMoney,CouponType,IsEnable,FirstCategory,SecondCategory, 
        		ThreeCategory,ExclProductId,ExclPromId,Status,CreateUser,CreateDateTime,
        		Type,FirstWebCategory,SecondWebCategory,ThreeWebCategory,
        		Used,UseOrderCode,StrSubtract);
    }

    @Override
    public boolean equals(Object o) {
        if (o==null || !(o instanceof CouponBean)) {
            return false;
        }
        CouponBean bean = (CouponBean) o;
        return this.hashCode()==bean.hashCode();
    }
    
    /**
     * 判断优惠券有效性(1可使用 2不可使用（已使用） 3不可使用（未到时间）4 不可使用（已过期）5不可使用（没有选中商品）6不可使用（优惠的商品（本次已使用）)
     */
    public int state = 0;
    
}
