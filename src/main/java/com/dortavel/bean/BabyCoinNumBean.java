/*
 * Holds the user's coin amount, coupon count and the coins due to expire with their expiry time.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BabyCoinNumBean implements Serializable{
    private static final long serialVersionUID = 1L;
    public int BabyCurrencyAmount;
    public int BabycoiNnum;
    public int CouponNum;
    public int ExpiringBabyCurrencyAmount;
    public String ExpiringDateTime;
}
