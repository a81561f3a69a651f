/*
 * Holds one like state; PraiseRecordType starts at 2, the value of UN_LAUD_TYPE, while 1 equals
 * LAUD_TYPE.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class PraiseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 1赞过,2 没赞过
	 */
	public int PraiseRecordType = 2;
	
	public static final int  LAUD_TYPE = 1;
	
	public static final int  UN_LAUD_TYPE = 2;

}
