package com.dortavel.bean;

import java.io.Serializable;

/**
 * Serializable identity card record: card id, user id, card number, holder name, and front and
 * back photo strings.
 */
public class IdCardBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public int IdentityID;	//身份证编号
	public int UserID;
	public String CardNo;
	public String CustomerName;
	public String PositivePhoto;
	public String BackPhoto; 
	
	/**
	 * Leaves every field at its default: 0 for the ids and null for the strings.
	 */
	public IdCardBean() {
		
	}

	/**
	 * Assigns all six fields directly from the arguments, in declaration order.
	 */
	public IdCardBean(int identityID, int userID, String cardNo,
			String customerName, String positivePhoto, String backPhoto) {
		IdentityID = identityID;
		UserID = userID;
		CardNo = cardNo;
		CustomerName = customerName;
		PositivePhoto = positivePhoto;
		BackPhoto = backPhoto;
	}
}
