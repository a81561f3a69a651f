/*
 * Holds one rule entry with its type, explanation, type name and creation and change times.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BabyCoinDescBean implements Serializable {

	public int RuleType;
	public String Explain;
	/**
	 * 宝贝币类型
	 */
	public String TypeName;

    public String CreateTime;
    public String ModifyTime;
}
