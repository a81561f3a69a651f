/*
 * Holds a pregnancy card id, the address of a certificate photo and the checkup hospital.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class PregnancyBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 妊娠卡Id
	 * 0表示未建卡
	 * 非0为已建卡
	 */
	public int PregonChkId;
	/**
	 * 认证照片地址
	 */
	public String vchChkCertifImg;
	/**
	 * 产检医院
	 */
	public String vchChkHospital;
}
