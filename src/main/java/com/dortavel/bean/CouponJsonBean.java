/*
 * Bundles six coupon identifiers behind getters and setters: mall type, activity number, platform
 * number, id, coupon id and identity string. The only constructor takes all six, so each instance
 * starts fully populated, and the setters then change single values. equals and hashCode are not
 * overridden, so two instances holding the same values are still distinct.
 */
package com.dortavel.bean;

public class CouponJsonBean {


    private int MallType;
    private int ActivitySysNo;
    private int PlatformSysNo;
    private int Id;
    private int CouponId;
    private String CouponIdentity;

    /**
     * Book 优惠券转码匹配
     */
    public CouponJsonBean(int mallType, int activitySysNo,
            int platformSysNo, int id, int couponId, String couponIdentity) {
        // Arguments are stored as given; a null couponIdentity stays null.
        MallType = mallType;
        ActivitySysNo = activitySysNo;
        PlatformSysNo = platformSysNo;
        Id = id;
        CouponId = couponId;
        CouponIdentity = couponIdentity;
    }


    public int getMallType() {
        return MallType;
    }


    public void setMallType(int mallType) {
        MallType = mallType;
    }


    public int getActivitySysNo() {
        return ActivitySysNo;
    }


    public void setActivitySysNo(int activitySysNo) {
        ActivitySysNo = activitySysNo;
    }


    public int getPlatformSysNo() {
        return PlatformSysNo;
    }


    public void setPlatformSysNo(int platformSysNo) {
        PlatformSysNo = platformSysNo;
    }


    public int getId() {
        return Id;
    }


    public void setId(int id) {
        Id = id;
    }


    public int getCouponId() {
        return CouponId;
    }


    public void setCouponId(int couponId) {
        CouponId = couponId;
    }


    public String getCouponIdentity() {
        return CouponIdentity;
    }


    public void setCouponIdentity(String couponIdentity) {
        CouponIdentity = couponIdentity;
    }
}
