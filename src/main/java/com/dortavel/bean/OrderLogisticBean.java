/*
 * Logistics tracking for an order: progress, tracking number, carrier name and entries.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderLogisticBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * All fields start non-null, as empty strings and an empty list.
	 */
	public String Process = "";
    public String LogisticsNo = "";//物流单号
    public String LogisticsName = "";
    public ArrayList<LogisticsInfoBean> LogisticsInfo = new ArrayList<LogisticsInfoBean>();

}
