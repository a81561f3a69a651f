package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable wrapper for an ordered list of LogisticsContentBean steps. The list is initialised
 * empty, so entries can be appended right after construction.
 */
public class LogisticsInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<LogisticsContentBean> LogisticsContent;
	
	public LogisticsInfoBean() {
		LogisticsContent = new ArrayList<LogisticsContentBean>();
	}

}
