package com.dortavel.bean;

/**
 * OldBaseBean response whose Data wraps a single ReturnData string.
 */
public class HandleScanCodeResult extends OldBaseBean{
	public HandleScanCodeData Data;
	
	public class HandleScanCodeData{
		public String ReturnData;
	}
}
