/*
 * Holds one prize record with the winning user, the activity and product details, its send type,
 * quantity, promotion code and State.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BbsPrizeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String Title;
    public int UserId;
    public int ActivityType;
    public int RelevanceId;
    public int SendType;
    public String PromotionCode;
    public int State;
    public String AddTime;
    public int Quantity;
    public String ProductSkuId;
    public String ProductName;
    public String ProductImg;
    public String ActivityStr;
    public int ProjectId;
    public int PushCount;
    public String ProductId;
    public int ID;
    /**
     * Holds the winner's details as a UserInfo object next to the plain UserId.
     */
    public UserInfo userInfo;

	public int ProductType;
	public String PromId;
	public String FlashId;
	public String SupplierId;
	public String ActivityStart;
	public String ActivityEnd;
	public int Sort;


    /**
     * These four constants name the values 1 to 4 for a prize state, running from not audited to
     * expired.
     */
    public static int STATE_NOT_AUDIT = 1;
    public static int STATE_AUDIT = 2;
    public static int STATE_HAVE_RECEIVED = 3;
    public static int STATE_EXPIRED = 4;
}
